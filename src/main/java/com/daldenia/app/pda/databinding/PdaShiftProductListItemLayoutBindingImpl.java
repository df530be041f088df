/*
 * Fills one product-list row from a goods info object. setVm stores the object and sets a dirty
 * bit, and executeBindings copies its goods name and goods text into the two text views. Nothing
 * is observed, so the row changes only when setVm or invalidateAll is called again.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import build.BR;

public class PdaShiftProductListItemLayoutBindingImpl extends PdaShiftProductListItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PdaShiftProductListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the name view and 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PdaShiftProductListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.goodsTextView.setTag(null);
        this.goodsNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 stands for a full invalidate; the mask 0x3 covers it together with the vm
                // flag.
                mDirtyFlags = 0x2L;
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
        if (BR.VM == variableId) {
            setVm((com.daldenia.app.pda.shift.model.PdaShiftQueryGoodInfoResp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.shift.model.PdaShiftQueryGoodInfoResp Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Setting the same object again still marks it dirty and rebinds, so a reused object's
            // current field values are shown.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.VM);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmGoodsName = null;
        java.lang.String vmGoodsText = null;
        com.daldenia.app.pda.shift.model.PdaShiftQueryGoodInfoResp vm = mVm;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null vm both strings stay null and both text views are cleared.
                if (vm != null) {
                    // read vm.goodsName
                    vmGoodsName = vm.getGoodsName();
                    // read vm.goodsText
                    vmGoodsText = vm.getGoodsText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are written on any pass with either flag, for example 0x1 after setVm or
            // 0x2 after invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsTextView, vmGoodsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameView, vmGoodsName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
