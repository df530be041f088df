/*
 * Declares the view fields and the two bindable variables, isFirst and vm, of the
 * pda_shift_add_item_layout layout, and leaves both setters to a concrete subclass. Every inflate
 * overload ends in inflateInternal with that one layout id. The bind overloads wrap a view that
 * was already inflated from it. The overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.daldenia.app.pda.databinding;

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

import com.daldenia.app.pda.R;
import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodInfoResp;

public abstract class PdaShiftAddItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView ivDelete;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOutLocation;

  @NonNull
  public final ImageView tvInOutLocationDivider;

  @NonNull
  public final TextView tvLocationCountDesc;

  @NonNull
  public final TextView tvLocationDesc;

  @NonNull
  public final TextView tvInLocation;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final View divider;

  /**
   * Boxed, so it can be null as well as true or false. It is stored here and read back through
   * getIsFirst.
   */
  @Bindable
  public Boolean mIsFirst;

  @Bindable
  public PdaShiftQueryGoodInfoResp mVm;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view argument is stored in the field
   * of the same name.
   */
  public PdaShiftAddItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView ivDelete, LinearLayout listContainer,
      TextView tvGoodsName, TextView tvDesc, TextView tvOutLocation, ImageView tvInOutLocationDivider,
      TextView tvLocationCountDesc, TextView tvLocationDesc, TextView tvInLocation, TextView tvAmount, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivDelete = ivDelete;
    this.listContainer = listContainer;
    this.tvGoodsName = tvGoodsName;
    this.tvDesc = tvDesc;
    this.tvOutLocation = tvOutLocation;
    this.tvInOutLocationDivider = tvInOutLocationDivider;
    this.tvLocationCountDesc = tvLocationCountDesc;
    this.tvLocationDesc = tvLocationDesc;
    this.tvInLocation = tvInLocation;
    this.tvAmount = tvAmount;
    this.divider = divider;
  }

  @Nullable
  public Boolean getIsFirst() {
    return mIsFirst;
  }

  @Nullable
  public PdaShiftQueryGoodInfoResp getVm() {
    return mVm;
  }

  /**
   * Implemented by the concrete binding class. The getters above only return the stored fields.
   */
  public abstract void setIsFirst(@Nullable Boolean isFirst);

  public abstract void setVm(@Nullable PdaShiftQueryGoodInfoResp vm);

  @NonNull
  public static PdaShiftAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container. This is the same as passing a null root with
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdaShiftAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdaShiftAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches inflateInternal here or below with the same layout id, so all of
    // them produce this binding type.
    return ViewDataBinding.<PdaShiftAddItemLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_add_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PdaShiftAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PdaShiftAddItemLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_add_item_layout, null, false, component);
  }

  public static PdaShiftAddItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaShiftAddItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the base bind. The view must come from pda_shift_add_item_layout for
    // this cast to hold.
    return (PdaShiftAddItemLayoutBinding)bind(component, view, R.layout.pda_shift_add_item_layout);
  }
}
