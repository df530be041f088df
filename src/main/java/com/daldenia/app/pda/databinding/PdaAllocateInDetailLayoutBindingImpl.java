/*
 * Connects the allocate-in detail screen's views to a PdaAllocateInDetailViewModel and to an
 * ActivityActions click handler. The constructor finds every view once, creates five click
 * listeners and asks for a full rebind. setVm, setClick and the five field-change handlers only OR
 * bits into dirtyFlags and schedule a rebind. executeBindings later takes and clears those bits
 * under the lock, re-reads only the view-model values whose bits are set, re-registers observers
 * on them and then pushes the results into the views. Taps go through ClickDispatchListener to
 * onClick, which picks the ActivityActions method by the listener's number.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.app.pda.R;

import app.listdata.ListDataModel;
import build.BR;
import callback.ClickDispatchListener;

public class PdaAllocateInDetailLayoutBindingImpl extends PdaAllocateInDetailLayoutBinding implements ClickDispatchListener.ClickCallback {

    /**
     * Null because the layout has no included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS_MAP;

    static {
        INCLUDED_LAYOUTS = null;
        // Maps ids of views that carry no bound expression to slots 17 to 44 of the 45-slot array
        // that mapBindings fills; slots 0 to 16 hold the views that bindings write to.
        VIEW_IDS_MAP = new android.util.SparseIntArray();
        VIEW_IDS_MAP.put(R.id.fl_title_layout, 17);
        VIEW_IDS_MAP.put(R.id.coordinatorLayout, 18);
        VIEW_IDS_MAP.put(R.id.appBarLayout, 19);
        VIEW_IDS_MAP.put(R.id.toolbar_layout, 20);
        VIEW_IDS_MAP.put(R.id.view_order_bill_number, 21);
        VIEW_IDS_MAP.put(R.id.tv_order_bill_num_desc, 22);
        VIEW_IDS_MAP.put(R.id.line1, 23);
        VIEW_IDS_MAP.put(R.id.view_bill_number, 24);
        VIEW_IDS_MAP.put(R.id.tv_bill_num_desc, 25);
        VIEW_IDS_MAP.put(R.id.line2, 26);
        VIEW_IDS_MAP.put(R.id.view_remark, 27);
        VIEW_IDS_MAP.put(R.id.tv_remark_desc, 28);
        VIEW_IDS_MAP.put(R.id.cl_department, 29);
        VIEW_IDS_MAP.put(R.id.iv_department, 30);
        VIEW_IDS_MAP.put(R.id.tv_input_remark_desc, 31);
        VIEW_IDS_MAP.put(R.id.iv_input_remark, 32);
        VIEW_IDS_MAP.put(R.id.ll_product_info, 33);
        VIEW_IDS_MAP.put(R.id.iv_product_icon, 34);
        VIEW_IDS_MAP.put(R.id.tv_filter, 35);
        VIEW_IDS_MAP.put(R.id.iv_filter, 36);
        VIEW_IDS_MAP.put(R.id.view_line_filter, 37);
        VIEW_IDS_MAP.put(R.id.cl_bottom, 38);
        VIEW_IDS_MAP.put(R.id.tv_count_desc1, 39);
        VIEW_IDS_MAP.put(R.id.tv_count_desc2, 40);
        VIEW_IDS_MAP.put(R.id.view_point1, 41);
        VIEW_IDS_MAP.put(R.id.tv_count_desc3, 42);
        VIEW_IDS_MAP.put(R.id.view_point2, 43);
        VIEW_IDS_MAP.put(R.id.tv_count_desc4, 44);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView billNumberView;
    @NonNull
    private final TextView remarkView;
    @NonNull
    private final TextView inputRemarkView;
    /**
     * Each listener wraps this binding with a number from 1 to 5, and onClick switches on that
     * number, so the suffix here and the case there must stay paired.
     */
    @Nullable
    private final View.OnClickListener onClickListener3;
    @Nullable
    private final View.OnClickListener onClickListener1;
    @Nullable
    private final View.OnClickListener onClickListener5;
    @Nullable
    private final View.OnClickListener onClickListener4;
    @Nullable
    private final View.OnClickListener onClickListener2;
    /**
     * Bit map: 0x1 actions, 0x2 statistics list, 0x4 list-changed flag, 0x8 bill, 0x10 list data,
     * 0x20 vm, 0x40 click, 0x80 full rebind. It starts with every bit set, and the constructor's
     * invalidateAll narrows it to 0x80.
     */
    private long dirtyFlags = -1;

    // The views and variables under the names this impl reads (its base holds them under other
    // names, or as mVm/mClick).
    @NonNull
    private final android.widget.TextView orderBillNumberView;
    @NonNull
    private final android.widget.TextView deptNameView;
    @NonNull
    private final android.widget.TextView inDeptNameView;
    @NonNull
    private final android.view.View inputRemarkEntryView;
    @NonNull
    private final android.view.View filterEntryView;
    @NonNull
    private final android.widget.TextView firstCountView;
    @NonNull
    private final android.widget.TextView secondCountView;
    @NonNull
    private final android.widget.TextView thirdCountView;
    @NonNull
    private final android.widget.TextView productScanView;
    @NonNull
    private final android.widget.TextView stashBillView;
    @NonNull
    private final android.widget.TextView confirmReceiveView;

    public PdaAllocateInDetailLayoutBindingImpl(
            @Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        // mapBindings walks root once and returns a 45-element array indexed by slot, which the
        // private constructor splits between the base class fields and this class's own fields.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 45, INCLUDED_LAYOUTS, VIEW_IDS_MAP)
        );
    }

    private PdaAllocateInDetailLayoutBindingImpl(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final android.view.View root,
            final Object[] bindings
    ) {
        // The 5 is the number of observed values, matching local field ids 0 to 4 in onFieldChange
        // and the updateRegistration calls.
        super(bindingComponent, root, 5,
                (com.google.android.material.appbar.AppBarLayout) bindings[19],
                (com.daldenia.component.ui.view.bbsview.BBSRecyclerView2) bindings[10],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[38],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[29],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[18],
                (android.widget.FrameLayout) bindings[17],
                (android.widget.ImageView) bindings[30],
                (android.widget.ImageView) bindings[36],
                (android.widget.ImageView) bindings[32],
                (android.widget.ImageView) bindings[34],
                (android.view.View) bindings[23],
                (android.view.View) bindings[26],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[33],
                (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1],
                (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[20],
                (android.widget.TextView) bindings[25],
                (android.widget.TextView) bindings[16],
                (android.widget.TextView) bindings[39],
                (android.widget.TextView) bindings[40],
                (android.widget.TextView) bindings[42],
                (android.widget.TextView) bindings[44],
                (android.widget.TextView) bindings[35],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[31],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[22],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[28],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[13],
                (android.view.View) bindings[24],
                (android.view.View) bindings[9],
                (android.view.View) bindings[7],
                (android.view.View) bindings[37],
                (android.view.View) bindings[21],
                (android.view.View) bindings[41],
                (android.view.View) bindings[43],
                (android.view.View) bindings[27]
        );
        this.orderBillNumberView = (android.widget.TextView) bindings[2];
        this.deptNameView = (android.widget.TextView) bindings[5];
        this.inDeptNameView = (android.widget.TextView) bindings[6];
        this.inputRemarkEntryView = (android.view.View) bindings[7];
        this.filterEntryView = (android.view.View) bindings[9];
        this.firstCountView = (android.widget.TextView) bindings[11];
        this.secondCountView = (android.widget.TextView) bindings[12];
        this.thirdCountView = (android.widget.TextView) bindings[13];
        this.productScanView = (android.widget.TextView) bindings[14];
        this.stashBillView = (android.widget.TextView) bindings[15];
        this.confirmReceiveView = (android.widget.TextView) bindings[16];
        // Clears the tag used to locate each slot 0 to 16 view, so the views carry no binding
        // marker once they are held in fields.
        this.recyclerView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.billNumberView = (android.widget.TextView) bindings[3];
        this.billNumberView.setTag(null);
        this.remarkView = (android.widget.TextView) bindings[4];
        this.remarkView.setTag(null);
        this.inputRemarkView = (android.widget.TextView) bindings[8];
        this.inputRemarkView.setTag(null);
        this.titleBar.setTag(null);
        this.confirmReceiveView.setTag(null);
        this.inDeptNameView.setTag(null);
        this.orderBillNumberView.setTag(null);
        this.deptNameView.setTag(null);
        this.secondCountView.setTag(null);
        this.firstCountView.setTag(null);
        this.productScanView.setTag(null);
        this.stashBillView.setTag(null);
        this.thirdCountView.setTag(null);
        this.filterEntryView.setTag(null);
        this.inputRemarkEntryView.setTag(null);
        // Associates this binding with root, so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // listeners
        onClickListener3 = new ClickDispatchListener(this, 3);
        onClickListener1 = new ClickDispatchListener(this, 1);
        onClickListener5 = new ClickDispatchListener(this, 5);
        onClickListener4 = new ClickDispatchListener(this, 4);
        onClickListener2 = new ClickDispatchListener(this, 2);
        // Called last so the five listeners already exist when the first bind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x80 is part of every mask in executeBindings, so the next pass
        // redoes all reads and writes whatever other bits were set.
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own bits count, since there are no child bindings to ask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable) {
        // Returns false for any id other than vm or click, which tells the caller this layout has
        // no such variable.
        boolean _done = false;
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateInDetailViewModel) variable);
            _done = true;
        } else if (BR.click == variableId) {
            setClick((com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInDetailActivity.ActivityActions) variable);
            _done = true;
        }
        return _done;
    }

    @Override
    public void setClick(@Nullable final com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInDetailActivity.ActivityActions Click) {
        this.mClick = Click;
        synchronized (this) {
            // The scheduled rebind still runs, but with only 0x40 set it matches no block in
            // executeBindings and writes nothing.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable final com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateInDetailViewModel Vm) {
        // Bit 0x20 is in every mask except the listener block, so a new view model causes all five
        // values to be read again and their observers moved from the old model's objects to the
        // new one's.
        this.mVm = Vm;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration; each
        // case marks just its own bit. For example, a new value in the bill LiveData arrives as
        // slot 3, sets 0x8, and only the 0xa8 blocks run on the next pass.
        switch (localFieldId) {
            case 0:
                return actionsChanged((androidx.databinding.ObservableField<com.quarinex.component.view.titlebar.ActionList>) object, fieldId);
            case 1:
                return statisticsListChanged((androidx.lifecycle.MutableLiveData<java.lang.String[]>) object, fieldId);
            case 2:
                return notifyListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return billChanged((androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.model.PdaAllocateBill>) object, fieldId);
            case 4:
                return listDataChanged((androidx.lifecycle.MutableLiveData<ListDataModel>) object, fieldId);
        }
        return false;
    }

    private boolean actionsChanged(androidx.databinding.ObservableField<com.quarinex.component.view.titlebar.ActionList> Actions, int fieldId) {
        // Only BR._all, the whole value being replaced, marks the bit; any other fieldId returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean statisticsListChanged(androidx.lifecycle.MutableLiveData<java.lang.String[]> AllocateInStatisticsListData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean notifyListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NotifyCurrentListChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean billChanged(androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.model.PdaAllocateBill> Bill, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean listDataChanged(androidx.lifecycle.MutableLiveData<ListDataModel> ListData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copy and reset happen together under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.quarinex.component.view.titlebar.ActionList ioVmActionsGet = null;
        java.lang.String vmAllocateInStatisticsListDataGet2 = null;
        java.lang.String vmAllocateInStatisticsListDataGet1 = null;
        java.lang.String vmAllocateInStatisticsListDataGet0 = null;
        java.lang.String ioVmBillGetInDeptName = null;
        androidx.lifecycle.LiveData<ListDataModel> vmListData = null;
        ListDataModel vmListDataGetValue = null;
        boolean vmNotifyCurrentListChanged = false;
        java.lang.String ioVmBillGetDeptName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmNotifyCurrentListChanged1 = null;
        androidx.databinding.ObservableField<com.quarinex.component.view.titlebar.ActionList> vmActions = null;
        androidx.lifecycle.LiveData<com.daldenia.app.pda.model.PdaAllocateBill> vmBill = null;
        java.lang.String ioVmBillGetBillNumber = null;
        androidx.lifecycle.LiveData<java.lang.String[]> vmAllocateInStatisticsListData = null;
        java.lang.String ioVmBillGetInputRemark = null;
        java.lang.String ioVmBillGetOrderBillNumber = null;
        java.lang.String ioVmBillGetRemark = null;
        com.daldenia.app.pda.model.PdaAllocateBill ioVmBill = null;
        // The view model is read once, so every block in this pass uses the same instance even if
        // setVm runs meanwhile.
        com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateInDetailViewModel vm = this.mVm;

        // 0xa1 is 0x80 | 0x20 | 0x1: a full rebind, a new vm or a changed actions field all lead
        // here.
        if ((dirtyFlags & 0xa1L) != 0) {
            // read vm.actions
            vmActions = (vm != null) ? vm.getActions() : null;
            // Registering slot 0 replaces whatever was observed there before, and a null vmActions
            // leaves nothing observed, so an old view model's field stops causing rebinds.
            updateRegistration(0, vmActions);

            ioVmActionsGet = vmActions != null ? vmActions.get() : null;
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // read vm.allocateInStatisticsListData
            vmAllocateInStatisticsListData = (vm != null) ? vm.getAllocateInStatisticsListData() : null;
            updateLiveDataRegistration(1, vmAllocateInStatisticsListData);

            // read vm.getAllocateInStatisticsListData().getValue()
            java.lang.String[] vmAllocateInStatisticsListDataGetValue = vmAllocateInStatisticsListData != null ? vmAllocateInStatisticsListData.getValue() : null;

            // A null array leaves all three strings null; getFromArray also returns null for an
            // index past the end, so a two-element array gives a null third count instead of
            // throwing.
            if (vmAllocateInStatisticsListDataGetValue != null) {
                // read vm.getAllocateInStatisticsListData().getValue()[2]
                vmAllocateInStatisticsListDataGet2 = getFromArray(vmAllocateInStatisticsListDataGetValue, 2);
                // read vm.getAllocateInStatisticsListData().getValue()[1]
                vmAllocateInStatisticsListDataGet1 = getFromArray(vmAllocateInStatisticsListDataGetValue, 1);
                // read vm.getAllocateInStatisticsListData().getValue()[0]
                vmAllocateInStatisticsListDataGet0 = getFromArray(vmAllocateInStatisticsListDataGetValue, 0);
            }
        }
        if (((dirtyFlags & 0xa4L) != 0)) {
            if (vm != null) {
                // read vm.notifyCurrentListChanged
                vmNotifyCurrentListChanged1 = vm.getNotifyCurrentListChanged();
            }
            updateLiveDataRegistration(2, vmNotifyCurrentListChanged1);

            // read vm.getNotifyCurrentListChanged().getValue()
            vmNotifyCurrentListChanged = androidx.databinding.ViewDataBinding.safeUnbox(vmNotifyCurrentListChanged1 != null ? vmNotifyCurrentListChanged1.getValue() : null);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // read vm.bill
            vmBill = (vm != null) ? vm.getBill() : null;
            updateLiveDataRegistration(3, vmBill);

            // When the bill value is null, all six strings stay null and are passed to the text
            // views in that form.
            ioVmBill = vmBill != null ? vmBill.getValue() : null;
            if (ioVmBill != null) {
                // read vm.bill.getValue().getDeptName()
                ioVmBillGetDeptName = ioVmBill.getDeptName();
                // read vm.bill.getValue().getBillNumber()
                ioVmBillGetBillNumber = ioVmBill.getBillNumber();
                // read vm.bill.getValue().getInputRemark()
                ioVmBillGetInputRemark = ioVmBill.getInputRemark();
                // read vm.bill.getValue().getOrderBillNumber()
                ioVmBillGetOrderBillNumber = ioVmBill.getOrderBillNumber();
                // read vm.bill.getValue().getRemark()
                ioVmBillGetRemark = ioVmBill.getRemark();
                // read vm.bill.getValue().getInDeptName()
                ioVmBillGetInDeptName = ioVmBill.getInDeptName();
            }
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // read vm.listData
            vmListData = (vm != null) ? vm.getListData() : null;
            updateLiveDataRegistration(4, vmListData);

            // read vm.getListData().getValue()
            vmListDataGetValue = vmListData != null ? vmListData.getValue() : null;
        }
        // Repeats the 0xb0 test so the value read above is handed to the list only when that read
        // actually happened.
        if ((dirtyFlags & 0xb0L) != 0) {
            BindingAdapters.bindItems(this.recyclerView, vmListDataGetValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            BindingAdapters.bindVisible(this.recyclerView, vmNotifyCurrentListChanged);
        }
        // The six bill strings map to billNumberView, remarkView, inputRemarkView, inDeptNameView,
        // orderBillNumberView and deptNameView, in that order.
        if ((dirtyFlags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.billNumberView, ioVmBillGetBillNumber);
            TextViewBindingAdapter.setText(this.remarkView, ioVmBillGetRemark);
            TextViewBindingAdapter.setText(this.inputRemarkView, ioVmBillGetInputRemark);
            TextViewBindingAdapter.setText(this.inDeptNameView, ioVmBillGetInDeptName);
            TextViewBindingAdapter.setText(this.orderBillNumberView, ioVmBillGetOrderBillNumber);
            TextViewBindingAdapter.setText(this.deptNameView, ioVmBillGetDeptName);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // The title is a fixed string literal; only the action list comes from the view model,
            // and the last three arguments are passed as null.
            BindingAdapters.bindActionList(this.titleBar, "确认收货", ioVmActionsGet, null, null, null);
        }
        // The listeners never change, so they are attached only on a full rebind. They read
        // this.mClick when tapped, which is why the click bit 0x40 appears in no mask here: a new
        // click handler works without rebinding.
        if ((dirtyFlags & 0x80L) != 0) {
            // Listener numbers map to views as 5 confirm receive, 3 product scan, 4 stash bill, 2
            // filter entry and 1 input remark entry; the last one is set directly on the view
            // instead of through bindClick.
            BindingAdapters.bindClick(this.confirmReceiveView, onClickListener5);
            BindingAdapters.bindClick(this.productScanView, onClickListener3);
            BindingAdapters.bindClick(this.stashBillView, onClickListener4);
            BindingAdapters.bindClick(this.filterEntryView, onClickListener2);
            this.inputRemarkEntryView.setOnClickListener(onClickListener1);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // Array index 0 goes to firstCountView, 1 to secondCountView and 2 to thirdCountView.
            TextViewBindingAdapter.setText(this.secondCountView, vmAllocateInStatisticsListDataGet1);
            TextViewBindingAdapter.setText(this.firstCountView, vmAllocateInStatisticsListDataGet0);
            TextViewBindingAdapter.setText(this.thirdCountView, vmAllocateInStatisticsListDataGet2);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number given to ClickDispatchListener: 1 inputRemark, 2 openFilter, 3
        // openProductScan, 4 stashBill, 5 confirmReceive. Any other number does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean clickJavaLangObjectNull = false;
                com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInDetailActivity.ActivityActions click = this.mClick;

                // A tap before setClick, or after it was given null, calls nothing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.inputRemark();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean clickJavaLangObjectNull = false;
                com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInDetailActivity.ActivityActions click = this.mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.openFilter();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean clickJavaLangObjectNull = false;
                com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInDetailActivity.ActivityActions click = this.mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.openProductScan();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                boolean clickJavaLangObjectNull = false;
                com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInDetailActivity.ActivityActions click = this.mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.stashBill();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                boolean clickJavaLangObjectNull = false;
                com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInDetailActivity.ActivityActions click = this.mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.confirmReceive();
                }
                break;
            }
        }
    }
}
