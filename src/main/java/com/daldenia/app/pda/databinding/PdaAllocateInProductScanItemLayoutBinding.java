/*
 * Declares the view fields and four bindable variables of a list-item layout: an item model, a
 * department-type string, an editable flag and a click handler. The static inflate and bind
 * methods reach R.layout.pda_allocate_in_product_scan_item_layout the same way: overloads without
 * a component argument use DataBindingUtil's default component, and the rest go through
 * ViewDataBinding.inflateInternal or bind. The setters are abstract, so a concrete subclass
 * decides how a new value reaches the views, while the getters return the stored fields.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pda.R;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductScanActivity;
import com.daldenia.app.pda.model.PdaAllocateDetailItem;

public abstract class PdaAllocateInProductScanItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView specText;

  @NonNull
  public final TextView qtyText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView remarkText;

  /**
   * Holds the item shown by this row; null until setVm is called.
   */
  @Bindable
  public PdaAllocateDetailItem mVm;

  /**
   * Stored as given; null is allowed, as the setter's annotation shows.
   */
  @Bindable
  public String mDeptType;

  /**
   * A boxed Boolean, so besides true and false it can also be null, which any reader must handle.
   */
  @Bindable
  public Boolean mEditable;

  /**
   * Holds the click handler for the row, or null when none is set.
   */
  @Bindable
  public PdaAllocateInProductScanActivity.ScanClickHandler mClick;

  /**
   * Receives the row's views already looked up and stores them unchanged.
   */
  public PdaAllocateInProductScanItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView codeText, TextView nameText,
      TextView specText, TextView qtyText, ImageView iconImage, TextView priceText,
      TextView stockText, TextView unitText, TextView statusText, TextView remarkText) {
    // _localFieldCount sizes the base class's slots for observed holders.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.codeText = codeText;
    this.nameText = nameText;
    this.specText = specText;
    this.qtyText = qtyText;
    this.iconImage = iconImage;
    this.priceText = priceText;
    this.stockText = stockText;
    this.unitText = unitText;
    this.statusText = statusText;
    this.remarkText = remarkText;
  }

  public abstract void setVm(@Nullable PdaAllocateDetailItem vm);

  @Nullable
  public PdaAllocateDetailItem getVm() {
    // Returns the stored item without triggering a rebind.
    return mVm;
  }

  public abstract void setDeptType(@Nullable String deptType);

  @Nullable
  public String getDeptType() {
    return mDeptType;
  }

  public abstract void setEditable(@Nullable Boolean editable);

  @Nullable
  public Boolean getEditable() {
    return mEditable;
  }

  public abstract void setClick(@Nullable PdaAllocateInProductScanActivity.ScanClickHandler click);

  @Nullable
  public PdaAllocateInProductScanActivity.ScanClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static PdaAllocateInProductScanItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form produces a row with no parent, through the overload that passes null
    // and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdaAllocateInProductScanItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdaAllocateInProductScanItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, as is usual for list rows, root only supplies layout parameters.
    return ViewDataBinding.<PdaAllocateInProductScanItemLayoutBinding>inflateInternal(inflater, R.layout.pda_allocate_in_product_scan_item_layout, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PdaAllocateInProductScanItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<PdaAllocateInProductScanItemLayoutBinding>inflateInternal(inflater, R.layout.pda_allocate_in_product_scan_item_layout, null, false, bindingComponent);
  }

  public static PdaAllocateInProductScanItemLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated row view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaAllocateInProductScanItemLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind result is cast to this type for the row layout's id.
    return (PdaAllocateInProductScanItemLayoutBinding)bind(bindingComponent, view, R.layout.pda_allocate_in_product_scan_item_layout);
  }
}
