/*
 * Declares the binding for the in- or out-location list screen. It holds its title bar, a frame
 * container, a BBSRecyclerView2 and a bindable PdaShiftProductInOrOutLocationListViewModel. The
 * static inflate and bind helpers create the concrete binding for the
 * pda_shift_product_in_or_out_location_list_layout resource, or attach one to an existing view.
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
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftProductInOrOutLocationListViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public abstract class PdaShiftProductInOrOutLocationListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BBSRecyclerView2 recyclerView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TitleBarLayout titleBar;

  /**
   * Written by the concrete setVm and returned by getVm; the variable is named vm while the field
   * is named viewModel.
   */
  @Bindable
  public PdaShiftProductInOrOutLocationListViewModel viewModel;

  public PdaShiftProductInOrOutLocationListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BBSRecyclerView2 recyclerView, FrameLayout frameContainer,
      TitleBarLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.frameContainer = frameContainer;
    this.titleBar = titleBar;
  }

  /**
   * The concrete class decides how the new view model is stored and when views refresh.
   */
  public abstract void setVm(@Nullable PdaShiftProductInOrOutLocationListViewModel vm);

  @Nullable
  public PdaShiftProductInOrOutLocationListViewModel getVm() {
    return viewModel;
  }

  @NonNull
  public static PdaShiftProductInOrOutLocationListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdaShiftProductInOrOutLocationListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdaShiftProductInOrOutLocationListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id fixes which resource is inflated; attachToRoot decides whether the result is
    // added to root.
    return ViewDataBinding.<PdaShiftProductInOrOutLocationListLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_product_in_or_out_location_list_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PdaShiftProductInOrOutLocationListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return ViewDataBinding.<PdaShiftProductInOrOutLocationListLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_product_in_or_out_location_list_layout, null, false, component);
  }

  public static PdaShiftProductInOrOutLocationListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaShiftProductInOrOutLocationListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this list layout.
    return (PdaShiftProductInOrOutLocationListLayoutBinding)bind(component, view, R.layout.pda_shift_product_in_or_out_location_list_layout);
  }
}
