/*
 * Declares the abstract binding type for a search screen layout. It holds final references to the
 * layout's inputs, option and result texts, icons, dividers and title bar, plus bindable fields
 * for the view model and click handler. The getters read those fields, while setVm and setClick
 * are abstract, so storing a value and triggering a rebind is left to a concrete subclass. The
 * static inflate and bind overloads all resolve to the same layout resource. The short forms pass
 * the default binding component, and the deprecated forms accept the component as an Object.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreSearchActivity;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckToStoreSearchViewModel;

public abstract class PdaCheckToStoreSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView resultTextA;

  @NonNull
  public final TextView resultTextB;

  @NonNull
  public final TextView firstOptionText;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final TextView labelA;

  @NonNull
  public final TextView thirdOptionText;

  @NonNull
  public final TextView providerText;

  @NonNull
  public final TextView labelD;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final TextView labelE;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView labelH;

  @NonNull
  public final TextView secondOptionText;

  @NonNull
  public final TextView fourthOptionText;

  /**
   * The field is public and read directly by getVm; it is null until setVm stores a value.
   */
  @Bindable
  public PdaCheckToStoreSearchViewModel mVm;

  /**
   * The click handler stays null until setClick runs, and getClick returns it unchanged.
   */
  @Bindable
  public PdaCheckToStoreSearchActivity.ClickHandler mClick;

  public PdaCheckToStoreSearchLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView backText, TextView confirmText, FrameLayout contentLayout,
      ImageView searchIcon, ImageView clearIcon, ImageView scanIcon, View divider1, View divider2,
      View divider3, View divider4, View divider5, View divider6, View divider7, View divider8,
      TitleBarLayout titleBar, EditText searchInput, TextView resultTextA, TextView resultTextB,
      TextView firstOptionText, EditText secondInput, TextView labelA, TextView thirdOptionText, TextView providerText,
      TextView labelD, EditText thirdInput, TextView labelE, TextView startTimeText, TextView endTimeText,
      TextView labelH, TextView secondOptionText, TextView fourthOptionText) {
    // _localFieldCount tells the base class how many observable fields this binding will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.backText = backText;
    this.confirmText = confirmText;
    this.contentLayout = contentLayout;
    this.searchIcon = searchIcon;
    this.clearIcon = clearIcon;
    this.scanIcon = scanIcon;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.titleBar = titleBar;
    this.searchInput = searchInput;
    this.resultTextA = resultTextA;
    this.resultTextB = resultTextB;
    this.firstOptionText = firstOptionText;
    this.secondInput = secondInput;
    this.labelA = labelA;
    this.thirdOptionText = thirdOptionText;
    this.providerText = providerText;
    this.labelD = labelD;
    this.thirdInput = thirdInput;
    this.labelE = labelE;
    this.startTimeText = startTimeText;
    this.endTimeText = endTimeText;
    this.labelH = labelH;
    this.secondOptionText = secondOptionText;
    this.fourthOptionText = fourthOptionText;
  }

  public abstract void setVm(@Nullable PdaCheckToStoreSearchViewModel vm);

  @Nullable
  public PdaCheckToStoreSearchViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable PdaCheckToStoreSearchActivity.ClickHandler click);

  @Nullable
  public PdaCheckToStoreSearchActivity.ClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static PdaCheckToStoreSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, so no custom binding component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with the given binding component, passed as Object.
   */
  @Deprecated
  @NonNull
  public static PdaCheckToStoreSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the caller must add
    // binding.getRoot() to a hierarchy.
    return ViewDataBinding.<PdaCheckToStoreSearchLayoutBinding>inflateInternal(inflater, R.layout.pda_check_to_store_search_layout, null, false, component);
  }

  @NonNull
  public static PdaCheckToStoreSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates into the given root with the given binding component, passed as Object.
   */
  @Deprecated
  @NonNull
  public static PdaCheckToStoreSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // the parent context.
    return ViewDataBinding.<PdaCheckToStoreSearchLayoutBinding>inflateInternal(inflater, R.layout.pda_check_to_store_search_layout, root, attachToRoot, component);
  }

  public static PdaCheckToStoreSearchLayoutBinding bind(@NonNull View view) {
    // Uses the default binding component, matching the short inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view with the given binding component, passed as Object.
   */
  @Deprecated
  public static PdaCheckToStoreSearchLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an already-inflated view of this layout and casts it to this type.
    return (PdaCheckToStoreSearchLayoutBinding)bind(component, view, R.layout.pda_check_to_store_search_layout);
  }
}
