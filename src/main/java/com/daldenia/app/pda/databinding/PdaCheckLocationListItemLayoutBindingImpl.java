/*
 * Shows one PdaLocationInfo as a title, plus an image that is visible only when the location is
 * selected. setVm registers the location for observation, so a notice for selected or for the
 * whole object sets a dirty bit and schedules a rebind. executeBindings reads the title only when
 * the object itself changed and rereads the selected state on every pass before writing the views.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import build.BR;

import com.daldenia.app.pda.model.PdaLocationInfo;

public class PdaCheckLocationListItemLayoutBindingImpl extends PdaCheckLocationListItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no id-only views. The three mapped slots are the root,
        // the title and the image.
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 new or changed location, 0x2 selected changed, 0x4 full refresh.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;

    public PdaCheckLocationListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PdaCheckLocationListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.root.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setVm((PdaLocationInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PdaLocationInfo Vm) {
        // Registering first moves the observer from the old location to the new one, so the old
        // object no longer triggers rebinds.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.daldenia.app.pda.model.PdaLocationInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.daldenia.app.pda.model.PdaLocationInfo Vm, int fieldId) {
        // A BR._all notice marks the whole location as changed (0x1). A BR.selected notice marks
        // only 0x2, which skips rereading the title.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.selected) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmSelected = false;
        com.daldenia.app.pda.model.PdaLocationInfo vm = mVm;
        java.lang.String vmDisplayTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // 0x5 means a new location or a full refresh. A change to selected alone (0x2)
                // leaves the title unread and unwritten.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (vm != null) {
                        // read vm.displayTitle()
                        vmDisplayTitle = vm.displayTitle();
                    }
                }

                // Read whenever any bit is set. A null location gives false and hides the image.
                if (vm != null) {
                    // read vm.selected
                    vmSelected = vm.isSelected();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                    // The 0x7 mask refreshes the image on every pass, including one caused only by
                    // a new location.
                    com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setVisible(this.mboundView2, vmSelected, false);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, vmDisplayTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.selected
        flag 2 (0x4L): null
    flag mapping end*/
}
