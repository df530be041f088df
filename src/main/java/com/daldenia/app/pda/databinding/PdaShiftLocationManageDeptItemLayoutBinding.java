/*
 * Abstract data binding for one department row, whose only view is tvDept and whose bound value is
 * mInfo. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.pda_shift_location_manage_dept_item_layout. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one. setInfo
 * is left to the generated subclass.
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
import com.daldenia.app.pda.shift.model.PdaShiftQueryChargeDepartmentResp;

/**
 * Abstract binding for one pda_shift_location_manage_dept_item_layout row: its root is the
 * TextView that shows the department, and info is the row's department.
 */
public abstract class PdaShiftLocationManageDeptItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDept;

    /**
     * Only the subclass's setInfo writes this field; getInfo returns it unchanged, so it is null
     * until set.
     */
    @Bindable
    public PdaShiftQueryChargeDepartmentResp.Result.Department mInfo;

    public PdaShiftLocationManageDeptItemLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView tvDept) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDept = tvDept;
    }

    public abstract void setInfo(@Nullable PdaShiftQueryChargeDepartmentResp.Result.Department info);

    @Nullable
    public PdaShiftQueryChargeDepartmentResp.Result.Department getInfo() {
        return mInfo;
    }

    @NonNull
    public static PdaShiftLocationManageDeptItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Routes to the overload that takes a component, so the two inflate paths differ only in
        // which component they pass.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PdaShiftLocationManageDeptItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PdaShiftLocationManageDeptItemLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_location_manage_dept_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static PdaShiftLocationManageDeptItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the row's root gets no parent layout
        // params until something adds it to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PdaShiftLocationManageDeptItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<PdaShiftLocationManageDeptItemLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_location_manage_dept_item_layout, null, false, component);
    }

    public static PdaShiftLocationManageDeptItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdaShiftLocationManageDeptItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The component is passed on untyped to ViewDataBinding.bind; the cast relies on the
        // library returning this layout's binding class.
        return (PdaShiftLocationManageDeptItemLayoutBinding)bind(component, view, R.layout.pda_shift_location_manage_dept_item_layout);
    }
}
