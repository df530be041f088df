/*
 * Fills one list row of a pick bill from two bound variables, a PdaPdaPickBill and a PickAcceptor.
 * The setters store the variable, OR a bit into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and writes only the text views whose inputs
 * changed. Bit 0x1 marks the bill, 0x2 the acceptor and 0x4 a full refresh, so the
 * receiving-department texts, which read both, are redone on any bit, while the other fields wait
 * for 0x1 or 0x4. The layout registers no observable fields, so a row changes only through these
 * setters and invalidateAll.
 */
package com.daldenia.app.pick.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import util.DateUtil;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.app.pick.R;
import com.daldenia.app.pick.model.PickAcceptor;

import build.BR;

public class PdaPickRepeatCheckBillListItemLayoutBindingImpl extends PdaPickRepeatCheckBillListItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id-only view to its slot in the bindings array: slots 8 to 13 hold views found by
     * id, while slots 0 to 7 are the tagged views that receive bound values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_bill_number_desc, 8);
        sViewsWithIds.put(R.id.tv_check_tag, 9);
        sViewsWithIds.put(R.id.tv_send_department_desc, 10);
        sViewsWithIds.put(R.id.tv_pick_account_desc, 11);
        sViewsWithIds.put(R.id.tv_pick_user, 12);
        sViewsWithIds.put(R.id.tv_pick_time_desc, 13);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public PdaPickRepeatCheckBillListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 14 covers the eight tagged views plus the six id views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PdaPickRepeatCheckBillListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // Once mapBindings has located the views, the binding tags have served their purpose, so
        // each bound view's tag is reset to null here.
        this.rootLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvPrimary.setTag(null);
        this.tvSecondary.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings with the full-refresh bit, so every bound view is
        // filled even if no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone already enters every block in
                // executeBindings, since both masks 0x5 and 0x7 include it. It also replaces the
                // all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind was requested but executeBindings has not yet
            // consumed it.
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
            setVm((com.daldenia.app.pick.model.PdaPdaPickBill) variable);
        }
        else if (BR.acceptor == variableId) {
            setAcceptor((PickAcceptor) variable);
        }
        else {
            // An id this layout does not declare is left unset and reported with false, so callers
            // can tell the variable was not applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pick.model.PdaPdaPickBill Vm) {
        // The field is written before the bit is set, and executeBindings reads mBill after taking
        // the flags, so the rebind sees the bill stored here.
        this.mBill = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAcceptor(@Nullable PickAcceptor Acceptor) {
        // Only bit 0x2 is set, so a new acceptor redoes just the two receiving-department texts.
        this.mAcceptor = Acceptor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.acceptor);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change because the layout registers no observable fields; the
        // local field count passed to super is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a setter running during the bind
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmReviewSign = null;
        java.lang.String vmDistAmountEnc2 = null;
        java.lang.String vmShowSendDeptText = null;
        java.lang.String vmBillNumber = null;
        boolean vmReviewSignEnc1 = false;
        java.lang.String vmDistAmount = null;
        java.lang.String vmCreateTime = null;
        java.lang.Long vmCreateTime2 = null;
        long vmCreateTimeUnboxed = 0;
        java.lang.String vmShowReceiveDeptText = null;
        boolean vmCreateTimeJavaLangObjectNull = false;
        java.lang.String bVmShowReceiveDeptDesc = null;
        com.daldenia.app.pick.model.PdaPdaPickBill Vm = mBill;
        PickAcceptor Acceptor = mAcceptor;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                    // With a null bill these reads are skipped and the locals keep their null
                    // defaults.
                    if (Vm != null) {
                        // read vm.createTime
                        vmCreateTime2 = Vm.getCreateTime();
                        // read vm.reviewSign
                        vmReviewSign = Vm.getReviewSign();
                        // read vm.showSendDeptText
                        vmShowSendDeptText = Vm.showSendDeptText();
                        // read vm.billNumber
                        vmBillNumber = Vm.getBillNumber();
                        // read vm.distAmount
                        vmDistAmount = Vm.getDistAmount();
                    }


                    // read safeUnbox(vm.createTime)
                    vmCreateTimeUnboxed = ViewDataBinding.safeUnbox(vmCreateTime2);
                    // read TextUtils.isEmpty(vm.reviewSign)
                    vmReviewSignEnc1 = TextUtils.isEmpty(vmReviewSign);
                    // read "" + vm.distAmount
                    vmDistAmountEnc2 = "" + vmDistAmount;
                    // read DateUtil.formatTime(safeUnbox(vm.createTime))
                    vmCreateTime = DateUtil.formatTime(vmCreateTimeUnboxed);
                    // the formatted create time is missing
                    vmCreateTimeJavaLangObjectNull = vmCreateTime == null;

                if ((dirtyFlags & 0x5L) != 0) {
                    if(vmCreateTimeJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            }


                    // Runs for any dirty bit because both texts depend on the acceptor as well as
                    // the bill; with a null bill both stay null.
                    if (Vm != null) {
                        // read vm.showReceiveDeptText(acceptor)
                        vmShowReceiveDeptText = Vm.showReceiveDeptText(Acceptor);
                        // read vm.showReceiveDeptDesc(acceptor)
                        bVmShowReceiveDeptDesc = Vm.showReceiveDeptDesc(Acceptor);
                    }
        }

        java.lang.String vmCreateTimeJavaLangObjectNullVmCreateTime = null;
        // safeUnbox turns a null create time into 0 before formatting, so a bill with createTime
        // null is formatted as formatTime(0); only a null result from formatTime yields the empty
        // text.
        if ((dirtyFlags & 0x5L) != 0) {

                // an empty text when the create time could not be formatted
                vmCreateTimeJavaLangObjectNullVmCreateTime = vmCreateTimeJavaLangObjectNull ? "" : vmCreateTime;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmShowSendDeptText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmDistAmountEnc2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmReviewSign);
            // The review sign view is shown only when the sign is non-empty; TextUtils.isEmpty
            // treats both null and "" as empty, so a bill without a sign hides it.
            BindingAdapters.setVisible(this.mboundView6, !vmReviewSignEnc1, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmCreateTimeJavaLangObjectNullVmCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondary, vmBillNumber);
        }
        // Mask 0x7 covers bill, acceptor and full refresh, the same condition under which the two
        // receiving-department texts were computed.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmShowReceiveDeptText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimary, bVmShowReceiveDeptDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
