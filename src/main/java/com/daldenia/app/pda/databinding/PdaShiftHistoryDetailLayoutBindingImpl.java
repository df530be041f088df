/*
 * Drives the shift history detail screen from a PdaShiftHistoryDetailViewModel. setVm stores the
 * view model. executeBindings reads its four LiveData properties: detail list, piece count, item
 * count and selected record. It registers an observer on each and writes the values into the
 * recycler view, count texts and bill header texts. Each LiveData has its own dirty bit, so a
 * change in one refreshes only the views it feeds. A new view model refreshes every data-bound
 * view, and invalidateAll refreshes those plus the fixed title. onFieldChange is how observed
 * LiveData changes reach mDirtyFlags between passes.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.app.pda.R;

import build.BR;

public class PdaShiftHistoryDetailLayoutBindingImpl extends PdaShiftHistoryDetailLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions take slots 8–14. The root is slot 0 and the seven
        // views that take expressions are slots 1–7.
        sViewsWithIds.put(R.id.fl_title_layout, 8);
        sViewsWithIds.put(R.id.pda_shift_history_detail_bill_layout, 9);
        sViewsWithIds.put(R.id.tv_detail_bill_title, 10);
        sViewsWithIds.put(R.id.tv_detail_dept_title, 11);
        sViewsWithIds.put(R.id.tv_detail_remark_title, 12);
        sViewsWithIds.put(R.id.pda_shift_history_detail_total_layout, 13);
        sViewsWithIds.put(R.id.v_detail_oval, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PdaShiftHistoryDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 15 slots, indices 0–14, one per tagged or id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private PdaShiftHistoryDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 4 reserves LiveData slots 0–3. These are the same ids used by
        // updateLiveDataRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.FrameLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (com.daldenia.component.ui.view.bbsview.BBSRecyclerView2) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[12]
                , (android.view.View) bindings[14]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.titleBar.setTag(null);
        this.tvBillNumber.setTag(null);
        this.tvDetailDepartment.setTag(null);
        this.tvDetailItemNum.setTag(null);
        this.tvDetailPieceNum.setTag(null);
        this.tvDetailRemark.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is the only bit tied to no property. It is inside all four read masks
                // (0x31, 0x32, 0x34, 0x38) and the title mask 0x20. For example, 0x20 & 0x34 =
                // 0x20, so one invalidation refreshes every view, the title included.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId
            , @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id returns false. A non-matching object type fails at
        // the cast.
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftHistoryDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftHistoryDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is in all four read masks, so a new view model re-reads and re-registers every
            // LiveData. The title mask 0x20 excludes it, so the title is not rewritten.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the detail list, 1
        // piece count, 2 item count and 3 the record. Returning true tells the base class a rebind
        // is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailListData((androidx.lifecycle.MutableLiveData<app.listdata.ListDataModel>) object, fieldId);
            case 1 :
                return onChangePieceNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeRecordDetail((androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.shift.model.PdaShiftQueryListWithPageResp.Record>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailListData(androidx.lifecycle.MutableLiveData<app.listdata.ListDataModel> VmDetailListData, int fieldId) {
        // Only a BR._all change marks the slot dirty; any other field id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 appears only in mask 0x32, so a piece count change rewrites tvDetailPieceNum alone.
     */
    private boolean onChangePieceNum(androidx.lifecycle.MutableLiveData<java.lang.String> VmPieceNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 appears only in mask 0x34: 0x4 & 0x31, 0x4 & 0x32 and 0x4 & 0x38 are all 0. So an
     * item count change touches only tvDetailItemNum.
     */
    private boolean onChangeItemNum(androidx.lifecycle.MutableLiveData<java.lang.String> VmItemNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 appears only in mask 0x38, which rewrites the bill number, department and remark
     * together.
     */
    private boolean onChangeRecordDetail(androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.shift.model.PdaShiftQueryListWithPageResp.Record> VmRecordDetail, int fieldId) {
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
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a change that arrives mid-pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftHistoryDetailViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<app.listdata.ListDataModel> vmDetailListData = null;
        java.lang.String vmPieceNumGetValue = null;
        com.daldenia.app.pda.shift.model.PdaShiftQueryListWithPageResp.Record vmRecordDetailGetValue = null;
        java.lang.String vmItemNumGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPieceNum = null;
        androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.shift.model.PdaShiftQueryListWithPageResp.Record> vmRecordDetail = null;
        app.listdata.ListDataModel vmDetailListDataGetValue = null;
        int vmRecordDetailNull = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmItemNum = null;
        java.lang.String vmRecordDetailGetValueBillNumber = null;
        java.lang.String vmRecordDetailGetValueDeptName = null;
        java.lang.String vmRecordDetailGetValueRemark = null;

        // 0x3f is the union of all six bits. With none set, every read is skipped and the later
        // masks also fail.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines the detail list bit 0x1 with the view-model bit 0x10 and the
            // invalidation bit 0x20.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read vm.detailListData
                    vmDetailListData = null;
                if (vm != null) {
                    // read vm.detailListData
                    vmDetailListData = vm.getDetailListData();
                }
                // Registering slot 0 on every pass keeps the observer on whichever LiveData the
                // current view model returns.
                updateLiveDataRegistration(0, vmDetailListData);


                // A null view model or null LiveData leaves the value null, and bindListData then
                // receives null.
                if (vmDetailListData != null) {
                    // read vm.detailListData.getValue()
                    vmDetailListDataGetValue = vmDetailListData.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read vm.pieceNum
                    vmPieceNum = null;
                if (vm != null) {
                    // read vm.pieceNum
                    vmPieceNum = vm.getPieceNum();
                }
                updateLiveDataRegistration(1, vmPieceNum);


                if (vmPieceNum != null) {
                    // read vm.pieceNum.getValue()
                    vmPieceNumGetValue = vmPieceNum.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read vm.itemNum
                    vmItemNum = null;
                if (vm != null) {
                    // read vm.itemNum
                    vmItemNum = vm.getItemNum();
                }
                updateLiveDataRegistration(2, vmItemNum);


                if (vmItemNum != null) {
                    // read vm.itemNum.getValue()
                    vmItemNumGetValue = vmItemNum.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    // read vm.recordDetail
                    vmRecordDetail = null;
                if (vm != null) {
                    // read vm.recordDetail
                    vmRecordDetail = vm.getRecordDetail();
                }
                // The record LiveData is observed in slot 3, so its changes arrive through
                // onChangeRecordDetail.
                updateLiveDataRegistration(3, vmRecordDetail);


                if (vmRecordDetail != null) {
                    // read vm.recordDetail.getValue()
                    vmRecordDetailGetValue = vmRecordDetail.getValue();
                }


                // This is 1 only when a record is present. With no record, the three header
                // strings stay null and the header texts are written with null.
                vmRecordDetailNull = ((vmRecordDetailGetValue) != (null)) ? 1 : 0;
                if (vmRecordDetailNull != 0) {


                    // read vm.recordDetail.getValue().billNumber
                    vmRecordDetailGetValueBillNumber = vmRecordDetailGetValue.getBillNumber();
                    // read vm.recordDetail.getValue().deptName
                    vmRecordDetailGetValueDeptName = vmRecordDetailGetValue.getDeptName();
                    // read vm.recordDetail.getValue().remark
                    vmRecordDetailGetValueRemark = vmRecordDetailGetValue.getRemark();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs on bits 0x1, 0x10 or 0x20, passing the list value read in this same pass.
            BindingAdapters.bindListData(this.recyclerView, vmDetailListDataGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The title is written only on bit 0x20, which is set by invalidateAll and not by data
            // changes. The other four arguments are passed as null.
            BindingAdapters.bindTitleBar(this.titleBar, "移位详情", null, null, null, null);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // All three header texts come from the same record snapshot, so they always show one
            // record together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBillNumber, vmRecordDetailGetValueBillNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetailDepartment, vmRecordDetailGetValueDeptName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetailRemark, vmRecordDetailGetValueRemark);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Count strings go through TextAmountAdapter.setAmount rather than setText; a null
            // value is passed on unchanged.
            textbinding.TextAmountAdapter.setAmount(this.tvDetailItemNum, vmItemNumGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            textbinding.TextAmountAdapter.setAmount(this.tvDetailPieceNum, vmPieceNumGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.detailListData
        flag 1 (0x2L): vm.pieceNum
        flag 2 (0x4L): vm.itemNum
        flag 3 (0x8L): vm.recordDetail
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
