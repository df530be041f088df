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

/**
 * Binding for pda_shift_add_item_layout. Concrete subclasses decide how mIsFirst and mVm reach the
 * views.
 */
public abstract class PdaShiftAddItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView textB;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TextView textD;

  @NonNull
  public final TextView textE;

  @NonNull
  public final TextView textF;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textH;

  @NonNull
  public final TextView textI;

  @NonNull
  public final TextView textJ;

  @NonNull
  public final TextView textK;

  @NonNull
  public final View view;

  /**
   * mIsFirst is a boxed Boolean, so it may be null as well as true or false.
   */
  @Bindable
  public Boolean mIsFirst;

  @Bindable
  public PdaShiftQueryGoodInfoResp mVm;

  public PdaShiftAddItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout linearLayout, TextView textB, LinearLayout listContainer,
      TextView textD, TextView textE, TextView textF, ImageView imageView,
      TextView textH, TextView textI, TextView textJ, TextView textK, View view) {
    // _localFieldCount is passed through to ViewDataBinding to size its observed-field slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.textB = textB;
    this.listContainer = listContainer;
    this.textD = textD;
    this.textE = textE;
    this.textF = textF;
    this.imageView = imageView;
    this.textH = textH;
    this.textI = textI;
    this.textJ = textJ;
    this.textK = textK;
    this.view = view;
  }

  @Nullable
  public Boolean getIsFirst() {
    return mIsFirst;
  }

  @Nullable
  public PdaShiftQueryGoodInfoResp getVm() {
    return mVm;
  }

  public abstract void setIsFirst(@Nullable Boolean isFirst);

  public abstract void setVm(@Nullable PdaShiftQueryGoodInfoResp vm);

  @NonNull
  public static PdaShiftAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdaShiftAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the layout is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdaShiftAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PdaShiftAddItemLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_add_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PdaShiftAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PdaShiftAddItemLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_add_item_layout, null, false, component);
  }

  /**
   * The view must be the root of a pda_shift_add_item_layout, or binding it as this type fails.
   */
  public static PdaShiftAddItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaShiftAddItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PdaShiftAddItemLayoutBinding)bind(component, view, R.layout.pda_shift_add_item_layout);
  }
}
