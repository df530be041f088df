/*
 * Implements the history layout binding: it maps the inflated views, observes two LiveData fields
 * of the view model, and writes their values into the list and the count text. setVm and the
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits, re-reads only the parts they cover, re-registers the LiveData
 * observers and pushes values through binding adapters. The title is a constant and is set only
 * when the 0x8 bit is present, which invalidateAll sets.
 */
package com.daldenia.app.pda.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pda.R;

import build.BR;

import textbinding.TextAmountAdapter;

public class PdaShiftHistoryLayoutBindingImpl extends PdaShiftHistoryLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Lists views that have an id but no expression, so mapBindings stores them too; the
        // FrameLayout lands at index 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pda_shift_history_title_layout, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.quarinex.component.view.titlebar.TitleBarLayout mboundView1;

    public PdaShiftHistoryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root, 1 the title bar, 2 the recycler view, 3 the count text
        // and 4 the id-only frame layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PdaShiftHistoryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching ids 0 and 1 used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.daldenia.component.ui.view.bbsview.BBSRecyclerView2) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that marked bound views during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the title and both LiveData values are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. 0x8 alone passes both the 0xd and 0xe
                // masks, so a full invalidate re-reads everything.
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
            setVm((com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftHistoryViewModel Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model re-reads both LiveData fields but leaves
            // the title alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmQueryResp((androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.shift.model.PdaShiftQueryListWithPageResp>) object, fieldId);
            case 1 :
                return onChangeVmHistoryListData((androidx.lifecycle.MutableLiveData<app.listdata.ListDataModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmQueryResp(androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.shift.model.PdaShiftQueryListWithPageResp> VmQueryResp, int fieldId) {
        // Only whole-object changes count; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHistoryListData(androidx.lifecycle.MutableLiveData<app.listdata.ListDataModel> VmHistoryListData, int fieldId) {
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
            // Taking and clearing the flags under the lock means a change that arrives while
            // binding sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<app.listdata.ListDataModel> vmHistoryListData = null;
        com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftHistoryViewModel vm = viewModel;
        java.lang.String vmQueryRespPageCondCountJavaLangString = null;
        app.listdata.ListDataModel vmHistoryListDataGetValue = null;
        androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.shift.model.PdaShiftQueryListWithPageResp> vmQueryResp = null;
        com.daldenia.app.pda.shift.model.PdaShiftQueryListWithPageResp vmQueryRespGetValue = null;
        java.lang.Integer vmQueryRespPageCondCount = null;
        com.daldenia.app.pda.shift.model.PdaShiftQueryListWithPageResp.PageCond vmQueryRespPageCond = null;

        // Example: after only a history list change the flags are 0x2. Since 0x2 & 0xd is 0, the
        // count is not re-read; since 0x2 & 0xe is 2, the list is.
        if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.queryHistoryResp
                    vmQueryResp = vm.getQueryHistoryResp();
                }
                // Runs even when the value is null, so observation under field id 0 follows
                // whatever LiveData the current view model provides.
                updateLiveDataRegistration(0, vmQueryResp);

                if (vmQueryResp != null) {
                    // read vm.queryHistoryResp.getValue()
                    vmQueryRespGetValue = vmQueryResp.getValue();
                }


                // Each step of the chain is null-checked, so a missing response, page condition or
                // count leaves the count null.
                if (vmQueryRespGetValue != null) {
                    // read vm.queryHistoryResp.getValue().getPageCond()
                    vmQueryRespPageCond = vmQueryRespGetValue.getPageCond();
                }


                if (vmQueryRespPageCond != null) {
                    // read vm.queryHistoryResp.getValue().getPageCond().getCount()
                    vmQueryRespPageCondCount = vmQueryRespPageCond.getCount();
                }


                // a missing count is shown as "0"
                vmQueryRespPageCondCountJavaLangString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(vmQueryRespPageCondCount));
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.historyListData
                    vmHistoryListData = vm.getHistoryListData();
                }
                updateLiveDataRegistration(1, vmHistoryListData);

                if (vmHistoryListData != null) {
                    // read vm.historyListData.getValue()
                    vmHistoryListDataGetValue = vmHistoryListData.getValue();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setTitleBar(this.mboundView1, "移位记录", null, null, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Receives null when the view model, its LiveData or its value is absent.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setListData(this.recyclerView, vmHistoryListDataGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextAmountAdapter.setText(this.countView, vmQueryRespPageCondCountJavaLangString);
        }
    }
    // 0x1: vm.queryHistoryResp, 0x2: vm.historyListData, 0x4: vm, 0x8: constant bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
