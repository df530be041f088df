/*
 * Concrete binding for the bill detail screen that feeds the view model's listData and
 * notifyCurrentListChanged LiveData into the recycler view through the shared BindingAdapters.
 * Setting vm marks bit 0x4 and requests a rebind. executeBindings then reads both LiveData objects
 * from the new vm, registers them in local field slots 0 and 1, and applies their current values.
 * Later changes in those LiveData arrive through onFieldChange, which sets bit 0x1 or 0x2 so that
 * only the affected adapter runs again. Observing LiveData this way needs a lifecycle owner set on
 * the binding.
 */
package com.daldenia.app.pick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import build.BR;

public class PdaPickBillDetailFragmentLayoutBindingImpl extends PdaPickBillDetailFragmentLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PdaPickBillDetailFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped here: index 0 is the root ConstraintLayout and index 1 the recycler
        // view. The 2 passed to super below is the number of observed LiveData slots, not views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PdaPickBillDetailFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // 0x10 is the full-invalidate bit; every mask in executeBindings includes it, so
                // the first pass reads and registers both LiveData values.
                mDirtyFlags = 0x10L;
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
            setVm((com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBillDetailViewModel) variable);
        }
        else if (BR.tab == variableId) {
            setTab((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTab(@Nullable java.lang.Integer Tab) {
        // Only stores tab: no dirty bit, notification or rebind follows, and executeBindings never
        // reads it.
        this.tab = Tab;
    }
    @Override
    public void setVm(@Nullable com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBillDetailViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls, 0 for listData and 1 for
        // notifyCurrentListChanged; a true return makes the binding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onListDataChanged((androidx.lifecycle.LiveData<app.listdata.ListDataModel>) object, fieldId);
            case 1 :
                return onNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onListDataChanged(androidx.lifecycle.LiveData<app.listdata.ListDataModel> vmListData, int fieldId) {
        // Only the whole-value change id, BR.all, marks listData dirty; any other field id is
        // ignored and returns false.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNotifyCurrentListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotifyCurrentListChanged, int fieldId) {
        if (fieldId == BR.all) {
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
        com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBillDetailViewModel vm = this.vm;
        androidx.lifecycle.LiveData<app.listdata.ListDataModel> vmListData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotifyCurrentListChanged = null;
        app.listdata.ListDataModel vmListDataValue = null;
        java.lang.Boolean vmNotifyCurrentListChangedGetValue = null;
        boolean vmNotifyCurrentListChangedValue = false;

        // Mask 0x17 is any of listData (0x1), notifyCurrentListChanged (0x2), vm (0x4) or
        // invalidation (0x10).
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.listData
                        vmListData = vm.getListData();
                    }
                    // Runs even when vm is null, so slot 0 is moved off any LiveData of a
                    // previously set vm.
                    updateLiveDataRegistration(0, vmListData);

                    if (vmListData != null) {
                        // read vm.listData.getValue()
                        vmListDataValue = vmListData.getValue();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read vm.notifyCurrentListChanged
                        vmNotifyCurrentListChanged = vm.getNotifyCurrentListChanged();
                    }
                    updateLiveDataRegistration(1, vmNotifyCurrentListChanged);

                    if (vmNotifyCurrentListChanged != null) {
                        // read vm.notifyCurrentListChanged.getValue()
                        vmNotifyCurrentListChangedGetValue = vmNotifyCurrentListChanged.getValue();
                    }
                    // a missing value counts as false
                    vmNotifyCurrentListChangedValue = safeUnbox(vmNotifyCurrentListChangedGetValue);
            }
        }
        // Mask 0x15 is listData, vm or invalidation; a null vm or a null LiveData value reaches
        // setListData as null.
        if ((dirtyFlags & 0x15L) != 0) {

            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setListData(this.recyclerView, vmListDataValue);
        }
        // Example: a new value posted to notifyCurrentListChanged sets 0x2, and 0x2 & 0x15 is 0,
        // so only this adapter runs, with a null value unboxed to false.
        if ((dirtyFlags & 0x16L) != 0) {

            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setNotifyCurrentListChanged(this.recyclerView, vmNotifyCurrentListChangedValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.listData
        flag 1 (0x2L): vm.notifyCurrentListChanged
        flag 2 (0x4L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
