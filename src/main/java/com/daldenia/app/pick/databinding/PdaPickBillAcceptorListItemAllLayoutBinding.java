/*
 * Base type for the binding of the pda_pick_bill_acceptor_list_item_all_layout layout. It exposes
 * the root ConstraintLayout, the check ImageView and one bindable Boolean. Its static factories
 * either inflate that layout or attach to a view that is already inflated. Every factory ends in
 * ViewDataBinding's inflateInternal or bind and casts the result to this type, so the concrete
 * subclass supplies the setter and the binding work.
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

public abstract class PdaPickBillAcceptorListItemAllLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView checkImage;
  @NonNull
  public final ConstraintLayout rootLayout;
  /**
   * Public, so code can read or write it directly, but a direct write skips the dirty bit and
   * rebind request that setIsSelected sets in the subclass; when bound, null is read as false.
   */
  @Bindable
  public Boolean isSelected;

  public PdaPickBillAcceptorListItemAllLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView checkImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.checkImage = checkImage;
  }

  @NonNull
  public static PdaPickBillAcceptorListItemAllLayoutBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default DataBindingComponent, which is null unless one was installed
    // through DataBindingUtil.
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdaPickBillAcceptorListItemAllLayoutBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PdaPickBillAcceptorListItemAllLayoutBinding)inflateInternal(inflater, R.layout.pda_pick_bill_acceptor_list_item_all_layout, root, attachToRoot, component);
  }

  public static PdaPickBillAcceptorListItemAllLayoutBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaPickBillAcceptorListItemAllLayoutBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Uses the layout id to bind a view that is already inflated from this layout, instead of
    // inflating a new one.
    return (PdaPickBillAcceptorListItemAllLayoutBinding)bind(component, view, R.layout.pda_pick_bill_acceptor_list_item_all_layout);
  }

  @NonNull
  public static PdaPickBillAcceptorListItemAllLayoutBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdaPickBillAcceptorListItemAllLayoutBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return (PdaPickBillAcceptorListItemAllLayoutBinding)inflateInternal(inflater, R.layout.pda_pick_bill_acceptor_list_item_all_layout, null, false, component);
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return isSelected;
  }
}
