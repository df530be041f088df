/*
 * Abstract data-binding base for the return-goods edit layout. It keeps each id'd view in a public
 * final field and holds the bound PdaCheckRefundProductEditViewModel and the activity's
 * ClickHandler as vm and click. It also offers static inflate and bind factories. Every inflate
 * overload ends in inflateInternal with pda_check_refund_product_edit_layout, and bind wraps an
 * existing view of that layout. The overloads without a component argument pass DataBindingUtil's
 * default component. Subclasses implement setVm and setClick, while the getters return mVm and
 * mClick.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.check.refund.ui.mvvm.viewmodel.PdaCheckRefundProductEditViewModel;
import com.daldenia.app.pda.check.ui.activity.PdaCheckRefundProductEditActivity;

/**
 * Typed holder for the views of the return goods edit layout (the views with an id, in the order
 * the binding hands them in), plus its variables vm and click.
 */
public abstract class PdaCheckRefundProductEditLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final FrameLayout flTitleLayout;

  /**
   * A ConstraintLayout Guideline draws nothing; it only gives a position that other views align
   * to.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEditNumber;

  @NonNull
  public final ImageView ivEditPrice;

  @NonNull
  public final ImageView ivLocationMore;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountDesc;

  @NonNull
  public final TextView tvBasicUnitDesc;

  @NonNull
  public final TextView tvDeleteAction;

  @NonNull
  public final TextView tvEditAction;

  @NonNull
  public final TextView tvGiftAmount;

  @NonNull
  public final TextView tvGiftAmountDesc;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationDesc;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyDesc;

  @NonNull
  public final TextView tvOrderAmountDesc;

  @NonNull
  public final TextView tvOrderGiftAmountDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final TextView tvRemarkDesc;

  @NonNull
  public final TextView tvSalePriceDesc;

  @NonNull
  public final TextView tvStoreAmountDescDesc;

  @NonNull
  public final TextView tvSymbolDesc;

  @NonNull
  public final View viewBottomBg;

  @NonNull
  public final View viewEditLine1;

  @NonNull
  public final View viewEditLine2;

  @NonNull
  public final View viewEditLine3;

  @NonNull
  public final View viewEditLine4;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @Bindable
  protected PdaCheckRefundProductEditViewModel mVm;

  @Bindable
  protected PdaCheckRefundProductEditActivity.ClickHandler mClick;

  /**
   * Views are passed in alphabetical order of their ids, from clLocation to viewLine2, matching
   * the field list. Swapping two of the same type, for example tvPrice and tvMoney, still compiles
   * but cross-wires the fields.
   */
  protected PdaCheckRefundProductEditLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLocation,
      FrameLayout flTitleLayout,
      Guideline guideLine,
      ImageView ivAdd,
      ImageView ivDelete,
      ImageView ivEditNumber,
      ImageView ivEditPrice,
      ImageView ivLocationMore,
      TitleBarLayout titleBar,
      TextView tvAmount,
      TextView tvAmountDesc,
      TextView tvBasicUnitDesc,
      TextView tvDeleteAction,
      TextView tvEditAction,
      TextView tvGiftAmount,
      TextView tvGiftAmountDesc,
      TextView tvLocation,
      TextView tvLocationDesc,
      TextView tvMoney,
      TextView tvMoneyDesc,
      TextView tvOrderAmountDesc,
      TextView tvOrderGiftAmountDesc,
      TextView tvPrice,
      TextView tvPriceDesc,
      TextView tvRemarkDesc,
      TextView tvSalePriceDesc,
      TextView tvStoreAmountDescDesc,
      TextView tvSymbolDesc,
      View viewBottomBg,
      View viewEditLine1,
      View viewEditLine2,
      View viewEditLine3,
      View viewEditLine4,
      View viewLine1,
      View viewLine2) {
    // Java requires super first, and all the final view fields stay unset until the assignments
    // after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLocation = clLocation;
    this.flTitleLayout = flTitleLayout;
    this.guideLine = guideLine;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.ivEditNumber = ivEditNumber;
    this.ivEditPrice = ivEditPrice;
    this.ivLocationMore = ivLocationMore;
    this.titleBar = titleBar;
    this.tvAmount = tvAmount;
    this.tvAmountDesc = tvAmountDesc;
    this.tvBasicUnitDesc = tvBasicUnitDesc;
    this.tvDeleteAction = tvDeleteAction;
    this.tvEditAction = tvEditAction;
    this.tvGiftAmount = tvGiftAmount;
    this.tvGiftAmountDesc = tvGiftAmountDesc;
    this.tvLocation = tvLocation;
    this.tvLocationDesc = tvLocationDesc;
    this.tvMoney = tvMoney;
    this.tvMoneyDesc = tvMoneyDesc;
    this.tvOrderAmountDesc = tvOrderAmountDesc;
    this.tvOrderGiftAmountDesc = tvOrderGiftAmountDesc;
    this.tvPrice = tvPrice;
    this.tvPriceDesc = tvPriceDesc;
    this.tvRemarkDesc = tvRemarkDesc;
    this.tvSalePriceDesc = tvSalePriceDesc;
    this.tvStoreAmountDescDesc = tvStoreAmountDescDesc;
    this.tvSymbolDesc = tvSymbolDesc;
    this.viewBottomBg = viewBottomBg;
    this.viewEditLine1 = viewEditLine1;
    this.viewEditLine2 = viewEditLine2;
    this.viewEditLine3 = viewEditLine3;
    this.viewEditLine4 = viewEditLine4;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  public abstract void setVm(@Nullable PdaCheckRefundProductEditViewModel vm);

  @Nullable
  public PdaCheckRefundProductEditViewModel getVm() {
    // Returns mVm as stored, null before a view model has been set.
    return mVm;
  }

  public abstract void setClick(@Nullable PdaCheckRefundProductEditActivity.ClickHandler click);

  @Nullable
  public PdaCheckRefundProductEditActivity.ClickHandler getClick() {
    // Returns mClick as stored, null before a handler has been set.
    return mClick;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, the caller must add the
   * returned root view to a parent itself.
   */
  @NonNull
  public static PdaCheckRefundProductEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component; the attach decision is passed
   * straight through to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static PdaCheckRefundProductEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PdaCheckRefundProductEditLayoutBinding>inflateInternal(inflater, R.layout.pda_check_refund_product_edit_layout, root, attachToRoot, component);
  }

  /**
   * No parent: the root is inflated detached (root null, attachToRoot false), so its layout_
   * attributes are not resolved against a parent until the caller attaches it.
   */
  @NonNull
  public static PdaCheckRefundProductEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdaCheckRefundProductEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PdaCheckRefundProductEditLayoutBinding>inflateInternal(inflater, R.layout.pda_check_refund_product_edit_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from pda_check_refund_product_edit_layout, using the default
   * component.
   */
  public static PdaCheckRefundProductEditLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaCheckRefundProductEditLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding found for this view and layout id to be of this class.
    return (PdaCheckRefundProductEditLayoutBinding)bind(component, view, R.layout.pda_check_refund_product_edit_layout);
  }
}
