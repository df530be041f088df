/*
 * Declares the title bar and the list view of the department list layout and holds its one
 * bindable view model, and leaves the setter and the binding work to a subclass. inflate and bind
 * both use pda_shift_dept_list_layout with the default binding component. The one-argument inflate
 * passes no parent and does not attach.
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

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftDeptListViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

/**
 * Binding of pda_shift_dept_list_layout: the title bar and the warehouse list, which shows the
 * list data of the view model.
 */
public abstract class PdaShiftDeptListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TitleBarLayout titleBar;

    @NonNull
    public final BBSRecyclerView2 recyclerView;

    /**
     * Read back by getViewModel. Write it through setViewModel so that the subclass marks it dirty
     * and schedules a rebind.
     */
    @Bindable
    public PdaShiftDeptListViewModel mViewModel;

    /**
     * titleBar and recyclerView come from slots 1 and 2 of the subclass's bindings array.
     */
    public PdaShiftDeptListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TitleBarLayout titleBar, BBSRecyclerView2 recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable PdaShiftDeptListViewModel viewModel);

    @Nullable
    public PdaShiftDeptListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PdaShiftDeptListLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<PdaShiftDeptListLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_dept_list_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PdaShiftDeptListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root is not attached to any parent, so the caller must add it.
        return inflate(inflater, null, false);
    }

    /**
     * The cast holds only when view is the root of pda_shift_dept_list_layout.
     */
    public static PdaShiftDeptListLayoutBinding bind(@NonNull View view) {
        return (PdaShiftDeptListLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pda_shift_dept_list_layout);
    }
}
