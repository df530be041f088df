/*
 * Declares the six text views of a product period info row and two bindable inputs: a page-level
 * PdaAllocateProductPeriodInfoViewModel and one PdaAllocateProductPeriodInfo for the row. Each
 * input has a getter here and a setter left to a subclass. Static factories reach inflateInternal
 * or bind with this row layout's id, using DataBindingUtil's default component when none is given.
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

import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateProductPeriodInfoViewModel;
import com.daldenia.app.pda.model.PdaAllocateProductPeriodInfo;

public abstract class PdaAllocateProductPeriodInfoItemLayoutBinding extends ViewDataBinding {

    /**
     * mPageVm and mVm are separate inputs set independently; their getters return whichever value
     * was last stored there, possibly null.
     */
    @Bindable
    public PdaAllocateProductPeriodInfoViewModel mPageVm;

    @Bindable
    public PdaAllocateProductPeriodInfo mVm;

    @NonNull
    public final TextView tvPeriodCount;

    @NonNull
    public final TextView tvPeriodDays;

    @NonNull
    public final TextView tvPeriodEnd;

    @NonNull
    public final TextView tvPeriodName;

    @NonNull
    public final TextView tvPeriodNote;

    @NonNull
    public final TextView tvPeriodStart;

    /**
     * The views arrive in alphabetical parameter order (count, days, end, name, note, start), and
     * a subclass must pass them in that order.
     */
    public PdaAllocateProductPeriodInfoItemLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView tvPeriodCount, TextView tvPeriodDays, TextView tvPeriodEnd,
        TextView tvPeriodName, TextView tvPeriodNote, TextView tvPeriodStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPeriodCount = tvPeriodCount;
        this.tvPeriodDays = tvPeriodDays;
        this.tvPeriodEnd = tvPeriodEnd;
        this.tvPeriodName = tvPeriodName;
        this.tvPeriodNote = tvPeriodNote;
        this.tvPeriodStart = tvPeriodStart;
    }

    @NonNull
    public static PdaAllocateProductPeriodInfoItemLayoutBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, so the row is inflated without a parent and left
        // unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PdaAllocateProductPeriodInfoItemLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // For list rows a parent supplies layout params; attachToRoot true would also add the row
        // to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PdaAllocateProductPeriodInfoItemLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // inflateInternal inflates this layout id and returns the binding created for that tree.
        return ViewDataBinding.<PdaAllocateProductPeriodInfoItemLayoutBinding>inflateInternal(inflater, com.daldenia.app.pda.R.layout.pda_allocate_product_period_info_item_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static PdaAllocateProductPeriodInfoItemLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<PdaAllocateProductPeriodInfoItemLayoutBinding>inflateInternal(inflater, com.daldenia.app.pda.R.layout.pda_allocate_product_period_info_item_layout, null, false, bindingComponent);
    }

    public static PdaAllocateProductPeriodInfoItemLayoutBinding bind(@NonNull View view) {
        // Binds an already inflated row of this layout through the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdaAllocateProductPeriodInfoItemLayoutBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast relies on the base bind returning this binding type for this layout id.
        return (PdaAllocateProductPeriodInfoItemLayoutBinding)bind(bindingComponent, view, com.daldenia.app.pda.R.layout.pda_allocate_product_period_info_item_layout);
    }

    @Nullable
    public PdaAllocateProductPeriodInfoViewModel getPageVm() {
        return mPageVm;
    }

    @Nullable
    public PdaAllocateProductPeriodInfo getVm() {
        return mVm;
    }

    public abstract void setPageVm(@Nullable PdaAllocateProductPeriodInfoViewModel pageVm);

    /**
     * This setter is abstract, like setPageVm; which views change with a new row value is left to
     * the concrete binding.
     */
    public abstract void setVm(@Nullable PdaAllocateProductPeriodInfo vm);
}
