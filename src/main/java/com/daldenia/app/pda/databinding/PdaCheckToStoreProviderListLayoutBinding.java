/*
 * Holds typed references to the views of the provider list screen in the check-to-store flow: a
 * recycler view, a search field, scan and back icons, dividers and a title bar. It carries two
 * bindable variables, the list view model and a provider click handler, which are set through
 * abstract setters and read back through plain getters. Instances come from inflate overloads,
 * which inflate R.layout.pda_check_to_store_provider_list_layout, or from bind on an existing
 * root. Every path goes through ViewDataBinding with the default binding component or a given one.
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
import com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreProviderListActivity;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckToStoreProviderListViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public abstract class PdaCheckToStoreProviderListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BBSRecyclerView2 recyclerView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the list view model, which is null until setVm supplies one; getVm returns it
   * unchanged.
   */
  @Bindable
  public PdaCheckToStoreProviderListViewModel mVm;

  /**
   * Stores the provider click handler, which is null until setClick is called; getClick returns
   * the same reference.
   */
  @Bindable
  public PdaCheckToStoreProviderListActivity.ProviderClickHandler mClick;

  /**
   * The nine views are taken in a fixed positional order and stored once, so a caller has to keep
   * this order for each field to refer to the intended widget.
   */
  public PdaCheckToStoreProviderListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BBSRecyclerView2 recyclerView, EditText searchEdit,
      FrameLayout frameContainer, ImageView backIcon, ImageView scanIcon, View dividerTop,
      View dividerBottom, TitleBarLayout titleBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchEdit = searchEdit;
    this.frameContainer = frameContainer;
    this.backIcon = backIcon;
    this.scanIcon = scanIcon;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable PdaCheckToStoreProviderListViewModel vm);

  @Nullable
  public PdaCheckToStoreProviderListViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable PdaCheckToStoreProviderListActivity.ProviderClickHandler click);

  @Nullable
  public PdaCheckToStoreProviderListActivity.ProviderClickHandler getClick() {
    return mClick;
  }

  /**
   * Fills in DataBindingUtil's default component and delegates to the two-argument overload, which
   * inflates without a parent.
   */
  @NonNull
  public static PdaCheckToStoreProviderListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdaCheckToStoreProviderListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path that takes a parent ends here; inflateInternal inflates the layout resource
   * through the component and returns the binding typed as this class.
   */
  @NonNull
  @Deprecated
  public static PdaCheckToStoreProviderListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PdaCheckToStoreProviderListLayoutBinding>inflateInternal(inflater, R.layout.pda_check_to_store_provider_list_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PdaCheckToStoreProviderListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated screen without a parent and without
    // layout parameters from one.
    return ViewDataBinding.<PdaCheckToStoreProviderListLayoutBinding>inflateInternal(inflater, R.layout.pda_check_to_store_provider_list_layout, null, false, component);
  }

  public static PdaCheckToStoreProviderListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaCheckToStoreProviderListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for the view against this layout id, and the cast expects
    // the view to be the root of the provider list layout.
    return (PdaCheckToStoreProviderListLayoutBinding)bind(component, view, R.layout.pda_check_to_store_provider_list_layout);
  }
}
