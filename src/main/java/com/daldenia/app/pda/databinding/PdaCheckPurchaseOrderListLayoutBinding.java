/*
 * Abstract binding for the purchase-order list screen. It exposes the recycler view, search box,
 * clear and search icons, title bar, spacers, count texts and action text as final fields. It also
 * holds two bindable variables: a click handler and a PdaCheckPurchaseOrderListViewModel. The
 * static factories inflate or bind pda_check_purchase_order_list_layout, passing the default
 * component when none is given. A concrete subclass implements setClick and setVm, and decides
 * which view-model observables are watched and when listeners are attached.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.daldenia.app.pda.check.ui.activity.PdaCheckOrderListActivity;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckPurchaseOrderListViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public abstract class PdaCheckPurchaseOrderListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BBSRecyclerView2 recyclerView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flTitleLayout;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final View space;

  @NonNull
  public final View spaceSearch;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final View topSpace;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountPref;

  @NonNull
  public final TextView tvCountStuff;

  @NonNull
  public final TextView tvAction;

  /**
   * Receives clear and action taps. In the concrete binding, setting it to null removes both click
   * listeners on the next pass.
   */
  @Bindable
  public PdaCheckOrderListActivity.OrderListClickHandler click;

  /**
   * Source of the list data, item count, search key and refresh flag. While it is null, the
   * concrete binding shows a count of "0", empty search text and no list data.
   */
  @Bindable
  public PdaCheckPurchaseOrderListViewModel vm;

  /**
   * _localFieldCount is the number of view-model observables the subclass can register. The
   * subclass passes 4.
   */
  public PdaCheckPurchaseOrderListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BBSRecyclerView2 recyclerView, EditText etSearch,
      FrameLayout flTitleLayout, ImageView ivClear, ImageView ivSearchIcon, View space,
      View spaceSearch, TitleBarLayout titleBar, View topSpace, TextView tvCount,
      TextView tvCountPref, TextView tvCountStuff, TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.etSearch = etSearch;
    this.flTitleLayout = flTitleLayout;
    this.ivClear = ivClear;
    this.ivSearchIcon = ivSearchIcon;
    this.space = space;
    this.spaceSearch = spaceSearch;
    this.titleBar = titleBar;
    this.topSpace = topSpace;
    this.tvCount = tvCount;
    this.tvCountPref = tvCountPref;
    this.tvCountStuff = tvCountStuff;
    this.tvAction = tvAction;
  }

  /**
   * Implementations store the handler and request a rebind. The listeners change on the next
   * binding pass, not inside this call.
   */
  public abstract void setClick(@Nullable PdaCheckOrderListActivity.OrderListClickHandler click);

  @Nullable
  public PdaCheckOrderListActivity.OrderListClickHandler getClick() {
    return click;
  }

  /**
   * Replacing the view model makes the concrete binding re-read and re-register every observable
   * on the next pass.
   */
  public abstract void setVm(@Nullable PdaCheckPurchaseOrderListViewModel vm);

  @Nullable
  public PdaCheckPurchaseOrderListViewModel getVm() {
    return vm;
  }

  /**
   * Inflates without a parent and without attaching, so the caller adds the returned root to its
   * window or container.
   */
  @NonNull
  public static PdaCheckPurchaseOrderListLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true, the screen's root is added to parent during inflation.
   */
  @NonNull
  public static PdaCheckPurchaseOrderListLayoutBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from this layout, instead of inflating a new one.
   */
  public static PdaCheckPurchaseOrderListLayoutBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdaCheckPurchaseOrderListLayoutBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<PdaCheckPurchaseOrderListLayoutBinding>inflateInternal(inflater, R.layout.pda_check_purchase_order_list_layout, parent, attachToParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static PdaCheckPurchaseOrderListLayoutBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PdaCheckPurchaseOrderListLayoutBinding>inflateInternal(inflater, R.layout.pda_check_purchase_order_list_layout, null, false, bindingComponent);
  }

  @Deprecated
  public static PdaCheckPurchaseOrderListLayoutBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on bind returning the binding registered for this layout id. A view from
    // another layout does not give this type.
    return (PdaCheckPurchaseOrderListLayoutBinding)bind(bindingComponent, view, R.layout.pda_check_purchase_order_list_layout);
  }
}
