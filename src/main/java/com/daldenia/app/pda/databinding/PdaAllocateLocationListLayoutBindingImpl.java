/*
 * Binds a location list screen to its view model. A title bar shows the model's observable title,
 * and a list view receives the model's list data and a list-changed signal. Changing the model, or
 * any of its three observables, sets a bit in a shared dirty mask and asks for a rebind.
 * executeBindings then takes and clears that mask under the object lock and re-reads only the
 * values whose bits are set. The constructor finds the views, clears their binding tags and
 * invalidates everything, so the first pass fills every view.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.app.pda.R;

import app.listdata.ListDataModel;

import build.BR;

public class PdaAllocateLocationListLayoutBindingImpl extends PdaAllocateLocationListLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The frame with this id has no binding tag, so mapBindings finds it by id and puts it in
        // slot 3; slots 0 to 2 are filled from the tagged views.
        sViewsWithIds.put(R.id.fl_title_layout, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PdaAllocateLocationListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout, the title bar, the list view and the frame found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PdaAllocateLocationListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding watches: the title, the list data
        // and the list-changed flag, at registration indices 0, 1 and 2 in executeBindings.
        super(bindingComponent, root, 3
            , (com.daldenia.component.ui.view.bbsview.BBSRecyclerView2) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
            );
        // The binding tags are cleared once the views are mapped, so those markers do not stay on
        // the views.
        this.recyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Every dependent binding starts out dirty, so the first pass fills the whole screen.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced, not ORed. Bit 0x10 is part of every mask in
                // executeBindings (0x19, 0x1a and 0x1c), so this bit alone forces all three views
                // to rebind.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even one a listener has only just set, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is known here, and any other id returns false so the caller can
        // tell nothing was set. A value of the wrong type for vm throws ClassCastException at the
        // cast.
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateLocationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateLocationListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in every mask, so a new model, or null, re-reads the title, the list data
            // and the flag together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index that executeBindings passed to updateRegistration or
        // updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onListDataChanged((androidx.lifecycle.MutableLiveData<ListDataModel>) object, fieldId);
            case 2 :
                return onNotifyChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        // Only a whole-object change id (BR._all) marks the title dirty. Any other id is ignored
        // and returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onListDataChanged(androidx.lifecycle.MutableLiveData<ListDataModel> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onNotifyChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the lock. A change that arrives while the views
            // are being set then sets a new bit and is handled on the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleGet = null;
        ListDataModel vmListDataGetValue = null;
        com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateLocationListViewModel vm = mVm;
        boolean vmNotifyCurrentListChangedBoolean = false;
        androidx.lifecycle.MutableLiveData<ListDataModel> vmListData = null;
        java.lang.Boolean vmNotifyCurrentListChangedGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotifyCurrentListChanged = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the title bit 0x1, plus the model bit 0x8, plus the full-invalidate bit
            // 0x10. For example, a change to the list alone (0x2) skips this block.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
                    // Registers slot 0 on the current title field. With a null model the field is
                    // null, and the listener left on the earlier field for this slot is dropped.
                    updateRegistration(0, vmTitle);


                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = vmTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.listData
                        vmListData = vm.getListData();
                    }
                    updateLiveDataRegistration(1, vmListData);


                    if (vmListData != null) {
                        // read vm.listData.getValue()
                        vmListDataGetValue = vmListData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.notifyCurrentListChanged
                        vmNotifyCurrentListChanged = vm.getNotifyCurrentListChanged();
                    }
                    updateLiveDataRegistration(2, vmNotifyCurrentListChanged);


                    if (vmNotifyCurrentListChanged != null) {
                        // read vm.notifyCurrentListChanged.getValue()
                        vmNotifyCurrentListChangedGetValue = vmNotifyCurrentListChanged.getValue();
                    }

                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // passes false to the adapter.
                vmNotifyCurrentListChangedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmNotifyCurrentListChangedGetValue);
            }
        }
        // The adapter calls sit outside the read block but use the same masks, so each view is set
        // only when its own input or the model changed.
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingAdapters.setListData(this.recyclerView, vmListDataGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdapters.setNotifyListChanged(this.recyclerView, vmNotifyCurrentListChangedBoolean);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null model or a null title field passes a null title here; the other four
            // arguments are always null.
            BindingAdapters.setTitleBar(this.titleBar, vmTitleGet, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.listData
        flag 2 (0x4L): vm.notifyCurrentListChanged
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
