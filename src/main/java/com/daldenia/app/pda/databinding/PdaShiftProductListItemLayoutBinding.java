/*
 * Declares the typed binding for one product-list row, exposing its two text views and the goods
 * info object bound as vm. The static factories inflate or bind the row layout through the
 * data-binding runtime, which supplies the subclass that implements setVm.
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

public abstract class PdaShiftProductListItemLayoutBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView goodsNameView;
    @NonNull
    public final android.widget.TextView goodsTextView;
    // variables
    @Bindable
    public com.daldenia.app.pda.shift.model.PdaShiftQueryGoodInfoResp mVm;

    /**
     * The text view comes before the name view here, the reverse of the field order, and the
     * subclass passes them by position.
     */
    public PdaShiftProductListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView goodsTextView
        , android.widget.TextView goodsNameView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goodsTextView = goodsTextView;
        this.goodsNameView = goodsNameView;
    }
    //getters and abstract setters
    public abstract void setVm(@Nullable com.daldenia.app.pda.shift.model.PdaShiftQueryGoodInfoResp Vm);

    @Nullable
    public com.daldenia.app.pda.shift.model.PdaShiftQueryGoodInfoResp getVm() {
        return mVm;
    }

    @NonNull
    public static PdaShiftProductListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, so every overload reaches inflateInternal
        // with the row layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PdaShiftProductListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PdaShiftProductListItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pda_shift_product_list_item_layout, root, attachToRoot, component);
    }
    @NonNull
    public static PdaShiftProductListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PdaShiftProductListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the row is inflated detached; the overload that takes a ViewGroup lets
        // the parent supply layout params.
        return (PdaShiftProductListItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pda_shift_product_list_item_layout, null, false, component);
    }
    public static PdaShiftProductListItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PdaShiftProductListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from the row layout.
        return (PdaShiftProductListItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.pda_shift_product_list_item_layout);
    }
}
