/*
 * Fills the editable shelf child item from its vm: the shelf number and the count text. It has no
 * observable slots, so only setVm and invalidateAll make the binding dirty. Bit 0x1 means the vm
 * changed and 0x2 means a full pass; executeBindings reads and writes both texts if either bit is
 * set. The reduce icon is only looked up by id and never bound.
 */
package com.quarinex.pandian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarinex.pandian.R;

import build.BR;

public class PosInventoryReplayDetailChildEditItemBindingImpl extends PosInventoryReplayDetailChildEditItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Gives iv_reduce slot 3 by id alone; nothing in executeBindings writes to it.
        sViewsWithIds.put(R.id.iv_reduce, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public PosInventoryReplayDetailChildEditItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PosInventoryReplayDetailChildEditItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots, which matches onFieldChange always returning false. Slots 3,
        // 2 and 1 become reduceIcon, countAmountView and shelfNoView.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countAmountView.setTag(null);
        this.shelfNoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of ORing it; that bit alone passes the 0x3 mask.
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
        // vm is the only variable this layout accepts, so any other id returns false.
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
            // A vm that is set again, even to the same object, still causes a full reread of both
            // texts on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no slot is ever registered and so no field change can reach this
        // method.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean.ShelfDataBean vm = this.vm;
        java.lang.String vmGetShelfNo = null;
        java.lang.String vmCountAmountX = null;

        // Both texts depend only on vm, so one mask, 0x3, gates all the reads. With vm null, both
        // strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read vm.getShelfNo()
                    vmGetShelfNo = ((vm != null) ? vm.getShelfNo() : null);
                    // read vm.countAmountX
                    vmCountAmountX = ((vm != null) ? vm.getCountAmountX() : null);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The text is taken from getCountAmountX, not from a field, so any formatting is done
            // inside the vm class.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countAmountView, vmCountAmountX);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shelfNoView, vmGetShelfNo);
        }
    }
}
