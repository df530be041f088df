/*
 * Declares the row binding for one recheck plan item: seven views taken from the item layout, plus
 * two bindable variables, the view model and the item data. Every static inflate and bind overload
 * ends in ViewDataBinding with the same item layout id, and uses the default DataBindingComponent
 * when none is passed. The concrete subclass supplies the setters that store a variable and
 * schedule a rebind.
 */
package com.quarinex.pandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.pandian.R;
import com.daldenia.app.pos.pandian.model.PosRecheckTaskResponse;
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosRecheckInventoryPlanViewModel;

public abstract class PosRecheckPlanItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView giveUpText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView taskTypeText;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TextView stateText;

  /**
   * Public for binding expressions, but writing it directly skips the setter, so no dirty flag is
   * set and the views are not refreshed.
   */
  @Bindable
  public PosRecheckInventoryPlanViewModel vm;

  @Bindable
  public PosRecheckTaskResponse.RecheckItem info;

  /**
   * The parent takes the component, the root and how many observable fields the subclass will
   * track; the views arrive already found, in this fixed order.
   */
  public PosRecheckPlanItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView giveUpText, TextView locationText, LinearLayout contentLayout,
      TextView detailText, TextView taskTypeText, TextView goodsNameText, TextView stateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giveUpText = giveUpText;
    this.locationText = locationText;
    this.contentLayout = contentLayout;
    this.detailText = detailText;
    this.taskTypeText = taskTypeText;
    this.goodsNameText = goodsNameText;
    this.stateText = stateText;
  }

  public abstract void setVm(@Nullable PosRecheckInventoryPlanViewModel vm);

  @Nullable
  public PosRecheckInventoryPlanViewModel getVm() {
    return vm;
  }

  public abstract void setInfo(@Nullable PosRecheckTaskResponse.RecheckItem info);

  @Nullable
  public PosRecheckTaskResponse.RecheckItem getInfo() {
    return info;
  }

  /**
   * Behaves like LayoutInflater with a parent: the parent supplies layout params, and attachToRoot
   * decides whether the row is added to it.
   */
  @NonNull
  public static PosRecheckPlanItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PosRecheckPlanItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PosRecheckPlanItemLayoutBinding>inflateInternal(inflater, R.layout.pos_recheck_plan_item_layout, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout params are not resolved and the row is not attached, so the
   * caller must add it itself.
   */
  @NonNull
  public static PosRecheckPlanItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PosRecheckPlanItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PosRecheckPlanItemLayoutBinding>inflateInternal(inflater, R.layout.pos_recheck_plan_item_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated item layout, because the binding is resolved by this
   * layout id.
   */
  public static PosRecheckPlanItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PosRecheckPlanItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PosRecheckPlanItemLayoutBinding)bind(component, view, R.layout.pos_recheck_plan_item_layout);
  }
}
