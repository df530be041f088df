/*
 * Declares the binding for the entry-setting layout. It holds final references to five views from
 * the inflated layout and two bindable variables: a view model and an auto-fill toggle callback.
 * The setters for both variables are abstract, so a subclass decides how a new value reaches the
 * views. Every inflate overload ends in ViewDataBinding.inflateInternal with the same layout
 * resource, and the bind overloads wrap a view that is already inflated. Overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.quarinex.pandian.databinding;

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
import com.quarinex.pandian.R;
import com.daldenia.app.pos.pandian.ui.activity.PosInventoryEntrySettingActivity;
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosInventoryEntrySettingViewModel;

public abstract class PosInventoryEntrySettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTitleLayout;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final TextView tvWindow;

  @NonNull
  public final View viewLine;

  /**
   * Read back by getVm. Assign it through setVm, because writing the field directly marks nothing
   * dirty and leaves the views unchanged.
   */
  @Bindable
  public PosInventoryEntrySettingViewModel vm;

  /**
   * Holds the callback for the settings icon. It is read when a click happens, not when views are
   * bound.
   */
  @Bindable
  public PosInventoryEntrySettingActivity.AutoFillToggle click;

  /**
   * The subclass resolves the views and passes them in this parameter order. _localFieldCount is
   * the number of observable slots the binding tracks.
   */
  public PosInventoryEntrySettingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flTitleLayout, ImageView ivSetting, TitleBarLayout titleBar,
      TextView tvWindow, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitleLayout = flTitleLayout;
    this.ivSetting = ivSetting;
    this.titleBar = titleBar;
    this.tvWindow = tvWindow;
    this.viewLine = viewLine;
  }

  public abstract void setVm(
      @Nullable PosInventoryEntrySettingViewModel vm);

  @Nullable
  public PosInventoryEntrySettingViewModel getVm() {
    return vm;
  }

  public abstract void setClick(
      @Nullable PosInventoryEntrySettingActivity.AutoFillToggle click);

  @Nullable
  public PosInventoryEntrySettingActivity.AutoFillToggle getClick() {
    return click;
  }

  @NonNull
  public static PosInventoryEntrySettingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes the default component on to the two-argument overload, which inflates with no parent
    // and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PosInventoryEntrySettingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout parameters and the returned root
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PosInventoryEntrySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument types the result of inflateInternal as this binding, for the
    // entry-setting layout resource.
    return ViewDataBinding.<PosInventoryEntrySettingLayoutBinding>inflateInternal(inflater, R.layout.pos_inventory_entry_setting_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PosInventoryEntrySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PosInventoryEntrySettingLayoutBinding>inflateInternal(inflater, R.layout.pos_inventory_entry_setting_layout, null, false, component);
  }

  public static PosInventoryEntrySettingLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view from the entry-setting layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PosInventoryEntrySettingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PosInventoryEntrySettingLayoutBinding)bind(component, view, R.layout.pos_inventory_entry_setting_layout);
  }
}
