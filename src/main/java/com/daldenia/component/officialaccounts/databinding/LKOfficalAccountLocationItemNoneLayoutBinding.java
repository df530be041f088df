/*
 * Declares the binding for the alternate location row of
 * l_k_offical_account_location_item_none_layout. It exposes only its root ConstraintLayout and two
 * bindable variables, a selection flag and a POI entry. Subclasses implement the abstract setters,
 * and the getters just return the stored fields. The static inflate and bind methods cast the
 * binding ViewDataBinding creates for that layout id to this type; overloads without a component
 * use DataBindingUtil's default one.
 */
package com.daldenia.component.officialaccounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldenia.component.location.model.AppLocationPoiInfo;
import com.daldenia.component.officialaccounts.R;

public abstract class LKOfficalAccountLocationItemNoneLayoutBinding extends ViewDataBinding {

    @Bindable
    public Boolean isSelected;

    @Bindable
    public AppLocationPoiInfo vm;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Only the root is exposed publicly; a subclass keeps any other view it needs in its own
     * fields.
     */
    public LKOfficalAccountLocationItemNoneLayoutBinding(Object obj, View view, int i, ConstraintLayout rootView) {
        super(obj, view, i);
        this.rootView = rootView;
    }

    public abstract void setIsSelected(@Nullable Boolean isSelected);

    /**
     * Lets callers set vm the same way as on the full row; whether that changes any view is left
     * to the implementation.
     */
    public abstract void setVm(@Nullable AppLocationPoiInfo vm);

    @Nullable
    public Boolean getIsSelected() {
        return isSelected;
    }

    @Nullable
    public AppLocationPoiInfo getVm() {
        return vm;
    }

    @NonNull
    public static LKOfficalAccountLocationItemNoneLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LKOfficalAccountLocationItemNoneLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (LKOfficalAccountLocationItemNoneLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.l_k_offical_account_location_item_none_layout, viewGroup, z, obj);
    }

    @NonNull
    public static LKOfficalAccountLocationItemNoneLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LKOfficalAccountLocationItemNoneLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LKOfficalAccountLocationItemNoneLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.l_k_offical_account_location_item_none_layout, null, false, component);
    }

    /**
     * Wraps a view inflated elsewhere rather than creating one, using the default component.
     */
    public static LKOfficalAccountLocationItemNoneLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LKOfficalAccountLocationItemNoneLayoutBinding bind(@NonNull View view, @Nullable Object obj) {
        return (LKOfficalAccountLocationItemNoneLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.l_k_offical_account_location_item_none_layout);
    }
}
