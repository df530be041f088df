/*
 * Fills one goods row from a Sku object: executeBindings reads the amount, goods name and goods
 * code from mInfo and writes them to the three text views. There are only two dirty bits, 0x1 set
 * by setInfo and 0x2 set by invalidateAll. Either bit triggers the same full update, so every
 * change rewrites all three texts. No LiveData is observed, so a row changes only when setInfo is
 * called again.
 */
package com.daldenia.app.pda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodsByLocationResp;

import build.BR;
import textbinding.TextAmountAdapter;

public class PdaShiftLocationManageByLocationItemLayoutBindingImpl extends PdaShiftLocationManageByLocationItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There are no id-only views; all four slots are the root and the three text views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public PdaShiftLocationManageByLocationItemLayoutBindingImpl(@Nullable DataBindingComponent banding, @NonNull View vroot) {
        // Four slots: 0 is the root, and 1 to 3 are the name, code and amount text views, in that
        // order.
        this(banding, vroot, ViewDataBinding.mapBindings(banding, vroot, 4, sIncludes, sViewsWithIds));
    }
    private PdaShiftLocationManageByLocationItemLayoutBindingImpl(DataBindingComponent banding, View root, Object[] bindings) {
        // 0 local fields, because this row registers no observable data.
        super(banding, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAmount.setTag(null);
        this.tvGoodsCode.setTag(null);
        this.tvGoodsName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x2, which passes the 0x3 test in executeBindings and
                // forces the first fill.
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
        if (BR.info == variableId) {
            setInfo((PdaShiftQueryGoodsByLocationResp.Sku) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable PdaShiftQueryGoodsByLocationResp.Sku Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Any new Sku, null included, sets 0x1, so the next pass rewrites all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable field was ever registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The Sku is read once into a local, so all three reads use the same object even if
        // setInfo runs during the pass.
        com.daldenia.app.pda.shift.model.PdaShiftQueryGoodsByLocationResp.Sku info = mInfo;
        java.lang.String infoAmount = null;
        java.lang.String infoGetGoodsName = null;
        java.lang.String infoGetGoodsCode = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null Sku leaves all three strings null, and each view is still written with
                // null. The amount is turned into text with String.valueOf before
                // TextAmountAdapter receives it.
                if (info != null) {
                    // read info.getAmount()
                    infoAmount = String.valueOf(info.getAmount());
                    // read info.getGoodsName()
                    infoGetGoodsName = info.getGoodsName();
                    // read info.getGoodsCode()
                    infoGetGoodsCode = info.getGoodsCode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The amount goes through TextAmountAdapter.setAmount rather than the plain text
            // adapter, so any amount formatting happens there.
            TextAmountAdapter.setAmount(this.tvAmount, infoAmount);
            TextViewBindingAdapter.setText(this.tvGoodsCode, infoGetGoodsCode);
            TextViewBindingAdapter.setText(this.tvGoodsName, infoGetGoodsName);
        }
    }

    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
