/*
 * Binds the stock-shift add screen to a PdaShiftAddViewModel for data and a
 * PdaShiftAddActivity.ActionHandler for clicks. Each of the eleven observed view-model fields has
 * its own bit in mDirtyFlags, set through onFieldChange. Setting vm or click sets bits 11 and 12,
 * and invalidateAll sets bit 13. executeBindings takes and clears those bits under the lock,
 * re-reads only the values whose bits are set, re-registers observers on them, and then writes
 * text, visibility, the title bar and the recycler view. Edited scan text flows back through
 * scanInputWatcher into scanGoodsInfo, and view clicks reach onClick as ClickDispatchListener ids
 * that are forwarded to the handler.
 */
package com.daldenia.app.pda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.quarinex.component.view.titlebar.ActionList;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.shift.model.PdaShiftLocationInfo;
import com.daldenia.app.pda.shift.model.PdaShiftQueryChargeDepartmentResp;
import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodInfoResp;
import com.daldenia.app.pda.shift.ui.activity.PdaShiftAddActivity;
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftAddViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

import java.util.List;

import app.listdata.ListDataModel;
import build.BR;
import callback.ClickDispatchListener;

/**
 * 新增库存移位界面的数据绑定
 */
public class PdaShiftAddLayoutBindingImpl extends PdaShiftAddLayoutBinding  implements ClickDispatchListener.ClickCallback {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to their slots in the bindings array, so
     * mapBindings can still place them. The slots run from 19 to 39.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Two-way listener for the scan input. It is attached once, in the first-binding block of
     * executeBindings, as the after-text-changed hook. It runs after each edit of input.
     */
    private  InverseBindingListener scanInputWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            //获取输入框改变后的数据
            String scanInputValue = TextViewBindingAdapter.getTextString(input);

            //直接获取逻辑层的属性对象
            PdaShiftAddViewModel viewModel = mVm;

