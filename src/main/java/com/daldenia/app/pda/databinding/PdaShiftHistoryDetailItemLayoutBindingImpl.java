/*
 * Holds the binding for one detail row of a shift history entry. The constructor finds the row's
 * views, hands them to the base class and marks everything dirty. setInfo stores a
 * PdaShiftDetailResp and raises a dirty bit, then requests a rebind. executeBindings copies the
 * entry's amount, goods name, bar code and in/out location descriptions into five text views. The
 * setters and the binding pass share state only through mDirtyFlags, which is guarded by
 * synchronized on this.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldenia.app.pda.R;

import build.BR;

public class PdaShiftHistoryDetailItemLayoutBindingImpl extends PdaShiftHistoryDetailItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These three views have ids but no expressions, so they sit in slots 6–8. The root is
        // slot 0 and the five bound text views are slots 1–5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_amount_title, 6);
        sViewsWithIds.put(R.id.tv_location_title, 7);
        sViewsWithIds.put(R.id.iv_in_out, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PdaShiftHistoryDetailItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 9-slot array, indices 0–8, which the private
        // constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PdaShiftHistoryDetailItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is watched, which is why
        // onFieldChange always returns false. The casts must follow the base constructor's
        // parameter order: for example, slot 8 is the in/out image and slot 3 is tvBarCode.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAmount.setTag(null);
        this.tvBarCode.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvInLocDec.setTag(null);
        this.tvOutLocDec.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial flags with 0x2. That still overlaps mask
        // 0x3, so the first pass fills every text view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs. Any pending bits are replaced, which is harmless
                // because 0x2 & 0x3 != 0 already forces the full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId
            , @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.info belongs to this layout; any other id returns false. An object of the wrong
        // type for info fails at the cast with ClassCastException.
        if (BR.info == variableId) {
            setInfo((com.daldenia.app.pda.shift.model.PdaShiftDetailResp) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.daldenia.app.pda.shift.model.PdaShiftDetailResp Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 marks info as changed. It is set under the lock before requestRebind
            // schedules the binding pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a setter running during this pass
        // raises a fresh bit and gets another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldenia.app.pda.shift.model.PdaShiftDetailResp info = mInfo;
        java.lang.String infoAmount = null;
        java.lang.String infoOutLocDec = null;
        java.lang.String infoGoodsName = null;
        java.lang.String infoInLocDec = null;
        java.lang.String infoBarCode = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null info every string stays null, and the five text views are still
                // written, with null.
                if (info != null) {
                    // read info.amount
                    infoAmount = String.valueOf(info.getAmount());
                    // read info.outLocDec
                    infoOutLocDec = info.getOutLocDec();
                    // read info.goodsName
                    infoGoodsName = info.getGoodsName();
                    // read info.inLocDec
                    infoInLocDec = info.getInLocDec();
                    // read info.barCode
                    infoBarCode = info.getBarCode();
                }
        }
        // Either bit 0x1 (setInfo) or 0x2 (invalidateAll) rewrites all five views together; no
        // single field is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, infoAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBarCode, infoBarCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, infoGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInLocDec, infoInLocDec);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOutLocDec, infoOutLocDec);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
