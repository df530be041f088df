/*
 * Declares typed references to the views of the purchase-order list layout, plus its view-model
 * variable, and provides static inflate and bind entry points. Each inflate overload resolves
 * through ViewDataBinding.inflateInternal with this layout id, and bind goes through
 * ViewDataBinding.bind, which is where the concrete binding for the layout is created. setVm is
 * abstract: the subclass stores the model and schedules the rebind.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pda.R;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckPurchaseOrderListViewModel;

public abstract class PdaAllocateOrderListLayoutBinding extends ViewDataBinding {

    /**
     * The current model. It is read through getVm and changed through the subclass's setVm, which
     * marks the dependent bindings dirty.
     */
    @Bindable
    public PdaCheckPurchaseOrderListViewModel mVm;

    @NonNull
    public final com.daldenia.component.ui.view.bbsview.BBSRecyclerView2 recyclerView;

    @NonNull
    public final android.widget.TextView countText;

    @NonNull
    public final android.widget.TextView countPrefText;

    @NonNull
    public final android.widget.TextView countStuffText;

    @NonNull
    public final android.widget.FrameLayout titleLayout;

    @NonNull
    public final android.view.View spaceView;

    @NonNull
    public final com.quarinex.component.view.titlebar.TitleBarLayout titleBar;

    /**
     * The argument order differs from the field declaration order, so callers must pass views in
     * this parameter order. _localFieldCount is the number of observable slots the subclass
     * watches.
     */
    public PdaAllocateOrderListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.daldenia.component.ui.view.bbsview.BBSRecyclerView2 recyclerView
        , android.widget.FrameLayout titleLayout
        , android.view.View spaceView
        , com.quarinex.component.view.titlebar.TitleBarLayout titleBar
        , android.widget.TextView countText
        , android.widget.TextView countPrefText
        , android.widget.TextView countStuffText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleLayout = titleLayout;
        this.spaceView = spaceView;
        this.titleBar = titleBar;
        this.countText = countText;
        this.countPrefText = countPrefText;
        this.countStuffText = countStuffText;
    }

    public abstract void setVm(@Nullable com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckPurchaseOrderListViewModel Vm);

    @Nullable
    public com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckPurchaseOrderListViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static PdaAllocateOrderListLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default binding component and no parent, so the returned root view is not
        // attached to anything.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PdaAllocateOrderListLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default binding component filled in.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PdaAllocateOrderListLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            // The cast holds only if the binding created for this layout is this type or a
            // subclass; any other class throws ClassCastException.
            return (PdaAllocateOrderListLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.pda_allocate_order_list_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PdaAllocateOrderListLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
            return (PdaAllocateOrderListLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.pda_allocate_order_list_layout, null, false, component);
    }

    public static PdaAllocateOrderListLayoutBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from this layout; the default component is used.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdaAllocateOrderListLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Maps an existing view to the binding class registered for this layout id, instead of
        // inflating a new one.
        return (PdaAllocateOrderListLayoutBinding)ViewDataBinding.bind(component, view, R.layout.pda_allocate_order_list_layout);
    }
}
