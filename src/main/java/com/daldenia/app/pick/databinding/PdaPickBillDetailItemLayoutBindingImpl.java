/*
 * Binds one pick-bill detail row to a PdaPickBillInfo (vm) and a Boolean isLast. The setters store
 * the value, set a bit in mDirtyFlags and request a rebind; executeBindings later reads and clears
 * those bits to decide which views to write. Bit 0x1 marks vm, 0x2 marks isLast and 0x4 marks a
 * full invalidation, and the constructor ends with invalidateAll so the first pass writes every
 * view. Row texts, text sizes, completed state and visibility come from vm alone, while the row
 * background depends on both vm and isLast.
 */
package com.daldenia.app.pick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.app.pick.R;

import build.BR;

public class PdaPickBillDetailItemLayoutBindingImpl extends PdaPickBillDetailItemLayoutBinding  {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no expression; each number is that view's slot in the
        // 14-entry bindings array the constructor unpacks.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.daldenia.app.pick.R.id.iv_plus, 9);
        sViewsWithIds.put(com.daldenia.app.pick.R.id.ll_count_label, 10);
        sViewsWithIds.put(com.daldenia.app.pick.R.id.iv_minus, 11);
        sViewsWithIds.put(com.daldenia.app.pick.R.id.view_plus, 12);
        sViewsWithIds.put(com.daldenia.app.pick.R.id.view_minus, 13);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView8;

