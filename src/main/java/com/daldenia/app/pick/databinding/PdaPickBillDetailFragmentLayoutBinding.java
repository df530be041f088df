/*
 * Base type for the binding of the pda_pick_bill_detail_fragment_layout layout. It exposes its
 * BBSRecyclerView2 and two bindable variables, an Integer tab and a PdaPickBillDetailViewModel vm.
 * The static factories inflate the layout or bind an existing view through ViewDataBinding's
 * inflateInternal and bind, then cast the result to this type. The concrete subclass implements
 * the setters.
 */
package com.daldenia.app.pick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pick.R;
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBillDetailViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public abstract class PdaPickBillDetailFragmentLayoutBinding extends ViewDataBinding {

  @NonNull
  public final BBSRecyclerView2 recyclerView;
  /**
   * Public fields can be written directly, but only setVm in the subclass marks the binding dirty.
   * tab is only stored, even through setTab, so no view update follows from it.
   */
  @Bindable
  public Integer tab;
  @Bindable
  public PdaPickBillDetailViewModel vm;

  public PdaPickBillDetailFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BBSRecyclerView2 recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PdaPickBillDetailFragmentLayoutBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was installed
    // process-wide.
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdaPickBillDetailFragmentLayoutBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PdaPickBillDetailFragmentLayoutBinding)inflateInternal(inflater, R.layout.pda_pick_bill_detail_fragment_layout, root, attachToRoot, component);
  }

  public static PdaPickBillDetailFragmentLayoutBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaPickBillDetailFragmentLayoutBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout, with no new inflation.
    return (PdaPickBillDetailFragmentLayoutBinding)bind(component, view, R.layout.pda_pick_bill_detail_fragment_layout);
  }

  @NonNull
  public static PdaPickBillDetailFragmentLayoutBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdaPickBillDetailFragmentLayoutBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the caller must place the returned root in a hierarchy itself.
    return (PdaPickBillDetailFragmentLayoutBinding)inflateInternal(inflater, R.layout.pda_pick_bill_detail_fragment_layout, null, false, component);
  }

  public abstract void setTab(@Nullable Integer tab);

  public abstract void setVm(@Nullable PdaPickBillDetailViewModel vm);

  @Nullable
  public Integer getTab() {
    return tab;
  }

  @Nullable
  public PdaPickBillDetailViewModel getVm() {
    return vm;
  }
}
