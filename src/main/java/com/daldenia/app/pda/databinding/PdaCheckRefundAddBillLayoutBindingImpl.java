/*
 * Connects a refund bill screen's view model and click handler to the views of its layout, with
 * the remarkInput text bound both ways to the view model's scanGoodsInfo. Setters, invalidateAll
 * and observer callbacks only set bits in mDirtyFlags and request a rebind. Later, executeBindings
 * snapshots and clears those bits, re-reads only the sources whose bits are set, re-registers
 * their observers and pushes the values into the views. The vm's LiveData and ObservableField
 * sources are registered under local ids 0 to 5, and onFieldChange maps each id back to its bit,
 * so each source change refreshes only the views that depend on it.
 */
package com.daldenia.app.pda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.quarinex.basic.base.jetpack.livedata.UnStickyMutableLiveData;
import com.quarinex.component.view.titlebar.ActionList;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.check.ui.activity.PdaCheckRefundAddBillActivity;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckRefundAddBillViewModel;
import com.daldenia.app.pda.model.PdaBill;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

import app.listdata.ListDataModel;
import build.BR;

public class PdaCheckRefundAddBillLayoutBindingImpl extends PdaCheckRefundAddBillLayoutBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that have no binding expression;
        // each slot here must match the cast in the private constructor, e.g.
        // add_bill_content_layout goes to slot 12, which is cast to CoordinatorLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_title_layout, 11);
        sViewsWithIds.put(R.id.add_bill_content_layout, 12);
        sViewsWithIds.put(R.id.app_bar_layout, 13);
        sViewsWithIds.put(R.id.original_bill_desc, 14);
        sViewsWithIds.put(R.id.line1, 15);
        sViewsWithIds.put(R.id.bill_no_desc, 16);
        sViewsWithIds.put(R.id.line2, 17);
        sViewsWithIds.put(R.id.remark_desc, 18);
        sViewsWithIds.put(R.id.line3, 19);
        sViewsWithIds.put(R.id.supplier_name_desc, 20);
        sViewsWithIds.put(R.id.line4, 21);
        sViewsWithIds.put(R.id.department_name_desc, 22);
        sViewsWithIds.put(R.id.add_bill_total_layout, 23);
        sViewsWithIds.put(R.id.tv_total_item, 24);
        sViewsWithIds.put(R.id.point1, 25);
        sViewsWithIds.put(R.id.tv_total_product_num, 26);
        sViewsWithIds.put(R.id.point2, 27);
        sViewsWithIds.put(R.id.tv_total_money, 28);
    }
    // click listener instances, created lazily and reused
    private ToggleClickListenerA mToggleClickListenerA;
    private DeptClickListener mDeptClickListener;
    private SupplierClickListener mSupplierClickListener;
    private ToggleClickListenerB mToggleClickListenerB;
    private RemarkClickListener mRemarkClickListener;
    private OrderClickListener mOrderClickListener;
    // OnChangeListener
    private InverseBindingListener remarkInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when remarkInput's text changes, through the watcher attached in executeBindings
        // under bit 0x100, and copies the text into vm.scanGoodsInfo. If vm or that LiveData is
        // null, the edit is dropped. If the write notifies observers, the 0x10 path later calls
        // setText with the same text, which TextViewBindingAdapter.setText skips when the contents
        // are unchanged.
        @Override
        public void onChange() {
            // Inverse of vm.scanGoodsInfo.getValue()
            //         is vm.scanGoodsInfo.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(remarkInput);
            // localize variables for thread safety
            // vm
            PdaCheckRefundAddBillViewModel vm = mVm;
            // vm.scanGoodsInfo
            UnStickyMutableLiveData<String> vmScanGoodsInfo = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.scanGoodsInfo != null
            boolean vmScanGoodsInfoJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmScanGoodsInfo = vm.getScanGoodsInfo();

                vmScanGoodsInfoJavaLangObjectNull = (vmScanGoodsInfo) != (null);
                if (vmScanGoodsInfoJavaLangObjectNull) {




                    vmScanGoodsInfo.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 actions, 0x2 bill, 0x4 title, 0x8 listData, 0x10 scanGoodsInfo, 0x20 flag, 0x40
     * the vm variable, 0x80 the click variable, 0x100 full invalidation. It starts at -1 (every
     * bit set) so hasPendingBindings is true even before the constructor's invalidateAll narrows
     * it to 0x100.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;


    public PdaCheckRefundAddBillLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills a 29-slot array, indexes 0 to 28,
        // which the private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private PdaCheckRefundAddBillLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable ids, 0 to 5, that the base class tracks
        // registrations for, and it must match the cases in onFieldChange. The casts must follow
        // the superclass constructor's parameter order, so a slot index that changes in the map
        // must change here too.
        super(bindingComponent, root, 6
            , (CoordinatorLayout) bindings[12]
            , (ConstraintLayout) bindings[23]
            , (AppBarLayout) bindings[13]
            , (BBSRecyclerView2) bindings[8]
            , (TextView) bindings[16]
            , (TextView) bindings[22]
            , (EditText) bindings[2]
            , (FrameLayout) bindings[11]
            , (View) bindings[15]
            , (View) bindings[17]
            , (View) bindings[19]
            , (View) bindings[21]
            , (TextView) bindings[14]
            , (View) bindings[25]
            , (View) bindings[27]
            , (TextView) bindings[18]
            , (TextView) bindings[20]
            , (TitleBarLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[24]
            , (TextView) bindings[28]
            , (TextView) bindings[26]
            );
        // Clears the binding tags left on the bound views once mapBindings has used them to fill
        // their slots.
        this.recyclerView.setTag(null);
        this.remarkInput.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        this.tvEnsureIndent.setTag(null);
        this.tvOrderAll.setTag(null);
        this.tvEvaluateIndent.setTag(null);
        this.tvReimbursement.setTag(null);
        this.tvBillState.setTag(null);
        this.tvWeek.setTag(null);
        this.tvMyData.setTag(null);
        // Links this binding to root so it can be found from the view later; invalidateAll then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings, so the next pass
                // refreshes every view and every observer registration. It is also the only bit
                // that attaches the text watcher. Assigning instead of OR-ing loses nothing,
                // because 0x100 already covers every other bit.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings clears the flags; each setter or observed
        // change sets a bit again.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so callers can tell an unknown
        // variable apart; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((PdaCheckRefundAddBillActivity.ClickHandler) variable);
        }
        else if (BR.vm == variableId) {
            setVm((PdaCheckRefundAddBillViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable PdaCheckRefundAddBillActivity.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x80 is tested only by the two click-listener blocks, so replacing the handler
            // rebuilds the listeners without re-reading any view model data.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable PdaCheckRefundAddBillViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 is in every vm mask (0x145, 0x142, 0x148, 0x150, 0x160), so a new view model
            // re-reads and re-registers every source. For example, flags of 0x40 give 0x40 & 0x142
            // = 0x40, so the bill texts are refreshed.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id the observable was registered with in executeBindings. Returning
        // true tells the base class a rebind is needed, and ids outside 0 to 5 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmActions((MutableLiveData<ActionList>) object, fieldId);
            case 1 :
                return onChangeVmBill((MutableLiveData<PdaBill>) object, fieldId);
            case 2 :
                return onChangeVmTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeVmListData((MutableLiveData<ListDataModel>) object, fieldId);
            case 4 :
                return onChangeVmScanGoodsInfo((UnStickyMutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeVmFlag((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmActions(MutableLiveData<ActionList> VmActions, int fieldId) {
        // Only BR._all, the whole-value change that LiveData and ObservableField.set report, marks
        // the bit; any other field id is ignored and returns false. The other five handlers below
        // follow the same rule with their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBill(MutableLiveData<PdaBill> VmBill, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitle(ObservableField<String> VmTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmListData(MutableLiveData<ListDataModel> VmListData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmScanGoodsInfo(UnStickyMutableLiveData<String> VmScanGoodsInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFlag(MutableLiveData<Boolean> VmFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so a change that arrives
            // during this pass sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PdaCheckRefundAddBillViewModel vm = mVm;
        String vmScanGoodsInfoValue = null;
        String vmTitleGet = null;
        String vmBillSupplierName = null;
        MutableLiveData<ActionList> vmActions = null;
        PdaBill vmBillValue = null;
        ActionList vmActionsValue = null;
        String vmBillBillNumber = null;
        String vmBillRemark = null;
        String vmBillOrderBillNumber = null;
        ListDataModel vmListDataValue = null;
        MutableLiveData<Boolean> vmFlag1 = null;
        String vmBillDeptName = null;
        UnStickyMutableLiveData<String> vmScanGoodsInfo = null;
        Boolean vmFlagGetValueBoolean1 = null;
        MutableLiveData<ListDataModel> vmListData = null;
        MutableLiveData<PdaBill> vmBill = null;
        PdaCheckRefundAddBillActivity.ClickHandler clickHandler = mClick;
        ToggleClickListenerA clickHandlerToggleAClick = null;
        DeptClickListener clickHandlerDeptClick = null;
        SupplierClickListener clickHandlerSupplierClick = null;
        ToggleClickListenerB clickHandlerToggleBClick = null;
        RemarkClickListener clickHandlerRemarkClick = null;
        OrderClickListener clickHandlerOrderClick = null;
        boolean vmFlagGetValueBoolean = false;
        String vmFlagSelectHint = null;
        String vmFlagRemarkHint = null;
        String vmFlagOrderHint = null;

        // 0x17f covers every vm-related bit plus 0x100, which is everything except 0x80, so a
        // change to only the click handler skips all view model reads.
        if ((dirtyFlags & 0x17fL) != 0) {


                // Title and actions share one mask, 0x145 (0x1, 0x4, 0x40 and 0x100), because
                // setTitleBarData takes both, so a change to either re-reads both.
                if ((dirtyFlags & 0x145L) != 0) {

                        // read vm.actions
                        vmActions = null;
                        // read vm != null
                        boolean vmJavaLangObjectNull = false;
                        // read vm.title
                        ObservableField<String> vmTitle = null;

                        vmJavaLangObjectNull = (vm) != (null);
                        if (vmJavaLangObjectNull) {


                            vmActions = vm.getActions();
                            vmTitle = vm.getTitle();
                        }

                        // Registration runs even when vm is null: a null source drops the observer
                        // held for that id, so an old view model's LiveData stops triggering
                        // rebinds.
                        updateLiveDataRegistration(0, vmActions);
                        updateRegistration(2, vmTitle);


                                if (vmActions != null) {
                                    // read vm.actions.getValue()
                                    vmActionsValue = vmActions.getValue();
                                }

                                if (vmTitle != null) {
                                    // read vm.title.get()
                                    vmTitleGet = vmTitle.get();
                                }
                }
                if ((dirtyFlags & 0x142L) != 0) {

                        // read vm.bill
                        vmBill = null;
                        // read vm != null
                        boolean vmJavaLangObjectNull = false;

                        vmJavaLangObjectNull = (vm) != (null);
                        if (vmJavaLangObjectNull) {


                            vmBill = vm.getBill();
                        }

                        updateLiveDataRegistration(1, vmBill);


                                if (vmBill != null) {
                                    // read vm.bill.getValue()
                                    vmBillValue = vmBill.getValue();
                                }


                                // With no bill value, all five strings stay null and the five text
                                // views receive null text.
                                if (vmBillValue != null) {
                                    // read vm.bill.getValue().deptName
                                    vmBillDeptName = vmBillValue.getDeptName();
                                    // read vm.bill.getValue().billNumber
                                    vmBillBillNumber = vmBillValue.getBillNumber();
                                    // read vm.bill.getValue().supplierName
                                    vmBillSupplierName = vmBillValue.getSupplierName();
                                    // read vm.bill.getValue().orderBillNumber
                                    vmBillOrderBillNumber = vmBillValue.getOrderBillNumber();
                                    // read vm.bill.getValue().remark
                                    vmBillRemark = vmBillValue.getRemark();
                                }
                }
                // Example: a listData change alone gives flags 0x8, and 0x8 & 0x148 is nonzero,
                // while 0x8 & 0x145, 0x142, 0x150 and 0x160 are all zero, so only this block and
                // the recycler update run.
                if ((dirtyFlags & 0x148L) != 0) {

                        // read vm.listData
                        vmListData = null;
                        // read vm != null
                        boolean vmJavaLangObjectNull = false;

                        vmJavaLangObjectNull = (vm) != (null);
                        if (vmJavaLangObjectNull) {


                            vmListData = vm.getListData();
                        }

                        updateLiveDataRegistration(3, vmListData);


                                if (vmListData != null) {
                                    // read vm.listData.getValue()
                                    vmListDataValue = vmListData.getValue();
                                }
                }
                if ((dirtyFlags & 0x150L) != 0) {

                        // read vm.scanGoodsInfo
                        vmScanGoodsInfo = null;
                        // read vm != null
                        boolean vmJavaLangObjectNull = false;

                        vmJavaLangObjectNull = (vm) != (null);
                        if (vmJavaLangObjectNull) {


                            vmScanGoodsInfo = vm.getScanGoodsInfo();
                        }

                        updateLiveDataRegistration(4, vmScanGoodsInfo);


                                if (vmScanGoodsInfo != null) {
                                    // read vm.scanGoodsInfo.getValue()
                                    vmScanGoodsInfoValue = vmScanGoodsInfo.getValue();
                                }
                }
                if ((dirtyFlags & 0x160L) != 0) {

                        // read vm.flag
                        vmFlag1 = null;
                        // read vm != null
                        boolean vmJavaLangObjectNull = false;

                        vmJavaLangObjectNull = (vm) != (null);
                        if (vmJavaLangObjectNull) {


                            vmFlag1 = vm.getFlag();
                        }

                        updateLiveDataRegistration(5, vmFlag1);


                                if (vmFlag1 != null) {
                                    // read vm.flag.getValue()
                                    vmFlagGetValueBoolean1 = vmFlag1.getValue();
                                }

                                // safeUnbox turns a missing or null flag into false, so an unset
                                // flag yields empty hints and passes false to setVisible.
                                vmFlagGetValueBoolean = ViewDataBinding.safeUnbox(vmFlagGetValueBoolean1);
                            if(vmFlagGetValueBoolean) {
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x1000L;
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x2000L;
                            }


                                // read vm.flag.getValue() ? hint : "" ("please select", "please enter remark", "please select order")
                                vmFlagSelectHint = vmFlagGetValueBoolean ? "\u8bf7\u9009\u62e9" : "";
                                // Each hint is its fixed string when the flag is true and empty
                                // when it is false. tvOrderAll and tvMyData both use
                                // vmFlagSelectHint.
                                vmFlagRemarkHint = vmFlagGetValueBoolean ? "\u8bf7\u8f93\u5165\u5907\u6ce8\u4fe1\u606f" : "";
                                vmFlagOrderHint = vmFlagGetValueBoolean ? "\u8bf7\u9009\u62e9\u8ba2\u5355" : "";
                }
        }
        // When clickHandler is null the click locals stay null, so the block under the same mask
        // further down passes null to setOnClickListener and removes the listeners.
        if ((dirtyFlags & 0x180L) != 0 && clickHandler != null) {

                                    // read ClickHandler::onToggleAClick
                                    if (mToggleClickListenerA == null) {
                                        mToggleClickListenerA = new ToggleClickListenerA();
                                    }
                                    // setValue repoints the cached listener at the current handler
                                    // and returns that same instance, so views keep one listener
                                    // object per action across rebinds.
                                    clickHandlerToggleAClick = mToggleClickListenerA.setValue(clickHandler);
                                    // read ClickHandler::onDeptClick
                                    if (mDeptClickListener == null) {
                                        mDeptClickListener = new DeptClickListener();
                                    }
                                    clickHandlerDeptClick = mDeptClickListener.setValue(clickHandler);
                                    // read ClickHandler::onSupplierClick
                                    if (mSupplierClickListener == null) {
                                        mSupplierClickListener = new SupplierClickListener();
                                    }
                                    clickHandlerSupplierClick = mSupplierClickListener.setValue(clickHandler);
                                    // read ClickHandler::onToggleBClick
                                    if (mToggleClickListenerB == null) {
                                        mToggleClickListenerB = new ToggleClickListenerB();
                                    }
                                    clickHandlerToggleBClick = mToggleClickListenerB.setValue(clickHandler);
                                    // read ClickHandler::onRemarkClick
                                    if (mRemarkClickListener == null) {
                                        mRemarkClickListener = new RemarkClickListener();
                                    }
                                    clickHandlerRemarkClick = mRemarkClickListener.setValue(clickHandler);
                                    // read ClickHandler::onOrderClick
                                    if (mOrderClickListener == null) {
                                        mOrderClickListener = new OrderClickListener();
                                    }
                                    clickHandlerOrderClick = mOrderClickListener.setValue(clickHandler);
        }
        if ((dirtyFlags & 0x148L) != 0) {

                // Receives null when vm, listData or its value is null.
                BindingAdapters.setRecyclerData(this.recyclerView, vmListDataValue);
        }
        if ((dirtyFlags & 0x150L) != 0) {

                // The 0x150 mask (0x10, 0x40, 0x100) pushes scanGoodsInfo into remarkInput, which
                // is the forward half of the two-way binding whose inverse is
                // remarkInputandroidTextAttrChanged.
                TextViewBindingAdapter.setText(this.remarkInput, vmScanGoodsInfoValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {

                // The watcher's listener field never changes, so it is attached only on full
                // invalidation rather than on every pass.
                TextViewBindingAdapter.setTextWatcher(this.remarkInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, remarkInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x145L) != 0) {

                // Only the title and the actions are supplied; the last three arguments are always
                // null here.
                BindingAdapters.setTitleBarData(this.titleBar, vmTitleGet, vmActionsValue, null, null, null);
        }
        if ((dirtyFlags & 0x142L) != 0) {

                // Mapping from bill to views: billNumber goes to tvEnsureIndent, deptName to
                // tvOrderAll, orderBillNumber to tvEvaluateIndent, remark to tvReimbursement and
                // supplierName to tvMyData.
                TextViewBindingAdapter.setText(this.tvEnsureIndent, vmBillBillNumber);
                TextViewBindingAdapter.setText(this.tvOrderAll, vmBillDeptName);
                TextViewBindingAdapter.setText(this.tvEvaluateIndent, vmBillOrderBillNumber);
                TextViewBindingAdapter.setText(this.tvReimbursement, vmBillRemark);
                TextViewBindingAdapter.setText(this.tvMyData, vmBillSupplierName);
        }
        if ((dirtyFlags & 0x160L) != 0) {

                // The hints and the visibility of tvBillState and tvWeek change together whenever
                // the flag value changes.
                this.tvOrderAll.setHint(vmFlagSelectHint);
                this.tvEvaluateIndent.setHint(vmFlagOrderHint);
                this.tvReimbursement.setHint(vmFlagRemarkHint);
                BindingAdapters.setVisible(this.tvBillState, vmFlagGetValueBoolean, false);
                BindingAdapters.setVisible(this.tvWeek, vmFlagGetValueBoolean, false);
                this.tvMyData.setHint(vmFlagSelectHint);
        }
        if ((dirtyFlags & 0x180L) != 0) {

                // Each view forwards to a different handler method; for example, tvOrderAll
                // forwards to onDeptClick and tvMyData to onSupplierClick.
                this.tvOrderAll.setOnClickListener(clickHandlerDeptClick);
                this.tvEvaluateIndent.setOnClickListener(clickHandlerOrderClick);
                this.tvReimbursement.setOnClickListener(clickHandlerRemarkClick);
                this.tvBillState.setOnClickListener(clickHandlerToggleAClick);
                this.tvWeek.setOnClickListener(clickHandlerToggleBClick);
                this.tvMyData.setOnClickListener(clickHandlerSupplierClick);
        }
    }
        /**
         * setValue returns null for a null handler, so the view gets no listener at all.
         * executeBindings calls it only with a non-null handler, so an attached instance always
         * has a handler for onClick to forward the clicked view to.
         */
        public static class RemarkClickListener implements View.OnClickListener{
            private PdaCheckRefundAddBillActivity.ClickHandler value;
            public RemarkClickListener setValue(PdaCheckRefundAddBillActivity.ClickHandler value) {
                this.value = value;
                return value == null ? null : this;
                }
                @Override
                public void onClick(View arg0) {
                        this.value.onRemarkClick(arg0);
                    }
            }

        /**
         * Forwards clicks on tvEvaluateIndent to the handler's onOrderClick and follows the same
         * null rule as the other listeners.
         */
        public static class OrderClickListener implements View.OnClickListener{
            private PdaCheckRefundAddBillActivity.ClickHandler value;
            public OrderClickListener setValue(PdaCheckRefundAddBillActivity.ClickHandler value) {
                this.value = value;
                return value == null ? null : this;
                }
                @Override
                public void onClick(View arg0) {
                        this.value.onOrderClick(arg0);
                    }
            }

        /**
         * Forwards clicks on tvBillState to onToggleAClick.
         */
        public static class ToggleClickListenerA implements View.OnClickListener{
            private PdaCheckRefundAddBillActivity.ClickHandler value;
            public ToggleClickListenerA setValue(PdaCheckRefundAddBillActivity.ClickHandler value) {
                this.value = value;
                return value == null ? null : this;
                }
                @Override
                public void onClick(View arg0) {
                        this.value.onToggleAClick(arg0);
                    }
            }

        /**
         * Forwards clicks on tvOrderAll to onDeptClick.
         */
        public static class DeptClickListener implements View.OnClickListener{
            private PdaCheckRefundAddBillActivity.ClickHandler value;
            public DeptClickListener setValue(PdaCheckRefundAddBillActivity.ClickHandler value) {
                this.value = value;
                return value == null ? null : this;
                }
                @Override
                public void onClick(View arg0) {
                        this.value.onDeptClick(arg0);
                    }
            }

        /**
         * Forwards clicks on tvWeek to onToggleBClick.
         */
        public static class ToggleClickListenerB implements View.OnClickListener{
            private PdaCheckRefundAddBillActivity.ClickHandler value;
            public ToggleClickListenerB setValue(PdaCheckRefundAddBillActivity.ClickHandler value) {
                this.value = value;
                return value == null ? null : this;
                }
                @Override
                public void onClick(View arg0) {
                        this.value.onToggleBClick(arg0);
                    }
            }

        /**
         * Forwards clicks on tvMyData to onSupplierClick.
         */
        public static class SupplierClickListener implements View.OnClickListener{
            private PdaCheckRefundAddBillActivity.ClickHandler value;
            public SupplierClickListener setValue(PdaCheckRefundAddBillActivity.ClickHandler value) {
                this.value = value;
                return value == null ? null : this;
                }
                @Override
                public void onClick(View arg0) {
                        this.value.onSupplierClick(arg0);
                    }
            }

}
