/*
 * Declares the typed binding for the product-list screen. It holds nine views, among them a search
 * input, a count text, add and scan buttons and a content frame, plus two bindable variables: the
 * list view model and a scan click handler. The data-binding runtime builds the concrete subclass
 * through the inflate and bind factories. That subclass implements both setters and the rebind
 * logic, while the getters here only return the stored fields.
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

public abstract class PdaShiftProductListLayoutBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout bottomLayout;
    @NonNull
    public final android.view.View bottomDivider;
    @NonNull
    public final android.widget.ImageView scanButton;
    @NonNull
    public final com.quarinex.component.view.titlebar.TitleBarLayout titleBar;
    @NonNull
    public final android.view.View topDivider;
    @NonNull
    public final android.widget.TextView countView;
    @NonNull
    public final android.widget.EditText searchInput;
    @NonNull
    public final android.widget.ImageView addButton;
    @NonNull
    public final android.widget.FrameLayout contentLayout;
    // variables
    @Bindable
    public com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftProductListViewModel mVm;
    /**
     * Click handler type nested in the list activity; null until setClick is called.
     */
    @Bindable
    public com.daldenia.app.pda.shift.ui.activity.PdaShiftProductListActivity.ScanClickHandler mClick;

    /**
     * The views arrive in positional order, which differs from the field order above, so the
     * argument order must match the call made by the subclass.
     */
    public PdaShiftProductListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText searchInput
        , android.widget.FrameLayout contentLayout
        , android.widget.FrameLayout bottomLayout
        , android.widget.ImageView addButton
        , android.widget.ImageView scanButton
        , android.view.View topDivider
        , android.view.View bottomDivider
        , com.quarinex.component.view.titlebar.TitleBarLayout titleBar
        , android.widget.TextView countView
        ) {
        // _localFieldCount tells the base class how many observables the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.addButton = addButton;
        this.scanButton = scanButton;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.titleBar = titleBar;
        this.countView = countView;
    }
    //getters and abstract setters
    public abstract void setVm(@Nullable com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftProductListViewModel Vm);

    @Nullable
    public com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftProductListViewModel getVm() {
        return mVm;
    }
    /**
     * Implemented by the concrete subclass, like setVm.
     */
    public abstract void setClick(@Nullable com.daldenia.app.pda.shift.ui.activity.PdaShiftProductListActivity.ScanClickHandler Click);

    @Nullable
    public com.daldenia.app.pda.shift.ui.activity.PdaShiftProductListActivity.ScanClickHandler getClick() {
        return mClick;
    }

    @NonNull
    public static PdaShiftProductListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PdaShiftProductListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads reach inflateInternal with this layout resource, so the runtime
        // creates the matching subclass.
        return (PdaShiftProductListLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pda_shift_product_list_layout, root, attachToRoot, component);
    }
    @NonNull
    public static PdaShiftProductListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PdaShiftProductListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PdaShiftProductListLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pda_shift_product_list_layout, null, false, component);
    }
    public static PdaShiftProductListLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PdaShiftProductListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (PdaShiftProductListLayoutBinding)ViewDataBinding.bind(component, view, R.layout.pda_shift_product_list_layout);
    }
}
