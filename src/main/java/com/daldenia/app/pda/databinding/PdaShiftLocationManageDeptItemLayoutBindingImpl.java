/*
 * Binds one department to a TextView that is itself the row's root view. setInfo or setVariable
 * stores the Department and sets bit 0x1, and executeBindings later writes its storeDesc() into
 * tvDept. invalidateAll sets 0x2, so a first pass always runs. The setters and the binding pass
 * share mDirtyFlags and touch it only under the instance lock.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import build.BR;

public class PdaShiftLocationManageDeptItemLayoutBindingImpl extends PdaShiftLocationManageDeptItemLayoutBinding  {

    /**
     * There are no included layouts or id-only views, so mapBindings finds only the tagged root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PdaShiftLocationManageDeptItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PdaShiftLocationManageDeptItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.tvDept.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setInfo((com.daldenia.app.pda.shift.model.PdaShiftQueryChargeDepartmentResp.Result.Department) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.daldenia.app.pda.shift.model.PdaShiftQueryChargeDepartmentResp.Result.Department Info) {
        this.mInfo = Info;
        synchronized(this) {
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
        synchronized(this) {
            // Because the flags are copied and cleared under the lock, a setInfo that arrives
            // during this pass sets new bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoStoreDesc = null;
        com.daldenia.app.pda.shift.model.PdaShiftQueryChargeDepartmentResp.Result.Department Info = mInfo;

        // Mask 0x3 covers the info bit and the full-invalidate bit. For example, setInfo(null)
        // leaves 0x1, so the block runs, infoStoreDesc stays null and null is set as the text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Info != null) {
                    // read Info.storeDesc()
                    infoStoreDesc = Info.storeDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDept, infoStoreDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
