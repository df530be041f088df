/*
 * Concrete binding for a single acceptor row. It shows vm's getShowText in the row's TextView and
 * drives the check image and text selection state from vm.isSelected(selectedItem). Each setter
 * ORs its own bit into mDirtyFlags and requests a rebind. executeBindings snapshots and clears the
 * flags, then recomputes only what the set bits reach, so changing selectedItem alone updates the
 * selection but leaves the text as it was.
 */
package com.daldenia.app.pick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import build.BR;

public class PdaPickBillAcceptorListItemLayoutBindingImpl extends PdaPickBillAcceptorListItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public PdaPickBillAcceptorListItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the tagged views: 0 is the root, 1 the text
        // view and 2 the check image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PdaPickBillAcceptorListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.checkImage.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; both masks in executeBindings cover it, so the
                // first pass after construction sets both the text and the selection.
                mDirtyFlags = 0x4L;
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
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pick.model.PickAcceptor) variable);
        }
        else if (BR.selectedItem == variableId) {
            setSelectedItem((com.daldenia.app.pick.model.PickAcceptor) variable);
        }
        else {
            variableSet = false;
        }
            // False for ids other than BR.vm and BR.selectedItem, telling the caller the variable
            // is not in this layout.
            return variableSet;
    }

    @Override
    public void setSelectedItem(@Nullable com.daldenia.app.pick.model.PickAcceptor SelectedItem) {
        this.selectedItem = SelectedItem;
        synchronized(this) {
            // Bit 0x2 marks selectedItem, set under the same lock that executeBindings uses to
            // read and clear the flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectedItem);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.daldenia.app.pick.model.PickAcceptor Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x1 marks vm, which feeds both the text (mask 0x5) and the selection (mask 0x7).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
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
        com.daldenia.app.pick.model.PickAcceptor vm = this.vm;
        java.lang.String vmGetShowText = null;
        com.daldenia.app.pick.model.PickAcceptor selectedItem = this.selectedItem;
        boolean booleanIsSelectedVmSelectedItem = false;

        // Mask 0x7 covers vm, selectedItem and invalidation; selection is recomputed for any of
        // them and stays false when vm is null.
        if ((dirtyFlags & 0x7L) != 0) {
                // Text is read only when vm changed or everything is invalidated; with only 0x2
                // set it stays null but is never applied.
                if ((dirtyFlags & 0x5L) != 0) {

                        if (vm != null) {
                            // read vm.getShowText()
                            vmGetShowText = vm.getShowText();
                        }
                }
                if (vm != null) {
                    // read vm.isSelected(selectedItem)
                    booleanIsSelectedVmSelectedItem = vm.isSelected(selectedItem);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setImageSelected(this.checkImage, booleanIsSelectedVmSelectedItem, false);
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setTextSelected(this.mboundView1, booleanIsSelectedVmSelectedItem);
        }
        // Example: setSelectedItem alone gives flags 0x2, and 0x2 & 0x5 is 0, so the text view
        // keeps its current text while the selection adapters still run.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmGetShowText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): selectedItem
        flag 2 (0x4L): null
    flag mapping end*/
}
