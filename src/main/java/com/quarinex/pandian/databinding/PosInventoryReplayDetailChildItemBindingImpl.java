/*
 * Fills the read-only shelf child item from its vm, writing the shelf number and the count text
 * into two private text views. No observables are registered, so only setVm (bit 0x1) and
 * invalidateAll (bit 0x2) mark it dirty. executeBindings reads both strings and sets both texts
 * whenever either bit is set. The outermost view and the id-tagged root_view are different slots:
 * slot 0 stays here as rootLayout2, and slot 3 goes to the superclass as rootLayout.
 */
package com.quarinex.pandian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarinex.pandian.R;

import build.BR;

public class PosInventoryReplayDetailChildItemBindingImpl extends PosInventoryReplayDetailChildItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Gives root_view slot 3 by id alone, so the superclass can expose it even though no
        // expression uses it.
        sViewsWithIds.put(R.id.root_view, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout2;
    /**
     * Private here, whereas the edit variant makes its text views public in the superclass.
     */
    @NonNull
    private final android.widget.TextView countAmountView;
    @NonNull
    private final android.widget.TextView shelfNoView;

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public PosInventoryReplayDetailChildItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PosInventoryReplayDetailChildItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots; only slot 3 goes to the superclass.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                );
        // Slot 0 is the outermost view, and it is distinct from the superclass's rootLayout taken
        // from slot 3.
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.shelfNoView = (android.widget.TextView) bindings[1];
        this.shelfNoView.setTag(null);
        this.countAmountView = (android.widget.TextView) bindings[2];
        this.countAmountView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so both texts are filled even if setVm is never called; they
        // are then set from a null vm.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2; that bit alone passes the 0x3 mask.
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
        // vm is the only variable this layout accepts; any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean.ShelfDataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean.ShelfDataBean Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Setting the same vm again still causes both texts to be read again on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no slot is ever registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so a setVm made during this pass leaves
            // a bit for the next pass.
            mDirtyFlags = 0;
        }
        com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean.ShelfDataBean vm = this.vm;
        java.lang.String vmGetShelfNo = null;
        java.lang.String vmCountAmountX = null;

        // Both texts depend only on vm, so one mask, 0x3, gates the reads. With vm null, both
        // strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read vm.getShelfNo()
                    vmGetShelfNo = ((vm != null) ? vm.getShelfNo() : null);
                    // read vm.countAmountX
                    vmCountAmountX = ((vm != null) ? vm.getCountAmountX() : null);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Same reads as the edit item, written to the private views in shelf-then-count order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shelfNoView, vmGetShelfNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countAmountView, vmCountAmountX);
        }
    }
}
