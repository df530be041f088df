/*
 * Declares the binding for the pda_check_home_item_layout view. It holds final references to a
 * recycler list, a spacer and three count texts, the bound PdaCheckHomeItemViewModel, and static
 * factories. Each inflate overload reaches inflateInternal with that layout id, and bind wraps a
 * view that is already inflated. The concrete subclass supplies setVm and the update logic.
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
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckHomeItemViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public abstract class PdaCheckHomeItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final BBSRecyclerView2 recyclerView;
    @NonNull
    public final View space;
    @NonNull
    public final TextView count;
    @NonNull
    public final TextView countPref;
    @NonNull
    public final TextView countStuff;

    /**
     * Written by the subclass's setVm, which also schedules a rebind; getVm just returns it.
     */
    @Bindable
    public PdaCheckHomeItemViewModel mVm;

    /**
     * _localFieldCount is how many observables the subclass tracks. The view arguments arrive
     * already cast from the subclass's mapped array.
     */
    public PdaCheckHomeItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BBSRecyclerView2 recyclerView, View space, TextView count, TextView countPref,
        TextView countStuff) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.space = space;
        this.count = count;
        this.countPref = countPref;
        this.countStuff = countStuff;
    }

    public abstract void setVm(@Nullable PdaCheckHomeItemViewModel vm);

    @Nullable
    public PdaCheckHomeItemViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static PdaCheckHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null unless one was set for the whole
        // app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PdaCheckHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends in inflateInternal with this layout id. The deprecated
        // overloads also accept an explicit component.
        return ViewDataBinding.<PdaCheckHomeItemLayoutBinding>inflateInternal(inflater, R.layout.pda_check_home_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static PdaCheckHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PdaCheckHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false, the view is inflated detached and gets no layout params
        // from a parent.
        return ViewDataBinding.<PdaCheckHomeItemLayoutBinding>inflateInternal(inflater, R.layout.pda_check_home_item_layout, null, false, component);
    }

    public static PdaCheckHomeItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdaCheckHomeItemLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout.
        return (PdaCheckHomeItemLayoutBinding)bind(component, view, R.layout.pda_check_home_item_layout);
    }
}
