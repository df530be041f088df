/*
 * Feeds the view model's list data into the recycler view and scrolls it to the top when the view
 * model's notify flag says so. Both values live in LiveData registered in local field slots 0 and
 * 1, so a new value reaches onFieldChange, which sets the matching dirty bit. setVm sets bit 0x4
 * and invalidateAll sets 0x10. executeBindings takes and clears the mask, re-registers and reads
 * only the LiveData whose mask matched, then calls the two BindingAdapters.
 */
package com.daldenia.app.pick.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listdata.ListDataModel;

import build.BR;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBaseBillDetailViewModel;
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickRepeatCheckBillDetailViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public class PdaPickRepeatCheckBillDetailFragmentLayoutBindingImpl extends PdaPickRepeatCheckBillDetailFragmentLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdSparseArray;

    static {
        includedLayouts = null;
        // No id-only views and no included layouts, so mapBindings only collects the tagged views.
        viewIdSparseArray = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public PdaPickRepeatCheckBillDetailFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the recycler view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdSparseArray));
    }
    private PdaPickRepeatCheckBillDetailFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per watched LiveData.
        super(bindingComponent, root, 2
            , (BBSRecyclerView2) bindings[1]
            );
        this.recyclerView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in both masks 0x15 and 0x16, so a full refresh re-reads the list data
                // and the notify flag.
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
            setVm((PdaPickRepeatCheckBillDetailViewModel) variable);
        }
        else if (BR.tab == variableId) {
            setTab((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PdaPickRepeatCheckBillDetailViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 0x4 lies in both masks, so a new view model re-registers both observers on its
            // own LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setTab(@Nullable Integer tab) {
        this.mTab = tab;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; any other
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onListDataChanged((LiveData<ListDataModel>) object, fieldId);
            case 1 :
                return onNotifyFlagChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onListDataChanged(LiveData<ListDataModel> VmListData, int fieldId) {
        // Only the whole-object change id counts. Returning true makes the base class schedule a
        // rebind, while any other field id is ignored.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNotifyFlagChanged(MutableLiveData<Boolean> VmNotifyCurrentListChanged, int fieldId) {
        // Same rule as the list data: the whole-object change id sets bit 0x2 and asks for a
        // rebind.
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
        // Reading and zeroing under the lock means a change arriving mid-pass sets its bit again
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ListDataModel> vmListData = null;
        ListDataModel vmListDataGetValue = null;
        PdaPickBaseBillDetailViewModel vm = mVm;
        boolean vmNotifyCurrentListChangedBoolean = false;
        LiveData<Boolean> vmNotifyCurrentListChanged = null;
        Boolean vmNotifyCurrentListChangedGetValue = null;

        // 0x15 is list data, vm or full refresh; a notify-flag-only change skips this block.
        if ((dirtyFlags & 0x15L) != 0) {

                if (vm != null) {
                    // read vm.listData
                    vmListData = vm.getListData();
                }
                // Runs on every pass through this block. Passing null when the vm or its LiveData
                // is null drops the earlier observation, so an old view model's list stops driving
                // this view.
                updateLiveDataRegistration(0, vmListData);


                // getValue may be null before a value is first set, and setListData then receives
                // null.
                if (vmListData != null) {
                    // read vm.listData.getValue()
                    vmListDataGetValue = vmListData.getValue();
                }
        }
        // 0x16 is notify flag, vm or full refresh; a list-data-only change skips this block.
        if ((dirtyFlags & 0x16L) != 0) {

                if (vm != null) {
                    // read vm.notifyCurrentListChanged
                    vmNotifyCurrentListChanged = vm.getNotifyCurrentListChanged();
                }
                updateLiveDataRegistration(1, vmNotifyCurrentListChanged);


                // A null LiveData or unset value unboxes to false below, so setScrollToTop
                // receives false.
                if (vmNotifyCurrentListChanged != null) {
                    // read vm.notifyCurrentListChanged.getValue()
                    vmNotifyCurrentListChangedGetValue = vmNotifyCurrentListChanged.getValue();
                }


                // read safeUnbox(vm.notifyCurrentListChanged.getValue())
                vmNotifyCurrentListChangedBoolean = ViewDataBinding.safeUnbox(vmNotifyCurrentListChangedGetValue);
        }
        // Writes the recycler view only for the bits that caused the read, so a flag-only change
        // does not push the list again.
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdapters.setListData(this.recyclerView, vmListDataGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            BindingAdapters.setScrollToTop(this.recyclerView, vmNotifyCurrentListChangedBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.listData
        flag 1 (0x2L): vm.notifyCurrentListChanged
        flag 2 (0x4L): vm
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
