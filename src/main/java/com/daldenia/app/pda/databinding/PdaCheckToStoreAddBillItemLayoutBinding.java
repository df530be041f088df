/*
 * Declares the typed view fields and the three bindable variables of one add-bill item row. It
 * also provides static bind and inflate helpers that all resolve to the
 * pda_check_to_store_add_bill_item_layout layout. Views are passed in once through the constructor
 * and never reassigned. The variables are read through plain getters and written only through
 * abstract setters, which the concrete subclass implements by setting dirty bits and requesting a
 * rebind.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pda.R;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckToStoreAddBillViewModel;
import com.daldenia.app.pda.model.PdaProduct;

public abstract class PdaCheckToStoreAddBillItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final LinearLayout llMoney;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final LinearLayout llStockAmount;
    @NonNull
    public final View spaceInfo;
    @NonNull
    public final TextView tvCountDesc;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvBarCode;

    @NonNull
    public final View viewDelete;

    @NonNull
    public final View viewPoint;

    /**
     * Page-level view model; the row reads its bill and isOperated LiveData objects from it.
     */
    @Bindable
    public PdaCheckToStoreAddBillViewModel mPageVm;

    /**
     * The product whose fields fill the row's name, bar code, location, amount, stock, price and
     * money texts.
     */
    @Bindable
    public PdaProduct mVm;

    /**
     * Boxed, so it may be null; the concrete binding unboxes it with safeUnbox, which treats null
     * as false.
     */
    @Bindable
    public Boolean mShowDelete;

    /**
     * localFieldCount sizes the base class's observer slots; the concrete subclass passes 2, one
     * for isOperated and one for the bill.
     */
    public PdaCheckToStoreAddBillItemLayoutBinding(Object obj, View view, int localFieldCount, ConstraintLayout clContainer, ImageView ivDelete, View line1, View line2, LinearLayout llMoney, LinearLayout llPrice, LinearLayout llStockAmount, View spaceInfo, TextView tvCountDesc, TextView tvLocation, TextView tvName, TextView tvBarCode, View viewDelete, View viewPoint) {
        super(obj, view, localFieldCount);
        this.clContainer = clContainer;
        this.ivDelete = ivDelete;
        this.line1 = line1;
        this.line2 = line2;
        this.llMoney = llMoney;
        this.llPrice = llPrice;
        this.llStockAmount = llStockAmount;
        this.spaceInfo = spaceInfo;
        this.tvCountDesc = tvCountDesc;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvBarCode = tvBarCode;
        this.viewDelete = viewDelete;
        this.viewPoint = viewPoint;
    }

    /**
     * Uses the default DataBindingComponent, and view must be the root of the item layout.
     */
    public static PdaCheckToStoreAddBillItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdaCheckToStoreAddBillItemLayoutBinding bind(@NonNull View view, @Nullable Object obj) {
        return (PdaCheckToStoreAddBillItemLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.pda_check_to_store_add_bill_item_layout);
    }

    @NonNull
    public static PdaCheckToStoreAddBillItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PdaCheckToStoreAddBillItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PdaCheckToStoreAddBillItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (PdaCheckToStoreAddBillItemLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.pda_check_to_store_add_bill_item_layout, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static PdaCheckToStoreAddBillItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent is given, so the row is inflated detached.
        return (PdaCheckToStoreAddBillItemLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.pda_check_to_store_add_bill_item_layout, null, false, obj);
    }

    /**
     * The getters return the last value passed to the setter, even if executeBindings has not run
     * yet.
     */
    @Nullable
    public PdaCheckToStoreAddBillViewModel getPageVm() {
        return this.mPageVm;
    }

    @Nullable
    public Boolean getShowDelete() {
        return this.mShowDelete;
    }

    @Nullable
    public PdaProduct getVm() {
        return this.mVm;
    }

    /**
     * Each implementation stores the value, sets its dirty bit, notifies the property change and
     * requests a rebind.
     */
    public abstract void setPageVm(@Nullable PdaCheckToStoreAddBillViewModel pageVm);

    public abstract void setShowDelete(@Nullable Boolean bool);

    public abstract void setVm(@Nullable PdaProduct pdaProduct);
}
