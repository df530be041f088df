/*
 * Binds the send-product screen to its view model. Five LiveData values feed the header texts,
 * three statistic counters and a recycler view: the bill header, the send statistics, a
 * list-refresh flag, the bill number and the list data. Three views forward taps to a click
 * handler. Setting the view model raises a bit that makes executeBindings re-read and re-register
 * all five LiveData. A later LiveData change raises only its own bit and refreshes only the views
 * that depend on it. Listeners are attached once, on a full refresh, and look up the current
 * handler only when a tap arrives.
 */
package com.daldenia.app.pick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.app.pick.R;
import com.daldenia.app.pick.model.PdaPickBillInfoResult;
import com.daldenia.app.pick.ui.activity.PdaPickSendProductActivity;
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBaseBillDetailViewModel;

import callback.ClickHandler;
import app.listdata.ListDataModel;
import build.BR;

public class PdaPickSendProductLayoutBindingImpl extends PdaPickSendProductLayoutBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These seventeen views are looked up by id into slots 16 to 32 of the bindings array.
        // They carry no bound expressions and are only handed to the base constructor as view
        // references.
        sViewsWithIds.put(R.id.fl_title_layout, 16);
        sViewsWithIds.put(R.id.view_bottom, 17);
        sViewsWithIds.put(R.id.cl_bottom, 18);
        sViewsWithIds.put(R.id.tv_first, 19);
        sViewsWithIds.put(R.id.tv_third, 20);
        sViewsWithIds.put(R.id.tv_five, 21);
        sViewsWithIds.put(R.id.tv_seven, 22);
        sViewsWithIds.put(R.id.coordinatorLayout, 23);
        sViewsWithIds.put(R.id.appBarLayout, 24);
        sViewsWithIds.put(R.id.toolbar_layout, 25);
        sViewsWithIds.put(R.id.cl_first, 26);
        sViewsWithIds.put(R.id.tv_bill_number_desc, 27);
        sViewsWithIds.put(R.id.tv_dept_desc, 28);
        sViewsWithIds.put(R.id.tv_pick_user_desc, 29);
        sViewsWithIds.put(R.id.tv_allocate_user_desc, 30);
        sViewsWithIds.put(R.id.tv_remark_desc, 31);
        sViewsWithIds.put(R.id.iv_remark, 32);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The three tap listeners are built once in the constructor. Each is created with a source id
     * that onCallbackClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.widget.TextView mboundView8;

    public PdaPickSendProductLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the slot count: indices 0 to 32, covering bound views 0 to 15 and id-only views 16
        // to 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private PdaPickSendProductLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 5, one for each LiveData slot (0 to 4) that executeBindings
        // passes to updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[24]
            , (com.daldenia.component.ui.view.bbsview.BBSRecyclerView2) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[32]
            , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[17]
            );
        this.bbsRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvTitleText.setTag(null);
        this.tvCompleteName.setTag(null);
        this.tvInputBill.setTag(null);
        this.tvActionView.setTag(null);
        this.tvSendStatisticSecond.setTag(null);
        this.tvReceiveDeptDesc.setTag(null);
        this.tvSendStatisticFirst.setTag(null);
        this.tvSendStatisticThird.setTag(null);
        setRootTag(root);
        // Source id 3 goes to the info area (mboundView14), 1 to tvInputBill and 2 to
        // tvActionView. executeBindings attaches these listeners on the full-refresh bit.
        mCallback6 = new ClickHandler(this, 3);
        mCallback7 = new ClickHandler(this, 1);
        mCallback8 = new ClickHandler(this, 2);
        // invalidateAll sets only bit 0x80, which every mask in executeBindings includes, so the
        // first pass reads all five LiveData and attaches the listeners and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit counts as pending, including bits raised by LiveData notifications
            // between passes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the vm and click ids are accepted; anything else returns false. The vm value must
        // be the send-product view model type or the cast fails.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickSendProductViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.daldenia.app.pick.ui.activity.PdaPickSendProductActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickSendProductViewModel Vm) {
        // The view model itself is not observed; only its five LiveData are. They are registered
        // in the next executeBindings through bit 0x20, which every read mask includes.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.daldenia.app.pick.ui.activity.PdaPickSendProductActivity.ClickHandler Click) {
        // Bit 0x40 lies outside every mask in executeBindings, so a new handler causes a pass that
        // changes no view. Taps pick up mClick at the moment they happen.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 match the updateLiveDataRegistration calls in executeBindings; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBillInfo((androidx.lifecycle.MutableLiveData<com.daldenia.app.pick.model.PdaPickBillInfoResult>) object, fieldId);
            case 1 :
                return onChangeVmSendStatisticsArray((androidx.lifecycle.MutableLiveData<java.lang.Integer[]>) object, fieldId);
            case 2 :
                return onChangeVmIsNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmBillNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmListData((androidx.lifecycle.LiveData<app.listdata.ListDataModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all raises this LiveData's bit, and any other field id is ignored. The four
     * handlers below follow the same pattern with bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeVmBillInfo(androidx.lifecycle.MutableLiveData<com.daldenia.app.pick.model.PdaPickBillInfoResult> VmBillInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSendStatisticsArray(androidx.lifecycle.MutableLiveData<java.lang.Integer[]> VmSendStatisticsArray, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsNotifyCurrentListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsNotifyCurrentListChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBillNumber(androidx.lifecycle.MutableLiveData<java.lang.String> VmBillNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmListData(androidx.lifecycle.LiveData<app.listdata.ListDataModel> VmListData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a notification that arrives during the pass
        // raise its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PdaPickBillInfoResult vmBillInfoGetValue = null;
        java.lang.Boolean VmIsNotifyCurrentListChangedGetValue = null;
        java.lang.String vmBillInfoPickManStr = null;
        java.lang.String vmBillInfoReviewManStr = null;
        MutableLiveData<PdaPickBillInfoResult> VmBillInfo = null;
        MutableLiveData<java.lang.Integer[]> VmSendStatisticsArray = null;
        java.lang.Integer[] vmSendStatisticsArrayGetValue = null;
        MutableLiveData<java.lang.Boolean> VmIsNotifyCurrentListChanged = null;
        java.lang.String vmBillInfoRemark = null;
        java.lang.String vmBillNumberGetValue = null;
        java.lang.Integer vmSendStatisticsArrayZero = null;
        java.lang.String vmBillInfoInDept = null;
        java.lang.Integer vmSendStatisticsArrayOne = null;
        java.lang.Integer vmSendStatisticsArrayTwo = null;
        java.lang.String vmBillInfoDept = null;
        java.lang.String sendStatisticsZeroText = null;
        java.lang.String sendStatisticsOneText = null;
        java.lang.String sendStatisticsTwoText = null;
        LiveData<java.lang.String> VmBillNumber = null;
        LiveData<ListDataModel> VmListData = null;
        PdaPickBaseBillDetailViewModel vm = mVm;
        ListDataModel vmListDataGetValue = null;
        boolean vmIsNotifyCurrentListChangedSafeUnboxVmIsNotifyCurrentListChangedGetValue = false;
        java.lang.String vmBillInfoShowReceiveDeptDesc = null;

        // Mask 0xbf is every bit except the click bit 0x40, so a click-handler change alone skips
        // all the reads.
        if ((dirtyFlags & 0xbfL) != 0) {


            // Mask 0xa1 means billInfo, vm or a full refresh. With a null vm, VmBillInfo stays
            // null, any earlier watch on slot 0 is dropped, and all six header strings bind as
            // null.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (vm != null) {
                        // read vm.billInfo
                        VmBillInfo = vm.getBillInfo();
                    }
                    // The LiveData is registered before its value is read, so the binding follows
                    // whichever LiveData the current vm returns, even after setVm swaps models.
                    updateLiveDataRegistration(0, VmBillInfo);


                    if (VmBillInfo != null) {
                        // read vm.billInfo.getValue()
                        vmBillInfoGetValue = VmBillInfo.getValue();
                    }


                    if (vmBillInfoGetValue != null) {
                        // read vm.billInfo.getValue().getInDept()
                        vmBillInfoInDept = vmBillInfoGetValue.getInDept();
                        // read vm.billInfo.getValue().getDept()
                        vmBillInfoDept = vmBillInfoGetValue.getDept();
                        // read vm.billInfo.getValue().getPickManStr()
                        vmBillInfoPickManStr = vmBillInfoGetValue.getPickManStr();
                        // read vm.billInfo.getValue().getReviewManStr()
                        vmBillInfoReviewManStr = vmBillInfoGetValue.getReviewManStr();
                        // read vm.billInfo.getValue().getRemark()
                        vmBillInfoRemark = vmBillInfoGetValue.getRemark();
                        // read vm.billInfo.getValue().showReceiveDeptDesc()
                        vmBillInfoShowReceiveDeptDesc = vmBillInfoGetValue.showReceiveDeptDesc();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (vm != null) {
                        // read vm.sendProductStatisticsArray
                        VmSendStatisticsArray = vm.getSendProductStatisticsArray();
                    }
                    updateLiveDataRegistration(1, VmSendStatisticsArray);


                    if (VmSendStatisticsArray != null) {
                        // read vm.sendProductStatisticsArray.getValue()
                        vmSendStatisticsArrayGetValue = VmSendStatisticsArray.getValue();
                    }


                    // getFromArray yields null for an index past the end, and "" + null produces
                    // the text "null". Example: an array {12, 4} shows "12", "4" and "null"; a
                    // null array shows "null" in all three counters.
                    if (vmSendStatisticsArrayGetValue != null) {
                        // read vm.sendProductStatisticsArray.getValue()[2]
                        vmSendStatisticsArrayTwo = ViewDataBinding.getFromArray(vmSendStatisticsArrayGetValue, 2);
                        // read vm.sendProductStatisticsArray.getValue()[1]
                        vmSendStatisticsArrayOne = ViewDataBinding.getFromArray(vmSendStatisticsArrayGetValue, 1);
                        // read vm.sendProductStatisticsArray.getValue()[0]
                        vmSendStatisticsArrayZero = ViewDataBinding.getFromArray(vmSendStatisticsArrayGetValue, 0);
                    }


                    // read ("" + vm.sendProductStatisticsArray.getValue()[2])
                    sendStatisticsTwoText = "" + vmSendStatisticsArrayTwo;
                    // read ("" + vm.sendProductStatisticsArray.getValue()[1])
                    sendStatisticsOneText = "" + vmSendStatisticsArrayOne;
                    // read ("" + vm.sendProductStatisticsArray.getValue()[0])
                    sendStatisticsZeroText = "" + vmSendStatisticsArrayZero;
            }
            // Mask 0xa4. A null vm, a null LiveData or a null value all unbox to false before the
            // value reaches the recycler view.
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (vm != null) {
                        // read vm.notifyCurrentListChanged
                        VmIsNotifyCurrentListChanged = vm.getNotifyCurrentListChanged();
                    }
                    updateLiveDataRegistration(2, VmIsNotifyCurrentListChanged);


                    if (VmIsNotifyCurrentListChanged != null) {
                        // read vm.notifyCurrentListChanged.getValue()
                        VmIsNotifyCurrentListChangedGetValue = VmIsNotifyCurrentListChanged.getValue();
                    }


                    // read safeUnbox(vm.notifyCurrentListChanged.getValue())
                    vmIsNotifyCurrentListChangedSafeUnboxVmIsNotifyCurrentListChangedGetValue = ViewDataBinding.safeUnbox(VmIsNotifyCurrentListChangedGetValue);
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (vm != null) {
                        // read vm.billNumber
                        VmBillNumber = vm.getBillNumber();
                    }
                    updateLiveDataRegistration(3, VmBillNumber);


                    if (VmBillNumber != null) {
                        // read vm.billNumber.getValue()
                        vmBillNumberGetValue = VmBillNumber.getValue();
                    }
            }
            // Mask 0xb0. The current ListDataModel, possibly null, is read here and handed to the
            // recycler view below.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (vm != null) {
                        // read vm.listData
                        VmListData = vm.getListData();
                    }
                    updateLiveDataRegistration(4, VmListData);


                    if (VmListData != null) {
                        // read vm.listData.getValue()
                        vmListDataGetValue = VmListData.getValue();
                    }
            }
        }
        // The list data is applied before the refresh flag, so in a pass where both changed,
        // setListData runs first.
        if ((dirtyFlags & 0xb0L) != 0) {

            BindingAdapters.setListData(this.bbsRecyclerView, vmListDataGetValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            BindingAdapters.setNotifyCurrentListChanged(this.bbsRecyclerView, vmIsNotifyCurrentListChangedSafeUnboxVmIsNotifyCurrentListChangedGetValue);
        }
        // mboundView8 shows the dept, mboundView10 the in-dept, mboundView11 the pick man,
        // mboundView12 the review man and mboundView13 the remark. tvReceiveDeptDesc takes the
        // string the bill info computes itself.
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, vmBillInfoInDept);
            TextViewBindingAdapter.setText(this.mboundView11, vmBillInfoPickManStr);
            TextViewBindingAdapter.setText(this.mboundView12, vmBillInfoReviewManStr);
            TextViewBindingAdapter.setText(this.mboundView13, vmBillInfoRemark);
            TextViewBindingAdapter.setText(this.mboundView8, vmBillInfoDept);
            TextViewBindingAdapter.setText(this.tvReceiveDeptDesc, vmBillInfoShowReceiveDeptDesc);
        }
        // Only the full-refresh bit attaches the listeners and sets the fixed title, so neither a
        // new vm nor a new handler re-runs this step. The action view goes through the shared
        // click adapter; the other two use setOnClickListener directly.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView14.setOnClickListener(mCallback6);
            BindingAdapters.setClickListener(this.tvActionView, mCallback8);
            this.tvInputBill.setOnClickListener(mCallback7);
            BindingAdapters.setTitleBar(this.tvTitleText, "拣货发货", null, null, null, null);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // tvCompleteName shows the bill number value, and it refreshes only on the billNumber,
            // vm or full-refresh bits.
            TextViewBindingAdapter.setText(this.tvCompleteName, vmBillNumberGetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // Slot 0 of the statistics array fills the first counter, slot 1 the second and slot 2
            // the third.
            TextViewBindingAdapter.setText(this.tvSendStatisticSecond, sendStatisticsOneText);
            TextViewBindingAdapter.setText(this.tvSendStatisticFirst, sendStatisticsZeroText);
            TextViewBindingAdapter.setText(this.tvSendStatisticThird, sendStatisticsTwoText);
        }
    }
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // A tap that arrives while no handler is set is dropped. Id 1 comes from tvInputBill, id 2
        // from tvActionView and id 3 from mboundView14.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                PdaPickSendProductActivity.ClickHandler click = mClick;
                if((click) != (null)) {
                    click.onInputBillClick();
                }
                break;
            }
            case 2: {
                PdaPickSendProductActivity.ClickHandler click = mClick;
                if((click) != (null)) {
                    click.onActionClick();
                }
                break;
            }
            case 3: {
                PdaPickSendProductActivity.ClickHandler click = mClick;
                if((click) != (null)) {
                    click.onInfoAreaClick();
                }
                break;
            }
        }
    }
    /**
     * This starts with every bit set, but the constructor's invalidateAll replaces it with 0x80
     * before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.billInfo
        flag 1 (0x2L): vm.sendProductStatisticsArray
        flag 2 (0x4L): vm.notifyCurrentListChanged
        flag 3 (0x8L): vm.billNumber
        flag 4 (0x10L): vm.listData
        flag 5 (0x20L): vm
        flag 6 (0x40L): click
        flag 7 (0x80L): null
    flag mapping end*/
}
