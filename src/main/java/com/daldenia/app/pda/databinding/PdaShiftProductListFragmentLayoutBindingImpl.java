/*
 * Binds the product-list fragment layout to its view model by pushing the view model's list data
 * and refresh flag into the recycler view. setVm and the two LiveData callbacks routed through
 * onFieldChange set bits in mDirtyFlags under the object lock. executeBindings snapshots those
 * bits to decide which LiveData to re-read and re-observe. A full invalidate uses a separate bit
 * that both binding masks include.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import build.BR;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;

public class PdaShiftProductListFragmentLayoutBindingImpl extends PdaShiftProductListFragmentLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id without a binding expression, so mapBindings collects only the tagged
        // views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PdaShiftProductListFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PdaShiftProductListFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: slot 0 is the list LiveData and slot 1 the notify LiveData.
        super(bindingComponent, root, 2
            , (com.daldenia.component.ui.view.bbsview.BBSRecyclerView2) bindings[1]
            );
        this.recyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 has no binding of its own here; it is set so that both masks 0xd and 0xe
                // fire and both LiveData are re-read.
                mDirtyFlags = 0x8L;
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
        if (BR.VM == variableId) {
            setVm((com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftProductListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftProductListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The new view model takes effect only in the next executeBindings, where flag 2 makes
            // both LiveData be fetched again from it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.VM);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onListDataChange((androidx.lifecycle.MutableLiveData<app.listdata.ListDataModel>) object, fieldId);
            case 1 :
                // Any other local id returns false, so no rebind is requested.
                return onNotifyChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onListDataChange(androidx.lifecycle.MutableLiveData<app.listdata.ListDataModel> VmListData, int fieldId) {
        // Returning true marks the list dirty and lets the base class schedule a rebind; other
        // field ids are ignored.
        if (fieldId == BR.CHANGE_ID) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNotifyChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotifyCurrentListChanged, int fieldId) {
        if (fieldId == BR.CHANGE_ID) {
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
            // Zeroing inside the lock means bits set while the bindings run trigger another pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> vmNotifyCurrentListChanged = null;
        app.listdata.ListDataModel vmListDataGet = null;
        java.lang.Boolean notifyCurrentListChange = null;
        com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftProductListViewModel vm = mVm;
        androidx.lifecycle.LiveData<app.listdata.ListDataModel> vmListData = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Example: a notify change sets only 0x2. Since 0x2 & 0xd is 0, the list is not
            // re-read, while 0x2 & 0xe is 2, so only the refresh flag is bound.
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    vmListData = vm.getListData();
                }
                // Registering on each pass keeps one observer per slot; a null view model passes
                // null and stops observing.
                updateLiveDataRegistration(0, vmListData);
                if (vmListData != null) {
                    vmListDataGet = vmListData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    vmNotifyCurrentListChanged = vm.getNotifyCurrentListChanged();
                }
                updateLiveDataRegistration(1, vmNotifyCurrentListChanged);
                if (vmNotifyCurrentListChanged != null) {
                    notifyCurrentListChange = vmNotifyCurrentListChanged.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.bindSimpleData(this.recyclerView, vmListDataGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // safeUnbox turns a null Boolean into false.
            BindingAdapters.bindRefresh(this.recyclerView, androidx.databinding.ViewDataBinding.safeUnbox(notifyCurrentListChange));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.listData
        flag 1 (0x2L): vm.notifyCurrentListChanged
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
