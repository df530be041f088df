/*
 * Binds the pda_shift_history_layout layout to a typed object. The object holds the layout's
 * recycler view, frame layout and count text view, plus the current view model. The static inflate
 * overloads all end in inflateInternal with that layout id. The bind overloads end in the library
 * bind with the same id, so both paths yield the concrete subclass. setVm is left to that
 * subclass, which stores the model and schedules a rebind.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pda.R;
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftHistoryViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public abstract class PdaShiftHistoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BBSRecyclerView2 recyclerView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView countView;

  /**
   * Written by setVm and read by getVm. Assigning it directly skips the rebind that setVm
   * schedules.
   */
  @Bindable
  public PdaShiftHistoryViewModel viewModel;

  /**
   * Receives views that the subclass has already taken from the mapped bindings array. The local
   * field count is the number of observable fields the subclass tracks.
   */
  public PdaShiftHistoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BBSRecyclerView2 recyclerView, FrameLayout frameLayout, TextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.frameLayout = frameLayout;
    this.countView = countView;
  }

  public abstract void setVm(@Nullable PdaShiftHistoryViewModel viewModel);

  @Nullable
  public PdaShiftHistoryViewModel getVm() {
    return viewModel;
  }

  @NonNull
  public static PdaShiftHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the default binding component when the caller has none. With attachToRoot false, the
   * root only supplies layout parameters.
   */
  @NonNull
  public static PdaShiftHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdaShiftHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PdaShiftHistoryLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_history_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PdaShiftHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PdaShiftHistoryLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_history_layout, null, false, component);
  }

  public static PdaShiftHistoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaShiftHistoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PdaShiftHistoryLayoutBinding)bind(component, view, R.layout.pda_shift_history_layout);
  }
}
