/*
 * Declares typed handles to the views of the pda_allocate_original_order_layout screen and two
 * bindable variables, a click callback and a view model. It also provides static factories that
 * create or attach the binding. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and each bind overload ends in ViewDataBinding.bind; both cast the result to
 * this type. Callers set the variables through setClick and setVm, which a subclass implements to
 * store the value and schedule a rebind, while the getters only read the stored fields.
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
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOriginalOrderActivity;
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateOriginalOrderViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public abstract class PdaAllocateOriginalOrderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final FrameLayout flTitleLayout;

  @NonNull
  public final ImageView ivPrimaryAction;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final BBSRecyclerView2 recyclerView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final View spaceSearch;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TitleBarLayout titleBar;

  /**
   * Assign through setClick rather than writing the field, since only the setter marks the binding
   * for rebinding.
   */
  @Bindable
  public PdaAllocateOriginalOrderActivity.ClickCallback mClick;

  @Bindable
  public PdaAllocateOriginalOrderViewModel mVm;

  /**
   * The arguments arrive in a different order from the field declarations, and each view is stored
   * in its same-named field. _localFieldCount tells the base class how many observable fields the
   * subclass will watch.
   */
  public PdaAllocateOriginalOrderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BBSRecyclerView2 recyclerView, EditText searchEdit,
      FrameLayout flTitleLayout, ImageView ivPrimaryAction, ImageView ivSearchIcon, View spaceView,
      View spaceSearch, TitleBarLayout titleBar, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchEdit = searchEdit;
    this.flTitleLayout = flTitleLayout;
    this.ivPrimaryAction = ivPrimaryAction;
    this.ivSearchIcon = ivSearchIcon;
    this.spaceView = spaceView;
    this.spaceSearch = spaceSearch;
    this.titleBar = titleBar;
    this.actionText = actionText;
  }

  public abstract void setClick(
      @Nullable PdaAllocateOriginalOrderActivity.ClickCallback click);

  @Nullable
  public PdaAllocateOriginalOrderActivity.ClickCallback getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable PdaAllocateOriginalOrderViewModel vm);

  @Nullable
  public PdaAllocateOriginalOrderViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PdaAllocateOriginalOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdaAllocateOriginalOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root at once; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdaAllocateOriginalOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PdaAllocateOriginalOrderLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pda_allocate_original_order_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PdaAllocateOriginalOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PdaAllocateOriginalOrderLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pda_allocate_original_order_layout, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one, using the
   * default binding component.
   */
  public static PdaAllocateOriginalOrderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaAllocateOriginalOrderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PdaAllocateOriginalOrderLayoutBinding)ViewDataBinding.bind(component, view, R.layout.pda_allocate_original_order_layout);
  }
}
