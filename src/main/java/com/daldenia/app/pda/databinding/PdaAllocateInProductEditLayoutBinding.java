/*
 * Declares the view fields and three bindable variables (a formatter, a click handler and a view
 * model) of an edit layout, along with the static ways to obtain a binding for it. The inflate
 * overloads without a component argument pass DataBindingUtil's default component to the overloads
 * that take one, which inflate R.layout.pda_allocate_in_product_edit_layout through
 * ViewDataBinding.inflateInternal; bind does the same for a view that already exists. The variable
 * setters are abstract, so a concrete subclass decides how a new value triggers a rebind, while
 * the getters only return the stored field.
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
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductEditActivity;
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateProductEditViewModel;
import com.daldenia.component.ui.view.KeyboardLinearLayout;

public abstract class PdaAllocateInProductEditLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final KeyboardLinearLayout keyboardLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final TextView countStuffText;

  @NonNull
  public final TextView countPrefText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView hintText;

  @Bindable
  public PdaAllocateInProductEditActivity.Formatter mFormatter;

  @Bindable
  public PdaAllocateInProductEditActivity.ClickHandler mClick;

  @Bindable
  public PdaAllocateProductEditViewModel mVm;

  /**
   * The views arrive already looked up from the inflated layout; the constructor only stores them.
   */
  public PdaAllocateInProductEditLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ConstraintLayout contentLayout,
      TextView titleText, FrameLayout titleLayout, ImageView backIcon, LinearLayout leftPanel,
      LinearLayout rightPanel, KeyboardLinearLayout keyboardLayout, ConstraintLayout bottomLayout,
      TitleBarLayout titleBar, TextView countStuffText, TextView countPrefText, TextView saveText,
      TextView cancelText, TextView submitText, TextView hintText) {
    // _localFieldCount sizes the base class's slots for observed holders.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.backIcon = backIcon;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.keyboardLayout = keyboardLayout;
    this.bottomLayout = bottomLayout;
    this.titleBar = titleBar;
    this.countStuffText = countStuffText;
    this.countPrefText = countPrefText;
    this.saveText = saveText;
    this.cancelText = cancelText;
    this.submitText = submitText;
    this.hintText = hintText;
  }

  public abstract void setFormatter(@Nullable PdaAllocateInProductEditActivity.Formatter formatter);

  @Nullable
  public PdaAllocateInProductEditActivity.Formatter getFormatter() {
    // Returns the stored value without any rebind or lookup.
    return mFormatter;
  }

  public abstract void setClick(@Nullable PdaAllocateInProductEditActivity.ClickHandler click);

  @Nullable
  public PdaAllocateInProductEditActivity.ClickHandler getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable PdaAllocateProductEditViewModel vm);

  @Nullable
  public PdaAllocateProductEditViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PdaAllocateInProductEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form yields a view with no parent, through the overload that passes null
    // and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdaAllocateInProductEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdaAllocateInProductEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated view is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<PdaAllocateInProductEditLayoutBinding>inflateInternal(inflater, R.layout.pda_allocate_in_product_edit_layout, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PdaAllocateInProductEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same layout, but inflated with no parent and never attached.
    return ViewDataBinding.<PdaAllocateInProductEditLayoutBinding>inflateInternal(inflater, R.layout.pda_allocate_in_product_edit_layout, null, false, bindingComponent);
  }

  public static PdaAllocateInProductEditLayoutBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaAllocateInProductEditLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind result is cast to this type for the edit layout's id.
    return (PdaAllocateInProductEditLayoutBinding)bind(bindingComponent, view, R.layout.pda_allocate_in_product_edit_layout);
  }
}
