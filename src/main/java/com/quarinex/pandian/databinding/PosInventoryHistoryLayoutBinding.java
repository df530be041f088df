/*
 * Declares the binding for the history screen. It holds public references to the list, the search
 * field, the title frame and the title bar, plus three bindable variables: a view model, a
 * selection actions callback and a search key listener. The setters for all three variables are
 * abstract, so a subclass decides how a new value reaches the views. The inflate and bind
 * overloads work like the other bindings here, targeting the history layout resource; those
 * without a component argument use DataBindingUtil's default component.
 */
package com.quarinex.pandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.pandian.R;
import com.daldenia.app.pos.pandian.ui.activity.PosInventoryHistoryActivity;
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosInventoryHistoryViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public abstract class PosInventoryHistoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BBSRecyclerView2 recyclerView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flTitleLayout;

  @NonNull
  public final TitleBarLayout titleBar;

  /**
   * Returned by getVm. Assign it through setVm so the subclass can schedule a rebind.
   */
  @Bindable
  public PosInventoryHistoryViewModel vm;

  /**
   * Returned by getClick. Set it through setClick.
   */
  @Bindable
  public PosInventoryHistoryActivity.SelectionActions click;

  /**
   * Returned by getKey. Set it through setKey.
   */
  @Bindable
  public PosInventoryHistoryActivity.SearchKeyListener key;

  /**
   * The four views arrive already resolved in this parameter order and are assigned once, because
   * the fields are final.
   */
  public PosInventoryHistoryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BBSRecyclerView2 recyclerView, EditText etSearch,
      FrameLayout flTitleLayout, TitleBarLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.etSearch = etSearch;
    this.flTitleLayout = flTitleLayout;
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable PosInventoryHistoryViewModel vm);

  @Nullable
  public PosInventoryHistoryViewModel getVm() {
    return vm;
  }

  public abstract void setClick(@Nullable PosInventoryHistoryActivity.SelectionActions click);

  @Nullable
  public PosInventoryHistoryActivity.SelectionActions getClick() {
    return click;
  }

  public abstract void setKey(@Nullable PosInventoryHistoryActivity.SearchKeyListener key);

  @Nullable
  public PosInventoryHistoryActivity.SearchKeyListener getKey() {
    return key;
  }

  @NonNull
  public static PosInventoryHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on to the two-argument overload, which inflates with no parent
    // and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PosInventoryHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated root is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PosInventoryHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument types the result of inflateInternal as this binding, for the history
    // layout resource.
    return ViewDataBinding.<PosInventoryHistoryLayoutBinding>inflateInternal(inflater, R.layout.pos_inventory_history_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PosInventoryHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PosInventoryHistoryLayoutBinding>inflateInternal(inflater, R.layout.pos_inventory_history_layout, null, false, component);
  }

  public static PosInventoryHistoryLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view from the history layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PosInventoryHistoryLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for the history layout resource to this binding
    // type.
    return (PosInventoryHistoryLayoutBinding)bind(component, view, R.layout.pos_inventory_history_layout);
  }
}
