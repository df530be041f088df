/*
 * Binding base class for the productpool_fragment_add_sp_product layout. It exposes the layout's
 * views as final fields and holds the two bindable variables, click and vm. It also offers inflate
 * and bind factories that all resolve to that one layout. The concrete subclass implements
 * setClick and setVm and pushes variable changes into the views. The factories obtain that
 * subclass through the data binding library, which looks it up via the module's
 * DataBinderMapperImpl.
 */
package com.daldenia.component.productpool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldenia.component.productpool.R;
import com.daldenia.component.productpool.ui.fragment.ProductPoolSPProductFragment;
import com.daldenia.component.productpool.ui.mvvm.viewmodel.ProductPoolSPProductViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public abstract class ProductpoolFragmentAddSpProductBinding extends ViewDataBinding {
  @NonNull
  public final BBSRecyclerView2 recyclerView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView confirmButton;

  /**
   * Assigned by the subclass's setClick and setVm, which also flag the binding for a rebind.
   * Writing this public field directly skips that step.
   */
  @Bindable
  public ProductPoolSPProductFragment.ClickHandler click;

  @Bindable
  public ProductPoolSPProductViewModel vm;

  public ProductpoolFragmentAddSpProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BBSRecyclerView2 recyclerView, EditText searchInput, ImageView iconView,
      LinearLayout searchBar, TextView titleText, TextView emptyText, LinearLayout bottomBar,
      TextView confirmButton) {
    // _localFieldCount is the number of observable slots the base class tracks. The subclass
    // passes 2, one slot each for the vm's list data and its keywords.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.iconView = iconView;
    this.searchBar = searchBar;
    this.titleText = titleText;
    this.emptyText = emptyText;
    this.bottomBar = bottomBar;
    this.confirmButton = confirmButton;
  }

  public abstract void setClick(@Nullable ProductPoolSPProductFragment.ClickHandler click);

  @Nullable
  public ProductPoolSPProductFragment.ClickHandler getClick() {
    return click;
  }

  public abstract void setVm(@Nullable ProductPoolSPProductViewModel vm);

  @Nullable
  public ProductPoolSPProductViewModel getVm() {
    return vm;
  }

  @NonNull
  public static ProductpoolFragmentAddSpProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent registered with DataBindingUtil, which is null when
    // none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductpoolFragmentAddSpProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and attachToRoot false, the inflated view is not attached anywhere. The
    // caller must add binding.getRoot() to its own hierarchy.
    return (ProductpoolFragmentAddSpProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.productpool_fragment_add_sp_product, null, false, bindingComponent);
  }

  @NonNull
  public static ProductpoolFragmentAddSpProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductpoolFragmentAddSpProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ProductpoolFragmentAddSpProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.productpool_fragment_add_sp_product, root, attachToRoot, bindingComponent);
  }

  public static ProductpoolFragmentAddSpProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductpoolFragmentAddSpProductBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view was inflated from this layout and carries its tag, because
    // the module mapper then returns ProductpoolFragmentAddSpProductBindingImpl. A view with a
    // different tag makes that mapper throw.
    return (ProductpoolFragmentAddSpProductBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.productpool_fragment_add_sp_product);
  }
}
