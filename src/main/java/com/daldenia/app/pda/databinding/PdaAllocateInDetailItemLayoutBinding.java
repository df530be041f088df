/*
 * Declares the binding for the allocate-in detail item layout. It holds 18 non-null view
 * references and four bindable variables: a detail item, two nullable Booleans and a String. Each
 * variable has a getter that returns the stored value, or null before its setter runs, and an
 * abstract setter left to subclasses. The static inflate and bind overloads all route through
 * ViewDataBinding with this layout's resource id, using the default component unless one is passed
 * in.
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
import com.daldenia.app.pda.model.PdaAllocateDetailItem;

public abstract class PdaAllocateInDetailItemLayoutBinding extends ViewDataBinding {
  /**
   * Each view reference is assigned once by the constructor and then never changes.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View lineTop;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View spaceTop;

  @NonNull
  public final View spaceBottom;

  /**
   * The four bindable fields are written by the subclass setters. Until those run, each is null.
   */
  @Bindable
  public PdaAllocateDetailItem mVm;

  @Bindable
  public Boolean mIsFirst;

  @Bindable
  public Boolean mIsShowDelete;

  @Bindable
  public String mDeptType;

  /**
   * The views arrive already located in the inflated layout. _localFieldCount is the number of
   * observable fields the subclass registers.
   */
  public PdaAllocateInDetailItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView ivIcon, TextView tvTitle,
      TextView tvSubTitle, TextView tvCount, TextView tvPrice, TextView tvStock, TextView tvName,
      TextView tvCode, TextView tvQuantity, TextView tvUnit, TextView tvRemark, TextView tvStatus,
      TextView tvTime, View lineTop, View lineBottom, View spaceTop, View spaceBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvCount = tvCount;
    this.tvPrice = tvPrice;
    this.tvStock = tvStock;
    this.tvName = tvName;
    this.tvCode = tvCode;
    this.tvQuantity = tvQuantity;
    this.tvUnit = tvUnit;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.lineTop = lineTop;
    this.lineBottom = lineBottom;
    this.spaceTop = spaceTop;
    this.spaceBottom = spaceBottom;
  }

  /**
   * Implementations are expected to store the value and schedule a rebind. The same holds for the
   * other three setters.
   */
  public abstract void setDeptType(@Nullable String deptType);

  @Nullable
  public String getDeptType() {
    return mDeptType;
  }

  public abstract void setIsFirst(@Nullable Boolean isFirst);

  @Nullable
  public Boolean getIsFirst() {
    return mIsFirst;
  }

  public abstract void setIsShowDelete(@Nullable Boolean isShowDelete);

  @Nullable
  public Boolean getIsShowDelete() {
    return mIsShowDelete;
  }

  public abstract void setVm(@Nullable PdaAllocateDetailItem vm);

  @Nullable
  public PdaAllocateDetailItem getVm() {
    return mVm;
  }

  /**
   * Inflates without a parent, using the default component.
   */
  @NonNull
  public static PdaAllocateInDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdaAllocateInDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout resource and, when attachToRoot is true, adds it to root.
   */
  @NonNull
  @Deprecated
  public static PdaAllocateInDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.pda_allocate_in_detail_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PdaAllocateInDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PdaAllocateInDetailItemLayoutBinding>inflateInternal(inflater, R.layout.pda_allocate_in_detail_item_layout, null, false, component);
  }

  /**
   * Wraps an existing view of this layout, using the default component.
   */
  public static PdaAllocateInDetailItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaAllocateInDetailItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout's resource id.
    return (PdaAllocateInDetailItemLayoutBinding)bind(component, view, R.layout.pda_allocate_in_detail_item_layout);
  }
}
