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

/**
 * Base for the product edit layout binding. It exposes each view as a field and holds the click
 * handler and view model as bindable variables whose setters the subclass supplies.
 */
public abstract class PdaCheckProductEditLayoutBinding extends ViewDataBinding {

  @Bindable
  public PdaCheckProductEditActivity.ClickHandler mClick;

  @Bindable
  public PdaCheckProductEditViewModel mVm;

  @NonNull
  public final TextView textViewA;

  @NonNull
  public final TextView textViewB;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView textViewC;

  @NonNull
  public final TextView textViewCc;

  @NonNull
  public final TextView textViewD;

  @NonNull
  public final TextView textViewDd;

  @NonNull
  public final TextView textViewE;

  @NonNull
  public final TextView textViewEe;

  @NonNull
  public final TextView textViewF;

  @NonNull
  public final TextView textViewFf;

  @NonNull
  public final TextView textViewG;

  @NonNull
  public final TextView textViewGg;

  @NonNull
  public final TextView textViewHh;

  @NonNull
  public final TextView textViewIi;

  @NonNull
  public final TextView textViewJj;

  @NonNull
  public final TextView textViewKk;

  @NonNull
  public final TextView textViewLl;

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
  public final TextView textViewX;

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
   * Views arrive positionally, in an order different from the field declarations. Callers must
   * keep this exact order, or views get assigned to the wrong fields with no error, since many
   * share the type TextView or View.
   */
  public PdaCheckProductEditLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentLayout, ConstraintLayout rootLayout,
      TextView textViewC, TextView textViewD, TextView textViewE, TextView textViewF,
      TextView textViewG, FrameLayout frameLayout, Guideline guideline, ImageView imageView,
      View viewK, View viewL, View viewM, View viewN, View viewO, View viewP, View viewQ,
      LinearLayout linearLayoutR, KeyboardLinearLayout keyboardLayout, LinearLayout linearLayoutT,
      View viewU, TitleBarLayout titleBar, TextView textViewW, TextView textViewX,
      TextView textViewY, TextView textViewZ, TextView textViewA, TextView textViewB,
      TextView textViewCc, TextView textViewDd, TextView textViewEe, TextView textViewFf,
      TextView textViewGg, TextView textViewHh, TextView textViewIi, TextView textViewJj,
      TextView textViewKk, TextView textViewLl) {
    // The local field count sizes the slots used to observe LiveData or observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewA = textViewA;
    this.textViewB = textViewB;
    this.contentLayout = contentLayout;
    this.textViewC = textViewC;
    this.textViewCc = textViewCc;
    this.textViewD = textViewD;
    this.textViewDd = textViewDd;
    this.textViewE = textViewE;
    this.textViewEe = textViewEe;
    this.textViewF = textViewF;
    this.textViewFf = textViewFf;
    this.textViewG = textViewG;
    this.textViewGg = textViewGg;
    this.textViewHh = textViewHh;
    this.textViewIi = textViewIi;
    this.textViewJj = textViewJj;
    this.textViewKk = textViewKk;
    this.textViewLl = textViewLl;
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.guideline = guideline;
    this.imageView = imageView;
    this.keyboardLayout = keyboardLayout;
    this.linearLayoutR = linearLayoutR;
    this.linearLayoutT = linearLayoutT;
    this.titleBar = titleBar;
    this.textViewW = textViewW;
    this.textViewX = textViewX;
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
   * Abstract so the concrete binding can record the change and schedule a rebind. The getter below
   * only returns the stored field.
   */
  public abstract void setClick(@Nullable PdaCheckProductEditActivity.ClickHandler click);

  @Nullable
  public PdaCheckProductEditActivity.ClickHandler getClick() {
    return mClick;
  }

  /**
   * Same arrangement as setClick. Either variable may be null.
   */
  public abstract void setVm(@Nullable PdaCheckProductEditViewModel vm);

  @Nullable
  public PdaCheckProductEditViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PdaCheckProductEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component. The returned root has no parent and is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdaCheckProductEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Even when attachToRoot is false, a non-null root still supplies layout params for the
    // inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdaCheckProductEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PdaCheckProductEditLayoutBinding>inflateInternal(inflater, R.layout.pda_check_product_edit_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PdaCheckProductEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return ViewDataBinding.<PdaCheckProductEditLayoutBinding>inflateInternal(inflater, R.layout.pda_check_product_edit_layout, null, false, component);
  }

  /**
   * The view must be the root of a pda_check_product_edit_layout hierarchy. The default component
   * is used.
   */
  public static PdaCheckProductEditLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaCheckProductEditLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is fixed here, and the result is cast to this binding type.
    return (PdaCheckProductEditLayoutBinding)bind(component, view, R.layout.pda_check_product_edit_layout);
  }
}
