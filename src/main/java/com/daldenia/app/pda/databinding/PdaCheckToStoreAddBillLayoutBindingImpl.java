/*
 * Binds a bill-entry screen's views to a PdaCheckToStoreAddBillViewModel, a PdaPermissionState and
 * an AddBillClickHandler, using the data binding library's dirty-flag scheme. The three setters
 * and the observable change callbacks do little work of their own: they set bits in mDirtyFlags
 * and ask for a rebind. executeBindings then takes a snapshot of those bits and clears them. It
 * reads only the observables whose bits are set, registers for their later changes, derives texts,
 * colors and visibilities, and pushes them into the views. The scan input is two-way, because text
 * typed into it is written back to the view model's scanGoodsInfo through an inverse listener.
 * Clicks on several views reach the handler through small listener objects that are kept and
 * reused across rebinds.
 */
package com.daldenia.app.pda.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listdata.ListDataModel;
import app.pda.util.PdaUtils;
import build.BR;
import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.quarinex.basic.base.jetpack.livedata.UnStickyMutableLiveData;
import com.quarinex.component.view.titlebar.ActionList;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreAddBillActivity;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckToStoreAddBillViewModel;
import com.daldenia.app.pda.model.PdaBill;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;
import permission.PdaPermissionState;

/**
 * All pending work is kept in one long bit set. The low sixteen bits, 0x1 through 0x8000, are set
 * from outside executeBindings. Higher bits are set only inside it, to record which side of a
 * condition was taken so that later steps in the same pass can test them.
 */
public class PdaCheckToStoreAddBillLayoutBindingImpl extends PdaCheckToStoreAddBillLayoutBinding  {

