/*
 * Maps the row's two tagged views and writes the provider's code followed by its name into the
 * text view. setVm and invalidateAll set dirty bits under a lock and request a rebind.
 * executeBindings later takes and clears those bits, then updates the text if either bit is set.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import build.BR;

public class PdaCheckToStoreProviderListItemLayoutBindingImpl extends PdaCheckToStoreProviderListItemLayoutBinding  {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id-only views to
     * place.
     */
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
    private final android.widget.TextView mboundView1;

    public PdaCheckToStoreProviderListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 sizes the bindings array: slot 0 holds the root ConstraintLayout and slot
        // 1 holds the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PdaCheckToStoreProviderListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // After the tags on both views are cleared, the root is tagged with this binding, and
        // invalidateAll forces the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x2 flag is set, and that is enough to pass the 0x3 mask in
                // executeBindings and redraw the text.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.model.PdaProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.model.PdaProvider Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Setting flag 0x1 makes the next executeBindings read the provider again;
            // notifyPropertyChanged then tells BR.vm listeners about the change before the rebind
            // is requested.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a setVm that arrives during this pass
        // sets fresh bits and leads to another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String vmSupplierName = null;
        java.lang.String vmSupplierCode = null;
        java.lang.String vmSupplierCodeVmSupplierName = null;
        com.daldenia.app.pda.model.PdaProvider vm = mVm;

        // Example: supplierCode "S01" and supplierName "North" give "S01North", with no separator.
        // With a null vm both parts stay null, and Java concatenation writes each one as the text
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // read vm.supplierName
                    vmSupplierName = vm.getSupplierName();
                    // read vm.supplierCode
                    vmSupplierCode = vm.getSupplierCode();
                }


                // read (vm.supplierCode) + (vm.supplierName)
                vmSupplierCodeVmSupplierName = (vmSupplierCode) + (vmSupplierName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmSupplierCodeVmSupplierName);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
