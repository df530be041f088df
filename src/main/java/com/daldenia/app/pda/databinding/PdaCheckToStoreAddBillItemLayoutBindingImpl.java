/*
 * Binds one row of the add-bill item list. The product's name, bar code, location, amount, stock,
 * purchase price and money go to text views. The location's visibility comes from the page's
 * current bill, and the delete views' visibility comes from showDelete together with the page's
 * isOperated LiveData. Setters and LiveData changes set bits in mDirtyFlags (0x1 isOperated, 0x2
 * bill, 0x4 page view model, 0x8 product, 0x10 showDelete, 0x20 full refresh) and request a
 * rebind. executeBindings then takes and clears those bits and runs only the blocks whose masks
 * match.
 */
package com.daldenia.app.pda.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldenia.app.pda.R;

import build.BR;
import pda.PdaProductHelper;

public class PdaCheckToStoreAddBillItemLayoutBindingImpl extends PdaCheckToStoreAddBillItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids of views with no binding expression, placed in slots 10 to 17 after the bound views
        // in slots 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_point, 10);
        sViewsWithIds.put(R.id.tv_count_desc, 11);
        sViewsWithIds.put(R.id.space_info, 12);
        sViewsWithIds.put(R.id.ll_stock_amount, 13);
        sViewsWithIds.put(R.id.line1, 14);
        sViewsWithIds.put(R.id.ll_price, 15);
        sViewsWithIds.put(R.id.line2, 16);
        sViewsWithIds.put(R.id.ll_money, 17);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * These four text views, at slots 3, 7, 8 and 9, show the amount, stock, price and money
     * values and have no public field.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings fills an 18-slot array by binding tag or through the id table, and the private
     * constructor casts each slot into place.
     */
    public PdaCheckToStoreAddBillItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PdaCheckToStoreAddBillItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: slot 0 is pageVm.isOperated and slot 1 is pageVm.bill.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            );
        this.clContainer.setTag(null);
        this.ivDelete.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvLocation.setTag(null);
        this.tvName.setTag(null);
        this.tvBarCode.setTag(null);
        this.viewDelete.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of masks 0x28, 0x35 and 0x26, so a full refresh runs every read and
                // write block; this assignment also replaces the all-ones start value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, and a value of the wrong type fails at the cast.
        if (BR.pageVm == variableId) {
            setPageVm((com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckToStoreAddBillViewModel) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.model.PdaProduct) variable);
        }
        else if (BR.showDelete == variableId) {
            setShowDelete((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageVm(@Nullable com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckToStoreAddBillViewModel PageVm) {
        this.mPageVm = PageVm;
        synchronized(this) {
            // 0x4 reaches the delete-visibility mask 0x35 and the bill mask 0x26, because both
            // LiveData objects come from the page view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pageVm);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.daldenia.app.pda.model.PdaProduct Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 appears only in mask 0x28, so a new product rewrites the texts without
            // re-reading any page state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setShowDelete(@Nullable java.lang.Boolean ShowDelete) {
        this.mShowDelete = ShowDelete;
        synchronized(this) {
            // 0x10 is in mask 0x35, which re-evaluates showDelete and, when it is true, isOperated
            // as well.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showDelete);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids come from updateLiveDataRegistration in executeBindings, and a true return
        // schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePageVmIsOperated((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePageVmBill((androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.model.PdaBill>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageVmIsOperated(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PageVmIsOperated, int fieldId) {
        // LiveData changes arrive with BR._all, so only that id sets the dirty bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageVmBill(androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.model.PdaBill> PageVmBill, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits set while binding runs stay in
            // mDirtyFlags and trigger another pass.
            mDirtyFlags = 0;
        }
        int vmStockAmount = 0;
        java.lang.String vmGoodsName = null;
        java.lang.String vmLocationNameStr = null;
        java.lang.String vmGoodsAmount = null;
        java.lang.String vmBarCode = null;
        boolean pageVmBillGetValueTypeFlagJavaLangStringConfirm = false;
        java.lang.CharSequence pdaProductHelperPriceText = null;
        boolean pageVmIsOperatedGetValue = false;
        java.lang.String vmStockAmountString = null;
        java.lang.CharSequence pdaProductHelperMoneyText = null;
        com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckToStoreAddBillViewModel pageVm = mPageVm;
        androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.model.PdaBill> pageVmBill = null;
        boolean showDeleteBoolean = false;
        com.daldenia.app.pda.model.PdaProduct vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> pageVmIsOperated = null;
        java.lang.Boolean showDelete = mShowDelete;
        com.daldenia.app.pda.model.PdaBill pageVmBillGetValue = null;

        // Product block, run on 0x8 or a full refresh. With a null product the text locals keep
        // their defaults: the name, location and bar code are set to null and stock shows 0.
        if ((dirtyFlags & 0x28L) != 0) {

                if (vm != null) {
                    // read vm fields shown in the item
                    vmStockAmount = vm.getStockAmount();
                    vmGoodsName = vm.getGoodsName();
                    vmLocationNameStr = vm.getLocationName();
                    // The amount is formatted through PdaUtils.formatAmount, whereas stock is
                    // shown as its plain integer, for example 12 as "12".
                    vmGoodsAmount = app.pda.util.PdaUtils.INSTANCE.formatAmount(vm.getAmount());
                    vmBarCode = vm.getBarCode();
                }
                // The price and money texts come from PdaProductHelper, which is handed the whole
                // product and returns the CharSequence values later set on mboundView8 and
                // mboundView9.
                pdaProductHelperPriceText = PdaProductHelper.INSTANCE.formatPurchPrice(vm);
                pdaProductHelperMoneyText = PdaProductHelper.INSTANCE.formatPurchMoney(vm);
                vmStockAmountString = "" + vmStockAmount;
        }
        // Runs on an isOperated change (0x1), a page view model change (0x4), a showDelete change
        // (0x10) or a full refresh; safeUnbox turns a null showDelete into false.
        if ((dirtyFlags & 0x35L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(showDelete)
                showDeleteBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showDelete);
                if ((dirtyFlags & 0x35L) != 0) {
                    // The chosen bit gates the isOperated read below: 0x80 for true, 0x40 for
                    // false.
                    if(showDeleteBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        // Bill block, run on a bill change (0x2), a page view model change (0x4) or a full
        // refresh.
        if ((dirtyFlags & 0x26L) != 0) {

                if (pageVm != null) {
                    // read pageVm.bill
                    pageVmBill = pageVm.getBill();
                }
                // Slot 1 follows the current bill LiveData. A null page view model registers null,
                // so bill changes are no longer observed.
                updateLiveDataRegistration(1, pageVmBill);


                if (pageVmBill != null) {
                    // read pageVm.bill.getValue()
                    pageVmBillGetValue = pageVmBill.getValue();
                }


                // read pageVm.bill.getValue().isDelivery(): a delivery (配送) department keeps locations
                pageVmBillGetValueTypeFlagJavaLangStringConfirm = pageVmBillGetValue != null && pageVmBillGetValue.isDelivery();
        }
        // isOperated is read and observed only when showDelete is true. For example, with
        // showDelete false this read is skipped, pageVmIsOperatedGetValue stays false and the
        // delete views are hidden whatever isOperated holds.
        if ((dirtyFlags & 0x80L) != 0) {

                if (pageVm != null) {
                    // read pageVm.isOperated
                    pageVmIsOperated = pageVm.isOperated();
                }
                updateLiveDataRegistration(0, pageVmIsOperated);


                // read pageVm.isOperated.getValue()
                pageVmIsOperatedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(pageVmIsOperated != null ? pageVmIsOperated.getValue() : null);
        }

        if ((dirtyFlags & 0x35L) != 0) {

            // The delete icon and its companion view are visible only when showDelete and
            // isOperated are both true; for example, isOperated holding null unboxes to false and
            // hides both.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setVisible(this.ivDelete, (showDeleteBoolean) && (pageVmIsOperatedGetValue), false);
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setVisible(this.viewDelete, (showDeleteBoolean) && (pageVmIsOperatedGetValue), false);
        }
        // Text writes run only on a product change or a full refresh.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmGoodsAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmStockAmountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, pdaProductHelperPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, pdaProductHelperMoneyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, vmLocationNameStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, vmGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBarCode, vmBarCode);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // The location row's visibility follows the bill check above; a null page view model,
            // a null LiveData or a null bill value all give false.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setVisible(this.tvLocation, (pageVmBillGetValueTypeFlagJavaLangStringConfirm), false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
