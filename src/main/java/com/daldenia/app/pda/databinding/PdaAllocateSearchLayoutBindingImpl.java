/*
 * Keeps the allocate search screen's views in step with a PdaAllocateSearchViewModel and forwards
 * their clicks to a PdaAllocateSearchActivity.ClickHandler. Setters and observed fields only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, re-reads only the affected view-model fields and pushes the results into views.
 * Seven view-model fields are observed under local ids 0 to 6, and three InverseBindingListener
 * fields copy edited text from the three EditTexts back into the view model's LiveData. Clicks
 * reach the handler through cached per-action listener objects, or for two views through
 * onViewClick with source ids 1 and 2.
 */
package com.daldenia.app.pda.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import build.BR;

import util.DateUtil;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateSearchActivity;
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateSearchViewModel;
import com.daldenia.app.pda.model.PdaDepartment;

import callback.ClickDispatchListener;

public class PdaAllocateSearchLayoutBindingImpl extends PdaAllocateSearchLayoutBinding implements ClickDispatchListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the resource id of each view that is only looked up by id to its slot in the
        // bindings array, filling slots 19 to 39. The lower slots 0 to 18 are the root and the 18
        // views whose tags the constructor clears, so a view added to either group must get a slot
        // that stays in step with the constructor's casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_title_layout, 19);
        sViewsWithIds.put(R.id.tv_date, 20);
        sViewsWithIds.put(R.id.br_top, 21);
        sViewsWithIds.put(R.id.tv_time_contact, 22);
        sViewsWithIds.put(R.id.iv_start_time, 23);
        sViewsWithIds.put(R.id.iv_end_time, 24);
        sViewsWithIds.put(R.id.line1, 25);
        sViewsWithIds.put(R.id.tv_outgoing_desc, 26);
        sViewsWithIds.put(R.id.iv_outgoing, 27);
        sViewsWithIds.put(R.id.tv_incoming_desc, 28);
        sViewsWithIds.put(R.id.iv_incoming, 29);
        sViewsWithIds.put(R.id.line2, 30);
        sViewsWithIds.put(R.id.space_goods, 31);
        sViewsWithIds.put(R.id.tv_order_goods, 32);
        sViewsWithIds.put(R.id.line3, 33);
        sViewsWithIds.put(R.id.space_remark, 34);
        sViewsWithIds.put(R.id.tv_order_remark, 35);
        sViewsWithIds.put(R.id.line4, 36);
        sViewsWithIds.put(R.id.space_bill_num, 37);
        sViewsWithIds.put(R.id.tv_order_bill_num_desc, 38);
        sViewsWithIds.put(R.id.line5, 39);
    }

    /**
     * Sends clicks to onViewClick with source id 2, which calls onActionClick(false); it is
     * attached to spacerFourth on a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCancelClickListener;
    /**
     * Sends clicks to onViewClick with source id 1, which calls onActionClick(true); it is
     * attached to spacerFifth on a full rebind.
     */
    @Nullable
    private final View.OnClickListener mBackClickListener;
    /**
     * Cached stub listeners are created on the first bind that has a click handler and then
     * re-pointed at each new handler, so the views keep the same listener objects across rebinds.
     */
    private BackClickListener backClickListener;
    private BillNumClickListener billNumClickListener;
    private SearchClickListener searchClickListener;
    private IncomingClickListener incomingClickListener;
    private OutgoingClickListener outgoingClickListener;
    private EndTimeClickListener endTimeClickListener;
    private StartTimeClickListener startTimeClickListener;
    private GoodsClickListener goodsClickListener;
    /**
     * Reverse direction for inputFirst: after each text change it copies the text into
     * vm.getBillNum(). That update comes back through onBillNumChanged and a rebind, where
     * TextViewBindingAdapter.setText leaves equal text alone, so typing does not loop. While vm or
     * its LiveData is null, typed text is not stored anywhere.
     */
    private InverseBindingListener billNumWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.billNum.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputFirst);
            // localize variables for thread safety
            PdaAllocateSearchViewModel vm = PdaAllocateSearchLayoutBindingImpl.this.vm;
            boolean vmJavaLangObjectNull = vm != null;
            if (vmJavaLangObjectNull) {
                MutableLiveData<String> vmBillNum = vm.getBillNum();
                boolean vmBillNumJavaLangObjectNull = vmBillNum != null;
                if (vmBillNumJavaLangObjectNull) {
                    vmBillNum.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same round trip as billNumWatcher, but from inputSecond into vm.getGoods(); the change
     * returns as local field 0 and rebinds inputSecond.
     */
    private InverseBindingListener goodsWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.goods.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputSecond);
            // localize variables for thread safety
            PdaAllocateSearchViewModel vm = PdaAllocateSearchLayoutBindingImpl.this.vm;
            boolean vmJavaLangObjectNull = vm != null;
            if (vmJavaLangObjectNull) {
                MutableLiveData<String> vmGoods = vm.getGoods();
                boolean vmGoodsJavaLangObjectNull = vmGoods != null;
                if (vmGoodsJavaLangObjectNull) {
                    vmGoods.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same round trip as billNumWatcher, but from inputThird into vm.getRemark(); the change
     * returns as local field 5 and rebinds inputThird.
     */
    private InverseBindingListener remarkWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.remark.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputThird);
            // localize variables for thread safety
            PdaAllocateSearchViewModel vm = PdaAllocateSearchLayoutBindingImpl.this.vm;
            boolean vmJavaLangObjectNull = vm != null;
            if (vmJavaLangObjectNull) {
                MutableLiveData<String> vmRemark = vm.getRemark();
                boolean vmRemarkJavaLangObjectNull = vmRemark != null;
                if (vmRemarkJavaLangObjectNull) {
                    vmRemark.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Pending-change bits: 0x1 goods, 0x2 index, 0x4 time, 0x8 inDepartment, 0x10 outDepartment,
     * 0x20 remark, 0x40 billNum, 0x80 vm replaced, 0x100 click replaced, 0x200 full rebind.
     * Starting at -1 keeps hasPendingBindings true until the constructor's invalidateAll narrows
     * the value to 0x200.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public PdaAllocateSearchLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills 40 slots, using sViewsWithIds for the views
        // that are found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private PdaAllocateSearchLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, matching ids 0 to 6 in onFieldChange. Each
        // cast hands one slot to a superclass view field, so the slot numbers here must match
        // sViewsWithIds and the constructor's tag clearing.
        super(bindingComponent, root, 7
                , (androidx.constraintlayout.widget.Barrier) bindings[21]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.EditText) bindings[16]
                , (android.widget.EditText) bindings[14]
                , (android.widget.EditText) bindings[15]
                , (android.widget.FrameLayout) bindings[19]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[23]
                , (android.view.View) bindings[25]
                , (android.view.View) bindings[30]
                , (android.view.View) bindings[33]
                , (android.view.View) bindings[36]
                , (android.view.View) bindings[39]
                , (android.view.View) bindings[37]
                , (android.view.View) bindings[31]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[34]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[6]
                , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the tag on each of the 19 views in slots 0 to 18, including the root below, so no
        // tag stays set once mapping is done.
        this.labelFirst.setTag(null);
        this.labelSecond.setTag(null);
        this.inputFirst.setTag(null);
        this.inputSecond.setTag(null);
        this.inputThird.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spacerFourth.setTag(null);
        this.spacerFifth.setTag(null);
        this.spacerSeventh.setTag(null);
        this.spacerEighth.setTag(null);
        this.titleBar.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        this.textFifth.setTag(null);
        this.textNinth.setTag(null);
        this.textEleventh.setTag(null);
        this.textTwelfth.setTag(null);
        this.textFourteenth.setTag(null);
        this.textFifteenth.setTag(null);
        // Stores this binding on the root view, so the binding can later be fetched from the view.
        setRootTag(root);
        // listeners
        mCancelClickListener = new ClickDispatchListener(this, 2);
        mBackClickListener = new ClickDispatchListener(this, 1);
        // Schedules the first full bind; nothing from vm or click reaches the views until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x200 is in every mask that executeBindings tests, so this
            // one bit rebinds everything, including the watchers, fixed listeners and title bar
            // that are set only under 0x200.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including 0x200 alone after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id given to each field when it is registered in executeBindings.
        // A true result tells the caller the change was recorded and a rebind is wanted; ids
        // outside 0 to 6 return false.
        switch (localFieldId) {
            case 0:
                return onGoodsChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onIndexChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2:
                return onTimeChanged((androidx.lifecycle.MutableLiveData<java.lang.Long[]>) object, fieldId);
            case 3:
                return onInDepartmentChanged((androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.model.PdaDepartment>) object, fieldId);
            case 4:
                return onOutDepartmentChanged((androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.model.PdaDepartment>) object, fieldId);
            case 5:
                return onRemarkChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6:
                return onBillNumChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onGoodsChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Goods, int fieldId) {
        // Only a change reported as BR._all sets bit 0x1. The next bind then re-reads goods and
        // resets inputSecond's text, and the other views stay untouched.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIndexChanged(androidx.databinding.ObservableField<java.lang.Integer> Index, int fieldId) {
        // Bit 0x2 makes the next bind re-read the index and redo the selected state of the four
        // selectable TextViews.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTimeChanged(androidx.lifecycle.MutableLiveData<java.lang.Long[]> Time, int fieldId) {
        // Bit 0x4 makes the next bind re-read the time array and reformat both time texts.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onInDepartmentChanged(androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.model.PdaDepartment> InDepartment, int fieldId) {
        // Bit 0x8 makes the next bind re-read the incoming department and reset textThird.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onOutDepartmentChanged(androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.model.PdaDepartment> OutDepartment, int fieldId) {
        // Bit 0x10 makes the next bind re-read the outgoing department and reset textNinth.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onRemarkChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Remark, int fieldId) {
        // Bit 0x20 makes the next bind re-read the remark and reset inputThird.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onBillNumChanged(androidx.lifecycle.MutableLiveData<java.lang.String> BillNum, int fieldId) {
        // Bit 0x40 makes the next bind re-read the bill number and reset inputFirst.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than vm and click, so a caller can tell that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateSearchViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.daldenia.app.pda.allocate.ui.activity.PdaAllocateSearchActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable com.daldenia.app.pda.allocate.ui.activity.PdaAllocateSearchActivity.ClickHandler Click) {
        this.click = Click;
        synchronized (this) {
            // Only bit 0x100 is set, so the next bind re-points and reattaches the eight stub
            // listeners without re-reading any view-model field.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding's own click property, separately from the view rebind
        // requested next.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateSearchViewModel Vm) {
        this.vm = Vm;
        synchronized (this) {
            // Bit 0x80 is in every field mask, so a new vm makes the next bind re-read all seven
            // fields and move each observer registration to the new view model's objects, or drop
            // it when Vm is null.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives while views
            // are being updated lands in mDirtyFlags and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PdaAllocateSearchViewModel vm = this.vm;
        PdaAllocateSearchActivity.ClickHandler click = this.click;
        String vmGoodsValue;
        boolean vmTimeEndStringNull;
        boolean vmTimeStartStringNull;
        boolean vmInDepartmentDeptNameNull;
        String vmRemarkValue;
        String vmBillNumValue;
        boolean vmOutDepartmentDeptNameNull;
        boolean vmIndex1;
        String vmTimeEndString;
        String vmInDepartmentDeptName;
        boolean vmIndex3;
        boolean vmIndex2;
        boolean vmIndex4;
        String vmTimeStartString;
        String vmOutDepartmentDeptName;

        // 0x2ff is every bit except 0x100, so a bind caused only by a new click handler skips all
        // view-model reads and leaves the field-driven views alone.
        if ((dirtyFlags & 0x2ffL) != 0) {
            // Each field group runs when its own bit, the vm bit 0x80 or the full bit 0x200 is
            // set. For example, goods uses 0x281 = 0x200 | 0x80 | 0x1, so a remark change (0x20)
            // does not touch goods.
            if ((dirtyFlags & 0x281L) != 0) {
                // read vm.goods
                MutableLiveData<String> vmGoods = (vm != null) ? vm.getGoods() : null;
                // Registering under id 0 routes later changes of this LiveData to onGoodsChanged,
                // and a null vm removes the registration. LiveData only delivers changes once the
                // binding has a lifecycle owner.
                updateLiveDataRegistration(0, vmGoods);
                vmGoodsValue = (vmGoods != null) ? vmGoods.getValue() : null;
            } else {
                vmGoodsValue = null;
            }
            if ((dirtyFlags & 0x282L) != 0) {
                // read vm.index
                ObservableField<Integer> vmIndex = (vm != null) ? vm.getIndex() : null;
                updateRegistration(1, vmIndex);
                // safeUnbox turns a missing index into 0, which selects none of the four views;
                // only the values 1 to 4 select one.
                int vmIndexValue = ViewDataBinding.safeUnbox((vmIndex != null) ? vmIndex.get() : null);
                vmIndex2 = vmIndexValue == 2;
                vmIndex3 = vmIndexValue == 3;
                vmIndex1 = vmIndexValue == 1;
                vmIndex4 = vmIndexValue == 4;
            } else {
                vmIndex4 = false;
                vmIndex2 = false;
                vmIndex3 = false;
                vmIndex1 = false;
            }
            // The time array is read as start at index 0 and end at index 1. getFromArray gives
            // null for an index past the end, so a one-element array yields a start and a null
            // end, which safeUnbox turns into 0 before formatting.
            long timeFlags = dirtyFlags & 0x284L;
            if (timeFlags != 0) {
                // read vm.time
                MutableLiveData<Long[]> vmTime = (vm != null) ? vm.getTime() : null;
                updateLiveDataRegistration(2, vmTime);
                Long[] vmTimeValue = (vmTime != null) ? vmTime.getValue() : null;
                Long vmTimeEnd;
                Long vmTimeStart;
                if (vmTimeValue != null) {
                    vmTimeEnd = ViewDataBinding.getFromArray(vmTimeValue, 1);
                    vmTimeStart = ViewDataBinding.getFromArray(vmTimeValue, 0);
                } else {
                    vmTimeStart = null;
                    vmTimeEnd = null;
                }
                long vmTimeEndValue = ViewDataBinding.safeUnbox(vmTimeEnd);
                long vmTimeStartValue = ViewDataBinding.safeUnbox(vmTimeStart);
                // When the array or an element is absent, what is formatted is 0; a null result
                // from formatDate is shown as empty text further down.
                vmTimeEndString = DateUtil.formatDate(vmTimeEndValue);
                vmTimeStartString = DateUtil.formatDate(vmTimeStartValue);
                vmTimeEndStringNull = vmTimeEndString == null;
                vmTimeStartStringNull = vmTimeStartString == null;
                if (timeFlags != 0) {
                    dirtyFlags |= vmTimeEndStringNull ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x284L) != 0) {
                    dirtyFlags |= vmTimeStartStringNull ? 0x2000L : 0x1000L;
                }
            } else {
                vmTimeEndString = null;
                vmTimeStartString = null;
                vmTimeEndStringNull = false;
                vmTimeStartStringNull = false;
            }
            long inDepartmentFlags = dirtyFlags & 0x288L;
            if (inDepartmentFlags != 0) {
                // read vm.inDepartment
                MutableLiveData<PdaDepartment> vmInDepartment = (vm != null) ? vm.getInDepartment() : null;
                // Registered as id 3. A missing LiveData, value or department name all end as a
                // null name, which is later shown as the fixed placeholder text.
                updateLiveDataRegistration(3, vmInDepartment);
                PdaDepartment vmInDepartmentValue = (vmInDepartment != null) ? vmInDepartment.getValue() : null;
                vmInDepartmentDeptName = (vmInDepartmentValue != null) ? vmInDepartmentValue.getDeptName() : null;
                vmInDepartmentDeptNameNull = vmInDepartmentDeptName == null;
                if (inDepartmentFlags != 0) {
                    dirtyFlags |= vmInDepartmentDeptNameNull ? 0x20000L : 0x10000L;
                }
            } else {
                vmInDepartmentDeptName = null;
                vmInDepartmentDeptNameNull = false;
            }
            long outDepartmentFlags = dirtyFlags & 0x290L;
            if (outDepartmentFlags != 0) {
                // read vm.outDepartment
                MutableLiveData<PdaDepartment> vmOutDepartment = (vm != null) ? vm.getOutDepartment() : null;
                // Registered as id 4, with the same null handling as the incoming department.
                updateLiveDataRegistration(4, vmOutDepartment);
                PdaDepartment vmOutDepartmentValue = (vmOutDepartment != null) ? vmOutDepartment.getValue() : null;
                vmOutDepartmentDeptName = (vmOutDepartmentValue != null) ? vmOutDepartmentValue.getDeptName() : null;
                vmOutDepartmentDeptNameNull = vmOutDepartmentDeptName == null;
                if (outDepartmentFlags != 0) {
                    dirtyFlags |= vmOutDepartmentDeptNameNull ? 0x800L : 0x400L;
                }
            } else {
                vmOutDepartmentDeptNameNull = false;
                vmOutDepartmentDeptName = null;
            }
            if ((dirtyFlags & 0x2a0L) != 0) {
                // read vm.remark
                MutableLiveData<String> vmRemark = (vm != null) ? vm.getRemark() : null;
                // Registered as id 5; a null vm or LiveData leaves the remark null, and inputThird
                // then gets null text.
                updateLiveDataRegistration(5, vmRemark);
                vmRemarkValue = (vmRemark != null) ? vmRemark.getValue() : null;
            } else {
                vmRemarkValue = null;
            }
            if ((dirtyFlags & 0x2c0L) != 0) {
                // read vm.billNum
                MutableLiveData<String> vmBillNum = (vm != null) ? vm.getBillNum() : null;
                // Registered as id 6; a null vm or LiveData leaves the bill number null, and
                // inputFirst then gets null text.
                updateLiveDataRegistration(6, vmBillNum);
                vmBillNumValue = (vmBillNum != null) ? vmBillNum.getValue() : null;
            } else {
                vmBillNumValue = null;
            }
        } else {
            // Only the click bit is set on this path, so these defaults are never written to a
            // view: every view update below is guarded by a mask that includes a field, vm or full
            // bit.
            vmBillNumValue = null;
            vmRemarkValue = null;
            vmIndex3 = false;
            vmGoodsValue = null;
            vmTimeEndString = null;
            vmInDepartmentDeptName = null;
            vmIndex1 = false;
            vmIndex2 = false;
            vmIndex4 = false;
            vmTimeStartString = null;
            vmOutDepartmentDeptName = null;
            vmInDepartmentDeptNameNull = false;
            vmTimeEndStringNull = false;
            vmTimeStartStringNull = false;
            vmOutDepartmentDeptNameNull = false;
        }

        // click listeners are cached and rebound only when the click handler changes
        long clickFlags = dirtyFlags & 0x300L;
        GoodsClickListener goodsListener;
        BackClickListener backListener;
        StartTimeClickListener startTimeListener;
        EndTimeClickListener endTimeListener;
        OutgoingClickListener outgoingListener;
        IncomingClickListener incomingListener;
        BillNumClickListener billNumListener;
        SearchClickListener searchListener;
        // 0x300 covers a new click handler or a full rebind. With a null handler, every local
        // listener stays null, so the views below lose their listeners instead of keeping an old
        // handler.
        if (clickFlags != 0 && click != null) {
            if (backClickListener == null) {
                backClickListener = new BackClickListener();
            }
            // setValue re-points the cached object at click and returns it, so the same instance
            // is reattached on every bind.
            backListener = backClickListener.setValue(click);
            if (billNumClickListener == null) {
                billNumClickListener = new BillNumClickListener();
            }
            billNumListener = billNumClickListener.setValue(click);
            if (searchClickListener == null) {
                searchClickListener = new SearchClickListener();
            }
            searchListener = searchClickListener.setValue(click);
            if (incomingClickListener == null) {
                incomingClickListener = new IncomingClickListener();
            }
            incomingListener = incomingClickListener.setValue(click);
            if (outgoingClickListener == null) {
                outgoingClickListener = new OutgoingClickListener();
            }
            outgoingListener = outgoingClickListener.setValue(click);
            if (endTimeClickListener == null) {
                endTimeClickListener = new EndTimeClickListener();
            }
            endTimeListener = endTimeClickListener.setValue(click);
            if (startTimeClickListener == null) {
                startTimeClickListener = new StartTimeClickListener();
            }
            startTimeListener = startTimeClickListener.setValue(click);
            if (goodsClickListener == null) {
                goodsClickListener = new GoodsClickListener();
            }
            goodsListener = goodsClickListener.setValue(click);
        } else {
            endTimeListener = null;
            goodsListener = null;
            backListener = null;
            startTimeListener = null;
            outgoingListener = null;
            incomingListener = null;
            billNumListener = null;
            searchListener = null;
        }

        long outDepartmentTextFlags = dirtyFlags & 0x290L;
        // A null outgoing department name shows the fixed placeholder string. Otherwise the name
        // itself is shown, so a PdaDepartment whose getDeptName() returns null still gives the
        // user visible text.
        String outDepartmentText = outDepartmentTextFlags != 0
                ? (vmOutDepartmentDeptNameNull ? "\u8bf7\u9009\u62e9" : vmOutDepartmentDeptName) : null;
        long timeTextFlags = dirtyFlags & 0x284L;
        String vmTimeEndText;
        String vmTimeStartText;
        if (timeTextFlags != 0) {
            // A null formatted time becomes empty text, so the start and end fields show blank
            // instead of null.
            vmTimeEndText = vmTimeEndStringNull ? "" : vmTimeEndString;
            vmTimeStartText = vmTimeStartStringNull ? "" : vmTimeStartString;
        } else {
            vmTimeEndText = null;
            vmTimeStartText = null;
        }
        long inDepartmentTextFlags = dirtyFlags & 0x288L;
        String inDepartmentText = inDepartmentTextFlags != 0
                ? (vmInDepartmentDeptNameNull ? "\u8bf7\u9009\u62e9" : vmInDepartmentDeptName) : null;

        if (clickFlags != 0) {
            // The mapping is labelFirst to goods, labelSecond to back, spacerSeventh to search,
            // spacerEighth to outgoing, textSecond to start time, textFifth to bill number,
            // textFourteenth to end time and textFifteenth to incoming.
            this.labelFirst.setOnClickListener(goodsListener);
            this.labelSecond.setOnClickListener(backListener);
            this.spacerSeventh.setOnClickListener(searchListener);
            this.spacerEighth.setOnClickListener(outgoingListener);
            this.textSecond.setOnClickListener(startTimeListener);
            this.textFifth.setOnClickListener(billNumListener);
            this.textFourteenth.setOnClickListener(endTimeListener);
            this.textFifteenth.setOnClickListener(incomingListener);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            // The bill number goes to inputFirst. The adapter skips text equal to what is shown,
            // which keeps this from fighting billNumWatcher while the user types.
            TextViewBindingAdapter.setText(this.inputFirst, vmBillNumValue);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Runs only when 0x200 is set. The watchers, the two dispatch listeners and the title
            // bar depend on neither vm nor click, so setting vm or click alone never repeats this
            // setup.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputFirst, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, billNumWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputSecond, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, goodsWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputThird, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remarkWatcher);
            this.spacerFourth.setOnClickListener(mCancelClickListener);
            this.spacerFifth.setOnClickListener(mBackClickListener);
            // The title comes from the page_search string resource; every other title-bar argument
            // is null.
            BindingAdapters.setTitleBar(titleBar, titleBar.getResources().getString(R.string.page_search), null, null, null, null);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.inputSecond, vmGoodsValue);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            TextViewBindingAdapter.setText(this.inputThird, vmRemarkValue);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            // Exactly one view is selected for each index: 1 selects textSecond, 2 textFourteenth,
            // 3 textFifth and 4 textFifteenth. For example, index 3 selects textFifth and clears
            // the other three.
            this.textSecond.setSelected(vmIndex1);
            this.textFifth.setSelected(vmIndex3);
            this.textFourteenth.setSelected(vmIndex2);
            this.textFifteenth.setSelected(vmIndex4);
        }
        if (inDepartmentTextFlags != 0) {
            TextViewBindingAdapter.setText(this.textThird, inDepartmentText);
        }
        if (outDepartmentTextFlags != 0) {
            TextViewBindingAdapter.setText(this.textNinth, outDepartmentText);
        }
        if (timeTextFlags != 0) {
            // The start time goes to textEleventh and the end time to textTwelfth. Both are
            // updated together because they come from the same array.
            TextViewBindingAdapter.setText(this.textEleventh, vmTimeStartText);
            TextViewBindingAdapter.setText(this.textTwelfth, vmTimeEndText);
        }
    }
    @Override
    public final void onViewClick(int sourceId , View callbackArg_0) {
        // Source 1 comes from spacerFifth and source 2 from spacerFourth. Other ids do nothing,
        // and a null click handler makes either click a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.daldenia.app.pda.allocate.ui.activity.PdaAllocateSearchActivity.ClickHandler click = this.click;
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onActionClick(true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.daldenia.app.pda.allocate.ui.activity.PdaAllocateSearchActivity.ClickHandler click = this.click;
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onActionClick(false);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class BackClickListener implements View.OnClickListener {
        /**
         * The current handler. A listener is only attached to a view after setValue received a
         * non-null handler, so onClick reaches value only when it is set.
         */
        private com.daldenia.app.pda.allocate.ui.activity.PdaAllocateSearchActivity.ClickHandler value;
        /**
         * Returns null for a null handler, so a view bound through this method gets no listener at
         * all.
         */
        public BackClickListener setValue(com.daldenia.app.pda.allocate.ui.activity.PdaAllocateSearchActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onBackClick; this listener is used on labelSecond.
            this.value.onBackClick(arg0);
        }
    }
    public static class BillNumClickListener implements View.OnClickListener {
        /**
         * The bill-number stub follows the same rules as BackClickListener; it is attached to
         * textFifth.
         */
        private com.daldenia.app.pda.allocate.ui.activity.PdaAllocateSearchActivity.ClickHandler value;
        public BillNumClickListener setValue(com.daldenia.app.pda.allocate.ui.activity.PdaAllocateSearchActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onBillNumClick.
            this.value.onBillNumClick(arg0);
        }
    }
    public static class SearchClickListener implements View.OnClickListener {
        /**
         * The search stub follows the same rules; it is attached to spacerSeventh.
         */
        private com.daldenia.app.pda.allocate.ui.activity.PdaAllocateSearchActivity.ClickHandler value;
        public SearchClickListener setValue(com.daldenia.app.pda.allocate.ui.activity.PdaAllocateSearchActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onSearchClick.
            this.value.onSearchClick(arg0);
        }
    }
    public static class IncomingClickListener implements View.OnClickListener {
        /**
         * The incoming stub follows the same rules; it is attached to textFifteenth.
         */
        private com.daldenia.app.pda.allocate.ui.activity.PdaAllocateSearchActivity.ClickHandler value;
        public IncomingClickListener setValue(com.daldenia.app.pda.allocate.ui.activity.PdaAllocateSearchActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onIncomingClick.
            this.value.onIncomingClick(arg0);
        }
    }
    public static class OutgoingClickListener implements View.OnClickListener {
        /**
         * The outgoing stub follows the same rules; it is attached to spacerEighth.
         */
        private com.daldenia.app.pda.allocate.ui.activity.PdaAllocateSearchActivity.ClickHandler value;
        public OutgoingClickListener setValue(com.daldenia.app.pda.allocate.ui.activity.PdaAllocateSearchActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onOutgoingClick.
            this.value.onOutgoingClick(arg0);
        }
    }
    public static class EndTimeClickListener implements View.OnClickListener {
        /**
         * The end-time stub follows the same rules; it is attached to textFourteenth.
         */
        private com.daldenia.app.pda.allocate.ui.activity.PdaAllocateSearchActivity.ClickHandler value;
        public EndTimeClickListener setValue(com.daldenia.app.pda.allocate.ui.activity.PdaAllocateSearchActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onEndTimeClick.
            this.value.onEndTimeClick(arg0);
        }
    }
    public static class StartTimeClickListener implements View.OnClickListener {
        /**
         * The start-time stub follows the same rules; it is attached to textSecond.
         */
        private com.daldenia.app.pda.allocate.ui.activity.PdaAllocateSearchActivity.ClickHandler value;
        public StartTimeClickListener setValue(com.daldenia.app.pda.allocate.ui.activity.PdaAllocateSearchActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onStartTimeClick.
            this.value.onStartTimeClick(arg0);
        }
    }
    public static class GoodsClickListener implements View.OnClickListener {
        /**
         * The goods stub follows the same rules; it is attached to labelFirst.
         */
        private com.daldenia.app.pda.allocate.ui.activity.PdaAllocateSearchActivity.ClickHandler value;
        public GoodsClickListener setValue(com.daldenia.app.pda.allocate.ui.activity.PdaAllocateSearchActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onGoodsClick.
            this.value.onGoodsClick(arg0);
        }
    }
}
