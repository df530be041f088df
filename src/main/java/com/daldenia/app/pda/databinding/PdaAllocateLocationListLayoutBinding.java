/*
 * Declares the views and the single bindable view model for the allocate location list screen: a
 * BBSRecyclerView2 list, a FrameLayout container and a title bar. The concrete binding passes in
 * the views already found in the inflated hierarchy and implements setVm, which stores the model
 * in mVm, and getVm returns that field. The static helpers inflate
 * R.layout.pda_allocate_location_list_layout, either detached or into a parent, or bind a view
 * already inflated from it.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateLocationListViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public abstract class PdaAllocateLocationListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BBSRecyclerView2 recyclerView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TitleBarLayout titleBar;

  @Bindable
  public PdaAllocateLocationListViewModel mVm;

  /**
   * Unlike the row and setting bindings, this one has no click variable, and _localFieldCount
   * sizes the superclass table of observed objects.
   */
  public PdaAllocateLocationListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BBSRecyclerView2 recyclerView, FrameLayout containerLayout,
      TitleBarLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.containerLayout = containerLayout;
    this.titleBar = titleBar;
  }

  /**
   * An implementation must store the model in mVm and request a rebind, because getVm only returns
   * that field.
   */
  public abstract void setVm(@Nullable PdaAllocateLocationListViewModel vm);

  @Nullable
  public PdaAllocateLocationListViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates with a null parent and attach false, leaving the root for the caller to place.
   */
  @NonNull
  public static PdaAllocateLocationListLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewNoAttach(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToParent true adds the root to parent immediately, while false only uses parent for
   * layout params.
   */
  @NonNull
  public static PdaAllocateLocationListLayoutBinding inflateViewInGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflateViewWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; inflateViewInGroup reaches it with DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static PdaAllocateLocationListLayoutBinding inflateViewWith(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<PdaAllocateLocationListLayoutBinding>inflateInternal(inflater, R.layout.pda_allocate_location_list_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static PdaAllocateLocationListLayoutBinding inflateViewNoAttach(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PdaAllocateLocationListLayoutBinding>inflateInternal(inflater, R.layout.pda_allocate_location_list_layout, null, false, component);
  }

  /**
   * The cast in bindViewWith assumes the view was inflated from this layout, and bind maps it to
   * this binding type.
   */
  public static PdaAllocateLocationListLayoutBinding bindView(@NonNull View view) {
    return bindViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaAllocateLocationListLayoutBinding bindViewWith(@NonNull View view,
      @Nullable Object component) {
    return (PdaAllocateLocationListLayoutBinding)bind(component, view, R.layout.pda_allocate_location_list_layout);
  }
}
