/*
 * Declares the abstract binding for the product-edit layout. It holds a final reference to each
 * mapped view, plus two bindable variables: a click handler and a view model. A subclass must
 * supply the setters for both and the binding logic. The static factories either inflate
 * pda_check_product_edit_layout or bind an existing view of it. Overloads without a component pass
 * DataBindingUtil's default component, and every path ends in inflateInternal or bind.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.check.ui.activity.PdaCheckProductEditActivity;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckProductEditViewModel;
import com.daldenia.component.ui.view.KeyboardLinearLayout;

public abstract class PdaCheckProductEditLayoutBinding extends ViewDataBinding {

  /**
   * Read back by getClick; the abstract setClick is what assigns it.
   */
  @Bindable
  public PdaCheckProductEditActivity.ClickHandler mClick;

  /**
   * Read back by getVm and assigned only through the abstract setVm.
   */
  @Bindable
  public PdaCheckProductEditViewModel mVm;

  /**
   * Each view field is final and assigned once in the constructor, so a binding's views cannot be
   * swapped after creation.
   */
  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvStockAmount;

  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPresentCount;

  @NonNull
  public final TextView textViewDd;

  @NonNull
  public final TextView tvCheckPrice;

  @NonNull
  public final TextView textViewEe;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView textViewFf;

  @NonNull
  public final TextView tvPurchMoney;

  @NonNull
  public final TextView textViewGg;

  @NonNull
  public final TextView textViewHh;

  @NonNull
  public final TextView tvRemarkCount;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView textViewKk;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final KeyboardLinearLayout keyboardLayout;

  @NonNull
  public final LinearLayout linearLayoutR;

  @NonNull
  public final LinearLayout linearLayoutT;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final TextView textViewW;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView textViewY;

  @NonNull
  public final TextView textViewZ;

  @NonNull
  public final View viewK;

  @NonNull
  public final View viewL;

  @NonNull
  public final View viewM;

  @NonNull
  public final View viewN;

  @NonNull
  public final View viewO;

  @NonNull
  public final View viewP;

  @NonNull
  public final View viewQ;

  @NonNull
  public final View viewU;

  /**
   * The parameter order differs from the field declaration order, for example clRootView and
   * rootLayout come first here. A subclass must pass the views in this order, or fields get the
   * wrong views of the same type.
   */
  public PdaCheckProductEditLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRootView, ConstraintLayout rootLayout,
      TextView tvAmount, TextView tvPresentCount, TextView tvCheckPrice, TextView tvMark,
      TextView tvPurchMoney, FrameLayout frameLayout, Guideline guideline, ImageView imageView,
      View viewK, View viewL, View viewM, View viewN, View viewO, View viewP, View viewQ,
      LinearLayout linearLayoutR, KeyboardLinearLayout keyboardLayout, LinearLayout linearLayoutT,
      View viewU, TitleBarLayout titleBar, TextView textViewW, TextView tvBack,
      TextView textViewY, TextView textViewZ, TextView tvSubmit, TextView tvStockAmount,
      TextView tvLocation, TextView textViewDd, TextView textViewEe, TextView textViewFf,
      TextView textViewGg, TextView textViewHh, TextView tvRemarkCount, TextView tvSpec,
      TextView textViewKk, TextView tvUnit) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubmit = tvSubmit;
    this.tvStockAmount = tvStockAmount;
    this.clRootView = clRootView;
    this.tvAmount = tvAmount;
    this.tvLocation = tvLocation;
    this.tvPresentCount = tvPresentCount;
    this.textViewDd = textViewDd;
    this.tvCheckPrice = tvCheckPrice;
    this.textViewEe = textViewEe;
    this.tvMark = tvMark;
    this.textViewFf = textViewFf;
    this.tvPurchMoney = tvPurchMoney;
    this.textViewGg = textViewGg;
    this.textViewHh = textViewHh;
    this.tvRemarkCount = tvRemarkCount;
    this.tvSpec = tvSpec;
    this.textViewKk = textViewKk;
    this.tvUnit = tvUnit;
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.guideline = guideline;
    this.imageView = imageView;
    this.keyboardLayout = keyboardLayout;
    this.linearLayoutR = linearLayoutR;
    this.linearLayoutT = linearLayoutT;
    this.titleBar = titleBar;
    this.textViewW = textViewW;
    this.tvBack = tvBack;
    this.textViewY = textViewY;
    this.textViewZ = textViewZ;
    this.viewK = viewK;
    this.viewL = viewL;
    this.viewM = viewM;
    this.viewN = viewN;
    this.viewO = viewO;
    this.viewP = viewP;
    this.viewQ = viewQ;
    this.viewU = viewU;
  }

  /**
   * Declared abstract so the subclass can store mClick and schedule a rebind when it changes.
   */
  public abstract void setClick(@Nullable PdaCheckProductEditActivity.ClickHandler click);

  @Nullable
  public PdaCheckProductEditActivity.ClickHandler getClick() {
    // Returns null until setClick has stored a handler.
    return mClick;
  }

  public abstract void setVm(@Nullable PdaCheckProductEditViewModel vm);

  @Nullable
  public PdaCheckProductEditViewModel getVm() {
    // Returns null until setVm has stored a view model.
    return mVm;
  }

  @NonNull
  public static PdaCheckProductEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is not attached and no parent layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdaCheckProductEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; root may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdaCheckProductEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is what ties this binding type to pda_check_product_edit_layout.
    return ViewDataBinding.<PdaCheckProductEditLayoutBinding>inflateInternal(inflater, R.layout.pda_check_product_edit_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PdaCheckProductEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<PdaCheckProductEditLayoutBinding>inflateInternal(inflater, R.layout.pda_check_product_edit_layout, null, false, component);
  }

  public static PdaCheckProductEditLayoutBinding bind(@NonNull View view) {
    // For a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaCheckProductEditLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type; the view
    // must come from pda_check_product_edit_layout.
    return (PdaCheckProductEditLayoutBinding)bind(component, view, R.layout.pda_check_product_edit_layout);
  }
}
