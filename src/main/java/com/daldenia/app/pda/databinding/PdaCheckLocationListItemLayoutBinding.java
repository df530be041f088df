/*
 * Declares the binding for one location row, pda_check_location_list_item_layout, holding a root
 * ConstraintLayout, a title text and the bound PdaLocationInfo. The static inflate and bind
 * overloads create it or attach it for that layout id. The subclass implements setVm and the view
 * updates.
 */
package com.daldenia.app.pda.databinding;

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

import com.daldenia.app.pda.R;
import com.daldenia.app.pda.model.PdaLocationInfo;

public abstract class PdaCheckLocationListItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView title;

    /**
     * Set by the subclass's setVm, which also registers this object so changes to its selected
     * property cause a rebind.
     */
    @Bindable
    public PdaLocationInfo mVm;

    /**
     * _localFieldCount tells the base class how many objects to observe. The subclass passes 1,
     * for the location.
     */
    public PdaCheckLocationListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout root, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.title = title;
    }

    public abstract void setVm(@Nullable PdaLocationInfo vm);

    @Nullable
    public PdaLocationInfo getVm() {
        return mVm;
    }

    @NonNull
    public static PdaCheckLocationListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PdaCheckLocationListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here with this row layout's id. attachToRoot true adds the
        // row to root right away.
        return ViewDataBinding.<PdaCheckLocationListItemLayoutBinding>inflateInternal(inflater, R.layout.pda_check_location_list_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static PdaCheckLocationListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PdaCheckLocationListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the row is inflated detached and gets no layout params from a parent.
        return ViewDataBinding.<PdaCheckLocationListItemLayoutBinding>inflateInternal(inflater, R.layout.pda_check_location_list_item_layout, null, false, component);
    }

    public static PdaCheckLocationListItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdaCheckLocationListItemLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout.
        return (PdaCheckLocationListItemLayoutBinding)bind(component, view, R.layout.pda_check_location_list_item_layout);
    }
}
