/*
 * Pushes a ListDataModel into the recycler view of the recheck plan list layout through
 * BindingAdapters.setItems. setInfo and invalidateAll each set one dirty bit and request a rebind,
 * and executeBindings calls setItems when either bit is present. No fields are observed, so only
 * these two calls lead to setItems; changes inside the model do not.
 */
package com.quarinex.pandian.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

import build.BR;
import app.listdata.ListDataModel;

public class PosRecheckPlanListLayoutBindingImpl extends PosRecheckPlanListLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public PosRecheckPlanListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, the root at 0 and the recycler view at 1, both found by binding tags because
        // there is no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PosRecheckPlanListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BBSRecyclerView2) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation, setInfo uses 0x1, and executeBindings tests both
                // with mask 0x3.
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
            setInfo((ListDataModel) variable);
        }
        else {
            // False tells the caller that info is the only variable in this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable ListDataModel Info) {
        this.info = Info;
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
            // Copying and clearing the flags under the lock keeps a setInfo made during the pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListDataModel info = this.info;

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for a new model or a full rebind; the current info, which may be null, is
            // passed on unchanged.
            BindingAdapters.setItems(this.recyclerView, info);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
