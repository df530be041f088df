/*
 * Declares the typed holder for one row of the goods-by-location list. It holds three text views
 * for amount, goods code and goods name, plus a bindable Sku variable that the row displays. The
 * static inflate and bind methods go to ViewDataBinding with the
 * pda_shift_location_manage_by_location_item_layout resource. setInfo is left abstract, so a
 * subclass decides how the Sku reaches the three texts.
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
import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodsByLocationResp;

public abstract class PdaShiftLocationManageByLocationItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvGoodsCode;

    @NonNull
    public final TextView tvGoodsName;

    /**
     * Returned by getInfo; it is null until setInfo runs.
     */
    @Bindable
    public PdaShiftQueryGoodsByLocationResp.Sku mInfo;

    /**
     * Views arrive in the order amount, code, name. The row subclass passes a local field count of
     * 0 because it observes no LiveData.
     */
    public PdaShiftLocationManageByLocationItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvAmount, TextView tvGoodsCode, TextView tvGoodsName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAmount = tvAmount;
        this.tvGoodsCode = tvGoodsCode;
        this.tvGoodsName = tvGoodsName;
    }

    public abstract void setInfo(@Nullable PdaShiftQueryGoodsByLocationResp.Sku info);

    @Nullable
    public PdaShiftQueryGoodsByLocationResp.Sku getInfo() {
        return mInfo;
    }

    @NonNull
    public static PdaShiftLocationManageByLocationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component and attaches to no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PdaShiftLocationManageByLocationItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, root supplies only layout params; the
        // caller still adds the row to its container.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PdaShiftLocationManageByLocationItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Marked deprecated; the overloads above reach this with the default component.
        return ViewDataBinding.<PdaShiftLocationManageByLocationItemLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_location_manage_by_location_item_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PdaShiftLocationManageByLocationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the row gets no layout params from a container.
        return ViewDataBinding.<PdaShiftLocationManageByLocationItemLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_location_manage_by_location_item_layout, null, false, component);
    }

    public static PdaShiftLocationManageByLocationItemLayoutBinding bind(@NonNull View view) {
        // Wraps an existing row view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdaShiftLocationManageByLocationItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires the view to come from the item layout resource.
        return (PdaShiftLocationManageByLocationItemLayoutBinding)bind(component, view, R.layout.pda_shift_location_manage_by_location_item_layout);
    }
}
