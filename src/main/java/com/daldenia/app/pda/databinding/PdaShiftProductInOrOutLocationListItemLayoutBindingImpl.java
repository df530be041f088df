/*
 * Binds one PdaShiftLocationInfo to the row's TextView. setVm stores the object and marks flag
 * 0x1; invalidateAll marks 0x2. executeBindings writes getLocationDesc into locationDescText
 * whenever either bit is set. No fields are observed, so edits inside the bound object appear only
 * after another setVm or invalidateAll.
 */
package com.daldenia.app.pda.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import build.BR;

public class PdaShiftProductInOrOutLocationListItemLayoutBindingImpl extends PdaShiftProductInOrOutLocationListItemLayoutBinding {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    // Views to bind and their IDs
    @Nullable
    private static final SparseIntArray viewIdSparseArray;

    static {
        includedLayouts = null;
        // With no id map, both views are found by their binding tags.
        viewIdSparseArray = null;
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public PdaShiftProductInOrOutLocationListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 holds the root layout and 1 holds locationDescText.
        this(bindingComponent, root, com.daldenia.app.pda.databinding.PdaShiftProductInOrOutLocationListItemLayoutBindingImpl.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdSparseArray));
    }

    private PdaShiftProductInOrOutLocationListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange never has a case to handle.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.locationDescText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies in the 0x3 mask, so the first pass writes the text even before setVm is
            // called; with no vm the text is set to null.
            mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.shift.model.PdaShiftLocationInfo) variable);
        } else {
            // Any id other than vm is refused with false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.shift.model.PdaShiftLocationInfo Vm) {
        this.location = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because nothing is registered for observation; every call returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldenia.app.pda.shift.model.PdaShiftLocationInfo vm = this.location;
        java.lang.String vmLocationDesc = null;

        // Both bits lead to the same work, reading the description again and writing it.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null vm leaves vmLocationDesc null, which clears the row's text.
                if (vm != null) {
                    // read vm.getLocationDesc()
                    vmLocationDesc = vm.getLocationDesc();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationDescText, vmLocationDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
