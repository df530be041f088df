/*
 * Declares the binding for one history list row. It exposes a single CheckBox reference and a
 * bindable vm holding one list entry bean, and leaves the setter abstract for a subclass. The
 * static inflate and bind overloads load the row layout resource or wrap a view that is already
 * inflated. Overloads without a component argument use DataBindingUtil's default component.
 */
package com.quarinex.pandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.pandian.R;
import com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse;

public abstract class PosInventoryHistoryItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  /**
   * Returned by getVm. The subclass's setVm also marks the row dirty, which a direct field write
   * does not.
   */
  @Bindable
  public PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean vm;

  /**
   * The row passes only the CheckBox up to this class. Its other views stay private to the
   * subclass.
   */
  public PosInventoryHistoryItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  public abstract void setVm(
      @Nullable PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean vm);

  @Nullable
  public PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean getVm() {
    return vm;
  }

  @NonNull
  public static PosInventoryHistoryItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PosInventoryHistoryItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PosInventoryHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PosInventoryHistoryItemLayoutBinding>inflateInternal(inflater, R.layout.pos_inventory_history_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PosInventoryHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the row layout with no parent, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<PosInventoryHistoryItemLayoutBinding>inflateInternal(inflater, R.layout.pos_inventory_history_item_layout, null, false, component);
  }

  public static PosInventoryHistoryItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PosInventoryHistoryItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view from the row layout and types the result as this binding.
    return (PosInventoryHistoryItemLayoutBinding)bind(component, view, R.layout.pos_inventory_history_item_layout);
  }
}
