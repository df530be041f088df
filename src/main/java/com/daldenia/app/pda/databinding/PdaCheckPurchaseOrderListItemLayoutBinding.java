/*
 * Abstract binding for one purchase-order list row. It holds the row's root ConstraintLayout and
 * six TextViews as final fields, and keeps a bindable PdaBill in vm. The static factories either
 * inflate the pda_check_purchase_order_list_item_layout resource or wrap a view that already
 * exists. When no component is given, they pass DataBindingUtil's default component. A concrete
 * subclass supplies setVm and writes the bill's values into the views. Callers get an instance
 * from a factory, then call setVm so the row shows that bill.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pda.R;
import com.daldenia.app.pda.model.PdaBill;

public abstract class PdaCheckPurchaseOrderListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvBillNumber;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvCountDesc;

  @NonNull
  public final TextView tvProducerDesc;

  @NonNull
  public final TextView tvSupplierNameDesc;

  @NonNull
  public final TextView tvTimeDesc;

  /**
   * The bill shown by the row. Only the subclass's setVm writes it; getVm and the subclass's
   * binding pass read it. Null is accepted.
   */
  @Bindable
  public PdaBill vm;

  /**
   * Receives views already found in the inflated tree. The subclass decides which slot of its
   * bindings array feeds each parameter. _localFieldCount is how many observables the subclass can
   * register for change callbacks.
   */
  public PdaCheckPurchaseOrderListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView tvBillNumber,
      TextView tvOrderCount, TextView tvCountDesc, TextView tvProducerDesc,
      TextView tvSupplierNameDesc, TextView tvTimeDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvBillNumber = tvBillNumber;
    this.tvOrderCount = tvOrderCount;
    this.tvCountDesc = tvCountDesc;
    this.tvProducerDesc = tvProducerDesc;
    this.tvSupplierNameDesc = tvSupplierNameDesc;
    this.tvTimeDesc = tvTimeDesc;
  }

  /**
   * Implementations store the bill and schedule a rebind. The views change on the next binding
   * pass, not during this call.
   */
  public abstract void setVm(@Nullable PdaBill vm);

  @Nullable
  public PdaBill getVm() {
    return vm;
  }

  /**
   * Inflates with no parent and without attaching, so the caller is responsible for adding the
   * returned root to a view tree.
   */
  @NonNull
  public static PdaCheckPurchaseOrderListItemLayoutBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true the row's root is added to parent. Otherwise parent only supplies
   * layout parameters during inflation.
   */
  @NonNull
  public static PdaCheckPurchaseOrderListItemLayoutBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from this layout, instead of creating a new view tree.
   */
  public static PdaCheckPurchaseOrderListItemLayoutBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdaCheckPurchaseOrderListItemLayoutBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<PdaCheckPurchaseOrderListItemLayoutBinding>inflateInternal(inflater, R.layout.pda_check_purchase_order_list_item_layout, parent, attachToParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static PdaCheckPurchaseOrderListItemLayoutBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PdaCheckPurchaseOrderListItemLayoutBinding>inflateInternal(inflater, R.layout.pda_check_purchase_order_list_item_layout, null, false, bindingComponent);
  }

  @Deprecated
  public static PdaCheckPurchaseOrderListItemLayoutBinding bindViewWithComponent(
      @NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on bind returning the binding registered for this layout id. A view from
    // another layout does not give this type.
    return (PdaCheckPurchaseOrderListItemLayoutBinding)bind(bindingComponent, view, R.layout.pda_check_purchase_order_list_item_layout);
  }
}
