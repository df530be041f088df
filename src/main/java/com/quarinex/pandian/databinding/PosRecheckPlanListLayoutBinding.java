/*
 * Declares the binding for a recheck plan list page: one BBSRecyclerView2 and a bindable
 * ListDataModel named info. The inflate and bind factories all resolve through ViewDataBinding
 * with the list layout id, and fall back to the default DataBindingComponent. The concrete
 * subclass decides how a new info reaches the recycler view.
 */
package com.quarinex.pandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.pandian.R;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

import app.listdata.ListDataModel;

public abstract class PosRecheckPlanListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BBSRecyclerView2 recyclerView;

  /**
   * Writing this public field directly bypasses setInfo, so no rebind is scheduled and the
   * recycler view is not updated.
   */
  @Bindable
  public ListDataModel info;

  public PosRecheckPlanListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BBSRecyclerView2 recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * The subclass stores the model and requests a rebind; getInfo only returns the last stored
   * value, which may be null.
   */
  public abstract void setInfo(@Nullable ListDataModel info);

  @Nullable
  public ListDataModel getInfo() {
    return info;
  }

  @NonNull
  public static PosRecheckPlanListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as LayoutInflater: a non-null root provides layout params, and attachToRoot decides
   * whether the page is added to it.
   */
  @NonNull
  @Deprecated
  public static PosRecheckPlanListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PosRecheckPlanListLayoutBinding>inflateInternal(inflater, R.layout.pos_recheck_plan_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PosRecheckPlanListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PosRecheckPlanListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PosRecheckPlanListLayoutBinding>inflateInternal(inflater, R.layout.pos_recheck_plan_list_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated list layout, since the binding is resolved by that
   * layout id.
   */
  public static PosRecheckPlanListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PosRecheckPlanListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PosRecheckPlanListLayoutBinding)bind(component, view, R.layout.pos_recheck_plan_list_layout);
  }
}
