/*
 * Declares the binding for the location list screen, pda_check_location_list_layout, holding a
 * title bar, a frame container, a recycler list and the bound PdaCheckLocationListViewModel. The
 * static inflate overloads build the view tree from that layout id, and bind attaches to a tree
 * already inflated. setVm is left abstract for a subclass to implement.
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
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckLocationListViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public abstract class PdaCheckLocationListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final BBSRecyclerView2 recyclerView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TitleBarLayout titleBar;

    /**
     * getVm returns this field. It is assigned through the abstract setVm.
     */
    @Bindable
    public PdaCheckLocationListViewModel mVm;

    /**
     * Stores view references already cast from the layout's mapped views. _localFieldCount sets
     * how many observables the base class can track.
     */
    public PdaCheckLocationListLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, BBSRecyclerView2 recyclerView, FrameLayout container,
        TitleBarLayout titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.container = container;
        this.titleBar = titleBar;
    }

    public abstract void setVm(@Nullable PdaCheckLocationListViewModel vm);

    @Nullable
    public PdaCheckLocationListViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static PdaCheckLocationListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null unless one was set for the whole
        // app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PdaCheckLocationListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends in inflateInternal with this screen's layout id. The
        // deprecated overloads also accept an explicit component.
        return ViewDataBinding.<PdaCheckLocationListLayoutBinding>inflateInternal(inflater, R.layout.pda_check_location_list_layout, root, attachToRoot, component);
    }

    @NonNull
    public static PdaCheckLocationListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PdaCheckLocationListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false, the screen is inflated on its own and gets no layout
        // params from a parent.
        return ViewDataBinding.<PdaCheckLocationListLayoutBinding>inflateInternal(inflater, R.layout.pda_check_location_list_layout, null, false, component);
    }

    public static PdaCheckLocationListLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdaCheckLocationListLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout.
        return (PdaCheckLocationListLayoutBinding)bind(component, view, R.layout.pda_check_location_list_layout);
    }
}