    /**
     * Stays null because this layout has no included layouts for mapBindings to expand.
     */
    @Nullable
    private static final  androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final  android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a binding-array slot from 41 to 52. These views have an id but no
        // binding expression, so mapBindings places them into the array by id, and the parent
        // constructor receives every one of them.
        sViewsWithIds = new  android.util.SparseIntArray();
        sViewsWithIds.put(com.daldenia.app.pda.R.id.fl_title_layout, 41);
        sViewsWithIds.put(com.daldenia.app.pda.R.id.space_bill_info, 42);
        sViewsWithIds.put(com.daldenia.app.pda.R.id.iv_bill_info_icon, 43);
        sViewsWithIds.put(com.daldenia.app.pda.R.id.space_product_desc, 44);
        sViewsWithIds.put(com.daldenia.app.pda.R.id.line4, 45);
        sViewsWithIds.put(com.daldenia.app.pda.R.id.iv_bill_product_detail_icon, 46);
        sViewsWithIds.put(com.daldenia.app.pda.R.id.tv_product_detail_list, 47);
        sViewsWithIds.put(com.daldenia.app.pda.R.id.iv_choose_product, 48);
        sViewsWithIds.put(com.daldenia.app.pda.R.id.iv_save, 49);
        sViewsWithIds.put(com.daldenia.app.pda.R.id.tv_save, 50);
        sViewsWithIds.put(com.daldenia.app.pda.R.id.iv_check, 51);
        sViewsWithIds.put(com.daldenia.app.pda.R.id.tv_check, 52);
    }
    // views
    @NonNull
    private final ConstraintLayout layoutFooter;
    /**
     * layoutBillInfoToggle and layoutBillState get the same listener object in executeBindings, so
     * a click on either calls the handler's onBillActionClick. Only their visibility rules differ.
     */
    @NonNull
    private final ConstraintLayout layoutBillInfoToggle;
    @NonNull
    private final ConstraintLayout layoutBillState;
    @NonNull
    private final TextView textExpandLabel;
    /**
     * viewTitleTouch gets its listener through BindingAdapters.setOnClick rather than
     * setOnClickListener, and a click on it ends in onExpandToggleClick.
     */
    @NonNull
    private final View viewTitleTouch;
    // variables
    private CheckClickListener mClickCheckAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on the first rebind that has a non-null click handler and is
     * reused afterwards; setValue only swaps the handler it forwards to.
     */
    private FooterClickListener mClickFooterAndroidViewViewOnClickListener;
    /**
     * Holds a TitleClickListener, which implements View.OnClickListener and forwards clicks to
     * onExpandToggleClick.
     */
    private TitleClickListener mClickOnFocusChangeAndroidViewViewOnFocusChangeListener;
    private BillInfoToggleClickListener mClickToggleBillInfoAndroidViewViewOnClickListener;
    private ProductDetailClickListener mClickToggleProductDetailAndroidViewViewOnClickListener;
    private ChooseProductClickListener mClickToggleProductSelectAndroidViewViewOnClickListener;
    private SaveClickListener mClickToggleSheetSaveAndroidViewViewOnClickListener;
    /**
     * Runs each time the text watcher installed on input in executeBindings sees the text change.
     * It copies the current text into vm.scanGoodsInfo. If either vm or that LiveData is null, the
     * typed text is simply not stored.
     */
    private InverseBindingListener inputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.scanGoodsInfo
            //         is vm.getScanGoodsInfo().setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(input);
            // localize variables for thread safety
            // vm.scanGoodsInfo
            com.quarinex.basic.base.jetpack.livedata.UnStickyMutableLiveData<java.lang.String> vmScanGoodsInfo = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getScanGoodsInfo() != null
            boolean vmGetScanGoodsInfoJavaLangObjectNull = false;
            // vm
            com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckToStoreAddBillViewModel vm = mVm;


            // mVm is copied into a local first so that a setVm on another thread cannot swap the
            // view model between the null check and the write.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                // The LiveData is fetched again on every change instead of being cached, so writes
                // follow whichever view model was last passed to setVm.
                vmScanGoodsInfo = vm.getScanGoodsInfo();

                vmGetScanGoodsInfoJavaLangObjectNull = (vmScanGoodsInfo) != (null);
                if (vmGetScanGoodsInfoJavaLangObjectNull) {




                    // This write fires onChangeVmScanGoodsInfo and a rebind that sets the same
                    // text back. TextViewBindingAdapter.setText leaves the view alone when the
                    // text is unchanged, so the round trip does not loop or move the cursor.
                    vmScanGoodsInfo.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, so everything counts as pending until the constructor's
     * invalidateAll narrows it to 0x8000.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PdaCheckToStoreAddBillLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifty-three slots cover binding indices 0 to 52. Slots 41 to 52 are filled from
        // sViewsWithIds, and the lower slots are filled from the tags on bound views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }

    private PdaCheckToStoreAddBillLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable slots, matching cases 0 to 11 in onFieldChange and
        // the ids passed to updateRegistration and updateLiveDataRegistration. Each array element
        // is cast by position, so the order here has to match the parent constructor's parameters
        // exactly.
        super(bindingComponent, root, 12, (BBSRecyclerView2) bindings[25], (ConstraintLayout) bindings[0], (EditText) bindings[2],
                (FrameLayout) bindings[41], (ImageView) bindings[43], (ImageView) bindings[3], (ImageView) bindings[46], (ImageView) bindings[51],
                (ImageView) bindings[48], (ImageView) bindings[19], (ImageView) bindings[15], (ImageView) bindings[49], (ImageView) bindings[7],
                (View) bindings[9], (View) bindings[13], (View) bindings[17], (View) bindings[45], (View) bindings[21], (View) bindings[42], (View) bindings[31],
                (View) bindings[44], (FrameLayout) bindings[23], (TitleBarLayout) bindings[1], (TextView) bindings[10], (TextView) bindings[12],
                (TextView) bindings[52], (TextView) bindings[28], (TextView) bindings[32], (TextView) bindings[37], (TextView) bindings[36],
                (TextView) bindings[33], (TextView) bindings[39], (TextView) bindings[34], (TextView) bindings[47], (TextView) bindings[20],
                (TextView) bindings[18], (TextView) bindings[40], (TextView) bindings[16], (TextView) bindings[14], (LinearLayout) bindings[11],
                (TextView) bindings[24], (TextView) bindings[22], (TextView) bindings[50], (TextView) bindings[6], (TextView) bindings[8],
                (LinearLayout) bindings[26], (View) bindings[35], (View) bindings[38]);
        // Each bound view's tag is cleared after mapBindings has used it to find the view. Views
        // without a binding expression keep their tags.
        this.recyclerView.setTag(null);
        this.rootLayout.setTag(null);
        this.input.setTag(null);
        this.scanIcon.setTag(null);
        this.deptArrow.setTag(null);
        this.supplierArrow.setTag(null);
        this.orderBillArrow.setTag(null);
        this.clearIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.dividerTop.setTag(null);
        this.remarkDivider.setTag(null);
        // These five views are not exposed by the parent class, so they are pulled from slots 27,
        // 29, 30, 4 and 5 and kept here.
        this.layoutFooter = (ConstraintLayout) bindings[27];
        this.layoutFooter.setTag(null);
        this.layoutBillInfoToggle = (ConstraintLayout) bindings[29];
        this.layoutBillInfoToggle.setTag(null);
        this.layoutBillState = (ConstraintLayout) bindings[30];
        this.layoutBillState.setTag(null);
        this.textExpandLabel = (TextView) bindings[4];
        this.textExpandLabel.setTag(null);
        this.viewTitleTouch = (View) bindings[5];
        this.viewTitleTouch.setTag(null);
        this.bottomBar.setTag(null);
        this.remarkLayout.setTag(null);
        this.titleBar.setTag(null);
        this.billNumberLabel.setTag(null);
        this.billNumberText.setTag(null);
        this.footerText.setTag(null);
        this.countLabel.setTag(null);
        this.totalCountUnit.setTag(null);
        this.totalCountText.setTag(null);
        this.countText.setTag(null);
        this.totalMoneyLabel.setTag(null);
        this.countUnit.setTag(null);
        this.deptText.setTag(null);
        this.deptLabel.setTag(null);
        this.totalMoneyText.setTag(null);
        this.supplierText.setTag(null);
        this.supplierLabel.setTag(null);
        this.billNumberLayout.setTag(null);
        this.remarkText.setTag(null);
        this.remarkLabel.setTag(null);
        this.orderBillLabel.setTag(null);
        this.orderBillText.setTag(null);
        this.footerBar.setTag(null);
        this.footerDivider.setTag(null);
        this.footerShadow.setTag(null);
        // Attaches this binding to the root view so that it can be looked up from the root later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view and installs the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops any finer bits. This is safe because 0x8000 is
            // part of every mask built from the low bits in executeBindings, so this single bit
            // forces every section to run.
            mDirtyFlags = 0x8000L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations in a row
        // lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. No child bindings need checking because the layout
            // has no includes.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the three variables this layout declares. Any other id returns
        // false so callers can tell the variable is not used here. A value of the wrong type for a
        // known id fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((PdaCheckToStoreAddBillViewModel) variable);
        } else if (BR.persmission == variableId) {
            setPersmission((PdaPermissionState) variable);
        } else {
            if (BR.click != variableId) {
                return false;
            }
            setClick((PdaCheckToStoreAddBillActivity.AddBillClickHandler) variable);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used when executeBindings registered the observable.
        // Each case turns slot n into bit 1 shifted left by n; for example slot 9, scanGoodsInfo,
        // becomes 0x200 and slot 11 becomes 0x800.
        switch (localFieldId) {
            case 0: {
                return onChangeVmActions((androidx.lifecycle.MutableLiveData<ActionList>) object, fieldId);
            }
            case 1: {
                return onChangeVmTotalMoney((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 2: {
                return onChangeVmTotalCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 3: {
                return onChangeVmNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 4: {
                return onChangeVmBill((androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.model.PdaBill>) object, fieldId);
            }
            case 5: {
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 6: {
                return onChangeVmCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            }
            case 7: {
                return onChangeVmIsExpand((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            }
            case 8: {
                return onChangeVmListData((androidx.lifecycle.MutableLiveData<ListDataModel>) object, fieldId);
            }
            case 9: {
                return onChangeVmScanGoodsInfo((com.quarinex.basic.base.jetpack.livedata.UnStickyMutableLiveData<java.lang.String>) object, fieldId);
            }
            case 10: {
                return onChangeVmIsOperated((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 11: {
                return onChangeVmIsSHowRemarkContent((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Each onChange method reacts only to BR._all, which is how a whole-value change of a LiveData
     * or ObservableField arrives. Returning true tells the base class to schedule a rebind, and
     * any other field id returns false, so no rebind follows.
     */
    private boolean onChangeVmActions(androidx.lifecycle.MutableLiveData<ActionList> VmActions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalMoney(androidx.lifecycle.MutableLiveData<java.lang.String> VmTotalMoney, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalCount(androidx.databinding.ObservableField<java.lang.String> VmTotalCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotifyCurrentListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotifyCurrentListChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBill(androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.model.PdaBill> VmBill, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCount(androidx.databinding.ObservableField<java.lang.Integer> VmCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds more output than any other field: the expand label and icon, the visibility
     * of the bill rows, the arrows and the remark rows.
     */
    private boolean onChangeVmIsExpand(androidx.databinding.ObservableField<java.lang.Boolean> VmIsExpand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmListData(androidx.lifecycle.MutableLiveData<ListDataModel> VmListData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmScanGoodsInfo(com.quarinex.basic.base.jetpack.livedata.UnStickyMutableLiveData<java.lang.String> VmScanGoodsInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsOperated(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsOperated, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsSHowRemarkContent(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsSHowRemarkContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckToStoreAddBillViewModel Vm) {
        // A null view model is accepted. In that case executeBindings reads every value as null,
        // false or 0 and drops the existing registrations. Bit 0x1000 is part of every mask that
        // reads from the view model, so all of those sections run again.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPersmission(@Nullable PdaPermissionState Persmission) {
        // Bit 0x2000 only reaches the permission section, through the masks 0xb002 and 0xa000, so
        // a new permission object changes only the money text and the bill-state background.
        this.mPersmission = Persmission;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.persmission);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreAddBillActivity.AddBillClickHandler Click) {
        // Bit 0x4000 only appears in 0xc000, so changing the handler rewires the click listeners
        // and leaves every other view untouched.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        PdaCheckToStoreAddBillViewModel vm = mVm;
        PdaPermissionState persmission = mPersmission;
        PdaCheckToStoreAddBillActivity.AddBillClickHandler click = mClick;
        boolean deptNameEmpty;
        boolean billNumberNull;
        boolean supplierNameEmpty;
        boolean orderBillNumberNull;
        ListDataModel listDataValue;
        String orderBillNumber;
        Boolean isOperatedValue;
        String scanGoodsInfoValue;
        String remark;
        ActionList actionsValue;
        Drawable expandIconDrawable;
        String totalCountString;
        String billNumber;
        PdaBill billValue;
        String expandLabel;
        String deptName;
        MutableLiveData<PdaBill> observableBill;
        boolean isExpand;
        String title;
        boolean notifyCurrentListChanged;
        String supplierName;
        int supplierTextColor;
        String countString;
        int deptTextColor;
        MutableLiveData<Boolean> observableIsOperated;
        boolean isOperated;
        boolean hasCount;
        // 0x9ffd is 0x8000 plus 0x1000 plus every field bit except 0x2, totalMoney. A change to
        // totalMoney alone therefore skips this whole block and is handled in the permission and
        // money steps further down.
        if ((dirtyFlags & 0x9ffdL) != 0) {
            // 0x9021 means invalidate-all, a new vm, actions (0x1) or title (0x20). Both values
            // are read together because a single setTitleBar call needs both of them.
            if ((dirtyFlags & 0x9021L) != 0) {
                MutableLiveData<ActionList> observableActions;
                ObservableField<String> observableTitle;
                if (vm != null) {
                    observableActions = vm.getActions();
                    observableTitle = vm.getTitle();
                } else {
                    observableActions = null;
                    observableTitle = null;
                }
                // Registering the current observable moves the observer from an old view model's
                // LiveData to the new one. Registering null removes the observer from that slot.
                updateLiveDataRegistration(0, observableActions);
                updateRegistration(5, observableTitle);
                actionsValue = (observableActions != null) ? observableActions.getValue() : null;
                title = (observableTitle != null) ? observableTitle.get() : null;
            } else {
                actionsValue = null;
                title = null;
            }
            if ((dirtyFlags & 0x9004L) != 0) {
                // read observable.totalCount
                ObservableField<String> observableTotalCount = (vm != null) ? vm.getTotalCount() : null;
                updateRegistration(2, observableTotalCount);
                // read ("" + (totalCount.get()))
                totalCountString = "" + ((observableTotalCount != null) ? observableTotalCount.get() : null);
            } else {
                totalCountString = null;
            }
            if ((dirtyFlags & 0x9008L) != 0) {
                // read observable.notifyCurrentListChanged
                MutableLiveData<Boolean> observableNotifyCurrentListChanged = (vm != null) ? vm.getNotifyCurrentListChanged() : null;
                updateLiveDataRegistration(3, observableNotifyCurrentListChanged);
                // safeUnbox turns a null Boolean into false, so the list adapter gets false when
                // nothing has been posted yet.
                notifyCurrentListChanged = ViewDataBinding.safeUnbox((observableNotifyCurrentListChanged != null) ? observableNotifyCurrentListChanged.getValue() : null);
            } else {
                notifyCurrentListChanged = false;
            }
            // Bit 0x10 is the bill LiveData. The same mask, 0x9010, later decides whether the four
            // bill texts and the two colors are written to the views.
            long billDirtyFlags = dirtyFlags & 0x9010L;
            if (billDirtyFlags != 0) {
                // read observable.bill
                observableBill = (vm != null) ? vm.getBill() : null;
                updateLiveDataRegistration(4, observableBill);
                billValue = (observableBill != null) ? observableBill.getValue() : null;
                // A null bill leaves all five fields null. As a result, department and supplier
                // fall back to the placeholder text and hint color, while bill number and order
                // bill number show an empty string.
                if (billValue != null) {
                    deptName = billValue.getDeptName();
                    billNumber = billValue.getBillNumber();
                    remark = billValue.getRemark();
                    supplierName = billValue.getSupplierName();
                    orderBillNumber = billValue.getOrderBillNumber();
                } else {
                    deptName = null;
                    billNumber = null;
                    remark = null;
                    supplierName = null;
                    orderBillNumber = null;
                }
                // Department and supplier are tested with isEmpty, which is true for both null and
                // "". Bill number and order bill number are tested only for null, so an empty
                // string is shown as it is.
                deptNameEmpty = TextUtils.isEmpty(deptName);
                billNumberNull = billNumber == null;
                supplierNameEmpty = TextUtils.isEmpty(supplierName);
                orderBillNumberNull = orderBillNumber == null;
                if (billDirtyFlags != 0) {
                    if (deptNameEmpty) {
                        dirtyFlags |= 0x20000000L | 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x10000000L | 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x9010L) != 0) {
                    dirtyFlags |= billNumberNull ? 0x20000000000L : 0x10000000000L;
                }
                if ((dirtyFlags & 0x9010L) != 0) {
                    if (supplierNameEmpty) {
                        dirtyFlags |= 0x200000L | 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000L | 0x100000000000L;
                    }
                }
                if ((dirtyFlags & 0x9010L) != 0) {
                    dirtyFlags |= orderBillNumberNull ? 0x800000000L : 0x400000000L;
                }
                // empty names are shown in the hint color
                deptTextColor = deptNameEmpty ? 0xFF999999 : 0xFF333333;
                supplierTextColor = supplierNameEmpty ? 0xFF999999 : 0xFF333333;
            } else {
                deptTextColor = 0;
                observableBill = null;
                billValue = null;
                deptName = null;
                billNumber = null;
                remark = null;
                supplierName = null;
                orderBillNumber = null;
                deptNameEmpty = false;
                billNumberNull = false;
                supplierNameEmpty = false;
                orderBillNumberNull = false;
                supplierTextColor = 0;
            }
            if ((dirtyFlags & 0x9040L) != 0) {
                // read observable.count
                ObservableField<Integer> observableCount = (vm != null) ? vm.getCount() : null;
                updateRegistration(6, observableCount);
                Integer countValue = (observableCount != null) ? observableCount.get() : null;
                int count = ViewDataBinding.safeUnbox(countValue);
                // read ("" + (count.get()))
                countString = "" + countValue;
                // read count > 0
                hasCount = count > 0;
            } else {
                countString = null;
                hasCount = false;
            }
            // 0x9c80 adds isOperated (0x400) and isSHowRemarkContent (0x800) to the isExpand bit.
            // The arrows and remark rows combine isExpand with those two values, so a change to
            // either of them re-reads isExpand.
            if ((dirtyFlags & 0x9c80L) != 0) {
                // read observable.isExpand
                ObservableField<Boolean> observableIsExpand = (vm != null) ? vm.isExpand() : null;
                updateRegistration(7, observableIsExpand);
                // read observable.isExpand.get()
                isExpand = ViewDataBinding.safeUnbox((observableIsExpand != null) ? observableIsExpand.get() : null);
                // When expanded, the flags 0x800000 and 0x2000000 are set, and they later allow
                // isSHowRemarkContent to be read. When collapsed, that LiveData is not read or
                // registered in this pass, and the remark rows are hidden.
                if ((dirtyFlags & 0x9880L) != 0) {
                    if (isExpand) {
                        dirtyFlags |= 0x800000L | 0x2000000L;
                    } else {
                        dirtyFlags |= 0x400000L | 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x9080L) != 0) {
                    if (isExpand) {
                        dirtyFlags |= 0x200000000L | 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x100000000L | 0x40000000000L;
                    }
                }
                // When expanded, 0x8000000000 is set, and isOperated is then read again further
                // down for the arrows.
                if ((dirtyFlags & 0x9480L) != 0) {
                    dirtyFlags |= isExpand ? 0x8000000000L : 0x4000000000L;
                }
                // The label and icon are rebuilt only when isExpand itself, vm or invalidate-all
                // is dirty. The drawable is loaded with scanIcon's context.
                if ((dirtyFlags & 0x9080L) != 0) {
                    // read isExpand ? 收起 :展开编辑
                    expandLabel = isExpand ? "收起" : "展开编辑";
                    expandIconDrawable = AppCompatResources.getDrawable(scanIcon.getContext(),
                            isExpand ? R.drawable.pda_bill_info_up_icon : R.drawable.pda_bill_info_down_icon);
                } else {
                    expandLabel = null;
                    expandIconDrawable = null;
                }
            } else {
                expandIconDrawable = null;
                expandLabel = null;
                isExpand = false;
            }
            if ((dirtyFlags & 0x9100L) != 0) {
                // read vm.listData
                MutableLiveData<ListDataModel> observableListData = (vm != null) ? vm.getListData() : null;
                updateLiveDataRegistration(8, observableListData);
                listDataValue = (observableListData != null) ? observableListData.getValue() : null;
            } else {
                listDataValue = null;
            }
            if ((dirtyFlags & 0x9200L) != 0) {
                // read observable.scanGoodsInfo
                UnStickyMutableLiveData<String> observableScanGoodsInfo = (vm != null) ? vm.getScanGoodsInfo() : null;
                updateLiveDataRegistration(9, observableScanGoodsInfo);
                // read observable.scanGoodsInfo.getValue()
                scanGoodsInfoValue = (observableScanGoodsInfo != null) ? observableScanGoodsInfo.getValue() : null;
            } else {
                scanGoodsInfoValue = null;
            }
            // 0x9410 adds the bill bit to isOperated, because the bill-state views combine the
            // two. When operated, 0x80000 and 0x8000000 are set, and they later enable reading the
            // bill's editability and its state.
            long operatedDirtyFlags = dirtyFlags & 0x9410L;
            if (operatedDirtyFlags != 0) {
                // read observable.isOperated
                observableIsOperated = (vm != null) ? vm.isOperated() : null;
                updateLiveDataRegistration(10, observableIsOperated);
                // read observable.isOperated.getValue()
                isOperatedValue = (observableIsOperated != null) ? observableIsOperated.getValue() : null;
                isOperated = ViewDataBinding.safeUnbox(isOperatedValue);
                // This repeats the outer test, so the two flag bits are always set whenever
                // isOperated was read in this block.
                if (operatedDirtyFlags != 0) {
                    if (isOperated) {
                        dirtyFlags |= 0x80000L | 0x8000000L;
                    } else {
                        dirtyFlags |= 0x40000L | 0x4000000L;
                    }
                }
            } else {
                isOperated = false;
                isOperatedValue = null;
                observableIsOperated = null;
            }
        } else {
            expandIconDrawable = null;
            listDataValue = null;
            scanGoodsInfoValue = null;
            notifyCurrentListChanged = false;
            countString = null;
            hasCount = false;
            isExpand = false;
            supplierTextColor = 0;
            deptTextColor = 0;
            expandLabel = null;
            observableBill = null;
            billValue = null;
            actionsValue = null;
            observableIsOperated = null;
            isOperatedValue = null;
            deptNameEmpty = false;
            billNumberNull = false;
            supplierNameEmpty = false;
            orderBillNumberNull = false;
            deptName = null;
            billNumber = null;
            title = null;
            totalCountString = null;
            supplierName = null;
            orderBillNumber = null;
            remark = null;
            isOperated = false;
        }
        // 0xb002 includes the totalMoney bit 0x2, because the money text depends on both
        // monkeyLook and totalMoney. A null persmission gives false, so the amount is masked.
        long permissionDirtyFlags = dirtyFlags & 0xb002L;
        boolean monkeyLook;
        int checkBackgroundColor;
        if (permissionDirtyFlags != 0) {
            // read persmission.isMonkeyLook()
            if (persmission != null) {
                monkeyLook = persmission.isMonkeyLook();
            } else {
                monkeyLook = false;
            }
            if (permissionDirtyFlags != 0) {
                // Bit 0x80000000 is set only when monkeyLook is true, and it is the only bit that
                // makes the totalMoney LiveData be read and registered.
                dirtyFlags |= monkeyLook ? 0x80000000L : 0x40000000L;
            }
            long checkEnableDirtyFlags = dirtyFlags & 0xa000L;
            // The background color depends on persmission alone, so only invalidate-all or a new
            // persmission reaches this step. A null persmission counts as not enabled and gets the
            // gray resource.
            if (checkEnableDirtyFlags != 0) {
                // read persmission.isCheckEnable()
                boolean checkEnable;
                if (persmission != null) {
                    checkEnable = persmission.isCheckEnable();
                } else {
                    checkEnable = false;
                }
                if (checkEnableDirtyFlags != 0) {
                    dirtyFlags |= checkEnable ? 0x20000L : 0x10000L;
                }
                // read isCheckEnable ? @color/transparent : @color/gray
                checkBackgroundColor = ViewDataBinding.getColorFromResource(layoutBillState,
                        checkEnable ? R.color.transparent : R.color.gray);
            } else {
                checkBackgroundColor = 0;
            }
        } else {
            checkBackgroundColor = 0;
            monkeyLook = false;
        }
        SaveClickListener saveClickListener;
        ProductDetailClickListener productDetailClickListener;
        CheckClickListener checkClickListener;
        ChooseProductClickListener chooseProductClickListener;
        TitleClickListener titleClickListener;
        FooterClickListener footerClickListener;
        BillInfoToggleClickListener billInfoToggleClickListener;
        // Listeners are built only when the handler is non-null and either the handler or
        // invalidate-all is dirty. Otherwise all seven stay null, which removes the listeners from
        // the views when the handler was set to null.
        if ((dirtyFlags & 0xc000L) != 0 && click != null) {
            titleClickListener = ((mClickOnFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mClickOnFocusChangeAndroidViewViewOnFocusChangeListener = new TitleClickListener()) : mClickOnFocusChangeAndroidViewViewOnFocusChangeListener).setValue(click);
            checkClickListener = ((mClickCheckAndroidViewViewOnClickListener == null) ? (mClickCheckAndroidViewViewOnClickListener = new CheckClickListener()) : mClickCheckAndroidViewViewOnClickListener).setValue(click);
            saveClickListener = ((mClickToggleSheetSaveAndroidViewViewOnClickListener == null) ? (mClickToggleSheetSaveAndroidViewViewOnClickListener = new SaveClickListener()) : mClickToggleSheetSaveAndroidViewViewOnClickListener).setValue(click);
            billInfoToggleClickListener = ((mClickToggleBillInfoAndroidViewViewOnClickListener == null) ? (mClickToggleBillInfoAndroidViewViewOnClickListener = new BillInfoToggleClickListener()) : mClickToggleBillInfoAndroidViewViewOnClickListener).setValue(click);
            chooseProductClickListener = ((mClickToggleProductSelectAndroidViewViewOnClickListener == null) ? (mClickToggleProductSelectAndroidViewViewOnClickListener = new ChooseProductClickListener()) : mClickToggleProductSelectAndroidViewViewOnClickListener).setValue(click);
            productDetailClickListener = ((mClickToggleProductDetailAndroidViewViewOnClickListener == null) ? (mClickToggleProductDetailAndroidViewViewOnClickListener = new ProductDetailClickListener()) : mClickToggleProductDetailAndroidViewViewOnClickListener).setValue(click);
            footerClickListener = ((mClickFooterAndroidViewViewOnClickListener == null) ? (mClickFooterAndroidViewViewOnClickListener = new FooterClickListener()) : mClickFooterAndroidViewViewOnClickListener).setValue(click);
        } else {
            checkClickListener = null;
            footerClickListener = null;
            chooseProductClickListener = null;
            productDetailClickListener = null;
            billInfoToggleClickListener = null;
            titleClickListener = null;
            saveClickListener = null;
        }
        String totalMoneyString;
        boolean showRemarkContent;
        boolean hideRemarkContent;
        // 0x8082800000 joins the monkeyLook-true bit 0x80000000, the expanded bits 0x8000000000,
        // 0x2000000 and 0x800000. Each of these is tested on its own inside the block.
        if ((dirtyFlags & 0x8082800000L) != 0) {
            if ((dirtyFlags & 0x80000000L) != 0) {
                // read observable.totalMoney
                MutableLiveData<String> observableTotalMoney = (vm != null) ? vm.getTotalMoney() : null;
                updateLiveDataRegistration(1, observableTotalMoney);
                // read "¥ " + (totalMoney.getValue())
                totalMoneyString = "¥ " + ((observableTotalMoney != null) ? observableTotalMoney.getValue() : null);
            } else {
                totalMoneyString = null;
            }
            // observableIsOperated may already hold the LiveData from the earlier block. When it
            // is null, isOperatedValue is used, and a null Boolean unboxes to false.
            if ((dirtyFlags & 0x8000000000L) != 0) {
                if (vm != null) {
                    observableIsOperated = vm.isOperated();
                }
                updateLiveDataRegistration(10, observableIsOperated);
                isOperated = ViewDataBinding.safeUnbox((observableIsOperated != null) ? observableIsOperated.getValue() : isOperatedValue);
                // The operated branch bits are set again here because isOperated may have been
                // read for the first time in this step.
                if ((dirtyFlags & 0x9410L) != 0) {
                    if (isOperated) {
                        dirtyFlags |= 0x80000L | 0x8000000L;
                    } else {
                        dirtyFlags |= 0x40000L | 0x4000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x2800000L) != 0) {
                // read observable.isSHowRemarkContent
                LiveData<Boolean> observableShowRemarkContent = (vm != null) ? vm.isSHowRemarkContent() : null;
                updateLiveDataRegistration(11, observableShowRemarkContent);
                showRemarkContent = ViewDataBinding.safeUnbox((observableShowRemarkContent != null) ? observableShowRemarkContent.getValue() : null);
                if ((dirtyFlags & 0x800000L) != 0) {
                    // hideRemarkContent is only the inverse of showRemarkContent when expanded.
                    // Collapsed, both are false.
                    hideRemarkContent = !showRemarkContent;
                } else {
                    hideRemarkContent = false;
                }
            } else {
                showRemarkContent = false;
                hideRemarkContent = false;
            }
        } else {
            showRemarkContent = false;
            hideRemarkContent = false;
            totalMoneyString = null;
        }
        long billTextDirtyFlags = dirtyFlags & 0x9010L;
        String supplierString;
        String orderBillString;
        String deptString;
        String billNumberString;
        if (billTextDirtyFlags != 0) {
            // This fills in the display texts. For example, a bill with deptName "" shows the
            // placeholder, while a bill with orderBillNumber null shows an empty string.
            deptString = deptNameEmpty ? "请选择" : deptName;
            billNumberString = billNumberNull ? "" : billNumber;
            supplierString = supplierNameEmpty ? "请选择" : supplierName;
            orderBillString = orderBillNumberNull ? "" : orderBillNumber;
        } else {
            deptString = null;
            billNumberString = null;
            supplierString = null;
            orderBillString = null;
        }
        long remarkDirtyFlags = dirtyFlags & 0x9880L;
        boolean remarkVisible;
        boolean billNumberLayoutVisible;
        // Expanded with isSHowRemarkContent true shows the remark divider, layout and label and
        // hides billNumberLayout. Expanded with false does the reverse, and collapsed hides all of
        // them.
        if (remarkDirtyFlags != 0) {
            remarkVisible = !isExpand ? false : showRemarkContent;
            billNumberLayoutVisible = !isExpand ? false : hideRemarkContent;
        } else {
            remarkVisible = false;
            billNumberLayoutVisible = false;
        }
        long totalMoneyDirtyFlags = dirtyFlags & 0xb002L;
        // the amount is masked unless the permission allows to see it
        String totalMoneyDisplay = totalMoneyDirtyFlags != 0 ? !monkeyLook ? "****" : totalMoneyString : null;
        long arrowDirtyFlags = dirtyFlags & 0x9480L;
        boolean arrowVisible;
        if (arrowDirtyFlags != 0) {
            // The three arrows are shown only when the bill info is expanded and isOperated is
            // true.
            arrowVisible = isExpand ? isOperated : false;
        } else {
            arrowVisible = false;
        }
        boolean billStateDraft;
        boolean billEditable;
        // 0x8080000 is set only when isOperated is true. The bill is read again from its LiveData
        // and falls back to the billValue taken earlier when that LiveData is null.
        if ((dirtyFlags & 0x8080000L) != 0) {
            MutableLiveData<PdaBill> billData = (vm != null) ? vm.getBill() : observableBill;
            updateLiveDataRegistration(4, billData);
            PdaBill bill = (billData != null) ? billData.getValue() : billValue;
            if ((dirtyFlags & 0x8000000L) != 0) {
                // read bill.getBillState()
                int billState;
                if (bill != null) {
                    billState = bill.getBillState();
                } else {
                    billState = 0;
                }
                // billStateDraft is true only for a bill state of -1. A null bill counts as state
                // 0.
                billStateDraft = billState == -1;
            } else {
                billStateDraft = false;
            }
            // isBillEditable is asked only when the operated bit 0x80000 is set, and it gets the
            // bill even when that bill is null.
            billEditable = (dirtyFlags & 0x80000L) != 0 ? PdaUtils.INSTANCE.isBillEditable(bill) : false;
        } else {
            billEditable = false;
            billStateDraft = false;
        }
        long billStateDirtyFlags = dirtyFlags & 0x9410L;
        boolean billStateVisible;
        if (billStateDirtyFlags != 0) {
            // When not operated, both bill-state views are hidden regardless of the bill. When
            // operated, the toggle follows isBillEditable and the state layout shows only for
            // state -1.
            if (!isOperated) {
                billEditable = false;
            }
            billStateVisible = !isOperated ? false : billStateDraft;
        } else {
            billEditable = false;
            billStateVisible = false;
        }
        // batch finished
        if ((dirtyFlags & 0x9100L) != 0) {
            // Output steps follow. Each writes only the views whose inputs changed, so a change to
            // one field leaves unrelated views alone.
            BindingAdapters.setListData(this.recyclerView, listDataValue);
        }
        if ((dirtyFlags & 0x9008L) != 0) {
            BindingAdapters.setNotifyListChanged(this.recyclerView, notifyCurrentListChanged);
        }
        if ((dirtyFlags & 0x9200L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // keeps the cursor where it is while the user is typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, scanGoodsInfoValue);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // The text watcher is installed only on a full invalidation and stays on the view
            // through later partial rebinds. This is what feeds the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x9080L) != 0) {
            // scanIcon shows the up or down expand drawable. The remaining views in this group are
            // shown only while expanded.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.scanIcon, expandIconDrawable);
            BindingAdapters.setVisible(this.clearIcon, isExpand, false);
            BindingAdapters.setVisible(this.closeIcon, isExpand, false);
            BindingAdapters.setVisible(this.dividerTop, isExpand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textExpandLabel, expandLabel);
            BindingAdapters.setVisible(this.billNumberLabel, isExpand, false);
            BindingAdapters.setVisible(this.billNumberText, isExpand, false);
            BindingAdapters.setVisible(this.deptText, isExpand, false);
            BindingAdapters.setVisible(this.deptLabel, isExpand, false);
            BindingAdapters.setVisible(this.supplierText, isExpand, false);
            BindingAdapters.setVisible(this.supplierLabel, isExpand, false);
            BindingAdapters.setVisible(this.orderBillLabel, isExpand, false);
            BindingAdapters.setVisible(this.orderBillText, isExpand, false);
        }
        if (arrowDirtyFlags != 0) {
            // All three arrows share one visibility value, so they always appear and disappear
            // together.
            BindingAdapters.setVisible(this.deptArrow, arrowVisible, false);
            BindingAdapters.setVisible(this.supplierArrow, arrowVisible, false);
            BindingAdapters.setVisible(this.orderBillArrow, arrowVisible, false);
        }
        if (remarkDirtyFlags != 0) {
            // The remark divider, layout and label share remarkVisible, while billNumberLayout
            // uses the opposite flag, so when expanded exactly one of the two areas shows.
            BindingAdapters.setVisible(this.remarkDivider, remarkVisible, false);
            BindingAdapters.setVisible(this.remarkLayout, remarkVisible, false);
            BindingAdapters.setVisible(this.billNumberLayout, billNumberLayoutVisible, false);
            BindingAdapters.setVisible(this.remarkLabel, remarkVisible, false);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            // Mapping of views to handler methods: layoutFooter and footerText go to
            // onFooterClick, deptLabel to onDeptClick, supplierLabel to onSupplierClick,
            // billNumberLayout to onBillNumberClick, and orderBillLabel to onOrderBillClick.
            this.layoutFooter.setOnClickListener(footerClickListener);
            this.layoutBillInfoToggle.setOnClickListener(billInfoToggleClickListener);
            this.layoutBillState.setOnClickListener(billInfoToggleClickListener);
            BindingAdapters.setOnClick(this.viewTitleTouch, titleClickListener);
            this.footerText.setOnClickListener(footerClickListener);
            this.deptLabel.setOnClickListener(chooseProductClickListener);
            this.supplierLabel.setOnClickListener(productDetailClickListener);
            this.billNumberLayout.setOnClickListener(checkClickListener);
            this.orderBillLabel.setOnClickListener(saveClickListener);
        }
        if ((dirtyFlags & 0x9400L) != 0) {
            // The footer layout, text and bar are shown only while isOperated is true. When the
            // view model is missing, that counts as false.
            BindingAdapters.setVisible(this.layoutFooter, isOperated, false);
            BindingAdapters.setVisible(this.footerText, isOperated, false);
            BindingAdapters.setVisible(this.footerBar, isOperated, false);
        }
        if (billStateDirtyFlags != 0) {
            // Both bill-state views follow the combined values computed above.
            BindingAdapters.setVisible(this.layoutBillInfoToggle, billEditable, false);
            BindingAdapters.setVisible(this.layoutBillState, billStateVisible, false);
        }
        if ((dirtyFlags & 0xa000L) != 0) {
            // The color is wrapped in a ColorDrawable before it becomes the layout's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutBillState, androidx.databinding.adapters.Converters.convertColorToDrawable(checkBackgroundColor));
        }
        if ((dirtyFlags & 0x9040L) != 0) {
            // Every bottom-bar and count view follows hasCount, so a count of 0 or null hides the
            // whole summary area, including the total money text.
            BindingAdapters.setVisible(this.bottomBar, hasCount, false);
            BindingAdapters.setVisible(this.countLabel, hasCount, false);
            BindingAdapters.setVisible(this.totalCountUnit, hasCount, false);
            BindingAdapters.setVisible(this.totalCountText, hasCount, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countString);
            BindingAdapters.setVisible(this.countText, hasCount, false);
            BindingAdapters.setVisible(this.totalMoneyLabel, hasCount, false);
            BindingAdapters.setVisible(this.countUnit, hasCount, false);
            BindingAdapters.setVisible(this.totalMoneyText, hasCount, false);
            BindingAdapters.setVisible(this.footerDivider, hasCount, false);
            BindingAdapters.setVisible(this.footerShadow, hasCount, false);
        }
        if ((dirtyFlags & 0x9021L) != 0) {
            // Only the title and action list are passed. The other three title-bar arguments are
            // null.
            BindingAdapters.setTitleBar(this.titleBar, title, actionsValue, null, null, null);
        }
        if (billTextDirtyFlags != 0) {
            // All four bill texts and both colors are written together whenever the bill, vm or
            // invalidate-all bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billNumberText, billNumberString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deptText, deptString);
            this.deptText.setTextColor(deptTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.supplierText, supplierString);
            this.supplierText.setTextColor(supplierTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, remark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderBillText, orderBillString);
        }
        if ((dirtyFlags & 0x9004L) != 0) {
            // totalCountText gets the string built from the totalCount field, which is separate
            // from the count used for visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalCountText, totalCountString);
        }
        if (totalMoneyDirtyFlags != 0) {
            // The text is "****" while monkeyLook is false, and otherwise the currency-prefixed
            // totalMoney value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalMoneyText, totalMoneyDisplay);
        }
    }
    // Listener Stub Implementations
    public static class TitleClickListener implements android.view.View.OnClickListener{
        /**
         * The handler is always set to a non-null value before this listener is attached to a
         * view.
         */
        private PdaCheckToStoreAddBillActivity.AddBillClickHandler value;
        /**
         * Returns null for a null handler, which makes the caller clear the view's listener
         * instead of attaching one that would fail.
         */
        public TitleClickListener setValue(PdaCheckToStoreAddBillActivity.AddBillClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onExpandToggleClick(arg0);
        }
    }
    /**
     * Attached to billNumberLayout, and forwards each click to onBillNumberClick.
     */
    public static class CheckClickListener implements android.view.View.OnClickListener{
        private PdaCheckToStoreAddBillActivity.AddBillClickHandler value;
        public CheckClickListener setValue(PdaCheckToStoreAddBillActivity.AddBillClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBillNumberClick(arg0);
        }
    }
    /**
     * Shared by layoutBillInfoToggle and layoutBillState, and forwards each click to
     * onBillActionClick.
     */
    public static class BillInfoToggleClickListener implements android.view.View.OnClickListener{
        private PdaCheckToStoreAddBillActivity.AddBillClickHandler value;
        public BillInfoToggleClickListener setValue(PdaCheckToStoreAddBillActivity.AddBillClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBillActionClick(arg0);
        }
    }
    /**
     * Attached to orderBillLabel, and forwards each click to onOrderBillClick.
     */
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private PdaCheckToStoreAddBillActivity.AddBillClickHandler value;
        public SaveClickListener setValue(PdaCheckToStoreAddBillActivity.AddBillClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOrderBillClick(arg0);
        }
    }
    /**
     * Attached to deptLabel, and forwards each click to onDeptClick.
     */
    public static class ChooseProductClickListener implements android.view.View.OnClickListener{
        private PdaCheckToStoreAddBillActivity.AddBillClickHandler value;
        public ChooseProductClickListener setValue(PdaCheckToStoreAddBillActivity.AddBillClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDeptClick(arg0);
        }
    }
    /**
     * Shared by layoutFooter and footerText, and forwards each click to onFooterClick.
     */
    public static class FooterClickListener implements android.view.View.OnClickListener{
        private PdaCheckToStoreAddBillActivity.AddBillClickHandler value;
        public FooterClickListener setValue(PdaCheckToStoreAddBillActivity.AddBillClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFooterClick(arg0);
        }
    }
    /**
     * Attached to supplierLabel, and forwards each click to onSupplierClick.
     */
    public static class ProductDetailClickListener implements android.view.View.OnClickListener{
        private PdaCheckToStoreAddBillActivity.AddBillClickHandler value;
        public ProductDetailClickListener setValue(PdaCheckToStoreAddBillActivity.AddBillClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSupplierClick(arg0);
        }
    }

}
