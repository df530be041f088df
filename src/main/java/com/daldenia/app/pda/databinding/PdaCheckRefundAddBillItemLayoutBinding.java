/*
 * Holds typed references to the views of the pda_check_refund_add_bill_item_layout row and exposes
 * two bindable variables, a PdaProduct and an Integer position. The static inflate and bind
 * methods create or attach an instance through ViewDataBinding.inflateInternal or bind with that
 * layout id. The abstract setters leave view updates to a concrete subclass such as
 * PdaCheckRefundAddBillItemLayoutBindingImpl. After creation, callers read the public final view
 * fields directly.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pda.R;
import com.daldenia.app.pda.model.PdaProduct;

public abstract class PdaCheckRefundAddBillItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView productCode;

  @NonNull
  public final FrameLayout productDeleteLayout;

  @NonNull
  public final TextView productDeleteText;

  @NonNull
  public final TextView productMoneyDesc;

  @NonNull
  public final TextView productMoneyText;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productNumDesc;

  @NonNull
  public final TextView productPriceDesc;

  @NonNull
  public final TextView productPriceText;

  @NonNull
  public final TextView productStock;

  @NonNull
  public final TextView productStockDesc;

  @NonNull
  public final TextView productTotal;

  @NonNull
  public final View productTotalBg;

  /**
   * Last product handed to setInfo; getInfo returns it as stored, and it may be null.
   */
  @Bindable
  public PdaProduct mInfo;

  /**
   * Row position from setPosition; null is allowed here, so any reader must handle a missing value
   * before unboxing.
   */
  @Bindable
  public Integer mPosition;

  /**
   * The view parameters arrive in a different order from the field declarations, so a subclass
   * must pass each view in its exact parameter slot; a swap between two slots of the same type,
   * such as two TextViews, would still compile.
   */
  public PdaCheckRefundAddBillItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView productDeleteText, View line1, View line2, View line3,
      FrameLayout productDeleteLayout, TextView productMoneyDesc, TextView productNumDesc,
      TextView productPriceDesc, TextView productStockDesc, View productTotalBg,
      TextView productCode, TextView productMoneyText, TextView productName, TextView productTotal,
      TextView productPriceText, TextView productStock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productDeleteText = productDeleteText;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.productDeleteLayout = productDeleteLayout;
    this.productMoneyDesc = productMoneyDesc;
    this.productNumDesc = productNumDesc;
    this.productPriceDesc = productPriceDesc;
    this.productStockDesc = productStockDesc;
    this.productTotalBg = productTotalBg;
    this.productCode = productCode;
    this.productMoneyText = productMoneyText;
    this.productName = productName;
    this.productTotal = productTotal;
    this.productPriceText = productPriceText;
    this.productStock = productStock;
  }

  /**
   * PdaCheckRefundAddBillItemLayoutBindingImpl implements this by storing the value, setting its
   * dirty bit and requesting a rebind.
   */
  public abstract void setInfo(@Nullable PdaProduct info);

  @Nullable
  public PdaProduct getInfo() {
    return mInfo;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Inflates the row with no parent and without attaching, using the default binding component; no
   * parent's layout params are applied at inflate time.
   */
  @NonNull
  public static PdaCheckRefundAddBillItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdaCheckRefundAddBillItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PdaCheckRefundAddBillItemLayoutBinding)inflateInternal(inflater, R.layout.pda_check_refund_add_bill_item_layout, null, false, component);
  }

  /**
   * Passing a parent as root with attachToRoot false lets the row take that parent's layout params
   * while leaving attachment to the caller.
   */
  @NonNull
  public static PdaCheckRefundAddBillItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdaCheckRefundAddBillItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (PdaCheckRefundAddBillItemLayoutBinding)inflateInternal(inflater, R.layout.pda_check_refund_add_bill_item_layout, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default binding component.
   */
  public static PdaCheckRefundAddBillItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaCheckRefundAddBillItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PdaCheckRefundAddBillItemLayoutBinding)bind(component, view, R.layout.pda_check_refund_add_bill_item_layout);
  }
}
