/*
 * Declares the view references and two bindable variables, a view model and a click handler, for
 * the product edit screen, plus static factories that inflate or bind its layout. A concrete
 * subclass passes every view to the constructor and implements setVm and setClick; the getters
 * only return the stored fields. The inflate and bind overloads without a component delegate to
 * the deprecated variants with DataBindingUtil's default component. Those variants call
 * inflateInternal or bind with pda_shift_product_edit_layout.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.shift.ui.activity.PdaShiftProductEditActivity;
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftProductEditViewModel;

public abstract class PdaShiftProductEditLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor from the subclass's mapped bindings.
   */
  @NonNull
  public final LinearLayout productTopLayout;

  @NonNull
  public final LinearLayout productInfoLayout;

  @NonNull
  public final ConstraintLayout productDetailLayout;

  @NonNull
  public final LinearLayout productActionLayout;

  @NonNull
  public final ConstraintLayout productFormLayout;

  @NonNull
  public final FrameLayout productImageFrame;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final ImageView productEditIcon;

  @NonNull
  public final ImageView productDeleteIcon;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final TextView productCodeText;

  @NonNull
  public final TextView productPriceText;

  @NonNull
  public final TextView productStockText;

  @NonNull
  public final TextView productUnitText;

  @NonNull
  public final TextView productSpecText;

  @NonNull
  public final TextView productRemarkText;

  /**
   * productDivider is typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View productDivider;

  /**
   * Public and mutable; setVm is the abstract setter the subclass implements for it.
   */
  @Bindable
  public PdaShiftProductEditViewModel vm;

  @Bindable
  public PdaShiftProductEditActivity.ProductEditClickHandler click;

  /**
   * Views arrive in the same order as the fields are declared. _localFieldCount tells the base
   * class how many observable fields the subclass will register.
   */
  public PdaShiftProductEditLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout productTopLayout, LinearLayout productInfoLayout,
      ConstraintLayout productDetailLayout, LinearLayout productActionLayout,
      ConstraintLayout productFormLayout, FrameLayout productImageFrame, ImageView productImageView,
      ImageView productEditIcon, ImageView productDeleteIcon, TitleBarLayout titleBar,
      TextView productNameText, TextView productCodeText, TextView productPriceText,
      TextView productStockText, TextView productUnitText, TextView productSpecText,
      TextView productRemarkText, View productDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productTopLayout = productTopLayout;
    this.productInfoLayout = productInfoLayout;
    this.productDetailLayout = productDetailLayout;
    this.productActionLayout = productActionLayout;
    this.productFormLayout = productFormLayout;
    this.productImageFrame = productImageFrame;
    this.productImageView = productImageView;
    this.productEditIcon = productEditIcon;
    this.productDeleteIcon = productDeleteIcon;
    this.titleBar = titleBar;
    this.productNameText = productNameText;
    this.productCodeText = productCodeText;
    this.productPriceText = productPriceText;
    this.productStockText = productStockText;
    this.productUnitText = productUnitText;
    this.productSpecText = productSpecText;
    this.productRemarkText = productRemarkText;
    this.productDivider = productDivider;
  }

  /**
   * Abstract, so the binding subclass decides how setting vm updates the views.
   */
  public abstract void setVm(@Nullable PdaShiftProductEditViewModel vm);

  @Nullable
  public PdaShiftProductEditViewModel getVm() {
    return vm;
  }

  public abstract void setClick(@Nullable PdaShiftProductEditActivity.ProductEditClickHandler click);

  @Nullable
  public PdaShiftProductEditActivity.ProductEditClickHandler getClick() {
    return click;
  }

  @NonNull
  public static PdaShiftProductEditLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params for the inflated view and, when attachToRoot is true, becomes its
   * parent.
   */
  @NonNull
  public static PdaShiftProductEditLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdaShiftProductEditLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PdaShiftProductEditLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_product_edit_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PdaShiftProductEditLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the inflated root gets no layout params from a container.
    return ViewDataBinding.<PdaShiftProductEditLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_product_edit_layout, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of creating one, and casts the result to
   * this type.
   */
  public static PdaShiftProductEditLayoutBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaShiftProductEditLayoutBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (PdaShiftProductEditLayoutBinding)bind(component, view, R.layout.pda_shift_product_edit_layout);
  }
}
