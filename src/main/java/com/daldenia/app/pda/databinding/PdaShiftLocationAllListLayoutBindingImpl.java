/*
 * Implements the location list layout binding: it maps the inflated views, observes the view
 * model's list LiveData and its Boolean list-changed LiveData, and feeds both to the recycler view
 * through binding adapters. setVm and the LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings snapshots those bits and re-reads, re-registers and applies
 * only the groups they select. The title text is constant and is applied only when the 0x8 bit set
 * by invalidateAll is present.
 */
package com.daldenia.app.pda.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pda.R;

import build.BR;

public class PdaShiftLocationAllListLayoutBindingImpl extends PdaShiftLocationAllListLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Two id-only views are collected by mapBindings without binding expressions: the frame
        // layout at index 3 and the search view at index 4.
        sViewsWithIds.put(R.id.fl_title_layout, 3);
        sViewsWithIds.put(R.id.search_view, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PdaShiftLocationAllListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PdaShiftLocationAllListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the listData and notifyCurrentListChanged LiveData at ids 0
        // and 1. bindings[1] is the title bar and bindings[2] the recycler view.
        super(bindingComponent, root, 2
            , (com.daldenia.component.ui.view.bbsview.BBSRecyclerView2) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.quarinex.common.view.AppSearchView) bindings[4]
            , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
            );
        this.recyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Queues the first pass, which applies the title and both LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both the 0xd and 0xe masks, so it alone makes executeBindings
                // re-read both LiveData and set the title.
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
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftLocationAllListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftLocationAllListViewModel Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new view model refreshes the list and the changed
            // flag but not the title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmListData((androidx.lifecycle.MutableLiveData<app.listdata.ListDataModel>) object, fieldId);
            case 1 :
                return onChangeVmNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmListData(androidx.lifecycle.MutableLiveData<app.listdata.ListDataModel> VmListData, int fieldId) {
        // Only BR._all marks the list dirty; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotifyCurrentListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotifyCurrentListChanged, int fieldId) {
        if (fieldId == BR._all) {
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
            // Clearing under the lock lets changes that arrive mid-bind set new bits and cause
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotifyCurrentListChanged = null;
        com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftLocationAllListViewModel vm = viewModel;
        androidx.lifecycle.MutableLiveData<app.listdata.ListDataModel> vmListData = null;
        boolean vmNotifyCurrentListChangedGetValueJavaLangBooleanBoolean = false;
        java.lang.Boolean vmNotifyCurrentListChangedGetValue = null;
        app.listdata.ListDataModel vmListDataGetValue = null;

        // 0xd covers listData, vm and the initial bind; with flags of only 0x2, just the notify
        // block below runs.
        if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.listData
                    vmListData = vm.getListData();
                }
                // Called with null too, keeping the observation under id 0 in step with whatever
                // LiveData the current view model provides.
                updateLiveDataRegistration(0, vmListData);

                if (vmListData != null) {
                    // read vm.listData.getValue()
                    vmListDataGetValue = vmListData.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.notifyCurrentListChanged
                    vmNotifyCurrentListChanged = vm.getNotifyCurrentListChanged();
                }
                updateLiveDataRegistration(1, vmNotifyCurrentListChanged);


                if (vmNotifyCurrentListChanged != null) {
                    // read vm.notifyCurrentListChanged.getValue()
                    vmNotifyCurrentListChangedGetValue = vmNotifyCurrentListChanged.getValue();
                }


                // null counts as false
                vmNotifyCurrentListChangedGetValueJavaLangBooleanBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmNotifyCurrentListChangedGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Gets null when the view model, the LiveData or its value is missing.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setListData(this.recyclerView, vmListDataGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs on every pass covered by 0xe, including a view model swap, not only when the
            // flag's LiveData fires.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setNotifyCurrentListChanged(this.recyclerView, vmNotifyCurrentListChangedGetValueJavaLangBooleanBoolean);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The title text is fixed, so it is set once per full invalidate and not on data
            // changes.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setTitleBar(this.titleBar, "选择储位", null, null, null, null);
        }
    }
    // 0x1: vm.listData, 0x2: vm.notifyCurrentListChanged, 0x4: vm, 0x8: constant bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
