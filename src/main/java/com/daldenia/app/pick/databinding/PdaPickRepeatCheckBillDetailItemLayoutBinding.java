/*
 * Declares the typed view handle for one row of a repeat-check bill detail list. Final fields
 * expose the row's views, and two bindable slots hold the row's bill data and whether the row is
 * the last one. The subclass sets those slots and schedules the rebind, while the getters here
 * only read the cached fields. Every static inflate and bind helper ends in the data binding
 * library, which either inflates the row layout or wraps an already inflated view, using the
 * default component when none is passed.
 */
package com.daldenia.app.pick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pick.R;
import com.daldenia.app.pick.model.PdaPickBillInfo;

public abstract class PdaPickRepeatCheckBillDetailItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final LinearLayout llCountLabel;

  @NonNull
  public final ImageView ivPickingFlag;

  @NonNull
  public final TextView tvBarCodeSpec;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final View viewPickingFlag;

  @NonNull
  public final View viewMinus;

  @NonNull
  public final View viewPlus;

  /**
   * Whether this row is the last in its list. Null is allowed and is unboxed to false when the
   * background is chosen.
   */
  @Bindable
  public Boolean mIsLast;

  /**
   * Bill line whose fields fill the row's texts. It is set through setVm and read back unchanged
   * by getVm.
   */
  @Bindable
  public PdaPickBillInfo mVm;

  /**
   * Receives the views already located in the inflated row and stores each one. _localFieldCount
   * tells the base class how many observable objects it may track.
   */
  public PdaPickRepeatCheckBillDetailItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView ivMinus, ImageView ivPlus,
      LinearLayout llCountLabel, ImageView ivPickingFlag, TextView tvBarCodeSpec,
      TextView tvLocation, TextView tvGoodsName, View viewPickingFlag, View viewMinus,
      View viewPlus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.llCountLabel = llCountLabel;
    this.ivPickingFlag = ivPickingFlag;
    this.tvBarCodeSpec = tvBarCodeSpec;
    this.tvLocation = tvLocation;
    this.tvGoodsName = tvGoodsName;
    this.viewPickingFlag = viewPickingFlag;
    this.viewMinus = viewMinus;
    this.viewPlus = viewPlus;
  }

  /**
   * Implementations must store the value in mIsLast, because getIsLast returns only that field.
   */
  public abstract void setIsLast(@Nullable Boolean isLast);

  @Nullable
  public Boolean getIsLast() {
    return this.mIsLast;
  }

  public abstract void setVm(@Nullable PdaPickBillInfo vm);

  @Nullable
  public PdaPickBillInfo getVm() {
    return this.mVm;
  }

  @NonNull
  public static PdaPickRepeatCheckBillDetailItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdaPickRepeatCheckBillDetailItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot go straight to the library inflater; when attachToRoot is true, the
    // row becomes a child of root.
    return ViewDataBinding.<PdaPickRepeatCheckBillDetailItemLayoutBinding>inflateInternal(inflater, R.layout.pda_pick_repeat_check_bill_detail_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PdaPickRepeatCheckBillDetailItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdaPickRepeatCheckBillDetailItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PdaPickRepeatCheckBillDetailItemLayoutBinding>inflateInternal(inflater, R.layout.pda_pick_repeat_check_bill_detail_item_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from the row layout instead of inflating a new one.
   */
  public static PdaPickRepeatCheckBillDetailItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaPickRepeatCheckBillDetailItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PdaPickRepeatCheckBillDetailItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.pda_pick_repeat_check_bill_detail_item_layout);
  }
}
