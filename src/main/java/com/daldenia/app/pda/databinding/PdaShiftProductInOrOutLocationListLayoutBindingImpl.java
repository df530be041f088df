/*
 * Binds the location-list screen layout to its view model. The constructor maps the inflated
 * views. setVm and the two LiveData callbacks, which arrive through onFieldChange with local ids 0
 * and 1, each set a bit in mDirtyFlags under the object lock. executeBindings then takes a
 * snapshot of those bits and uses it to push list data, a refresh flag and a fixed title into the
 * views.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import build.BR;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.app.pda.R;

public class PdaShiftProductInOrOutLocationListLayoutBindingImpl extends PdaShiftProductInOrOutLocationListLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title frame has an id but no binding expression, so it gets slot 3 of the bindings
        // array only so the constructor can pass it to the base class.
        sViewsWithIds.put(R.id.fl_title_layout, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PdaShiftProductInOrOutLocationListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 the title bar, 2 the recycler view and 3
        // the id-only frame listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PdaShiftProductInOrOutLocationListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, one for each LiveData that
        // executeBindings registers.
        super(bindingComponent, root, 2
            , (com.daldenia.component.ui.view.bbsview.BBSRecyclerView2) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
            );
        // Clearing the tags removes the markers the inflated layout carried for mapBindings.
        this.recyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 3 is set, but it is part of both masks 0xd and 0xe, so a full
                // invalidate re-reads both LiveData values and also rewrites the title.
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
            setVm((com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftProductInOrOutLocationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftProductInOrOutLocationListViewModel Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            // Flag 2 alone makes executeBindings fetch both LiveData objects again from the new
            // view model and re-register their observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.VM);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the list LiveData and 1 is the notify flag, matching the slot
                // ids passed to updateLiveDataRegistration.
                return onListDataChange((androidx.lifecycle.MutableLiveData<app.listdata.ListDataModel>) object, fieldId);
            case 1 :
                return onNotifyChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onListDataChange(androidx.lifecycle.MutableLiveData<app.listdata.ListDataModel> VmListData, int fieldId) {
        // Only a change to the whole value counts; returning true lets the base class schedule a
        // rebind.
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
            // The bits are copied and zeroed under the lock, so changes that arrive during the
            // rebind set fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean notifyCurrentListChange = null;
        app.listdata.ListDataModel vmListDataGet = null;
        com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftProductInOrOutLocationListViewModel vm = viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmNotifyCurrentListChanged = null;
        androidx.lifecycle.LiveData<app.listdata.ListDataModel> vmListData = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers flags 0, 2 and 3: a new list value, a new view model or a full
            // invalidate. For example, a list update alone leaves 0x1, which passes this test but
            // fails 0xe, so the refresh binding is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    vmListData = vm.getListData();
                }
                // With a null view model this registers null in slot 0, which drops the previously
                // observed LiveData.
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
            // safeUnbox turns a null Boolean into false, so a missing view model or an unset value
            // passes false.
            BindingAdapters.bindRefresh(this.recyclerView, androidx.databinding.ViewDataBinding.safeUnbox(notifyCurrentListChange));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only flag 3 reaches this, so the fixed title is written on the first bind and after
            // invalidateAll, not when data changes.
            BindingAdapters.bindTextStringRID(this.titleBar, "储位选择", null, null, null, null);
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
