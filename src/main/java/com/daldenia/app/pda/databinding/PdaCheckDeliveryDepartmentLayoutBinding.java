/*
 * Declares the binding type for the delivery department screen. It holds a
 * PdaCheckDeliveryDepartmentViewModel and an activity ClickHandler as bindable variables, plus the
 * views of pda_check_delivery_department_layout: a search EditText with search and clear icons, a
 * title bar and a BBSRecyclerView2. The constructor only stores view references handed in by a
 * subclass, while setVm and setClick are abstract. The static inflate and bind methods create
 * instances, using the default binding component unless one is passed.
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
import com.daldenia.app.pda.check.ui.activity.PdaCheckDeliveryDepartmentActivity;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckDeliveryDepartmentViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public abstract class PdaCheckDeliveryDepartmentLayoutBinding extends ViewDataBinding {

    // variables
    @Bindable
    public PdaCheckDeliveryDepartmentViewModel mVm;
    /**
     * The field is public, but writing it directly calls no setter and so requests no rebind; use
     * setClick instead.
     */
    @Bindable
    public PdaCheckDeliveryDepartmentActivity.ClickHandler mClick;
    @NonNull
    public final BBSRecyclerView2 recyclerView;
    @NonNull
    public final android.widget.EditText searchEdit;
    @NonNull
    public final android.widget.FrameLayout titleLayout;
    @NonNull
    public final android.widget.ImageView searchIcon;
    @NonNull
    public final android.widget.ImageView clearIcon;
    @NonNull
    public final android.view.View spaceSearch;
    @NonNull
    public final android.view.View space;
    @NonNull
    public final TitleBarLayout titleBar;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * The views arrive in the subclass's order and are kept in final fields, so they never change
     * after construction. _localFieldCount is how many observed fields the subclass registers.
     */
    public PdaCheckDeliveryDepartmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BBSRecyclerView2 recyclerView, android.widget.EditText searchEdit, android.widget.FrameLayout titleLayout, android.widget.ImageView searchIcon, android.widget.ImageView clearIcon, android.view.View spaceSearch, android.view.View space, TitleBarLayout titleBar, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.searchEdit = searchEdit;
        this.titleLayout = titleLayout;
        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;
        this.spaceSearch = spaceSearch;
        this.space = space;
        this.titleBar = titleBar;
        this.titleText = titleText;
    }
    public abstract void setVm(@Nullable PdaCheckDeliveryDepartmentViewModel Vm);

    @Nullable
    public PdaCheckDeliveryDepartmentViewModel getVm() {
        return mVm;
    }
    public abstract void setClick(@Nullable PdaCheckDeliveryDepartmentActivity.ClickHandler Click);

    @Nullable
    public PdaCheckDeliveryDepartmentActivity.ClickHandler getClick() {
        return mClick;
    }

    @NonNull
    public static PdaCheckDeliveryDepartmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and inflates with no parent, so the root is not
        // attached anywhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PdaCheckDeliveryDepartmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast relies on the layout id resolving to a binding of this type.
        return (PdaCheckDeliveryDepartmentLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pda_check_delivery_department_layout, null, false, bindingComponent);
    }
    @NonNull
    public static PdaCheckDeliveryDepartmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PdaCheckDeliveryDepartmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PdaCheckDeliveryDepartmentLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pda_check_delivery_department_layout, root, attachToRoot, bindingComponent);
    }
    public static PdaCheckDeliveryDepartmentLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PdaCheckDeliveryDepartmentLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PdaCheckDeliveryDepartmentLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.pda_check_delivery_department_layout);
    }
}
