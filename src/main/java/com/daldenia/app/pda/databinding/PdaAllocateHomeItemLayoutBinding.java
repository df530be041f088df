/*
 * Declares the binding for the home item layout: five non-null view references and a bindable
 * view-model variable. The static inflate and bind overloads all end in ViewDataBinding, with this
 * layout's resource id and the default binding component unless one is passed in. Subclasses
 * supply setVm, which stores the model and schedules a rebind.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pda.R;
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateOutHomeItemViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public abstract class PdaAllocateHomeItemLayoutBinding extends ViewDataBinding {
  /**
   * View references are filled once by the constructor from the mapped layout and never
   * reassigned.
   */
  @NonNull
  public final BBSRecyclerView2 recyclerView;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountPref;

  @NonNull
  public final TextView tvCountStuff;

  /**
   * Holds the model last passed to setVm. It stays null until then.
   */
  @Bindable
  public PdaAllocateOutHomeItemViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   */
  public PdaAllocateHomeItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BBSRecyclerView2 recyclerView, View space,
      TextView tvCount, TextView tvCountPref, TextView tvCountStuff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.space = space;
    this.tvCount = tvCount;
    this.tvCountPref = tvCountPref;
    this.tvCountStuff = tvCountStuff;
  }

  /**
   * Implementations are expected to store the model and trigger a rebind.
   */
  public abstract void setVm(@Nullable PdaAllocateOutHomeItemViewModel vm);

  @Nullable
  public PdaAllocateOutHomeItemViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates without a parent, using the default component.
   */
  @NonNull
  public static PdaAllocateHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdaAllocateHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout resource, optionally attaching it to root.
   */
  @NonNull
  @Deprecated
  public static PdaAllocateHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.pda_allocate_home_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PdaAllocateHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PdaAllocateHomeItemLayoutBinding>inflateInternal(inflater, R.layout.pda_allocate_home_item_layout, null, false, component);
  }

  /**
   * Binds an already-inflated view of this layout, using the default component.
   */
  public static PdaAllocateHomeItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaAllocateHomeItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout's resource id.
    return (PdaAllocateHomeItemLayoutBinding)bind(component, view, R.layout.pda_allocate_home_item_layout);
  }
}
