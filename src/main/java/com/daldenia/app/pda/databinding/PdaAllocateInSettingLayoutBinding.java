/*
 * Declares the views and the two bindable variables for the allocate-in setting screen, plus
 * static helpers that inflate the layout or attach to a view already built from it. The concrete
 * binding passes in the views already found in the inflated hierarchy. It implements setVm and
 * setClick, which store the view model and the click listener in mVm and mClick, and the getters
 * read those fields back. Every inflate helper ends in inflateInternal with
 * R.layout.pda_allocate_in_setting_layout, and the non-deprecated helpers use the default binding
 * component.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInSettingActivity;
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateInSettingViewModel;

public abstract class PdaAllocateInSettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTitleLayout;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final TextView windowText;

  @NonNull
  public final View divider;

  @Bindable
  public PdaAllocateInSettingViewModel mVm;

  @Bindable
  public PdaAllocateInSettingActivity.AmountToggleClickListener mClick;

  /**
   * The views arrive already found in the mapped hierarchy, and _localFieldCount sets how many
   * observed objects the superclass tracks for change listeners.
   */
  public PdaAllocateInSettingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flTitleLayout, ImageView settingIcon,
      TitleBarLayout titleBar, TextView windowText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitleLayout = flTitleLayout;
    this.settingIcon = settingIcon;
    this.titleBar = titleBar;
    this.windowText = windowText;
    this.divider = divider;
  }

  /**
   * An implementation must store the value in mVm and schedule a rebind, because the getter below
   * only returns the stored field.
   */
  public abstract void setVm(@Nullable PdaAllocateInSettingViewModel vm);

  @Nullable
  public PdaAllocateInSettingViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(
      @Nullable PdaAllocateInSettingActivity.AmountToggleClickListener click);

  @Nullable
  public PdaAllocateInSettingActivity.AmountToggleClickListener getClick() {
    return mClick;
  }

  /**
   * Inflates with a null parent and attach false, so the root gets no layout params from a
   * container and the caller must add it somewhere itself.
   */
  @NonNull
  public static PdaAllocateInSettingLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewNoAttach(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true the root is added to parent at once; with false the parent only
   * supplies layout params.
   */
  @NonNull
  public static PdaAllocateInSettingLayoutBinding inflateViewInGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflateViewWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdaAllocateInSettingLayoutBinding inflateViewWith(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<PdaAllocateInSettingLayoutBinding>inflateInternal(inflater, R.layout.pda_allocate_in_setting_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static PdaAllocateInSettingLayoutBinding inflateViewNoAttach(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PdaAllocateInSettingLayoutBinding>inflateInternal(inflater, R.layout.pda_allocate_in_setting_layout, null, false, component);
  }

  /**
   * The cast in bindViewWith assumes the view was inflated from
   * R.layout.pda_allocate_in_setting_layout.
   */
  public static PdaAllocateInSettingLayoutBinding bindView(@NonNull View view) {
    return bindViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaAllocateInSettingLayoutBinding bindViewWith(@NonNull View view,
      @Nullable Object component) {
    return (PdaAllocateInSettingLayoutBinding)bind(component, view, R.layout.pda_allocate_in_setting_layout);
  }
}
