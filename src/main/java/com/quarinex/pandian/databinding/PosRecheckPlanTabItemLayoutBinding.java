/*
 * Declares the binding for one tab item of the recheck plan tabs: an icon ImageView, a title
 * TextView and a bindable Boolean isChecked. All inflate and bind overloads resolve through
 * ViewDataBinding with the tab item layout id, and use the default DataBindingComponent unless one
 * is given.
 */
package com.quarinex.pandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.pandian.R;

public abstract class PosRecheckPlanTabItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  /**
   * Boxed, so besides true and false it can be null, which getIsChecked returns as it is before
   * any value is set.
   */
  @Bindable
  public Boolean isChecked;

  public PosRecheckPlanTabItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
  }

  /**
   * Writing the public field directly skips whatever the concrete setter does, so callers should
   * go through this method.
   */
  public abstract void setIsChecked(@Nullable Boolean isChecked);

  @Nullable
  public Boolean getIsChecked() {
    return isChecked;
  }

  /**
   * A non-null root supplies layout params, and attachToRoot chooses whether the tab view is added
   * to it, as with LayoutInflater.
   */
  @NonNull
  public static PosRecheckPlanTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PosRecheckPlanTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PosRecheckPlanTabItemLayoutBinding>inflateInternal(inflater, R.layout.pos_recheck_plan_tab_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the view itself.
   */
  @NonNull
  public static PosRecheckPlanTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PosRecheckPlanTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PosRecheckPlanTabItemLayoutBinding>inflateInternal(inflater, R.layout.pos_recheck_plan_tab_item_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated tab item layout.
   */
  public static PosRecheckPlanTabItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PosRecheckPlanTabItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PosRecheckPlanTabItemLayoutBinding)bind(component, view, R.layout.pos_recheck_plan_tab_item_layout);
  }
}
