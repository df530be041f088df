/*
 * Binds the home item layout to its view model. setVm and observable callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then reads only the marked values and writes
 * the count text, list data and loading state. The data size is shown as text, with a null size
 * shown as 0.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import build.BR;
import com.daldenia.app.pda.R;

public class PdaAllocateHomeItemLayoutBindingImpl extends PdaAllocateHomeItemLayoutBinding  {

    /**
     * With no included layouts, only the id table is needed to locate views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id fill slots 3 to 5 of the 6-slot bindings array. The tagged views are
        // slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space, 3);
        sViewsWithIds.put(R.id.tv_count_stuff, 4);
        sViewsWithIds.put(R.id.tv_count_pref, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PdaAllocateHomeItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array from the inflated root, by binding tag and by the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PdaAllocateHomeItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, ids 0 to 2. Each cast must match the slot its
        // view was mapped to.
        super(bindingComponent, root, 3
            , (com.daldenia.component.ui.view.bbsview.BBSRecyclerView2) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags used for mapping on the captured views. The root is tagged separately
        // through setRootTag.
        this.recyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        // Schedules the first bind with everything marked dirty.
        invalidateAll();
    }

    /**
     * Bit 0x10 is part of every mask in executeBindings, so it forces a full read and apply.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending while any dirty bit is set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the vm variable is accepted. Any other id returns false.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateOutHomeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 re-reads all three values from the new model and moves their observers to it.
     */
    @Override
    public void setVm(@Nullable com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateOutHomeItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * The ids match the registrations in executeBindings: 0 for dataSize, 1 for listData, 2 for
     * notifyCurrentListChanged.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmDataSize((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmListData((androidx.lifecycle.MutableLiveData<app.listdata.ListDataModel>) object, fieldId);
            case 2 :
                return onChangeVmNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications, BR._all, mark the size dirty. Other property ids return
     * false.
     */
    private boolean onChangeVmDataSize(androidx.databinding.ObservableField<java.lang.Integer> VmDataSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmListData(androidx.lifecycle.MutableLiveData<app.listdata.ListDataModel> VmListData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotifyCurrentListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotifyCurrentListChanged, int fieldId) {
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
        // Takes the flags and clears them under the lock, so changes that arrive mid-bind are kept
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<app.listdata.ListDataModel> vmListData = null;
        int vmDataSizeJavaLangObjectNullBoxedVmDataSize = 0;
        com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateOutHomeItemViewModel vm = mVm;
        app.listdata.ListDataModel vmListDataGetValue = null;
        boolean vmNotifyCurrentListChangedGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotifyCurrentListChanged = null;
        java.lang.String javaLangStringValueOf = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmDataSize = null;
        java.lang.Integer vmDataSizeGet = null;
        boolean vmDataSizeJavaLangObjectNullVmDataSize = false;

        // 0x1f is a full rebind (0x10), a vm change (0x8), or any of the three field bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is a full rebind, a vm change or a dataSize change. A null size becomes 0, so
            // tvCount shows "0", and a size of 7 shows "7".
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.dataSize
                        vmDataSize = vm.getDataSize();
                    }
                    // Re-points observer id 0 at the current field, or removes it when the field
                    // is null.
                    updateRegistration(0, vmDataSize);


                    if (vmDataSize != null) {
                        // read vm.dataSize.get()
                        vmDataSizeGet = vmDataSize.get();
                    }


                    // read vm.dataSize.get() == null
                    vmDataSizeJavaLangObjectNullVmDataSize = (vmDataSizeGet) == (null);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(vmDataSizeJavaLangObjectNullVmDataSize) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read vm.dataSize.get() == null ? 0 : vm.dataSize.get()
                    vmDataSizeJavaLangObjectNullBoxedVmDataSize = ((vmDataSizeJavaLangObjectNullVmDataSize) ? (0) : (vmDataSizeGet));
            }
            // 0x1a is a full rebind, a vm change or a listData change. Id 1 then observes the
            // current LiveData.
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
            // 0x1c covers the loading flag. A null LiveData or a null value unboxes to false.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.notifyCurrentListChanged
                        vmNotifyCurrentListChanged = vm.getNotifyCurrentListChanged();
                    }
                    updateLiveDataRegistration(2, vmNotifyCurrentListChanged);


                    // read vm.notifyCurrentListChanged.getValue()
                    vmNotifyCurrentListChangedGetValue = ViewDataBinding.safeUnbox(vmNotifyCurrentListChanged != null
                            ? vmNotifyCurrentListChanged.getValue() : null);
            }
        }
        // Formats the resolved int, which is never null here, as decimal text for tvCount.
        if ((dirtyFlags & 0x19L) != 0) {

                javaLangStringValueOf = java.lang.String.valueOf(vmDataSizeJavaLangObjectNullBoxedVmDataSize);
        }
        // The list data and the loading state both go to the recycler view, each only when its own
        // mask is set.
        if ((dirtyFlags & 0x1aL) != 0) {

                com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setListData(this.recyclerView, vmListDataGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setLoading(this.recyclerView, vmNotifyCurrentListChangedGetValue);
        }
        // Writes the formatted count under the same mask used to compute it.
        if ((dirtyFlags & 0x19L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, javaLangStringValueOf);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