            //过滤空
            if (null != viewModel) {
                // When vm or its scanGoodsInfo is null, the edit is dropped and no LiveData is
                // touched.
                MutableLiveData<String> scanGoods = viewModel.getScanGoodsInfo();
                // Setting the value fires onScanGoodsInfoChanged, so flag 0x400 makes
                // executeBindings write the same text back into input.
                // TextViewBindingAdapter.setText leaves the view alone when the contents are
                // unchanged, which keeps this round trip from looping.
                if (null != scanGoods) {
                    //设置改变后的数据
                    scanGoods.setValue(scanInputValue);
                }
            }
        }
    };
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Clickable view whose ClickDispatchListener carries id 3, so a tap calls
     * showLocationDialog(2).
     */
    @NonNull
    private final android.view.View mboundView10;
    /**
     * Clickable view whose ClickDispatchListener carries id 4, so a tap calls
     * showLocationDialog(1).
     */
    @NonNull
    private final android.view.View mboundView11;
    /**
     * Shows the store name of vm.department, refreshed under mask 0x2801.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Its visibility follows the sourceList emptiness flag, together with mboundView5.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Gets two bindings: a click through bindClick with id 1 (chooseDepartment), and the same
     * visibility flag as mboundView4.
     */
    @NonNull
    private final android.view.View mboundView5;
    /**
     * Shows vm.remark, refreshed under mask 0x2808.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * The number in each callback field name is not its source id. The ids are set in the private
     * constructor: mCallback9 carries 3, 10 carries 4, 11 carries 1, 12 carries 6, 13 carries 7,
     * 14 carries 5, and 15 carries 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    static {
        // Each view id below gets a fixed slot, and the private constructor casts bindings at
        // those same indices. Changing a slot number here without matching the cast there would
        // hand the base class the wrong view.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_title_layout, 19);
        sViewsWithIds.put(R.id.coordinatorLayout, 20);
        sViewsWithIds.put(R.id.appBarLayout, 21);
        sViewsWithIds.put(R.id.toolbar_layout, 22);
        sViewsWithIds.put(R.id.view_order_bill_number, 23);
        sViewsWithIds.put(R.id.tv_order_bill_num_desc, 24);
        sViewsWithIds.put(R.id.line1, 25);
        sViewsWithIds.put(R.id.view_bill_number, 26);
        sViewsWithIds.put(R.id.tv_bill_num_desc, 27);
        sViewsWithIds.put(R.id.line2, 28);
        sViewsWithIds.put(R.id.tv_remark_desc, 29);
        sViewsWithIds.put(R.id.iv_remark, 30);
        sViewsWithIds.put(R.id.cl_department, 31);
        sViewsWithIds.put(R.id.iv_department, 32);
        sViewsWithIds.put(R.id.iv_out_department, 33);
        sViewsWithIds.put(R.id.iv_in_department, 34);
        sViewsWithIds.put(R.id.cl_bottom, 35);
        sViewsWithIds.put(R.id.tv_count_desc1, 36);
        sViewsWithIds.put(R.id.tv_count_desc2, 37);
        sViewsWithIds.put(R.id.view_point1, 38);
        sViewsWithIds.put(R.id.tv_count_desc3, 39);
    }

    /**
     * Walks the root view tree into a 40-slot array, indices 0 through 39. The slots come from the
     * view tags and sViewsWithIds, and the array is then passed to the private constructor.
     */
    public PdaShiftAddLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration or updateRegistration in
     * executeBindings. Each cast here must match the type registered in that slot. A true return
     * asks the base class to schedule a rebind, and an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDepartmentChanged((MutableLiveData<PdaShiftQueryChargeDepartmentResp.Result.Department>) object, fieldId);
            case 1 :
                return onActionsChanged((ObservableField<ActionList>) object, fieldId);
            case 2 :
                return onStatisticsChanged((LiveData<String[]>) object, fieldId);
            case 3 :
                return onRemarkChanged((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onNotifyChanged((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onSourceListChanged((MutableLiveData<List<PdaShiftQueryGoodInfoResp>>) object, fieldId);
            case 6 :
                return onInLocationChanged((MutableLiveData<PdaShiftLocationInfo>) object, fieldId);
            case 7 :
                return onBillNumberChanged((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onListDataChanged((MutableLiveData<ListDataModel>) object, fieldId);
            case 9 :
                return onOutLocationChanged((MutableLiveData<PdaShiftLocationInfo>) object, fieldId);
            case 10 :
                return onScanGoodsInfoChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * The department, remark and other single-field handlers here all follow one rule. Only a
     * BR._all notification, meaning the whole value changed, marks the field dirty. Any other
     * fieldId is ignored and returns false, so no rebind is scheduled.
     */
    private boolean onDepartmentChanged(MutableLiveData<PdaShiftQueryChargeDepartmentResp.Result.Department> department, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x1 is tested together with 0x800 and 0x2000 by mask 0x2801, which re-reads
                // the department store name into mboundView3.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onActionsChanged(ObservableField<ActionList> actions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x2 drives mask 0x2802, which re-reads the ActionList passed to setTitleBar.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatisticsChanged(LiveData<String[]> statisticsListData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x4 drives mask 0x2804, which re-reads the statistics array shown in tvTenth
                // and tvEleventh.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onRemarkChanged(MutableLiveData<String> remark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onNotifyChanged(MutableLiveData<Boolean> notifyCurrentListChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x10 drives mask 0x2810, which re-reads the boolean passed to
                // BindingAdapters.notifyDataChanged.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onSourceListChanged(MutableLiveData<List<PdaShiftQueryGoodInfoResp>> sourceList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x20 drives mask 0x2820, which recomputes the empty-list flag used for two
                // visibility bindings.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onInLocationChanged(MutableLiveData<PdaShiftLocationInfo> inLocationInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x40 drives mask 0x2840, which sends the in-location description to tvSixth.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onBillNumberChanged(MutableLiveData<String> billNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x80 drives mask 0x2880, which sends the bill number to tvSeventh.
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onListDataChanged(MutableLiveData<ListDataModel> listData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x100 drives mask 0x2900, which hands the ListDataModel to the recycler
                // view.
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onOutLocationChanged(MutableLiveData<PdaShiftLocationInfo> outLocationInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x200 drives mask 0x2a00, which sends the out-location description to
                // tvNinth.
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onScanGoodsInfoChanged(MutableLiveData<String> scanGoodsInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x400 drives mask 0x2c00, which writes scanGoodsInfo back into input.
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value of mDirtyFlags and
            // the click-only bit 0x1000, even though executeBindings has no block for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits rather than adding to them. Nothing is lost, because every
            // refresh mask includes 0x2000, so the next pass re-reads every view-model value and
            // also runs the one-time listener setup.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A variable of the wrong type for its id throws ClassCastException from the cast. An id
        // that is neither vm nor click returns false, so the caller learns this layout has no such
        // variable.
        if (BR.vm == variableId) {
            setVm((PdaShiftAddViewModel) variable);
        } else if (BR.click == variableId) {
            setClick((PdaShiftAddActivity.ActionHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVm(@Nullable PdaShiftAddViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x800 is in every view-model mask. Swapping the view model therefore re-reads
            // all eleven values and moves each observer registration to the new object's fields. A
            // null vm leaves every derived value null or false.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable PdaShiftAddActivity.ActionHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings tests 0x1000. onClick reads mClick only when a tap
            // happens, so a new handler works without any view being rebound.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are taken and cleared inside one locked block. A change that arrives while
        // binding is under way sets a fresh bit and is handled on the next pass instead of being
        // wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldenia.app.pda.shift.model.PdaShiftQueryChargeDepartmentResp.Result.Department vmDepartment = null;
        ListDataModel vmListDataValue = null;
        com.daldenia.app.pda.shift.model.PdaShiftLocationInfo vmOutLocationInfoValue = null;
        androidx.lifecycle.LiveData<java.lang.String[]> vmStatisticsListData = null;
        // vm is read once, so every getter below works on the same view model even if setVm runs
        // during this pass.
        com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftAddViewModel vm = mVm;
        java.lang.String vmDepartmentStoreName = null;
        java.lang.String vmStatisticsListDataCheckNum1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxNotifyCurrentListChanged = false;
        com.quarinex.component.view.titlebar.ActionList vmActions = null;
        com.daldenia.app.pda.shift.model.PdaShiftLocationInfo vmInLocationInfoValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmRemark = null;
        java.lang.String vmBillNumber = null;
        java.lang.Boolean notifyCurrentListChanged = null;
        java.util.List<com.daldenia.app.pda.shift.model.PdaShiftQueryGoodInfoResp> vmSourceListValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.daldenia.app.pda.shift.model.PdaShiftQueryGoodInfoResp>> vmSourceList = null;
        androidx.databinding.ObservableField<com.quarinex.component.view.titlebar.ActionList> vmActionsActions = null;
        androidx.lifecycle.LiveData<com.daldenia.app.pda.shift.model.PdaShiftLocationInfo> vmOutLocationInfo = null;
        androidx.lifecycle.LiveData<java.lang.String> vmScanGoodsInfo = null;
        java.lang.String vmScanGoodsInfoValue = null;
        androidx.lifecycle.LiveData<ListDataModel> vmListData = null;
        androidx.lifecycle.LiveData<com.daldenia.app.pda.shift.model.PdaShiftQueryChargeDepartmentResp.Result.Department> vmDepartmentForVmDepartment = null;
        androidx.lifecycle.LiveData<java.lang.String> vmBillNumberForVmBillNumber = null;
        java.lang.String[] vmStatisticsListDataForVmStatisticsListData = null;
        java.lang.String vmStatisticsListDataCheckNumValueVmStatisticsListData = null;
        boolean vmSourceListValueForIfVmSourceListValueIsEmptySourceListValue = false;
        androidx.lifecycle.LiveData<com.daldenia.app.pda.shift.model.PdaShiftLocationInfo> vmInLocationInfo = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmNotifyCurrentListChangedForNotifyCurrentListChanged = null;
        java.lang.String vmInLocationInfoValueLocationDesc = null;
        java.lang.String vmRemarkValueRemark = null;
        java.lang.String vmStatisticsListDataMathMath1 = null;

        // 0x2fff covers bits 0 to 11 and bit 13 but not the click bit 12. Example: after only
        // setClick, dirtyFlags is 0x1000, and 0x1000 & 0x2fff is 0, so nothing is re-read.
        if ((dirtyFlags & 0x2fffL) != 0) {


            // Each read block runs when its own field bit, the vm bit 0x800 or the first-binding
            // bit 0x2000 is set. Example: dirtyFlags 0x1 gives 0x1 & 0x2801 = 0x1, so only this
            // block and its matching write run.
            if ((dirtyFlags & 0x2801L) != 0) {

                    if (vm != null) {
                        // read vm.getDepartment()
                        vmDepartmentForVmDepartment = vm.getDepartment();
                    }
                    // Registration has to run before the value is read, so that a later setValue
                    // reaches onFieldChange case 0. With a null vm, a null LiveData is passed and
                    // the slot is unregistered.
                    updateLiveDataRegistration(0, vmDepartmentForVmDepartment);


                    // A null LiveData or a null department leaves vmDepartmentStoreName null, and
                    // mboundView3 then gets null text.
                    if (vmDepartmentForVmDepartment != null) {
                        // read vm.getDepartment().getValue()
                        vmDepartment = vmDepartmentForVmDepartment.getValue();
                    }


                    if (vmDepartment != null) {
                        // read vm.getDepartment().getValue().getStoreName()
                        vmDepartmentStoreName = vmDepartment.getStoreName();
                    }
            }
            if ((dirtyFlags & 0x2802L) != 0) {

                    if (vm != null) {
                        // read vm.getActions()
                        vmActionsActions = vm.getActions();
                    }
                    // actions is an ObservableField, not LiveData, so it uses updateRegistration,
                    // still in slot 1, the slot onFieldChange case 1 expects.
                    updateRegistration(1, vmActionsActions);


                    if (vmActionsActions != null) {
                        // read vm.getActions().get()
                        vmActions = vmActionsActions.get();
                    }
            }
            if ((dirtyFlags & 0x2804L) != 0) {

                    if (vm != null) {
                        // read vm.getStatisticsListData()
                        vmStatisticsListData = vm.getStatisticsListData();
                    }
                    updateLiveDataRegistration(2, vmStatisticsListData);


                    // A missing array leaves both statistics strings null.
                    if (vmStatisticsListData != null) {
                        // read vm.getStatisticsListData().getValue()
                        vmStatisticsListDataForVmStatisticsListData = vmStatisticsListData.getValue();
                    }


                // getFromArray returns null for an index past the end. Example: a one-element
                // array gives index 0 to tvEleventh and null to tvTenth. Note that index 1 goes to
                // tvTenth and index 0 goes to tvEleventh.
                if (vmStatisticsListDataForVmStatisticsListData != null) {
                    // read vm.getStatisticsListData().getValue()[(1)]
                    vmStatisticsListDataCheckNumValueVmStatisticsListData =
                        ViewDataBinding.getFromArray(vmStatisticsListDataForVmStatisticsListData, 1);
                    // read vm.getStatisticsListData().getValue()[(0)]
                    vmStatisticsListDataCheckNum1 = ViewDataBinding.getFromArray(vmStatisticsListDataForVmStatisticsListData, 0);
                }
            }
            if ((dirtyFlags & 0x2808L) != 0) {

                    if (vm != null) {
                        // read vm.getRemark()
                        vmRemark = vm.getRemark();
                    }
                    updateLiveDataRegistration(3, vmRemark);


                    // A null remark LiveData or value leaves mboundView7 with null text.
                    if (vmRemark != null) {
                        // read vm.getRemark().getValue()
                        vmRemarkValueRemark = vmRemark.getValue();
                    }
            }
            if ((dirtyFlags & 0x2810L) != 0) {

                    if (vm != null) {
                        // read vm.getNotifyCurrentListChanged()
                        vmNotifyCurrentListChangedForNotifyCurrentListChanged = vm.getNotifyCurrentListChanged();
                    }
                    // Slot 4 ties this Boolean LiveData to onNotifyChanged.
                    updateLiveDataRegistration(4, vmNotifyCurrentListChangedForNotifyCurrentListChanged);


                    if (vmNotifyCurrentListChangedForNotifyCurrentListChanged != null) {
                        // read vm.getNotifyCurrentListChanged().getValue()
                        notifyCurrentListChanged = vmNotifyCurrentListChangedForNotifyCurrentListChanged.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getNotifyCurrentListChanged().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxNotifyCurrentListChanged = androidx.databinding.ViewDataBinding.safeUnbox(notifyCurrentListChanged);
            }
            if ((dirtyFlags & 0x2820L) != 0) {

                    if (vm != null) {
                        // read vm.getSourceList()
                        vmSourceList = vm.getSourceList();
                    }
                    updateLiveDataRegistration(5, vmSourceList);


                    if (vmSourceList != null) {
                        // read vm.getSourceList().getValue()
                        vmSourceListValue = vmSourceList.getValue();
                    }


                // The flag is true only for a non-null empty list. A null list and a list with
                // items both leave it false.
                if (vmSourceListValue != null) {
                    // read vm.getSourceList().getValue().isEmpty()
                    vmSourceListValueForIfVmSourceListValueIsEmptySourceListValue = vmSourceListValue.isEmpty();
                }
            }
            if ((dirtyFlags & 0x2840L) != 0) {

                    if (vm != null) {
                        // read vm.getInLocationInfo()
                        vmInLocationInfo = vm.getInLocationInfo();
                    }
                    // Slot 6 is the in-location LiveData. Its description goes to tvSixth, while
                    // the out-location in slot 9 goes to tvNinth.
                    updateLiveDataRegistration(6, vmInLocationInfo);


                    if (vmInLocationInfo != null) {
                        // read vm.getInLocationInfo().getValue()
                        vmInLocationInfoValue = vmInLocationInfo.getValue();
                    }


                    // A null location value leaves the description null.
                    if (vmInLocationInfoValue != null) {
                        // read vm.getInLocationInfo().getValue().getLocationDesc()
                        vmInLocationInfoValueLocationDesc = vmInLocationInfoValue.getLocationDesc();
                    }
            }
            if ((dirtyFlags & 0x2880L) != 0) {

                    if (vm != null) {
                        // read vm.getBillNumber()
                        vmBillNumberForVmBillNumber = vm.getBillNumber();
                    }
                    // Slot 7 ties the bill number LiveData to onBillNumberChanged.
                    updateLiveDataRegistration(7, vmBillNumberForVmBillNumber);


                    if (vmBillNumberForVmBillNumber != null) {
                        // read vm.getBillNumber().getValue()
                        vmBillNumber = vmBillNumberForVmBillNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x2900L) != 0) {

                    if (vm != null) {
                        // read vm.getListData()
                        vmListData = vm.getListData();
                    }
                    // The ListDataModel value is passed on as it stands, with no null check; a
                    // null value reaches setListData as null.
                    updateLiveDataRegistration(8, vmListData);


                    if (vmListData != null) {
                        // read vm.getListData().getValue()
                        vmListDataValue = vmListData.getValue();
                    }
            }
            if ((dirtyFlags & 0x2a00L) != 0) {

                    if (vm != null) {
                        // read vm.getOutLocationInfo()
                        vmOutLocationInfo = vm.getOutLocationInfo();
                    }
                    // Slot 9 ties the out-location LiveData to onOutLocationChanged.
                    updateLiveDataRegistration(9, vmOutLocationInfo);


                    if (vmOutLocationInfo != null) {
                        // read vm.getOutLocationInfo().getValue()
                        vmOutLocationInfoValue = vmOutLocationInfo.getValue();
                    }


                    // The out-location description is stored in vmStatisticsListDataMathMath1 and
                    // written to tvNinth under the same mask 0x2a00.
                    if (vmOutLocationInfoValue != null) {
                        // read vm.getOutLocationInfo().getValue().getLocationDesc()
                        vmStatisticsListDataMathMath1 = vmOutLocationInfoValue.getLocationDesc();
                    }
            }
            if ((dirtyFlags & 0x2c00L) != 0) {

                    if (vm != null) {
                        // read vm.getScanGoodsInfo()
                        vmScanGoodsInfo = vm.getScanGoodsInfo();
                    }
                    // Slot 10 is the LiveData that scanInputWatcher writes into, so edits in input
                    // come back through this registration.
                    updateLiveDataRegistration(10, vmScanGoodsInfo);


                    if (vmScanGoodsInfo != null) {
                        // read vm.getScanGoodsInfo().getValue()
                        vmScanGoodsInfoValue = vmScanGoodsInfo.getValue();
                    }
            }
        }
        // The write phase uses the same masks as the read phase. A view is touched only when the
        // values it depends on were re-read in this pass.
        if ((dirtyFlags & 0x2900L) != 0) {

            BindingAdapters.setListData(this.recyclerView, vmListDataValue);
        }
        if ((dirtyFlags & 0x2810L) != 0) {

            // This is gated by the notifyCurrentListChanged bit only, so it can run without
            // setListData and the other way round.
            BindingAdapters.notifyDataChanged(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxNotifyCurrentListChanged);
        }
        if ((dirtyFlags & 0x2c00L) != 0) {

            // This runs on every scanGoodsInfo change, including changes caused by typing. That is
            // why scanInputWatcher depends on setText skipping unchanged text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, vmScanGoodsInfoValue);
        }
        // first binding only
        if ((dirtyFlags & 0x2000L) != 0) {

            // Only the last slot is set: scanInputWatcher fires after each text change, and the
            // before-change and on-change hooks stay null. Bit 0x2000 is set only by
            // invalidateAll, so this normally runs once after construction.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, scanInputWatcher);
            // mboundView10, mboundView11 and viewFourth get plain setOnClickListener calls, while
            // the other clickable views go through BindingAdapters.bindClick. Each listener holds
            // a fixed source id for onClick.
            this.mboundView10.setOnClickListener(mCallback9);
            this.mboundView11.setOnClickListener(mCallback10);
            BindingAdapters.bindClick(this.mboundView5, mCallback11);
            BindingAdapters.bindClick(this.tvSecond, mCallback12);
            BindingAdapters.bindClick(this.tvThirteenth, mCallback13);
            BindingAdapters.bindClick(this.tvFourteenth, mCallback14);
            this.viewFourth.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmDepartmentStoreName);
        }
        if ((dirtyFlags & 0x2820L) != 0) {

            // mboundView4 and mboundView5 share the empty-source-list flag, so they change
            // visibility together.
            BindingAdapters.bindVisibility(this.mboundView4, vmSourceListValueForIfVmSourceListValueIsEmptySourceListValue, false);
            BindingAdapters.bindVisibility(this.mboundView5, vmSourceListValueForIfVmSourceListValueIsEmptySourceListValue, false);
        }
        if ((dirtyFlags & 0x2808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmRemarkValueRemark);
        }
        if ((dirtyFlags & 0x2802L) != 0) {

            // The title text is fixed, and only the ActionList comes from the view model. The
            // three trailing nulls are passed on to setTitleBar as they stand.
            BindingAdapters.setTitleBar(this.titleBar, "新增库存移位", vmActions, null, null, null);
        }
        if ((dirtyFlags & 0x2840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSixth, vmInLocationInfoValueLocationDesc);
        }
        if ((dirtyFlags & 0x2880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeventh, vmBillNumber);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNinth, vmStatisticsListDataMathMath1);
        }
        if ((dirtyFlags & 0x2804L) != 0) {

            // tvTenth gets array element 1 and tvEleventh gets element 0, both null-tolerant
            // through getFromArray.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTenth, vmStatisticsListDataCheckNumValueVmStatisticsListData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEleventh, vmStatisticsListDataCheckNum1);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.daldenia.app.pda.shift.ui.activity.PdaShiftAddActivity.ActionHandler click;
        // sourceId is the id passed to each ClickDispatchListener in the constructor. 1 is
        // mboundView5 (choose department), 2 is viewFourth (product list), 3 is mboundView10
        // (location dialog 2), 4 is mboundView11 (location dialog 1), 5 is tvFourteenth (remark input),
        // 6 is tvSecond (compare setting) and 7 is tvThirteenth (close).
        switch(sourceId) {
            // Every case reads mClick into a local once, so the null check and the call use the
            // same handler. If no handler is set, the tap does nothing.
            case 4: {
                click = mClick;
                // click != null
                if ((click) != (null)) {
                    // Source id 4 passes 1 and source id 3 passes 2. Which location each number
                    // means is decided inside showLocationDialog.
                    click.showLocationDialog(1);
                }
                break;
            }
            case 3: {
                click = mClick;
                // click != null
                if ((click) != (null)) {
                    click.showLocationDialog(2);
                }
                break;
            }
            case 6: {
                click = mClick;
                // click != null
                if ((click) != (null)) {
                    // Source id 6 comes from tvSecond through mCallback12.
                    click.loadUnbindCompareSetting();
                }
                break;
            }
            case 2: {
                click = mClick;
                // click != null
                if ((click) != (null)) {
                    // Source id 2 comes from viewFourth through mCallback15.
                    click.openProductListAction();
                }
                break;
            }
            case 7: {
                click = mClick;
                // click != null
                if ((click) != (null)) {
                    // Source id 7 comes from tvThirteenth through mCallback13.
                    click.close();
                }
                break;
            }
            case 5: {
                click = mClick;
                // click != null
                if ((click) != (null)) {
                    // Source id 5 comes from tvFourteenth through mCallback14.
                    click.showRemarkInput();
                }
                break;
            }
            case 1: {
                click = mClick;
                // click != null
                if ((click) != (null)) {
                    // Source id 1 comes from mboundView5 through mCallback11.
                    click.chooseDepartment();
                }
                break;
            }
        }
    }

    /**
     * The 11 passed to super is the number of observed local field slots, 0 through 10, matching
     * the cases in onFieldChange. The order of the cast views must match the base class
     * constructor's parameter order. Each index refers to a slot filled by mapBindings.
     */
    private PdaShiftAddLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11, (AppBarLayout) bindings[21], (BBSRecyclerView2) bindings[14],
                (ConstraintLayout) bindings[35], (ConstraintLayout) bindings[31], (CoordinatorLayout) bindings[20],
                (EditText) bindings[13], (FrameLayout) bindings[19], (ImageView) bindings[32],
                (ImageView) bindings[34], (ImageView) bindings[33], (ImageView) bindings[30], (View) bindings[25],
                (View) bindings[28], (TitleBarLayout) bindings[1], (CollapsingToolbarLayout) bindings[22],
                (TextView) bindings[27], (TextView) bindings[17], (TextView) bindings[36], (TextView) bindings[37],
                (TextView) bindings[39], (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[24],
                (TextView) bindings[8], (TextView) bindings[16], (TextView) bindings[15], (TextView) bindings[29],
                (TextView) bindings[18], (TextView) bindings[12], (View) bindings[26], (View) bindings[23],
                (View) bindings[38], (View) bindings[6]);
        // Clearing the tags removes the layout markers mapBindings used to find bound views. Only
        // views that take part in a binding expression are cleared here.
        this.recyclerView.setTag(null);
        this.input.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.titleBar.setTag(null);
        this.tvSecond.setTag(null);
        this.tvSixth.setTag(null);
        this.tvSeventh.setTag(null);
        this.tvNinth.setTag(null);
        this.tvTenth.setTag(null);
        this.tvEleventh.setTag(null);
        this.tvThirteenth.setTag(null);
        this.tvFourteenth.setTag(null);
        this.viewFourth.setTag(null);
        // The root gets this binding as its tag, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Source ids 1 through 7 are each used once, matching the seven cases in onClick. Creation
        // order does not matter, because the listeners are attached only in the first-binding
        // block.
        mCallback15 = new ClickDispatchListener(this, 2);
        mCallback12 = new ClickDispatchListener(this, 6);
        mCallback14 = new ClickDispatchListener(this, 5);
        mCallback13 = new ClickDispatchListener(this, 7);
        mCallback9 = new ClickDispatchListener(this, 3);
        mCallback11 = new ClickDispatchListener(this, 1);
        mCallback10 = new ClickDispatchListener(this, 4);
        // This replaces the all-ones start value of mDirtyFlags with 0x2000 and requests a rebind,
        // so the first executeBindings reads every value and attaches all listeners.
        invalidateAll();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): vm.department
        flag 1 (0x2L): vm.actions
        flag 2 (0x4L): vm.statisticsListData
        flag 3 (0x8L): vm.remark
        flag 4 (0x10L): vm.notifyCurrentListChanged
        flag 5 (0x20L): vm.sourceList
        flag 6 (0x40L): vm.inLocationInfo
        flag 7 (0x80L): vm.billNumber
        flag 8 (0x100L): vm.listData
        flag 9 (0x200L): vm.outLocationInfo
        flag 10 (0x400L): vm.scanGoodsInfo
        flag 11 (0x800L): vm
        flag 12 (0x1000L): click
        flag 13 (0x2000L): first binding
    flag mapping end*/
}
