/*
 * Concrete row binding that copies the fields of a PdaBill into five TextViews. setVm stores the
 * bill, ORs dirty bit 0x1 into mDirtyFlags and requests a rebind; invalidateAll sets bit 0x2.
 * Later, executeBindings takes the bits and clears them under the lock, reads the bill once and
 * writes all five texts. Nothing inside the bill is observed. A change made to a PdaBill after it
 * was set therefore shows only after setVm or invalidateAll runs again. mDirtyFlags is the only
 * state shared between the setters and the binding pass.
 */
package com.daldenia.app.pda.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import util.DateUtil;

import app.pda.util.PdaUtils;

import build.BR;

import com.daldenia.app.pda.R;

public class PdaCheckPurchaseOrderListItemLayoutBindingImpl extends PdaCheckPurchaseOrderListItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views that have an id but no binding expression, so mapBindings stores them in
        // slots 6 to 9. mapBindings fills slots 0 to 5 from the layout's bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_count_desc, 6);
        sViewsWithIds.put(R.id.tv_supplier_name_desc, 7);
        sViewsWithIds.put(R.id.tv_producer_desc, 8);
        sViewsWithIds.put(R.id.tv_time_desc, 9);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public PdaCheckPurchaseOrderListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots in total: the root, five views with expressions, and the four id-only views
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PdaCheckPurchaseOrderListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observables are tracked, so the local field count is 0. The slots are passed in
        // constructor-parameter order, not slot order: 6 count, 8 producer, 7 supplier, 9 time.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Tags are cleared on the bound views. setRootTag then ties the root to this binding,
        // which lets bindView find the binding again from that view.
        this.rootLayout.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvBillNumber.setTag(null);
        this.tvOrderCount.setTag(null);
        setRootTag(root);
        // Forces a first pass so every text is written even before a bill is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x2 lies inside the 0x3 mask, so the next pass
                // rewrites every view.
                mDirtyFlags = 0x2L;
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

    /**
     * Returns false for any id other than BR.vm, which tells the caller the variable does not
     * belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.model.PdaBill) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.model.PdaBill Vm) {
        this.vm = Vm;
        synchronized(this) {
            // OR keeps bits that are already pending, so an invalidateAll followed by setVm still
            // results in one full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change callback can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setVm that runs during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmBuildManName = null;
        java.lang.String vmBillNumber = null;
        java.lang.Long vmCreateTime = null;
        java.lang.String vmCreateTimeText = null;
        java.lang.String vmOrderCount = null;
        java.lang.String vmSupplierName = null;
        // The field is read once so all five texts come from the same bill, even if setVm replaces
        // it while the pass is running.
        com.daldenia.app.pda.model.PdaBill vm = this.vm;
        boolean vmSupplierNameJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // If vm is null, every value read here stays null. formatTime then receives 0,
                // because safeUnbox turns a null Long into 0. trimTrailingZeros receives null, and
                // the supplier name falls back to "".
                if (vm != null) {
                    // read vm.buildManName
                    vmBuildManName = vm.getBuildManName();
                    // read vm.billNumber
                    vmBillNumber = vm.getBillNumber();
                    // read vm.createTime
                    vmCreateTime = vm.getCreateTime();
                    // read vm.totalAmount
                    vmOrderCount = vm.getTotalAmount();
                    // read vm.supplierName
                    vmSupplierName = vm.getSupplierName();
                }


                // read DateUtil.formatTime(vm.createTime)
                vmCreateTimeText = DateUtil.formatTime(androidx.databinding.ViewDataBinding.safeUnbox(vmCreateTime));
                // read PdaUtils.instance.trimTrailingZeros(vm.totalAmount)
                vmOrderCount = PdaUtils.instance.trimTrailingZeros(vmOrderCount);
                // read (vm.supplierName) == (null)
                vmSupplierNameJavaLangObjectNull = (vmSupplierName) == (null);
            // The 0x4 and 0x8 bits record which branch of the supplier-name null check was taken.
            // They are set only on the local copy and nothing later reads them, so the text
            // depends only on the ternary below.
            if((dirtyFlags & 0x3L) != 0) {
                if(vmSupplierNameJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (vm.supplierName) == (null) ? "" : vm.supplierName
                vmSupplierName = ((vmSupplierNameJavaLangObjectNull) ? ("") : (vmSupplierName));
        }
        // The same 0x3 mask as above applies, so either a new bill or a full invalidation rewrites
        // all five texts together.
        if ((dirtyFlags & 0x3L) != 0) {

            // Slots 3, 4 and 5 receive the supplier name, buildManName and formatted create time.
            // tvOrderCount shows totalAmount after it passes through trimTrailingZeros.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmSupplierName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmBuildManName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmCreateTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBillNumber, vmBillNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderCount, vmOrderCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
        flag 2 (0x4L): vm.supplierName == null ? "" : vm.supplierName
        flag 3 (0x8L): vm.supplierName == null ? "" : vm.supplierName
    flag mapping end*/
}
