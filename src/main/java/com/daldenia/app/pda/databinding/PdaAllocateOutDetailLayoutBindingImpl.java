/*
 * Binds the allocate-out detail screen's views to a PdaAllocateOutDetailViewModel and sends the
 * screen's clicks to an ActivityClickHandler. Setters, observer callbacks and invalidateAll only
 * set bits in dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits.
 * It then re-reads only the view-model values whose bits are set, re-registers the matching
 * observers and pushes the values into the views. Eight observed sources each own one local field
 * id (0 to 7) and one dirty bit, so a change to one source refreshes only its own views. Text
 * typed into the scan field flows the other way through inverseBindingListener, and each click
 * listener carries a number that onClick maps to a handler method, which is read at click time.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.daldenia.app.pda.R;
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateOutDetailViewModel;

import app.listdata.ListDataModel;
import build.BR;
import callback.ClickDispatchListener;

/**
 * Implements ClickCallback so that every ClickDispatchListener created in the constructor calls
 * back into onClick with its own number.
 */
public class PdaAllocateOutDetailLayoutBindingImpl extends PdaAllocateOutDetailLayoutBinding implements ClickDispatchListener.ClickCallback {

    /**
     * Null because no included layouts with their own bindings are passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that has no bound expression to its slot in the bindings array. These are
     * slots 20 to 42, after the bound views in slots 0 to 19, which is why mapBindings is asked
     * for 43 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_title_layout, 20);
        sViewsWithIds.put(R.id.coordinatorLayout, 21);
        sViewsWithIds.put(R.id.appBarLayout, 22);
        sViewsWithIds.put(R.id.toolbar_layout, 23);
        sViewsWithIds.put(R.id.tv_order_bill_num_desc, 24);
        sViewsWithIds.put(R.id.iv_order_bill_number_back, 25);
        sViewsWithIds.put(R.id.line1, 26);
        sViewsWithIds.put(R.id.view_bill_number, 27);
        sViewsWithIds.put(R.id.tv_bill_num_desc, 28);
        sViewsWithIds.put(R.id.line2, 29);
        sViewsWithIds.put(R.id.tv_remark_desc, 30);
        sViewsWithIds.put(R.id.iv_remark, 31);
        sViewsWithIds.put(R.id.cl_department, 32);
        sViewsWithIds.put(R.id.iv_department, 33);
        sViewsWithIds.put(R.id.iv_out_department, 34);
        sViewsWithIds.put(R.id.iv_in_department, 35);
        sViewsWithIds.put(R.id.cl_bottom, 36);
        sViewsWithIds.put(R.id.tv_count_desc1, 37);
        sViewsWithIds.put(R.id.tv_count_desc2, 38);
        sViewsWithIds.put(R.id.view_point1, 39);
        sViewsWithIds.put(R.id.tv_count_desc3, 40);
        sViewsWithIds.put(R.id.view_point2, 41);
        sViewsWithIds.put(R.id.tv_count_desc4, 42);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * A click here reaches onClick as number 3, which reports department 1. viewInDepartment below
     * reports department 2 through number 4.
     */
    @NonNull
    private final android.view.View viewOutDepartment;
    @NonNull
    private final android.view.View viewInDepartment;
    /**
     * Shown only while vm.isStatusEditable holds for the current status. It stays hidden when vm
     * is null, because the flag then stays false.
     */
    @NonNull
    private final android.widget.LinearLayout layoutCount;
    /**
     * Filled from the bill's getBillNumber(). It is cleared to null when the bill LiveData holds
     * no bill.
     */
    @NonNull
    private final android.widget.TextView tvBillNumber;
    @NonNull
    private final android.widget.TextView tvRemark;
    /**
     * Each listener is built once in the constructor and attached only on a full rebind. The
     * number it carries selects the branch in onClick, so renumbering one means changing its case
     * there too.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener6;
    @Nullable
    private final android.view.View.OnClickListener clickListener4;
    @Nullable
    private final android.view.View.OnClickListener clickListener7;
    @Nullable
    private final android.view.View.OnClickListener clickListener5;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    // listeners
    private InverseBindingListener inverseBindingListener = new InverseBindingListener() {
        // Called by the text watcher that a full rebind installs on scanEditText. It returns
        // quietly when vm or its scanGoodsInfo is null, so typing before a view model is set
        // changes nothing. setValue must run on the main thread, which holds because text-change
        // callbacks arrive there.
        @Override
        public void onChange() {
            // Writes the edited scan text back into vm.scanGoodsInfo
            String scanGoodsInfoVm2 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(scanEditText);
            // Reads the field once, so a setVm from elsewhere cannot swap the object between the
            // null check and its use.
            PdaAllocateOutDetailViewModel vm = viewModel;
            boolean vmJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> vmScanGoodsInfo = null;
            boolean vmScanGoodsInfoJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmScanGoodsInfo = vm.getScanGoodsInfo();

                vmScanGoodsInfoJavaLangObjectNull = (vmScanGoodsInfo) != (null);
                if (vmScanGoodsInfoJavaLangObjectNull) {

                    // Setting the value makes the LiveData notify onScanGoodsInfoChanged. That
                    // marks bit 0x80 and pushes the same text back into scanEditText.
                    // TextViewBindingAdapter.setText leaves the view alone when the text is
                    // unchanged, so the round trip does not loop.
                    vmScanGoodsInfo.setValue(((java.lang.String) (scanGoodsInfoVm2)));
                }
            }
        }
    };
    // bits 0x1-0x80: observed fields, 0x100: vm, 0x200: click, 0x400: full rebind
    private long dirtyFlags = -1;

    /**
     * mapBindings walks the inflated tree and fills 43 slots: the bound views found by their
     * binding tags and the ids in sViewsWithIds placed at their listed slots.
     */
    public PdaAllocateOutDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    private PdaAllocateOutDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 given to the base class is the number of observed fields. It matches the local
        // field ids 0 to 7 used in onFieldChange and executeBindings.
        super(bindingComponent, root, 8
                , (com.google.android.material.appbar.AppBarLayout) bindings[22]
                , (com.daldenia.component.ui.view.bbsview.BBSRecyclerView2) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[21]
                , (android.widget.EditText) bindings[2]
                , (android.widget.FrameLayout) bindings[20]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.ImageView) bindings[35]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[31]
                , (android.view.View) bindings[26]
                , (android.view.View) bindings[29]
                , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[23]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[15]
                , (android.view.View) bindings[27]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[39]
                , (android.view.View) bindings[41]
                , (android.view.View) bindings[6]
        );
        // Clears the tags that mapBindings used to locate the bound views once each view has been
        // stored.
        this.recyclerView.setTag(null);
        this.scanEditText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewOutDepartment = (android.view.View) bindings[10];
        this.viewOutDepartment.setTag(null);
        this.viewInDepartment = (android.view.View) bindings[11];
        this.viewInDepartment.setTag(null);
        this.layoutCount = (android.widget.LinearLayout) bindings[16];
        this.layoutCount.setTag(null);
        this.tvBillNumber = (android.widget.TextView) bindings[5];
        this.tvBillNumber.setTag(null);
        this.tvRemark = (android.widget.TextView) bindings[7];
        this.tvRemark.setTag(null);
        this.titleBar.setTag(null);
        this.btnSubmit.setTag(null);
        this.btnSave.setTag(null);
        this.tvInDepartment.setTag(null);
        this.tvOrderBillNumber.setTag(null);
        this.tvDepartment.setTag(null);
        this.tvStatistics1.setTag(null);
        this.tvStatistics0.setTag(null);
        this.btnScan.setTag(null);
        this.tvStatistics2.setTag(null);
        this.btnPrimary.setTag(null);
        this.btnSecondary.setTag(null);
        // Links the root view to this binding, so a later binding lookup on that root finds this
        // object.
        setRootTag(root);
        // listeners
        clickListener3 = new ClickDispatchListener(this, 3);
        clickListener6 = new ClickDispatchListener(this, 6);
        clickListener4 = new ClickDispatchListener(this, 4);
        clickListener7 = new ClickDispatchListener(this, 7);
        clickListener5 = new ClickDispatchListener(this, 5);
        clickListener1 = new ClickDispatchListener(this, 1);
        clickListener2 = new ClickDispatchListener(this, 2);
        // Sets the full-rebind bit 0x400. The first executeBindings then fills every view and also
        // attaches the text watcher and click listeners, which happens in no other case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because 0x400 alone is enough: every value mask in
            // executeBindings includes it, and the listener block needs nothing else.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a lone 0x200 from setClick, even though
            // that bit refreshes no view.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any variable id other than vm and click, so callers can tell that this
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // A value of the wrong type fails at this cast with ClassCastException.
            setVm((com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateOutDetailViewModel) variable);
        } else if (BR.click == variableId) {
            setClick((com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutDetailActivity.ActivityClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateOutDetailViewModel Vm) {
        this.viewModel = Vm;
        synchronized (this) {
            // Bit 0x100 is part of every value mask in executeBindings. A new view model therefore
            // re-reads all eight sources and moves every observer registration to the new object;
            // a null one clears them all and empties the views.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.vm);
        // Only schedules the work. The views change when executeBindings runs, not when this
        // setter returns.
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutDetailActivity.ActivityClickHandler Click) {
        this.clickHandler = Click;
        synchronized (this) {
            // Bit 0x200 is left out of every mask in executeBindings, so a new handler redraws
            // nothing. onClick reads clickHandler at the moment of each click instead.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to the registration calls in executeBindings: 0 select
        // hint, 1 actions, 2 statistics, 3 list-refresh flag, 4 bill, 5 status, 6 list data, 7
        // scan text. Returning true makes the base class request a rebind, and an unknown slot
        // returns false and is ignored.
        switch (localFieldId) {
            case 0:
                return onSelectOrderHintChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1:
                return onActionsChanged((androidx.databinding.ObservableField<com.quarinex.component.view.titlebar.ActionList>) object, fieldId);
            case 2:
                return onStatisticsListChanged((androidx.lifecycle.MutableLiveData<java.lang.String[]>) object, fieldId);
            case 3:
                return onNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onBillChanged((androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.model.PdaAllocateBill>) object, fieldId);
            case 5:
                return onStatusChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6:
                return onListDataChanged((androidx.lifecycle.MutableLiveData<ListDataModel>) object, fieldId);
            case 7:
                return onScanGoodsInfoChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onSelectOrderHintChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelSelectOrderHint, int fieldId) {
        // Only whole-object changes (BR._all, the id LiveData notifications carry) set the bit.
        // Any other property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * actions is an ObservableField rather than LiveData. Its set() also notifies with BR._all, so
     * it follows the same path as the others.
     */
    private boolean onActionsChanged(androidx.databinding.ObservableField<com.quarinex.component.view.titlebar.ActionList> ViewModelActions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 refreshes the three statistics text views from the first three entries of the array.
     */
    private boolean onStatisticsListChanged(androidx.lifecycle.MutableLiveData<java.lang.String[]> ViewModelStatisticsListData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 leads only to BindingAdapters.setNotifyCurrentListChanged on recyclerView, with a
     * null value passed as false.
     */
    private boolean onNotifyCurrentListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNotifyCurrentListChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 refreshes five bill text fields together, since all five come from the same bill
     * object.
     */
    private boolean onBillChanged(androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.model.PdaAllocateBill> ViewModelBill, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 shares a block with actions (0x2), so a status change redraws the title bar as well
     * as the four visibility flags.
     */
    private boolean onStatusChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 leads only to BindingAdapters.setListData on recyclerView.
     */
    private boolean onListDataChanged(androidx.lifecycle.MutableLiveData<ListDataModel> ViewModelListData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Set both by outside updates and by the write-back in inverseBindingListener.
     */
    private boolean onScanGoodsInfoChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelScanGoodsInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives during this pass then
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String vmDeptName = null;
        // Read once, so every value below comes from the same view model even if setVm runs
        // meanwhile.
        com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateOutDetailViewModel vm = viewModel;
        java.lang.String vmBillNumber = null;
        androidx.lifecycle.LiveData<java.lang.String> vmSelectOrderHint = null;
        androidx.databinding.ObservableField<com.quarinex.component.view.titlebar.ActionList> vmActions = null;
        com.quarinex.component.view.titlebar.ActionList vmActionsGet = null;
        int boxVmStatusCallUnboxInt39 = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> vmStatus = null;
        java.lang.Integer vmStatusGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String[]> vmStatisticsListData = null;
        java.lang.String[] vmStatisticsListDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotifyCurrentListChanged = null;
        java.lang.Boolean vmNotifyCurrentListChangedGetValue = null;
        boolean notifyCurrentListChanged = false;
        java.lang.String vmSelectOrderHintGetValue = null;
        java.lang.String vmInDeptName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmScanGoodsInfo = null;
        java.lang.String vmScanGoodsInfoGetValue = null;
        boolean vmSubmitVisible = false;
        androidx.lifecycle.MutableLiveData<ListDataModel> vmListData = null;
        ListDataModel vmListDataGetValue = null;
        boolean vmAddProductVisible = false;
        androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.model.PdaAllocateBill> vmBill = null;
        com.daldenia.app.pda.model.PdaAllocateBill vmBillGetValue = null;
        java.lang.String vmOrderBillNumber = null;
        java.lang.String vmRemark = null;
        boolean vmAllinVisible = false;
        boolean vmSaveButton = false;
        java.lang.String statisticsList0 = null;
        java.lang.String statisticsList1 = null;
        java.lang.String statisticsList2 = null;
        java.lang.String vmTitle = null;

        // 0x5ff covers every bit except 0x200. A pass caused only by setClick therefore reads
        // nothing and, lacking 0x400, writes no view.
        if ((dirtyFlags & 0x5ffL) != 0) {

            // Each block mask is the source's own bit plus 0x100 and 0x400. For example, a
            // select-hint change leaves flags at 0x1; 0x1 & 0x501 is non-zero, while every other
            // block tests zero and its views keep their current values.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (vm != null) {
                        // read vm.selectOrderHint
                        vmSelectOrderHint = vm.getSelectOrderHint();
                    }
                // Registering null when vm is null drops the observer from the old source. Passing
                // the same object again keeps the existing observer.
                updateLiveDataRegistration(0, vmSelectOrderHint);

                if (vmSelectOrderHint != null) {
                    // read vm.selectOrderHint.getValue()
                    vmSelectOrderHintGetValue = vmSelectOrderHint.getValue();
                }
            }
            // Actions and status share one block because the title bar needs both. A change to
            // either (0x2 or 0x20) rebuilds vmTitle and re-pushes both values.
            if ((dirtyFlags & 0x522L) != 0) {

                    if (vm != null) {
                        // read vm.actions
                        vmActions = vm.getActions();
                        // read vm.status
                        vmStatus = vm.getStatus();
                    }
                updateRegistration(1, vmActions);
                updateLiveDataRegistration(5, vmStatus);

                if (vmActions != null) {
                    // read vm.actions.get()
                    vmActionsGet = vmActions.get();
                }
                if (vmStatus != null) {
                    // read vm.status.getValue()
                    vmStatusGetValue = vmStatus.getValue();
                }

                // read unboxed vm.status.getValue()
                boxVmStatusCallUnboxInt39 = androidx.databinding.ViewDataBinding.safeUnbox(vmStatusGetValue);
                if (vm != null) {
                    // A null status was unboxed to 0 just above, so getTitleByState(0) supplies
                    // the title until a status arrives.
                    vmTitle = vm.getTitleByState(boxVmStatusCallUnboxInt39);
                }

                // Only the status bit, vm or a full rebind reaches here, not an actions change
                // alone. When vm is null both flags stay false and their views are hidden.
                if ((dirtyFlags & 0x520L) != 0) {

                        if (vm != null) {
                            vmSubmitVisible = vm.isStatusEditable(boxVmStatusCallUnboxInt39);
                            // The submit button and the scan button share one result, so they are
                            // always shown or hidden together.
                            vmAddProductVisible = vm.isStatusEditable(boxVmStatusCallUnboxInt39);
                        }
                }
                if ((dirtyFlags & 0x520L) != 0) {

                        if (vm != null) {
                            // The bottom bar shows while the bill may be edited; 暂存 only for a
                            // new bill or a draft (a null status counts as new).
                            vmAllinVisible = vm.isStatusEditable(vmStatusGetValue);
                            vmSaveButton = vmStatusGetValue == null || vm.isDraftState(vmStatusGetValue);
                        }
                }
            }
            if ((dirtyFlags & 0x504L) != 0) {

                    if (vm != null) {
                        // read vm.statisticsListData
                        vmStatisticsListData = vm.getStatisticsListData();
                    }
                updateLiveDataRegistration(2, vmStatisticsListData);

                if (vmStatisticsListData != null) {
                    // read vm.statisticsListData.getValue()
                    vmStatisticsListDataGetValue = vmStatisticsListData.getValue();
                }

                // getFromArray returns null for an index past the end. A two-entry array therefore
                // clears tvStatistics2 instead of throwing, and a null array clears all three.
                if (vmStatisticsListDataGetValue != null) {
                    statisticsList2 = androidx.databinding.ViewDataBinding.getFromArray(vmStatisticsListDataGetValue, 2);
                    statisticsList1 = androidx.databinding.ViewDataBinding.getFromArray(vmStatisticsListDataGetValue, 1);
                    statisticsList0 = androidx.databinding.ViewDataBinding.getFromArray(vmStatisticsListDataGetValue, 0);
                }
            }
            if ((dirtyFlags & 0x508L) != 0) {

                    if (vm != null) {
                        // read vm.getNotifyCurrentListChanged()
                        vmNotifyCurrentListChanged = vm.getNotifyCurrentListChanged();
                    }
                updateLiveDataRegistration(3, vmNotifyCurrentListChanged);

                if (vmNotifyCurrentListChanged != null) {
                    // read vm.getNotifyCurrentListChanged().getValue()
                    vmNotifyCurrentListChangedGetValue = vmNotifyCurrentListChanged.getValue();
                }

                // A missing value unboxes to false.
                notifyCurrentListChanged = androidx.databinding.ViewDataBinding.safeUnbox(vmNotifyCurrentListChangedGetValue);
            }
            if ((dirtyFlags & 0x510L) != 0) {

                    if (vm != null) {
                        // read vm.getBill()
                        vmBill = vm.getBill();
                    }
                updateLiveDataRegistration(4, vmBill);

                if (vmBill != null) {
                    // read vm.getBill().getValue()
                    vmBillGetValue = vmBill.getValue();
                }

                // With no bill, all five strings stay null and the five text views are cleared.
                if (vmBillGetValue != null) {
                    // read vm.bill.getValue().getRemark()
                    vmRemark = vmBillGetValue.getRemark();
                    // read vm.bill.getValue().getDeptName()
                    vmDeptName = vmBillGetValue.getDeptName();
                    // read vm.bill.getValue().getInDeptName()
                    vmInDeptName = vmBillGetValue.getInDeptName();
                    // read vm.bill.getValue().getOrderBillNumber()
                    vmOrderBillNumber = vmBillGetValue.getOrderBillNumber();
                    // read vm.bill.getValue().getBillNumber()
                    vmBillNumber = vmBillGetValue.getBillNumber();
                }
            }
            if ((dirtyFlags & 0x540L) != 0) {

                    if (vm != null) {
                        // read vm.getListData()
                        vmListData = vm.getListData();
                    }
                updateLiveDataRegistration(6, vmListData);

                if (vmListData != null) {
                    // read vm.getListData().getValue()
                    vmListDataGetValue = vmListData.getValue();
                }
            }
            if ((dirtyFlags & 0x580L) != 0) {

                    if (vm != null) {
                        // read vm.getScanGoodsInfo()
                        vmScanGoodsInfo = vm.getScanGoodsInfo();
                    }
                updateLiveDataRegistration(7, vmScanGoodsInfo);

                if (vmScanGoodsInfo != null) {
                    // read vm.getScanGoodsInfo().getValue()
                    vmScanGoodsInfoGetValue = vmScanGoodsInfo.getValue();
                }
            }
        }
        // The apply phase tests the same masks as the read phase, so each view is written only
        // when its source, the view model or a full rebind calls for it.
        if ((dirtyFlags & 0x540L) != 0) {

            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setListData(this.recyclerView, vmListDataGetValue);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setNotifyCurrentListChanged(this.recyclerView, notifyCurrentListChanged);
        }
        if ((dirtyFlags & 0x580L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scanEditText, vmScanGoodsInfoGetValue);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // The watcher and the click listeners are attached only on a full rebind. setClick
            // never needs them attached again, because they call back into onClick, which reads
            // the current handler.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.scanEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, inverseBindingListener);
            this.viewOutDepartment.setOnClickListener(clickListener3);
            this.viewInDepartment.setOnClickListener(clickListener4);
            // Submit, save and scan go through BindingAdapters.setOnClick. The department views
            // and the primary and secondary buttons take their listeners directly.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setOnClick(this.btnSubmit, clickListener6);
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setOnClick(this.btnSave, clickListener5);
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setOnClick(this.btnScan, clickListener7);
            this.btnPrimary.setOnClickListener(clickListener1);
            this.btnSecondary.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            // All four flags follow the status. With status 20 on a vm whose isStatusEditable(20)
            // is false, the count row, submit and scan are hidden; save then depends only on
            // isDraftState(20).
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setVisible(this.layoutCount, vmAllinVisible, false);
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setVisible(this.btnSubmit, vmSubmitVisible, false);
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setVisible(this.btnSave, vmSaveButton, false);
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setVisible(this.btnScan, vmAddProductVisible, false);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBillNumber, vmBillNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, vmRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInDepartment, vmInDeptName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderBillNumber, vmOrderBillNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartment, vmDeptName);
        }
        if ((dirtyFlags & 0x522L) != 0) {

            // Runs when actions or status change, even if only one did, and always passes both
            // current values.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setTitleBar(this.titleBar, vmTitle, vmActionsGet, null, null, null);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            // Sets the hint rather than the text, so the hint appears only while tvOrderBillNumber
            // shows no order bill number.
            this.tvOrderBillNumber.setHint(vmSelectOrderHintGetValue);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            // These three views are written together, so any statistics change replaces all three
            // texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatistics1, statisticsList1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatistics0, statisticsList0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatistics2, statisticsList2);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 3: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutDetailActivity.ActivityClickHandler clickHandler = this.clickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                // A click before setClick, or after the handler is set to null, is dropped.
                if (clickHandlerJavaLangObjectNull) {

                    // The argument tells the handler which view was tapped: 1 for
                    // viewOutDepartment here, 2 for viewInDepartment in case 4.
                    clickHandler.onDepartmentClick(1);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutDetailActivity.ActivityClickHandler clickHandler = this.clickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onSubmitClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickHandler
                com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutDetailActivity.ActivityClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onDepartmentClick(2);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutDetailActivity.ActivityClickHandler clickHandler = this.clickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onScanClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutDetailActivity.ActivityClickHandler clickHandler = this.clickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onSaveClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutDetailActivity.ActivityClickHandler clickHandler = this.clickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onPrimaryClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutDetailActivity.ActivityClickHandler clickHandler = this.clickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onSecondaryClick();
                }
                break;
            }
        }
    }
}
