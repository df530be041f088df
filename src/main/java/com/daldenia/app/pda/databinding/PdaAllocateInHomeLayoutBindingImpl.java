/*
 * Keeps a screen's title bar, count text and list in step with a view model by tracking a bitmask
 * of pending changes. Setting the view model, or a change in any of its four observed holders, ORs
 * a bit into mDirtyFlags and asks for a rebind. executeBindings then takes and clears that mask
 * under the object's lock, rereads only the holders whose bits are set, re-registers listeners on
 * them and pushes the values to the views. Bits 0x10 (the view model) and 0x20 (full invalidation)
 * sit in every branch mask, so either one refreshes everything.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pda.R;

import build.BR;

public class PdaAllocateInHomeLayoutBindingImpl extends PdaAllocateInHomeLayoutBinding  {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so there is no include table.
        sIncludes = null;
        // Maps four layout ids to slots 4 to 7 of the array that mapBindings fills; slots 0 to 3
        // hold the root and the three views that receive values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_title_layout, 4);
        sViewsWithIds.put(R.id.space, 5);
        sViewsWithIds.put(R.id.tv_count_stuff, 6);
        sViewsWithIds.put(R.id.tv_count_pref, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starting at -1L marks every bit dirty until the constructor's invalidateAll replaces the
     * mask with 0x20.
     */
    private long mDirtyFlags = -1L;
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm is accepted; any other id returns false, which tells the caller this binding
        // has no such variable.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateInHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateInHomeViewModel Vm) {
        // The field is written before the flag is raised, so the next executeBindings reads the
        // new model; 0x10 is in all four branch masks, so every holder is reread from it.
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onActionsChanged((androidx.databinding.ObservableField<com.quarinex.component.view.titlebar.ActionList>) object, fieldId);
            case 1 :
                return onDataSizeChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onListDataChanged((androidx.lifecycle.MutableLiveData<app.listdata.ListDataModel>) object, fieldId);
            case 3 :
                return onNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onActionsChanged(androidx.databinding.ObservableField<com.quarinex.component.view.titlebar.ActionList> Actions, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; a change reported under any other
        // property id is ignored and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDataSizeChanged(androidx.databinding.ObservableField<java.lang.Integer> DataSize, int fieldId) {
        // Bit 0x2 feeds only the count-text branch (mask 0x32).
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onListDataChanged(androidx.lifecycle.MutableLiveData<app.listdata.ListDataModel> ListData, int fieldId) {
        // Bit 0x4 feeds only the list-data branch (mask 0x34).
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onNotifyCurrentListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NotifyCurrentListChanged, int fieldId) {
        // Bit 0x8 feeds only the list-changed branch (mask 0x38).
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change that arrives while the views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmIntegerDataSizeVmIntegerDataSize0 = 0;
        java.lang.Boolean vmNotifyCurrentListChangedGetValue = false;
        com.quarinex.component.view.titlebar.ActionList vmActionsGet = null;
        app.listdata.ListDataModel vmListDataValue = null;
        java.lang.Integer vmIntegerDataSizeVmIntegerDataSize1 = 0;
        boolean vmIntegerDataSizeVmIntegerDataSizeBoolean0 = false;
        com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateInHomeViewModel vm = this.vm;
        java.lang.String javaLangStringVmIntegerDataSizeVmIntegerDataSize0 = null;
        androidx.databinding.ObservableField<com.quarinex.component.view.titlebar.ActionList> vmActions = null;
        java.lang.Integer vmIntegerDataSize = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmDataSize = null;
        androidx.lifecycle.MutableLiveData<app.listdata.ListDataModel> vmListData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotifyCurrentListChanged = null;

        // 0x3f covers bits 0 to 5, so nothing is read when only bits outside that range are set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines the actions bit, the view-model bit and the invalidate bit.
            if ((dirtyFlags & 0x31L) != 0) {
                        if (vm != null) {
                            // read vm.actions
                            vmActions = vm.getActions();
                        }
                        // Registering the current holder, or null when there is no model, moves
                        // the slot-0 listener to the right object, so replacing the view model
                        // also moves change tracking.
                        updateRegistration(0, vmActions);


                        if (vmActions != null) {
                            // read vm.actions.get()
                            vmActionsGet = vmActions.get();
                        }
            }
            if ((dirtyFlags & 0x32L) != 0) {



                        if (vm != null) {
                            // read vm.dataSize
                            vmDataSize = vm.getDataSize();
                        }
                        updateRegistration(1, vmDataSize);


                        if (vmDataSize != null) {
                            // read vm.dataSize.get()
                            vmIntegerDataSize = vmDataSize.get();
                        }


                        // read vm.dataSize.get() == null
                        vmIntegerDataSizeVmIntegerDataSize1 = vmIntegerDataSize;
                        // The null check turns an empty count into 0; for example, null gives 0
                        // and later the text "0", while 12 gives "12".
                        vmIntegerDataSizeVmIntegerDataSizeBoolean0 = (vmIntegerDataSize) == (null);
                    if((dirtyFlags & 0x32L) != 0) {
                        if(vmIntegerDataSizeVmIntegerDataSizeBoolean0) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }



                        // read vm.dataSize.get() == null ? 0 : vm.dataSize.get()
                        vmIntegerDataSizeVmIntegerDataSize0 = ((vmIntegerDataSizeVmIntegerDataSizeBoolean0) ? (0) : (vmIntegerDataSizeVmIntegerDataSize1));
            }
            if ((dirtyFlags & 0x34L) != 0) {



                        if (vm != null) {
                            // read vm.listData
                            vmListData = vm.getListData();
                        }
                        // LiveData holders use the LiveData registration for slots 2 and 3, unlike
                        // the ObservableField slots 0 and 1.
                        updateLiveDataRegistration(2, vmListData);


                        if (vmListData != null) {
                            // read vm.listData.getValue()
                            vmListDataValue = vmListData.getValue();
                        }
            }
            if ((dirtyFlags & 0x38L) != 0) {



                        if (vm != null) {
                            // read vm.notifyCurrentListChanged
                            vmNotifyCurrentListChanged = vm.getNotifyCurrentListChanged();
                        }
                        updateLiveDataRegistration(3, vmNotifyCurrentListChanged);


                        if (vmNotifyCurrentListChanged != null) {
                            // read vm.notifyCurrentListChanged.getValue()
                            vmNotifyCurrentListChangedGetValue = vmNotifyCurrentListChanged.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.notifyCurrentListChanged.getValue())
                        vmNotifyCurrentListChangedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmNotifyCurrentListChangedGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {
            // read String.valueOf(String.valueOf((vm.dataSize.get() == null) ? 0 : vm.dataSize.get()))
            javaLangStringVmIntegerDataSizeVmIntegerDataSize0 = java.lang.String.valueOf(vmIntegerDataSizeVmIntegerDataSize0);
            // read (String.valueOf(String.valueOf((vm.dataSize.get() == null) ? 0 : vm.dataSize.get())))
            javaLangStringVmIntegerDataSizeVmIntegerDataSize0 = ("" + (javaLangStringVmIntegerDataSizeVmIntegerDataSize0));
        }
        // Each view is written under its own mask, so a change in one holder touches only the
        // views that depend on it.
        if ((dirtyFlags & 0x34L) != 0) {

            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setListData(this.recyclerView, vmListDataValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setNotifyCurrentListChanged(this.recyclerView, androidx.databinding.ViewDataBinding.safeUnbox(vmNotifyCurrentListChangedGetValue));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The title is a fixed string; only the action list comes from the view model, and the
            // last three arguments are passed as null.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setTitleBar(this.titleBar, "调拨入库", vmActionsGet, null, null, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Receives the count string built above, for example "0" when the holder or its value
            // is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryTextView, javaLangStringVmIntegerDataSizeVmIntegerDataSize0);
        }
    }


    public PdaAllocateInHomeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: four views found by tag and four found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PdaAllocateInHomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed holders, matching the registration slots 0 to 3 used in
        // executeBindings.
        super(bindingComponent, root, 4
            , (com.daldenia.component.ui.view.bbsview.BBSRecyclerView2) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are cleared once the views have been mapped into the bindings array.
        this.recyclerView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        this.primaryTextView.setTag(null);
        setRootTag(root);
        // Sets bit 0x20, so the first pass runs every branch even with no view model: the list
        // gets null, the list-changed flag false, the count text "0" and the title null actions.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x20 alone already selects every
                // branch.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, including the state before the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): vm.actions
        flag 1 (0x2L): vm.dataSize
        flag 2 (0x4L): vm.listData
        flag 3 (0x8L): vm.notifyCurrentListChanged
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
        flag 6 (0x40L): vm.dataSize == null ? 0 : vm.dataSize
        flag 7 (0x80L): vm.dataSize == null ? 0 : vm.dataSize
    flag mapping end*/
}
