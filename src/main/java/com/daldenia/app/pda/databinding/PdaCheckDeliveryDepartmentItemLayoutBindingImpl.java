/*
 * Fills a department item's single TextView with the item's code followed by its name.
 * PdaDepartment is not observed, so the text changes only when setVm is called again or
 * invalidateAll runs. For the same reason onFieldChange always returns false.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import build.BR;
import com.daldenia.app.pda.model.PdaDepartment;

public class PdaCheckDeliveryDepartmentItemLayoutBindingImpl extends PdaCheckDeliveryDepartmentItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views: slot 0 is the root layout and slot 1 the TextView, which
        // gives the array size of 2 below.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mboundView1;

    public PdaCheckDeliveryDepartmentItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PdaCheckDeliveryDepartmentItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, since nothing inside the item is registered for changes.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial-pass bit. The 0x3 mask below includes it, so the first pass
                // sets the text.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false. A non-PdaDepartment value for vm fails the cast.
        if (BR.vm == variableId) {
            setVm((PdaDepartment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PdaDepartment Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setVm that arrives during
            // binding schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDeptCodeVmDeptNameJavaLangString = null;
        java.lang.String vmDeptCode = null;
        java.lang.String vmDeptName = null;
        com.daldenia.app.pda.model.PdaDepartment vm = mVm;

        // 0x3 covers a new vm (0x1) and the initial pass (0x2). Example: deptCode "D01" and
        // deptName "Stores" give "D01Stores", with no separator. With a null vm both parts stay
        // null, and string concatenation writes each one as "null".
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.deptCode
                    vmDeptCode = vm.getDeptCode();
                    // read vm.deptName
                    vmDeptName = vm.getDeptName();
                }


                // read (vm.deptCode) + (vm.deptName)
                vmDeptCodeVmDeptNameJavaLangString = (vmDeptCode) + (vmDeptName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmDeptCodeVmDeptNameJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
