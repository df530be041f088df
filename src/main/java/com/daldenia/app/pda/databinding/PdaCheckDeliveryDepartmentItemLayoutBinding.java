/*
 * Declares the binding type for one department list item. It holds a PdaDepartment variable and
 * the root ConstraintLayout. Its static inflate and bind methods create or attach an instance for
 * pda_check_delivery_department_item_layout, using the default binding component unless one is
 * passed.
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
import com.daldenia.app.pda.model.PdaDepartment;

public abstract class PdaCheckDeliveryDepartmentItemLayoutBinding extends ViewDataBinding {

    // variables
    @Bindable
    public PdaDepartment mVm;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The subclass supplies the root layout from its mapped views. _localFieldCount is the number
     * of observed fields it will register.
     */
    public PdaCheckDeliveryDepartmentItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
    public abstract void setVm(@Nullable PdaDepartment Vm);

    @Nullable
    public PdaDepartment getVm() {
        return mVm;
    }

    @NonNull
    public static PdaCheckDeliveryDepartmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is not attached to any view group.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PdaCheckDeliveryDepartmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (PdaCheckDeliveryDepartmentItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pda_check_delivery_department_item_layout, null, false, bindingComponent);
    }
    @NonNull
    public static PdaCheckDeliveryDepartmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PdaCheckDeliveryDepartmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PdaCheckDeliveryDepartmentItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pda_check_delivery_department_item_layout, root, attachToRoot, bindingComponent);
    }
    /**
     * The view must be the root of this layout. The layout id is passed so ViewDataBinding can
     * pick the matching binding.
     */
    public static PdaCheckDeliveryDepartmentItemLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PdaCheckDeliveryDepartmentItemLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PdaCheckDeliveryDepartmentItemLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.pda_check_delivery_department_item_layout);
    }
}
