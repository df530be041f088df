/*
 * Binds a location-list screen's view model to its views: the recycler view receives the list data
 * and a change-notification flag, and the title bar gets a fixed title. Setting the view model, or
 * a change in either observed LiveData, sets bits in the dirty mask and requests a rebind.
 * executeBindings then takes and clears that mask under the lock and pushes only the affected
 * values through the BindingAdapters helpers. Bit 0x1 tracks the list data, 0x2 the notify flag,
 * 0x4 the view model and 0x8 the full initial bind.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pda.R;

import build.BR;

public class PdaCheckLocationListLayoutBindingImpl extends PdaCheckLocationListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Mapping fl_title_layout to slot 3 makes mapBindings put that frame layout into
        // bindings[3], even though no expression is bound to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_title_layout, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PdaCheckLocationListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of view slots: 0 root, 1 title bar, 2 recycler view, 3 frame layout,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PdaCheckLocationListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 is the list data and slot 1 is the
        // notify flag, the same ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.daldenia.component.ui.view.bbsview.BBSRecyclerView2) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
            );
        this.recyclerView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Without this call the first executeBindings would find no dirty bits, and neither the
        // title nor the list would ever be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 is enough to refresh everything because 0x8 lies in both branch
                // masks: 0x8 & 0xd = 0x8 and 0x8 & 0xe = 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask counts as pending, whichever bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only vm belongs to this layout, so any other id returns false and the caller can tell it
        // was not applied.
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckLocationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckLocationListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new view model re-reads both the list data and the
            // notify flag.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; an unknown slot returns
        // false and so triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmListData((androidx.lifecycle.MutableLiveData<app.listdata.ListDataModel>) object, fieldId);
            case 1 :
                return onChangeVmNotifyChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmListData(androidx.lifecycle.MutableLiveData<app.listdata.ListDataModel> VmListData, int fieldId) {
        // Only the whole-object change id marks the list dirty; other field ids are ignored.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotifyChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotifyChanged, int fieldId) {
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
        // Taking and clearing the mask in one locked step means changes that arrive during this
        // pass set fresh bits for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.listdata.ListDataModel> vmListData = null;
        java.lang.Boolean vmNotifyChangedGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmNotifyChanged = null;
        app.listdata.ListDataModel vmListDataGet = null;
        com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckLocationListViewModel vm = this.mVm;
        boolean vmNotifyChangedGetBoolean = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers the list data, the view model and the initial bind; a notify-flag change
            // alone (0x2) gives 0x2 & 0xd = 0, so the list is not re-read.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.listData
                        vmListData = vm.getListData();
                    }
                    // This runs even when vm is null, so slot 0 is registered with null and a
                    // replaced view model's LiveData no longer drives this binding.
                    updateLiveDataRegistration(0, vmListData);


                    if (vmListData != null) {
                        // read vm.listData.getValue()
                        vmListDataGet = vmListData.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.notifyCurrentListChanged
                        vmNotifyChanged = vm.getNotifyCurrentListChanged();
                    }
                    updateLiveDataRegistration(1, vmNotifyChanged);


                    if (vmNotifyChanged != null) {
                        // read vm.notifyCurrentListChanged.getValue()
                        vmNotifyChangedGet = vmNotifyChanged.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.notifyCurrentListChanged.getValue())
                    vmNotifyChangedGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmNotifyChangedGet);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // vmListDataGet stays null when the view model or its value is absent, and it is
            // passed on as null.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setListData(this.recyclerView, vmListDataGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setNotifyChanged(this.recyclerView, vmNotifyChangedGetBoolean);
        }
        // Only invalidateAll sets 0x8, so the fixed title is applied on the first bind and after
        // each full invalidation, not on data changes.
        if ((dirtyFlags & 0x8L) != 0) {

            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setTitleBarInfo(this.titleBar, "储位选择", null, null, null, null);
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
