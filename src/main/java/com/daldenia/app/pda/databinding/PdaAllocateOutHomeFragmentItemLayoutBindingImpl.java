/*
 * Fills one row for an allocation bill from a PdaAllocateBill and an isAllocateIn flag. The row
 * has plain text fields, a status label whose text, color and background depend on both inputs,
 * and a status icon shown only for incoming bills with a negative direction. setVm,
 * setIsAllocateIn and invalidateAll each OR a bit into mDirtyFlags (0x1, 0x2, 0x4) under the
 * object lock and request a rebind. executeBindings later takes and clears those bits, derives
 * every value, and writes only the views whose inputs changed: the bill's text fields need 0x1 or
 * 0x4, and the status views need any of the three bits.
 */
package com.daldenia.app.pda.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import util.DateUtil;

import app.pda.util.PdaUtils;

import build.BR;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.app.pda.R;

public class PdaAllocateOutHomeFragmentItemLayoutBindingImpl extends PdaAllocateOutHomeFragmentItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id land at slots 10 to 15 of the 16-slot bindings array; mapBindings
        // fills slots 0 to 9 from the layout's other bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_remark_desc, 10);
        sViewsWithIds.put(R.id.tv_point, 11);
        sViewsWithIds.put(R.id.cl_department, 12);
        sViewsWithIds.put(R.id.iv_department, 13);
        sViewsWithIds.put(R.id.tv_count_desc, 14);
        sViewsWithIds.put(R.id.tv_count_suffix, 15);
    }
    /**
     * Slots 3 and 4 have no field in the superclass, so this class keeps them privately: the
     * status icon and the remark text.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public PdaAllocateOutHomeFragmentItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 16-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PdaAllocateOutHomeFragmentItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which is why onFieldChange
        // returns false. Arguments follow the superclass constructor's parameter order, not slot
        // order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.clRoot.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvBillNumDesc.setTag(null);
        this.tvCountDesc1.setTag(null);
        this.tvCountDesc2.setTag(null);
        this.tvDepartment.setTag(null);
        this.tvOrderBillNumDesc.setTag(null);
        this.tvOutDepartment.setTag(null);
        this.tvInDepartment.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x4, and the first executeBindings treats every input as changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x4 alone passes both the 0x5 and 0x7 masks in
                // executeBindings, so every view group is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including one set by a setter after the last executeBindings,
            // means the views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell that the variable does not belong to
        // this layout; a value of the wrong type fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.model.PdaAllocateBill) variable);
        }
        else if (BR.isAllocateIn == variableId) {
            setIsAllocateIn((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.model.PdaAllocateBill Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x1 marks the bill as changed; it passes both the text-field mask 0x5 and the
            // status mask 0x7.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setIsAllocateIn(@Nullable java.lang.Boolean IsAllocateIn) {
        this.isAllocateIn = IsAllocateIn;
        synchronized(this) {
            // Bit 0x2 only passes the 0x7 mask, so changing the flag redraws the status label and
            // icon but leaves the bill's text fields untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isAllocateIn);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter running during the rest of this method
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldenia.app.pda.model.PdaAllocateBill vm = this.vm;
        java.lang.Boolean isAllocateIn = this.isAllocateIn;
        int billState = 0;
        int billDirection = 0;
        boolean statusIconVisible = false;
        boolean isAllocateInSafeUnbox = false;
        java.lang.String vmAmount = null;
        android.graphics.drawable.Drawable statusDrawable = null;
        java.lang.String statusText = null;
        int statusColor = 0;
        boolean statusTextVisible = false;
        java.lang.String remarkText = null;
        long vmCreateTime = 0L;
        java.lang.String vmCreateTimeText = null;
        java.lang.String vmDeptName = null;
        int vmBuildManNameIsNull = 0;
        java.lang.String vmBillNumber = null;
        java.lang.String tvDepartmentVmBuildManName = null;
        java.lang.String vmBuildManName = null;
        java.lang.String vmInDeptName = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                // With a null bill, every text value stays null and the create time stays 0L, so
                // the row is cleared rather than left showing a previous bill. formatDate and
                // trimTrailingZeros are still called with these defaults.
                if (vm != null) {
                    // read vm.buildManName
                    vmBuildManName = vm.getBuildManName();
                    // read vm.remark
                    remarkText = vm.getRemark();
                    // read vm.inDeptName
                    vmInDeptName = vm.getInDeptName();
                    // read vm.createTime
                    vmCreateTime = vm.getCreateTime();
                    // read vm.amount
                    vmAmount = vm.getAmount();
                    // read vm.deptName
                    vmDeptName = vm.getDeptName();
                    // read vm.billNumber
                    vmBillNumber = vm.getBillNumber();
                }

                // vm.buildManName == null
                vmBuildManNameIsNull = vmBuildManName == null ? 1 : 0;

                // read DateUtil.formatDate(vm.createTime)
                vmCreateTimeText = DateUtil.formatDate(vmCreateTime);
                // read PdaUtils.instance.trimTrailingZeros(vm.amount)
                vmAmount = PdaUtils.instance.trimTrailingZeros(vmAmount);
                if (vmBuildManNameIsNull != 0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // billState is read on any change in this block, since the status depends on both
                // inputs; with a null bill it stays 0.
                if (vm != null) {
                    // read vm.billState
                    billState = vm.getBillStateWithStash();
                }

                // read isAllocateIn.booleanValue()
                isAllocateInSafeUnbox = ViewDataBinding.safeUnbox(isAllocateIn);
            // When the unboxed flag is true, bit 0x40 lets the block further down read
            // billDirection; otherwise 0x20 is set and billDirection stays 0. A null isAllocateIn
            // unboxes to false.
            if((dirtyFlags & 0x7L) != 0) {
                if(isAllocateInSafeUnbox) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read PdaUtils.instance
                PdaUtils pdaUtilsInstance = PdaUtils.instance;

                // read PdaUtils.instance.getStatusColor(vm.billState, isAllocateIn.booleanValue())
                statusColor = pdaUtilsInstance.getStatusColor(billState, isAllocateInSafeUnbox);
                // read PdaUtils.instance.getStatusText(vm.billState, isAllocateIn.booleanValue())
                statusText = pdaUtilsInstance.getStatusText(billState, isAllocateInSafeUnbox);
                // read PdaUtils.instance.getStatusDrawable(vm.billState, isAllocateIn.booleanValue())
                statusDrawable = pdaUtilsInstance.getStatusDrawable(billState, isAllocateInSafeUnbox);

                // read !TextUtils.isEmpty(statusText)
                statusTextVisible = !TextUtils.isEmpty(statusText);
        }

        // tvDepartment shows the builder name, or an empty string when that name is null.
        if ((dirtyFlags & 0x5L) != 0) {
                // read vm.buildManName == null ? "" : vm.buildManName
                tvDepartmentVmBuildManName = vmBuildManNameIsNull != 0 ? "" : vmBuildManName;
        }
        // Example: isAllocateIn true with billDirection -1 gives statusIconVisible true;
        // billDirection 0 or 1 gives false.
        if ((dirtyFlags & 0x40L) != 0) {

                if (vm != null) {
                    // read vm.billDirection
                    billDirection = vm.getBillDirection();
                }

                // read vm.billDirection < 0
                statusIconVisible = billDirection < 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // the icon only shows for incoming allocations with a negative bill direction
                statusIconVisible = isAllocateInSafeUnbox ? statusIconVisible : false;
        }
        // Views get bill fields regardless of their names: tvOutDepartment the formatted create
        // time, tvCountDesc2 the trimmed amount, tvCountDesc1 the bill number, tvOrderBillNumDesc
        // deptName, tvInDepartment inDeptName, and the private remark view the remark.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartment, tvDepartmentVmBuildManName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOutDepartment, vmCreateTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountDesc2, vmAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountDesc1, vmBillNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderBillNumDesc, vmDeptName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInDepartment, vmInDeptName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, remarkText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Status values are written whenever either input changes, because text, color and
            // background all come from the same billState and flag pair.
            BindingAdapters.setVisible(this.mboundView3, statusIconVisible, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBillNumDesc, statusText);
            this.tvBillNumDesc.setTextColor(statusColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvBillNumDesc, statusDrawable);
            // tvBillNumDesc is hidden when getStatusText returns null or an empty string, even
            // though its color and background were just set.
            BindingAdapters.setVisible(this.tvBillNumDesc, statusTextVisible, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
