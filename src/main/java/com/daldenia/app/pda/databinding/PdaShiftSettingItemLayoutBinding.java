/*
 * Declares the view and the bindable String for the setting item layout, along with the static
 * factories that inflate or bind pda_shift_setting_item_layout. Callers get an instance through
 * inflate or bind and then call setVm, which PdaShiftSettingItemLayoutBindingImpl uses to push the
 * text into itemText.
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

public abstract class PdaShiftSettingItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemText;
    /**
     * A plain String, not an observable, so the item text changes only through setVm.
     */
    @Bindable
    public String vm;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the item Impl passes
     * 0.
     */
    public PdaShiftSettingItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemText = itemText;
    }

    @Nullable
    public String getVm() {
        return vm;
    }

    public abstract void setVm(@Nullable String vm);

    /**
     * These overloads use the default component from DataBindingUtil; the deprecated ones take the
     * component explicitly.
     */
    @NonNull
    public static PdaShiftSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PdaShiftSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // Inflates with no parent and unattached, so no container's layout params are applied.
        return (PdaShiftSettingItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pda_shift_setting_item_layout, null, false, dataBindingComponent);
    }

    @NonNull
    public static PdaShiftSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PdaShiftSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return (PdaShiftSettingItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pda_shift_setting_item_layout, root, attachToRoot, dataBindingComponent);
    }

    /**
     * The view must come from pda_shift_setting_item_layout for the returned cast to hold.
     */
    public static PdaShiftSettingItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdaShiftSettingItemLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PdaShiftSettingItemLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.pda_shift_setting_item_layout);
    }
}
