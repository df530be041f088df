/*
 * Typed binding for one row of pda_check_choose_product_item_layout. It holds the row's
 * ConstraintLayout, four TextViews and a single bindable PdaProductSpecification. Instances come
 * from an inflate overload, which inflates the row layout, or from a bind overload on a view
 * already inflated from it. Callers that pass no component get the default DataBindingComponent.
 * How vm reaches the text views is left to the abstract setVm.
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
import com.daldenia.app.pda.model.PdaProductSpecification;

public abstract class PdaCheckChooseProductItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Change it through setVm rather than by assignment, so the row's texts are scheduled for
   * refresh.
   */
  @Bindable
  public PdaProductSpecification vm;

  /**
   * The views arrive already resolved. _localFieldCount is how many observable slots the subclass
   * may register.
   */
  public PdaCheckChooseProductItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView goodsNameText, TextView priceText,
      TextView thirdText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.goodsNameText = goodsNameText;
    this.priceText = priceText;
    this.thirdText = thirdText;
    this.descriptionText = descriptionText;
  }

  public abstract void setVm(@Nullable PdaProductSpecification vm);

  @Nullable
  public PdaProductSpecification getVm() {
    return this.vm;
  }

  @NonNull
  public static PdaCheckChooseProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdaCheckChooseProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false gives the row the parent's layout params without adding it
    // to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdaCheckChooseProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PdaCheckChooseProductItemLayoutBinding>inflateInternal(inflater, R.layout.pda_check_choose_product_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PdaCheckChooseProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no layout params from a container.
    return ViewDataBinding.<PdaCheckChooseProductItemLayoutBinding>inflateInternal(inflater, R.layout.pda_check_choose_product_item_layout, null, false, component);
  }

  public static PdaCheckChooseProductItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaCheckChooseProductItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the row layout for this cast to succeed.
    return (PdaCheckChooseProductItemLayoutBinding)bind(component, view, R.layout.pda_check_choose_product_item_layout);
  }
}
