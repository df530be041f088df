/*
 * Binds one PdaBill to a row showing bill number, amount, a status badge, builder, supplier and
 * creation time. setVm and invalidateAll only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, derives display values through
 * PdaUtils and DateUtil, and writes them to the views. The bill is read once per pass and is not
 * observed, so changes inside a bill already set appear only after setVm or invalidateAll is
 * called again.
 */
package com.daldenia.app.pda.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.pda.util.PdaUtils;

import util.DateUtil;

import build.BR;

import com.daldenia.app.pda.R;
import com.daldenia.app.pda.model.PdaBill;

public class PdaCheckHomeItemItemLayoutBindingImpl extends PdaCheckHomeItemItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The four ids mapped here are views without binding
        // expressions, kept in slots 7 to 10 of the 11-slot array that mapBindings fills.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_point, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.tv_provider_desc, 9);
        sViewsWithIds.put(R.id.tv_count_desc, 10);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2. Bit
     * 0x1 means a new bill and 0x2 means a full refresh; 0x4 to 0x20 are set only in a local copy
     * during executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PdaCheckHomeItemItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into an 11-slot array, one slot per view with an id or a binding,
        // and hands it to the private constructor, which casts each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PdaCheckHomeItemItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (View) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            , (View) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find these bound views.
        this.root.setTag(null);
        this.tvBillNumber.setTag(null);
        this.tvAmount.setTag(null);
        this.tvState.setTag(null);
        this.tvBuildMan.setTag(null);
        this.tvProvider.setTag(null);
        this.tvTime.setTag(null);

        // setRootTag links the root view back to this binding. invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is replaced rather than ORed, so pending partial bits collapse into
                // the full-refresh bit. Because executeBindings tests 0x3, 0x2 alone rebinds every
                // view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the 0x2 set in the constructor, so a new binding reports
            // pending work until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm id is handled; any other id returns false and leaves the binding unchanged.
        if (BR.vm == variableId) {
            // The cast throws ClassCastException if an object other than a PdaBill is passed under
            // the vm id.
            setVm((PdaBill) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PdaBill Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 marks a new bill. The rebind is requested rather than run here, so several
            // setVm calls before the next frame are handled in one executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bill is not registered for observation, so no field change notice ever leads to a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copy and clear under the lock: a setVm that arrives during this pass sets fresh bits and
        // gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PdaBill vm = mVm;
        int vmStateColor = 0;
        String vmBuildManName = null;
        String vmSupplierName = null;
        String vmBillNumber = null;
        Drawable vmStateBackground = null;
        String vmAmountText = null;
        boolean vmBuildManNameNull = false;
        boolean vmSupplierNameNull = false;
        String vmCreateTimeText = null;
        boolean vmStateVisible = false;
        String vmStateText = null;
        String vmBuildManText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            Long vmCreateTime = null;
            int vmBillState = 0;
            String vmAmount = null;

                // With a null bill, every read is skipped. createTime unboxes to 0, state 0 goes
                // to PdaUtils, the amount formatter receives null, and the names and bill number
                // stay null.
                if (vm != null) {
                    vmCreateTime = vm.getCreateTime();
                    vmBillState = vm.getBillState();
                    vmAmount = vm.getTotalAmount();
                    vmBuildManName = vm.getBuildManName();
                    vmSupplierName = vm.getSupplierName();
                    vmBillNumber = vm.getBillNumber();
                }

                // safeUnbox turns a null Long into 0, so a missing creation time is passed to
                // DateUtil.formatTime as 0 instead of throwing.
                long createTime = ViewDataBinding.safeUnbox(vmCreateTime);
                PdaUtils pdaUtils = PdaUtils.INSTANCE;
                // Text, color and drawable all come from the same bill state with the same false
                // argument, so the badge's three parts match.
                vmStateText = pdaUtils.getStatusText(vmBillState, false);
                vmStateColor = pdaUtils.getStatusColor(vmBillState, false);
                vmStateBackground = pdaUtils.getStatusDrawable(vmBillState, false);
                vmAmountText = pdaUtils.formatAmount(vmAmount);

                // These null tests pick the branch bits below and drive the empty-string
                // substitution after this block.
                vmBuildManNameNull = (vmBuildManName) == (null);
                vmSupplierNameNull = (vmSupplierName) == (null);
            // The bits set here record which null branch was taken, in the local copy only, as
            // listed in the flag mapping at the end.
            if((dirtyFlags & 0x3L) != 0) {
                if(vmBuildManNameNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmSupplierNameNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                vmCreateTimeText = DateUtil.formatTime(createTime);
                // The badge is shown only when PdaUtils returns non-empty text. A state whose text
                // is null or "" hides tvState.
                vmStateVisible = !TextUtils.isEmpty(vmStateText);
        }
        // null names are shown as empty text
        if ((dirtyFlags & 0x3L) != 0) {
            if (vmSupplierNameNull) {
                // The supplier name is replaced in its own variable, while the builder name goes
                // into a separate vmBuildManText.
                vmSupplierName = "";
            }
            vmBuildManText = vmBuildManNameNull ? "" : vmBuildManName;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every write sits behind the same 0x3 test, so all views refresh together. A pass
            // with no pending bits changes nothing on screen.
            TextViewBindingAdapter.setText(this.tvBillNumber, vmBillNumber);
            TextViewBindingAdapter.setText(this.tvAmount, vmAmountText);
            ViewBindingAdapter.setBackground(this.tvState, vmStateBackground);
            TextViewBindingAdapter.setText(this.tvState, vmStateText);
            this.tvState.setTextColor(vmStateColor);
            // Visibility follows vmStateVisible, so a bill whose state yields no text hides the
            // badge instead of showing it empty.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setVisible(this.tvState, vmStateVisible, false);
            TextViewBindingAdapter.setText(this.tvBuildMan, vmBuildManText);
            TextViewBindingAdapter.setText(this.tvProvider, vmSupplierName);
            TextViewBindingAdapter.setText(this.tvTime, vmCreateTimeText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
        flag 2 (0x4L): vm.supplierName != null
        flag 3 (0x8L): vm.supplierName == null
        flag 4 (0x10L): vm.buildManName != null
        flag 5 (0x20L): vm.buildManName == null
    flag mapping end*/
}
