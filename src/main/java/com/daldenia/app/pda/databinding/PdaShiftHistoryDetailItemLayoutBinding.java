/*
 * Holds the eight view handles of one history detail row and its bindable info object, and leaves
 * the setter and the binding work to a subclass. Besides the plain inflate and bind methods it has
 * deprecated overloads that take an explicit binding component. The plain methods pass
 * DataBindingUtil.getDefaultComponent() into those overloads. Every path therefore ends in
 * inflateInternal or bind against pda_shift_history_detail_item_layout, and differs only in the
 * component it uses.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pda.R;
import com.daldenia.app.pda.shift.model.PdaShiftDetailResp;

/**
 * Abstract binding for one pda_shift_history_detail_item_layout row: a goods line of a move bill,
 * with its amount and its out and in locations. info is the row's line.
 */
public abstract class PdaShiftHistoryDetailItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivInOut;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvAmountTitle;
    @NonNull
    public final TextView tvBarCode;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvInLocDec;
    @NonNull
    public final TextView tvLocationTitle;
    @NonNull
    public final TextView tvOutLocDec;

    /**
     * Read back by getInfo. Set it through setInfo so the subclass can mark it dirty and rebind.
     * The setter accepts null.
     */
    @Bindable
    public PdaShiftDetailResp mInfo;

    /**
     * The subclass must pass the views in this parameter order, which follows the field names
     * alphabetically. A mismatch would put a view into the wrong field or fail the cast.
     */
    public PdaShiftHistoryDetailItemLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivInOut, TextView tvAmount, TextView tvAmountTitle,
        TextView tvBarCode, TextView tvGoodsName, TextView tvInLocDec, TextView tvLocationTitle,
        TextView tvOutLocDec) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivInOut = ivInOut;
        this.tvAmount = tvAmount;
        this.tvAmountTitle = tvAmountTitle;
        this.tvBarCode = tvBarCode;
        this.tvGoodsName = tvGoodsName;
        this.tvInLocDec = tvInLocDec;
        this.tvLocationTitle = tvLocationTitle;
        this.tvOutLocDec = tvOutLocDec;
    }

    public abstract void setInfo(@Nullable PdaShiftDetailResp info);

    @Nullable
    public PdaShiftDetailResp getInfo() {
        return mInfo;
    }

    @NonNull
    public static PdaShiftHistoryDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same result as calling the deprecated four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PdaShiftHistoryDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component is handed to the base unchanged and may be null.
        return ViewDataBinding.<PdaShiftHistoryDetailItemLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_history_detail_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static PdaShiftHistoryDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, by way of the deprecated overload that
        // takes a component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PdaShiftHistoryDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the three-argument inflate with a null parent and attachToRoot false.
        return ViewDataBinding.<PdaShiftHistoryDetailItemLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_history_detail_item_layout, null, false, component);
    }

    public static PdaShiftHistoryDetailItemLayoutBinding bind(@NonNull View view) {
        // Uses the default component, just as the plain inflate methods do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdaShiftHistoryDetailItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of pda_shift_history_detail_item_layout.
        return (PdaShiftHistoryDetailItemLayoutBinding)bind(component, view, R.layout.pda_shift_history_detail_item_layout);
    }
}
