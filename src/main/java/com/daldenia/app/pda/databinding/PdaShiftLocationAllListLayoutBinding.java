/*
 * Binds the pda_shift_location_all_list_layout layout to a typed object. The object holds the
 * layout's recycler view, frame layout, search view and title bar, plus the current view model.
 * The inflate overloads all end in inflateInternal with that layout id, and the bind overloads in
 * the library bind with the same id. Overloads without a component use the default one. The
 * concrete subclass implements setVm by storing the model, marking it dirty and requesting a
 * rebind; getVm reads the stored field back.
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

import com.quarinex.common.view.AppSearchView;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftLocationAllListViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public abstract class PdaShiftLocationAllListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BBSRecyclerView2 recyclerView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppSearchView searchView;

  @NonNull
  public final TitleBarLayout titleBar;

  /**
   * Set through setVm. Assigning it directly does not mark the binding dirty, so views keep their
   * old values until some other rebind.
   */
  @Bindable
  public PdaShiftLocationAllListViewModel viewModel;

  /**
   * Views arrive already cast by the subclass from the mapped bindings array. The search view and
   * frame layout have ids but no expressions.
   */
  public PdaShiftLocationAllListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BBSRecyclerView2 recyclerView, FrameLayout frameLayout,
      AppSearchView searchView, TitleBarLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.frameLayout = frameLayout;
    this.searchView = searchView;
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable PdaShiftLocationAllListViewModel viewModel);

  @Nullable
  public PdaShiftLocationAllListViewModel getVm() {
    return viewModel;
  }

  /**
   * Inflates without a parent, so the returned root gets no layout parameters from a container.
   */
  @NonNull
  public static PdaShiftLocationAllListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdaShiftLocationAllListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdaShiftLocationAllListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PdaShiftLocationAllListLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_location_all_list_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PdaShiftLocationAllListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PdaShiftLocationAllListLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_location_all_list_layout, null, false, component);
  }

  public static PdaShiftLocationAllListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaShiftLocationAllListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PdaShiftLocationAllListLayoutBinding)bind(component, view, R.layout.pda_shift_location_all_list_layout);
  }
}
