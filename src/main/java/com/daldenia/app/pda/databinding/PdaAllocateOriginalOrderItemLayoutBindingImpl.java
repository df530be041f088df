/*
 * Fills one allocation bill row from a bill object: bill number, amount, departments, producer,
 * create, delivery and validity dates, and remark. The binding registers no observers on the bill,
 * so setVm and invalidateAll are the only triggers, and each pass rewrites all nine text views at
 * once. executeBindings reads the bill's getters and formats the time, amount and dates with
 * DateUtil, PdaUtils and the bill's own formatDateText. It then writes each resulting string to
 * its text view.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import util.DateUtil;

import app.pda.util.PdaUtils;

import build.BR;

import com.daldenia.app.pda.R;

public class PdaAllocateOriginalOrderItemLayoutBindingImpl extends PdaAllocateOriginalOrderItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The label and icon views have ids but no binding tags, so they land in slots 10 to 18.
        // The bound text views take slots 1 to 9, and the root takes slot 0.
        sViewsWithIds.put(R.id.tv_bill_num_desc, 10);
        sViewsWithIds.put(R.id.tv_count_desc, 11);
        sViewsWithIds.put(R.id.cl_department, 12);
        sViewsWithIds.put(R.id.iv_department, 13);
        sViewsWithIds.put(R.id.tv_producer_desc, 14);
        sViewsWithIds.put(R.id.tv_time_desc, 15);
        sViewsWithIds.put(R.id.tv_validity_time_desc, 16);
        sViewsWithIds.put(R.id.tv_deliver_time_desc, 17);
        sViewsWithIds.put(R.id.tv_remark_desc, 18);
    }

    // views
    @NonNull
    private final android.widget.TextView mboundView9;

    public PdaAllocateOriginalOrderItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover the root, the nine bound text views and the nine views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PdaAllocateOriginalOrderItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: nothing on the bill is watched. A later edit to a bill already
        // bound reaches the screen only through another setVm or invalidateAll.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            );
        this.rootLayout.setTag(null);
        // The remark text view has no public field; it is kept here so it can receive vm.remark.
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.billNumberText.setTag(null);
        this.amountText.setTag(null);
        this.deliverTimeText.setTag(null);
        this.inDeptText.setTag(null);
        this.outDeptText.setTag(null);
        this.producerText.setTag(null);
        this.createTimeText.setTag(null);
        this.validityTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside mask 0x3, so this rebinds every text view.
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
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.model.PdaAllocateBill) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.model.PdaAllocateBill Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 also falls inside mask 0x3, so setting the same bill again still rewrites all
            // the views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is never a field change to handle, so this always
        // reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is cleared under the lock, so a setVm made during a pass leaves its bit set
            // for the next pass.
            mDirtyFlags = 0;
        }
        long vmCreateTime = 0;
        java.lang.String vmBuildManNameJavaLangString = null;
        java.lang.String vmDeliverDateAndroidDatabindingClassConverterUtilPickupTimeText1 = null;
        java.lang.String vmBuildManCodeAndroidDatabindingClassConverterUtilPickupTimeTcSpaceVmBuildManName = null;
        com.daldenia.app.pda.model.PdaAllocateBill vm = mVm;
        java.lang.String vmCreateTimeMDUtilReq1 = null;
        java.lang.String vmOutDeptNameJavaLangString = null;
        java.lang.String vmInDeptNameJavaLangString = null;
        java.lang.String vmRemarkJavaLangString = null;
        java.lang.String vmBuildManCodeJavaLangString = null;
        java.lang.String vmAmountCommonPdaUtilsTrimTrailingZeros1 = null;
        java.lang.String vmValidityDateAndroidDatabindingClassConverterUtilPickupTimeText1 = null;
        java.lang.String vmBillNumberJavaLangString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bill every string stays null and createTime stays 0. The helpers
                // below still run on those defaults.
                if (vm != null) {
                    // read vm.createTime
                    vmCreateTime = vm.getCreateTime();
                    // read vm.amount
                    vmAmountCommonPdaUtilsTrimTrailingZeros1 = vm.getAmount();
                    // read vm.buildManName
                    vmBuildManNameJavaLangString = vm.getBuildManName();
                    // read vm.deliverDate
                    vmDeliverDateAndroidDatabindingClassConverterUtilPickupTimeText1 = vm.getDeliverDate();
                    // read vm.billNumber
                    vmBillNumberJavaLangString = vm.getBillNumber();
                    // read vm.validityDate
                    vmValidityDateAndroidDatabindingClassConverterUtilPickupTimeText1 = vm.getValidityDate();
                    // read vm.outDeptName
                    vmOutDeptNameJavaLangString = vm.getDeptName();
                    // read vm.remark
                    vmRemarkJavaLangString = vm.getRemark();
                    // read vm.buildManCode
                    vmBuildManCodeJavaLangString = vm.getBuildManCode();
                    // read vm.inDeptName
                    vmInDeptNameJavaLangString = vm.getInDeptName();
                }


                // read (vm.buildManCode) + (" " + vm.buildManName)
                vmBuildManCodeAndroidDatabindingClassConverterUtilPickupTimeTcSpaceVmBuildManName = (vmBuildManCodeJavaLangString) + (" " + vmBuildManNameJavaLangString);
                // read DateUtil.formatTime(vm.createTime)
                vmCreateTimeMDUtilReq1 = DateUtil.formatTime(vmCreateTime);
                // read PdaUtils.instance.trimTrailingZeros(vm.amount)
                vmAmountCommonPdaUtilsTrimTrailingZeros1 = PdaUtils.instance.trimTrailingZeros(vmAmountCommonPdaUtilsTrimTrailingZeros1);
            // formatDateText is called on the bill, so the raw date strings are reformatted only
            // when a bill is set; otherwise they stay null. Each date variable first holds the raw
            // getter value, which is then overwritten with the formatted one.
            if(vm != null) {
                // read vm.formatDateText(vm.deliverDate)
                vmDeliverDateAndroidDatabindingClassConverterUtilPickupTimeText1 = vm.formatDateText(vmDeliverDateAndroidDatabindingClassConverterUtilPickupTimeText1);
                // read vm.formatDateText(vm.validityDate)
                vmValidityDateAndroidDatabindingClassConverterUtilPickupTimeText1 = vm.formatDateText(vmValidityDateAndroidDatabindingClassConverterUtilPickupTimeText1);
            }
        }
        // Uses the same mask as the read block, so the views are written only on passes that
        // recomputed their strings.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmRemarkJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billNumberText, vmBillNumberJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, vmAmountCommonPdaUtilsTrimTrailingZeros1);
            // deliverTimeText and validityTimeText receive the dates formatted by the bill;
            // createTimeText receives the DateUtil result for the numeric create time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliverTimeText, vmDeliverDateAndroidDatabindingClassConverterUtilPickupTimeText1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inDeptText, vmInDeptNameJavaLangString);
            // outDeptText shows the value read from getDeptName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outDeptText, vmOutDeptNameJavaLangString);
            // The producer text is the code, one space, then the name, built by string
            // concatenation; for example, code 7 with a null name gives "7 null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.producerText, vmBuildManCodeAndroidDatabindingClassConverterUtilPickupTimeTcSpaceVmBuildManName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, vmCreateTimeMDUtilReq1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validityTimeText, vmValidityDateAndroidDatabindingClassConverterUtilPickupTimeText1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
