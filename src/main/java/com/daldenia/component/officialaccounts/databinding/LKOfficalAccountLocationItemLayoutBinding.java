/*
 * Declares the binding contract for one location row. It keeps three bindable variables (a
 * selection flag, a full-address flag and a POI entry) and final references to the root
 * ConstraintLayout and two TextViews. Subclasses supply the setters that mark views for refresh.
 * The static inflate and bind methods cast the ViewDataBinding created for
 * l_k_offical_account_location_item_layout to this type. Overloads without a component argument
 * fetch DataBindingUtil's default component and delegate to the ones that take it. The getters
 * only read the public fields, so they return whatever was last stored, or null before that.
 */
package com.daldenia.component.officialaccounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldenia.component.location.model.AppLocationPoiInfo;
import com.daldenia.component.officialaccounts.R;

public abstract class LKOfficalAccountLocationItemLayoutBinding extends ViewDataBinding {

    @Bindable
    public Boolean isSelected;

    @Bindable
    public Boolean isShowFullAddress;

    @Bindable
    public AppLocationPoiInfo vm;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView addressView;

    @NonNull
    public final TextView titleView;

    /**
     * The int goes straight to ViewDataBinding, and each view reference is stored once; the fields
     * are final, so a binding never switches to other views.
     */
    public LKOfficalAccountLocationItemLayoutBinding(Object obj, View view, int i, ConstraintLayout rootView, TextView addressView, TextView titleView) {
        super(obj, view, i);
        this.rootView = rootView;
        this.addressView = addressView;
        this.titleView = titleView;
    }

    /**
     * Setters are abstract because writing a public field directly has no side effect, so only an
     * implementation can pair the store with a rebind.
     */
    public abstract void setIsSelected(@Nullable Boolean isSelected);

    public abstract void setIsShowFullAddress(@Nullable Boolean isShowFullAddress);

    public abstract void setVm(@Nullable AppLocationPoiInfo vm);

    @Nullable
    public Boolean getIsSelected() {
        return isSelected;
    }

    @Nullable
    public Boolean getIsShowFullAddress() {
        return isShowFullAddress;
    }

    @Nullable
    public AppLocationPoiInfo getVm() {
        return vm;
    }

    @NonNull
    public static LKOfficalAccountLocationItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LKOfficalAccountLocationItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (LKOfficalAccountLocationItemLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.l_k_offical_account_location_item_layout, viewGroup, z, obj);
    }

    @NonNull
    public static LKOfficalAccountLocationItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LKOfficalAccountLocationItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LKOfficalAccountLocationItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.l_k_offical_account_location_item_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, using the
     * default component.
     */
    public static LKOfficalAccountLocationItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LKOfficalAccountLocationItemLayoutBinding bind(@NonNull View view, @Nullable Object obj) {
        return (LKOfficalAccountLocationItemLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.l_k_offical_account_location_item_layout);
    }
}