    public PdaPickBillDetailItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 14-slot array, so each slot index used
        // below must stay below 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PdaPickBillDetailItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observable slot, which setVm uses for vm.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            );
        // mboundView1, mboundView2 and mboundView8 are taken from slots 6, 7 and 8, so match them
        // to views by slot, not by suffix.
        this.mboundView1 = (android.widget.TextView) bindings[6];
        // Clearing each tag drops the marker used to find the view during mapping.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[7];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.iconStatus.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.amountText.setTag(null);
        this.divider.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks, 0x7 and 0x5, so the next executeBindings refreshes
                // every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags is shared with the setters and executeBindings, and every access to it locks
        // this.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id other than vm or isLast, so the caller can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pick.model.PdaPickBillInfo) variable);
        }
        else if (BR.isLast == variableId) {
            setIsLast((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pick.model.PdaPickBillInfo Vm) {
        // Registering vm in slot 0 before storing it means onFieldChange case 0 reports changes of
        // the current vm only.
        updateRegistration(0, Vm);
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setIsLast(@Nullable java.lang.Boolean IsLast) {
        // isLast is not registered as observable, so only a call to setIsLast refreshes the
        // background.
        this.isLast = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLast);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.daldenia.app.pick.model.PdaPickBillInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.daldenia.app.pick.model.PdaPickBillInfo Vm, int fieldId) {
        // Only a whole-object notification (BR._all) marks the row dirty; a change reported for
        // one property returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter running during binding sets a fresh bit and
        // requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldenia.app.pick.model.PdaPickBillInfo vm = this.vm;
        java.lang.Boolean isLast = this.isLast;
        android.graphics.drawable.Drawable vmGetBillItemBgIsLast = null;
        java.lang.String vmGetPickAmountJavaLangStringEmpty = null;
        java.lang.String vmGetDistAmountJavaLangStringEmpty = null;
        java.lang.String warehouseLocationText = null;
        java.lang.String goodsInfoText = null;
        java.lang.String vmGetGoodsName = null;
        boolean vmIsPicking = false;
        boolean vmPickAmountEqualsVmDistAmount = false;
        boolean isLastUnboxed = false;
        float f14sp = 0;
        float f16sp = 0;

        // 0x7 is any of vm, isLast or a full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {

            // 0x5 is vm or a full invalidation; an isLast-only change skips every vm-derived
            // value.
            if ((dirtyFlags & 0x5L) != 0) {
                int vmPickAmount = 0;
                int vmDistAmount = 0;
                java.lang.String vmGetWarehouseCode = null;
                java.lang.String vmGetLocationName = null;
                java.lang.String vmGetWarehouseName = null;
                java.lang.String vmGetLocationCode = null;
                java.lang.String vmGetGoodsSpec = null;
                java.lang.String vmGetGoodsBarCode = null;
                java.lang.String vmGetBasicUnit = null;

                // With vm null both amounts stay 0, so they count as equal, both amount texts
                // become "0", and the joined strings read "null null/null null" and "null | null |
                // null".
                if (vm != null) {
                    // read vm.pickAmount
                    vmPickAmount = vm.getPickAmount();
                    // read vm.getWarehouseCode
                    vmGetWarehouseCode = vm.getWarehouseCode();
                    // read vm.getLocationName
                    vmGetLocationName = vm.getLocationName();
                    // read vm.getGoodsName
                    vmGetGoodsName = vm.getGoodsName();
                    // read vm.getWarehouseName
                    vmGetWarehouseName = vm.getWarehouseName();
                    // read vm.isPicking
                    vmIsPicking = vm.isPicking();
                    // read vm.distAmount
                    vmDistAmount = vm.getDistAmount();
                    // read vm.getLocationCode
                    vmGetLocationCode = vm.getLocationCode();
                    // read vm.getGoodsSpec
                    vmGetGoodsSpec = vm.getGoodsSpec();
                    // read vm.getGoodsBarCode
                    vmGetGoodsBarCode = vm.getGoodsBarCode();
                    // read vm.getBasicUnit
                    vmGetBasicUnit = vm.getBasicUnit();
                }

                // read ("" + vm.getPickAmount)
                vmGetPickAmountJavaLangStringEmpty = ("" + vmPickAmount);
                // read (vm.pickAmount == vm.distAmount)
                vmPickAmountEqualsVmDistAmount = (vmPickAmount == vmDistAmount);
                // read ("" + vm.getDistAmount)
                vmGetDistAmountJavaLangStringEmpty = ("" + vmDistAmount);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (vmPickAmountEqualsVmDistAmount) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                // read (vm.pickAmount == vm.distAmount) ? @dimen/pda_sp_14 : @dimen/pda_sp_18
                f14sp = mboundView1.getResources().getDimension(vmPickAmountEqualsVmDistAmount ? R.dimen.pda_sp_14 : R.dimen.pda_sp_18);
                // read (vm.pickAmount == vm.distAmount) ? @dimen/pda_sp_16 : @dimen/pda_sp_18
                f16sp = vmPickAmountEqualsVmDistAmount ? mboundView2.getResources().getDimension(R.dimen.pda_sp_16) : mboundView2.getResources().getDimension(R.dimen.pda_sp_18);
                // read warehouse code and name, then location code and name
                warehouseLocationText = vmGetWarehouseCode + " " + vmGetWarehouseName + "/" + vmGetLocationCode + " " + vmGetLocationName;
                // read bar code, unit and spec
                goodsInfoText = vmGetGoodsBarCode + " | " + vmGetBasicUnit + " | " + vmGetGoodsSpec;
            }

            // safeUnbox turns a null isLast into false.
            isLastUnboxed = safeUnbox(isLast);
            // The background is recomputed for any dirty bit because it reads both variables; with
            // vm null the drawable stays null and that null is still applied below.
            if (vm != null) {
                // read vm.getBillItemBg(isLast)
                vmGetBillItemBgIsLast = vm.getBillItemBg(isLastUnboxed);
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, vmGetBillItemBgIsLast);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: pick 3 and dist 5 give "3", size pda_sp_18 for both mboundView1 and
            // mboundView2, and setCompleted false; pick 5 and dist 5 give sizes pda_sp_14 and
            // pda_sp_16 and setCompleted true.
            TextViewBindingAdapter.setText(this.mboundView1, vmGetPickAmountJavaLangStringEmpty);
            TextViewBindingAdapter.setTextSize(this.mboundView1, f14sp);
            BindingAdapters.setCompleted(this.mboundView1, vmPickAmountEqualsVmDistAmount);
            TextViewBindingAdapter.setTextSize(this.mboundView2, f16sp);
            TextViewBindingAdapter.setText(this.mboundView8, vmGetDistAmountJavaLangStringEmpty);
            // iconStatus and divider both follow vm.isPicking, each with the same false third
            // argument.
            BindingAdapters.setVisible(this.iconStatus, vmIsPicking, false);
            TextViewBindingAdapter.setText(this.subtitleText, goodsInfoText);
            TextViewBindingAdapter.setText(this.titleText, warehouseLocationText);
            TextViewBindingAdapter.setText(this.amountText, vmGetGoodsName);
            BindingAdapters.setVisible(this.divider, vmIsPicking, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
