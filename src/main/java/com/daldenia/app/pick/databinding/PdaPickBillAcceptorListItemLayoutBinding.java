/*
 * Base type for the binding of the pda_pick_bill_acceptor_list_item_layout layout. It exposes the
 * root ConstraintLayout, the check ImageView and two bindable PickAcceptor variables: vm, the item
 * drawn by the row, and selectedItem, which vm is compared against. The static factories inflate
 * that layout or bind an existing view through ViewDataBinding's inflateInternal and bind, then
 * cast the result. The abstract setters are implemented by the concrete subclass, which schedules
 * rebinding.
 */
package com.daldenia.app.pick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pick.R;
import com.daldenia.app.pick.model.PickAcceptor;

public abstract class PdaPickBillAcceptorListItemLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView checkImage;
  @NonNull
  public final ConstraintLayout rootLayout;
  /**
   * Protected, so outside code changes it only through setSelectedItem, which marks it dirty in
   * the subclass.
   */
  @Bindable
  protected PickAcceptor selectedItem;
  @Bindable
  protected PickAcceptor vm;

  public PdaPickBillAcceptorListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView checkImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.checkImage = checkImage;
  }

  @NonNull
  public static PdaPickBillAcceptorListItemLayoutBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was installed
    // process-wide.
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdaPickBillAcceptorListItemLayoutBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PdaPickBillAcceptorListItemLayoutBinding)inflateInternal(inflater, R.layout.pda_pick_bill_acceptor_list_item_layout, root, attachToRoot, component);
  }

  public static PdaPickBillAcceptorListItemLayoutBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaPickBillAcceptorListItemLayoutBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (PdaPickBillAcceptorListItemLayoutBinding)bind(component, view, R.layout.pda_pick_bill_acceptor_list_item_layout);
  }

  @NonNull
  public static PdaPickBillAcceptorListItemLayoutBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdaPickBillAcceptorListItemLayoutBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root to a
    // hierarchy.
    return (PdaPickBillAcceptorListItemLayoutBinding)inflateInternal(inflater, R.layout.pda_pick_bill_acceptor_list_item_layout, null, false, component);
  }

  public abstract void setSelectedItem(@Nullable PickAcceptor selectedItem);

  public abstract void setVm(@Nullable PickAcceptor vm);

  @Nullable
  public PickAcceptor getSelectedItem() {
    return selectedItem;
  }

  @Nullable
  public PickAcceptor getVm() {
    return vm;
  }
}
