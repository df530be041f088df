/*
 * Declares the typed binding for the product-list fragment layout, holding its one recycler view
 * and the view model variable. The inflate and bind factories hand the layout resource to the
 * data-binding runtime, which builds the concrete subclass that implements setVm.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pda.R;

public abstract class PdaShiftProductListFragmentLayoutBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.daldenia.component.ui.view.bbsview.BBSRecyclerView2 recyclerView;
    // variables
    @Bindable
    public com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftProductListViewModel mVm;

    /**
     * The concrete subclass passes the views it found in the inflated layout plus the count of
     * observable fields it watches.
     */
    public PdaShiftProductListFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.daldenia.component.ui.view.bbsview.BBSRecyclerView2 recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    //getters and abstract setters
    public abstract void setVm(@Nullable com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftProductListViewModel Vm);

    @Nullable
    public com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftProductListViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static PdaShiftProductListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, so every overload ends in
        // inflateInternal with the same layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PdaShiftProductListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PdaShiftProductListFragmentLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pda_shift_product_list_fragment_layout, root, attachToRoot, component);
    }
    @NonNull
    public static PdaShiftProductListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PdaShiftProductListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root view gets no layout params
        // from a parent.
        return (PdaShiftProductListFragmentLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pda_shift_product_list_fragment_layout, null, false, component);
    }
    public static PdaShiftProductListFragmentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PdaShiftProductListFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes the view came from this same
        // layout.
        return (PdaShiftProductListFragmentLayoutBinding)ViewDataBinding.bind(component, view, R.layout.pda_shift_product_list_fragment_layout);
    }
}
