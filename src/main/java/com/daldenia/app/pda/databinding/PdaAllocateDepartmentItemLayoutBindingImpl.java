/*
 * Fills a department row's text view with the department code and name joined by a space,
 * refreshing each time a department is set. Bit 0x1 of mDirtyFlags marks a new vm and 0x2 a full
 * refresh; executeBindings rebuilds the text when either bit is set. No observable fields are
 * tracked, so the row changes only when setVm is called again.
 */
package com.daldenia.app.pda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import build.BR;

import com.daldenia.app.pda.model.PdaDepartment;

public class PdaAllocateDepartmentItemLayoutBindingImpl extends PdaAllocateDepartmentItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Neither view is looked up by id alone; both are tagged for expressions.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mboundView1;

    private long mDirtyFlags = -1L;

    public PdaAllocateDepartmentItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root container, 1 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PdaAllocateDepartmentItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, because the row reads only plain getters of PdaDepartment.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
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
                // 0x2 falls inside the 0x3 mask, so the first pass always sets the text.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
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
        this.vm = Vm;
        synchronized(this) {
            // Marks only the row text for rebuild; it is the only output this binding has.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: with no registered fields, no field change can trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String joinDeptCodeJavaLangStringDeptName = null;
        PdaDepartment vm = this.vm;
        String vmGetDeptCode = null;
        String vmGetDeptName = null;

        // 0x3 is 0x2 + 0x1: a full refresh or a new department.
        if ((dirtyFlags & 0x3L) != 0) {

                // With deptCode "D01" and deptName "Sales" the text becomes "D01 Sales"; with a
                // null vm both parts stay null and string concatenation yields "null null".
                if (vm != null) {
                    // read vm.deptCode
                    vmGetDeptCode = vm.getDeptCode();
                    // read vm.deptName
                    vmGetDeptName = vm.getDeptName();
                }

                // read ((vm.deptCode) + (" ")) + (vm.deptName)
                joinDeptCodeJavaLangStringDeptName = (vmGetDeptCode + (" ")) + (vmGetDeptName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, joinDeptCodeJavaLangStringDeptName);
        }
    }
}
