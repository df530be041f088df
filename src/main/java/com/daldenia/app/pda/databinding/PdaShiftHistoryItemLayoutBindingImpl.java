/*
 * Fills one shift history list row from a PdaShiftQueryListWithPageResp.Record. setInfo stores the
 * record, raises a dirty bit and requests a rebind. executeBindings then copies the bill number,
 * creation time, department description, stock count and preparer name into five text views. The
 * view model given to setVm is kept only for getVm. The setters and the binding pass share state
 * only through mDirtyFlags, which is guarded by synchronized on this.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldenia.app.pda.R;

import build.BR;

public class PdaShiftHistoryItemLayoutBindingImpl extends PdaShiftHistoryItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The four title labels have ids but no expressions, so they take slots 6–9. The root is
        // slot 0 and the value texts are slots 1–5.
        sViewsWithIds.put(R.id.tv_good_amount_title, 6);
        sViewsWithIds.put(R.id.tv_preparer_title, 7);
        sViewsWithIds.put(R.id.tv_dept_title, 8);
        sViewsWithIds.put(R.id.tv_create_time_title, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PdaShiftHistoryItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 10 slots, indices 0–9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PdaShiftHistoryItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.billNumberText.setTag(null);
        this.createTimeText.setTag(null);
        this.deptText.setTag(null);
        this.stockCountText.setTag(null);
        this.buildManText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 & 0x5 = 0x4, so the first pass after construction writes every value text.
                mDirtyFlags = 0x4L;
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
        // Two variables are accepted; any other id returns false. A wrong object type fails at its
        // cast.
        if (BR.info == variableId) {
            setInfo((com.daldenia.app.pda.shift.model.PdaShiftQueryListWithPageResp.Record) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.daldenia.app.pda.shift.model.PdaShiftQueryListWithPageResp.Record Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 lies in mask 0x5, so the pass requested below rewrites all five texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftHistoryViewModel Vm) {
        // This sets no dirty bit and requests no rebind. Bit 0x2 lies outside mask 0x5, so a new
        // view model leaves the row unchanged.
        this.mVm = Vm;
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
            // Snapshot and clear under the lock, so a setInfo call during the pass raises a new
            // bit and is not lost.
            mDirtyFlags = 0;
        }
        com.daldenia.app.pda.shift.model.PdaShiftQueryListWithPageResp.Record info = mInfo;
        java.lang.String infoBillNumber = null;
        java.lang.String infoStockCount = null;
        java.lang.String infoBuildManName = null;
        java.lang.String infoDeptDesc = null;
        java.lang.String infoCreateTime = null;

        // 0x5 combines the info bit 0x1 with the invalidation bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                // With null info all five strings stay null, and the texts are written with null.
                if (info != null) {
                    // read info.billNumber
                    infoBillNumber = info.getBillNumber();
                    // read info.deptDesc
                    infoDeptDesc = info.deptDesc();
                    // read info.stockCount
                    infoStockCount = String.valueOf(info.getStockCount());
                    // read info.buildManName
                    infoBuildManName = info.getBuildManName();
                    // read info.createTime
                    infoCreateTime = info.getCreateTime();
                }
        }
        // The mask is the same as for the reads, so the reads and writes always happen together in
        // one pass.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billNumberText, infoBillNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, infoCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deptText, infoDeptDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockCountText, infoStockCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildManText, infoBuildManName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
