/*
 * Typed binding for the pda_allocate_setting_layout resource. It holds public final references to
 * a frame, two icons, a title bar, two text views and a plain View, plus two bindable variables: a
 * view model and a click handler. Callers get an instance from an inflate overload, which inflates
 * the layout, or from a bind overload, which wraps a view already inflated from it. Both use the
 * default DataBindingComponent unless a component is passed. New values for vm or click go through
 * the abstract setters.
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
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateSettingActivity;
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateSettingViewModel;

public abstract class PdaAllocateSettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTitleLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView windowText;

  @NonNull
  public final View viewLine;

  /**
   * Read it through getVm and change it only through setVm, because assigning the field directly
   * schedules no view update.
   */
  @Bindable
  public PdaAllocateSettingViewModel vm;

  /**
   * Same rule as vm: setClick is what causes the icon listeners to be rebuilt.
   */
  @Bindable
  public PdaAllocateSettingActivity.ClickHandler click;

  /**
   * The views arrive already resolved from the mapped bindings array. _localFieldCount is how many
   * observable slots the subclass may register.
   */
  public PdaAllocateSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTitleLayout, ImageView leftIcon, ImageView rightIcon, TitleBarLayout titleBar,
      TextView countText, TextView windowText, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitleLayout = flTitleLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleBar = titleBar;
    this.countText = countText;
    this.windowText = windowText;
    this.viewLine = viewLine;
  }

  public abstract void setVm(@Nullable PdaAllocateSettingViewModel vm);

  @Nullable
  public PdaAllocateSettingViewModel getVm() {
    return this.vm;
  }

  public abstract void setClick(@Nullable PdaAllocateSettingActivity.ClickHandler click);

  @Nullable
  public PdaAllocateSettingActivity.ClickHandler getClick() {
    return this.click;
  }

  @NonNull
  public static PdaAllocateSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. The layout is inflated with no parent, so it is
    // attached nowhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdaAllocateSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdaAllocateSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A root with attachToRoot false supplies layout params without adding the inflated view to
    // it.
    return ViewDataBinding.<PdaAllocateSettingLayoutBinding>inflateInternal(inflater, R.layout.pda_allocate_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PdaAllocateSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PdaAllocateSettingLayoutBinding>inflateInternal(inflater, R.layout.pda_allocate_setting_layout, null, false, component);
  }

  public static PdaAllocateSettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaAllocateSettingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here selects the binding class for the view, so the view must come from
    // pda_allocate_setting_layout for the cast to succeed.
    return (PdaAllocateSettingLayoutBinding)bind(component, view, R.layout.pda_allocate_setting_layout);
  }
}
