/*
 * Declares the typed view handles and the two bindable variables, vm and click, for the
 * choose-product screen layout, and offers static factories that inflate that layout or attach to
 * a view already inflated from it. The view fields are final and set once by the constructor from
 * views the concrete subclass locates. The vm and click fields change only through abstract
 * setters that the subclass implements. The factory overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one, so every path ends at
 * R.layout.pda_allocate_choose_product_layout.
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
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateChooseProductActivity;
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateChooseProductViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public abstract class PdaAllocateChooseProductLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BBSRecyclerView2 recyclerView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final View space;

  @NonNull
  public final View spaceSearch;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final TextView confirmText;

  /**
   * View model the layout reads its search text and list data from; it stays null until setVm
   * runs, and getVm returns whatever was stored, null included.
   */
  @Bindable
  public PdaAllocateChooseProductViewModel vm;

  /**
   * Object whose back and confirm callbacks the concrete subclass wires to the back icon and
   * confirm text; null until setClick runs.
   */
  @Bindable
  public PdaAllocateChooseProductActivity.ChooseProductClickHandler click;

  /**
   * Receives each view already found in the inflated hierarchy; _localFieldCount tells the base
   * class how many observable inputs the subclass will track.
   */
  public PdaAllocateChooseProductLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BBSRecyclerView2 recyclerView, EditText searchInput,
      FrameLayout titleLayout, ImageView backIcon, ImageView searchIcon, View space,
      View spaceSearch, TitleBarLayout titleBar, TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.titleLayout = titleLayout;
    this.backIcon = backIcon;
    this.searchIcon = searchIcon;
    this.space = space;
    this.spaceSearch = spaceSearch;
    this.titleBar = titleBar;
    this.confirmText = confirmText;
  }

  /**
   * Abstract so the implementation can store the value and also mark the dependent views for
   * refresh in one step.
   */
  public abstract void setVm(@Nullable PdaAllocateChooseProductViewModel vm);

  @Nullable
  public PdaAllocateChooseProductViewModel getVm() {
    return vm;
  }

  /**
   * Same contract as setVm, for the click handler that backs the two tap targets.
   */
  public abstract void setClick(
      @Nullable PdaAllocateChooseProductActivity.ChooseProductClickHandler click);

  @Nullable
  public PdaAllocateChooseProductActivity.ChooseProductClickHandler getClick() {
    return click;
  }

  /**
   * Inflates with no parent and the default binding component, so the caller must add the root
   * view to a hierarchy itself.
   */
  @NonNull
  public static PdaAllocateChooseProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent false the parent only supplies layout parameters, and the caller adds the
   * returned root later.
   */
  @NonNull
  public static PdaAllocateChooseProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdaAllocateChooseProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<PdaAllocateChooseProductLayoutBinding>inflateInternal(inflater, R.layout.pda_allocate_choose_product_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static PdaAllocateChooseProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PdaAllocateChooseProductLayoutBinding>inflateInternal(inflater, R.layout.pda_allocate_choose_product_layout, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one; the view
   * must come from this layout resource.
   */
  public static PdaAllocateChooseProductLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaAllocateChooseProductLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PdaAllocateChooseProductLayoutBinding)bind(component, view, R.layout.pda_allocate_choose_product_layout);
  }
}
