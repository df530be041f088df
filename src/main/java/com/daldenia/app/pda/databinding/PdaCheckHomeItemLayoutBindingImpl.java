/*
 * Keeps the home item header in step with a PdaCheckHomeItemViewModel: a count text shows its data
 * size and a recycler list shows its list data. Observers are registered on the view model's
 * ObservableField and MutableLiveData, so a change in either sets a dirty bit through
 * onFieldChange and triggers a rebind. executeBindings recomputes only the branch whose bits are
 * set, re-registers each observable it reads, and then writes the count and the list.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.listdata.ListDataModel;

import build.BR;

import com.daldenia.app.pda.R;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckHomeItemViewModel;

public class PdaCheckHomeItemLayoutBindingImpl extends PdaCheckHomeItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three ids are views without binding expressions, kept in slots 3 to 5. Slots 0 to
        // 2 hold the root, the count text and the list.
        sViewsWithIds.put(R.id.space, 3);
        sViewsWithIds.put(R.id.tv_count_stuff, 4);
        sViewsWithIds.put(R.id.tv_count_pref, 5);
    }
    /**
     * Bits: 0x1 data size changed, 0x2 list data changed, 0x4 new view model, 0x8 full refresh.
     * 0x10 and 0x20 are set only in a local copy during a pass.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PdaCheckHomeItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PdaCheckHomeItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches vm.dataSize and slot 1 watches vm.listData, matching
        // the ids handled in onFieldChange.
        super(bindingComponent, root, 2
            , (com.daldenia.component.ui.view.bbsview.BBSRecyclerView2) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.recyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.count.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x8 is part of both masks, 0xd and 0xe, so it recomputes
                // the count and the list.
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
            setVm((PdaCheckHomeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PdaCheckHomeItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is part of both 0xd and 0xe, so a new view model refreshes the count and the
            // list and re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration. Any
        // other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDataSize((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmListData((androidx.lifecycle.MutableLiveData<ListDataModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDataSize(androidx.databinding.ObservableField<java.lang.Integer> VmDataSize, int fieldId) {
        // Only a BR._all notice marks 0x1. Returning true tells ViewDataBinding that a rebind is
        // needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmListData(androidx.lifecycle.MutableLiveData<ListDataModel> VmListData, int fieldId) {
        // A new LiveData value arrives as BR._all, so each value sets 0x2 and leads to a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmDataSizeNull = false;
        androidx.databinding.ObservableField<java.lang.Integer> vmDataSize = null;
        ListDataModel vmListDataGetValue = null;
        java.lang.Integer vmDataSizeGet = null;
        java.lang.String javaLangStringValueOfVmDataSizeGet = null;
        androidx.lifecycle.MutableLiveData<ListDataModel> vmListData = null;
        PdaCheckHomeItemViewModel vm = mVm;

        // 0xf covers any of the four input bits. The inner 0xd and 0xe tests then split the work
        // between the count and the list.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8: the data size changed, a new view model arrived, or a full
            // refresh was requested.
            if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.dataSize
                    vmDataSize = vm.getDataSize();
                    }
                // Registration runs even when the field is null. This drops any observer left on a
                // previous view model's field.
                updateRegistration(0, vmDataSize);


                if (vmDataSize != null) {
                    // read vm.dataSize.get()
                    vmDataSizeGet = vmDataSize.get();
                }


                // read (vm.dataSize.get()) == (null)
                vmDataSizeNull = (vmDataSizeGet) == (null);
            if((dirtyFlags & 0xdL) != 0) {
                if(vmDataSizeNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            }
                // 0xe is 0x2 | 0x4 | 0x8, so the list data is reread when it posts, when the view
                // model changes, or on a full refresh.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (vm != null) {
                            // read vm.listData
                            vmListData = vm.getListData();
                        }
                        // LiveData is observed only once a lifecycle owner is set on this binding.
                        // A null value here unregisters the previous one.
                        updateLiveDataRegistration(1, vmListData);


                        if (vmListData != null) {
                            // read vm.listData.getValue()
                            vmListDataGetValue = vmListData.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
                    // read String.valueOf(vm.dataSize.get() == null ? 0 : vm.dataSize.get())
                    javaLangStringValueOfVmDataSizeGet = java.lang.String.valueOf((vmDataSizeNull ? 0 : vmDataSizeGet.intValue()));
            }
        if ((dirtyFlags & 0xeL) != 0) {
                    // When the view model or its value is missing, null is passed on to
                    // setListData.
                    com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setListData(this.recyclerView, vmListDataGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                    // The count and list writes each depend only on their own mask, so a data size
                    // change leaves the list untouched.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.count, javaLangStringValueOfVmDataSizeGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.dataSize
        flag 1 (0x2L): vm.listData
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.dataSize.get() != null
        flag 5 (0x20L): vm.dataSize.get() == null
    flag mapping end*/
}
