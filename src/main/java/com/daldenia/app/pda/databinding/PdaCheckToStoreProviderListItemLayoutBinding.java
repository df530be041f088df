/*
 * Binds a single provider row: it keeps a reference to the row's root ConstraintLayout and exposes
 * one bindable variable that holds a PdaProvider. An instance comes from inflate, which inflates
 * R.layout.pda_check_to_store_provider_list_item_layout, or from bind on an existing root view.
 * The provider is supplied afterwards through the abstract setVm.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pda.R;
import com.daldenia.app.pda.model.PdaProvider;

public abstract class PdaCheckToStoreProviderListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Holds the provider shown by this row; getVm returns it, and it stays null until setVm stores a
   * value.
   */
  @Bindable
  public PdaProvider mVm;

  /**
   * Only the root layout is exposed as a field, so no other view in the row has a public reference
   * here.
   */
  public PdaCheckToStoreProviderListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setVm(@Nullable PdaProvider vm);

  @Nullable
  public PdaProvider getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component and inflates with no parent, which leaves the row
   * unattached.
   */
  @NonNull
  public static PdaCheckToStoreProviderListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with the given parent, where attachToRoot controls whether the row is added to it
   * straight away.
   */
  @NonNull
  public static PdaCheckToStoreProviderListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdaCheckToStoreProviderListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PdaCheckToStoreProviderListItemLayoutBinding>inflateInternal(inflater, R.layout.pda_check_to_store_provider_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PdaCheckToStoreProviderListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PdaCheckToStoreProviderListItemLayoutBinding>inflateInternal(inflater, R.layout.pda_check_to_store_provider_list_item_layout, null, false, component);
  }

  public static PdaCheckToStoreProviderListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaCheckToStoreProviderListItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of the provider list item layout that this id
    // names.
    return (PdaCheckToStoreProviderListItemLayoutBinding)bind(component, view, R.layout.pda_check_to_store_provider_list_item_layout);
  }
}
