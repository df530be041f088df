/*
 * Declares the location and amount text views of one by-goods row and its bindable info object,
 * and leaves setInfo and the binding work to a subclass. inflate and bind use
 * pda_shift_location_manage_by_product_item_layout with the default binding component.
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
import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodsLocationResp;

/**
 * Binding for one row of the "by goods" page: a location of the goods and the amount there.
 */
public abstract class PdaShiftLocationManageByProductItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvAmount;

    /**
     * Read back by getInfo. Set it through setInfo so that the subclass marks it dirty and
     * rebinds.
     */
    @Bindable
    public PdaShiftQueryGoodsLocationResp mInfo;

    /**
     * tvLocation and tvAmount come from slots 1 and 2 of the subclass's bindings array.
     */
    public PdaShiftLocationManageByProductItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvLocation, TextView tvAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLocation = tvLocation;
        this.tvAmount = tvAmount;
    }

    public abstract void setInfo(@Nullable PdaShiftQueryGoodsLocationResp info);

    @Nullable
    public PdaShiftQueryGoodsLocationResp getInfo() {
        return mInfo;
    }

    @NonNull
    public static PdaShiftLocationManageByProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null. When attachToRoot is true, the inflated row is added to root.
        return ViewDataBinding.<PdaShiftLocationManageByProductItemLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_location_manage_by_product_item_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PdaShiftLocationManageByProductItemLayoutBinding bind(@NonNull View view) {
        // The cast holds only when view is the root of this row layout.
        return (PdaShiftLocationManageByProductItemLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pda_shift_location_manage_by_product_item_layout);
    }
}
