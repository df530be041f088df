/*
 * Writes one by-goods row from its info object: the location code goes into tvLocation, and the
 * amount, turned into text with String.valueOf, goes into tvAmount. setInfo raises bit 0x1 and
 * asks for a rebind. executeBindings takes and clears the flags under the lock and rewrites both
 * texts. No field is observed, so a change inside an info object shows only after setInfo is
 * called again or the binding is invalidated.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodsLocationResp;

import build.BR;

/**
 * Binds a "by goods" row: slot 1 the location code, slot 2 the amount at it.
 */
public class PdaShiftLocationManageByProductItemLayoutBindingImpl extends PdaShiftLocationManageByProductItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PdaShiftLocationManageByProductItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the location view and 2 the amount view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PdaShiftLocationManageByProductItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLocation.setTag(null);
        this.tvAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The pass that follows rewrites both texts from the current info.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.info == variableId) {
            setInfo((PdaShiftQueryGoodsLocationResp) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setInfo(@Nullable PdaShiftQueryGoodsLocationResp Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PdaShiftQueryGoodsLocationResp info = mInfo;
        // Either bit rewrites both texts. Example: after setInfo the flags are 0x1, and 0x1 & 0x3
        // is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvLocation, info != null ? info.getLocationCode() : null);
            // With null info, both views get null text. Otherwise getAmount's value goes through
            // String.valueOf, so an amount of 3 shows as "3".
            TextViewBindingAdapter.setText(this.tvAmount, info != null ? String.valueOf(info.getAmount()) : null);
        }
    }

    // 0x1 info, 0x2 constant bindings
    private long mDirtyFlags = 0xffffffffffffffffL;
}
