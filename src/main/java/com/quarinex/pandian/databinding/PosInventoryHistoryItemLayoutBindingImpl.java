/*
 * Binds one history row from a ListBean in a single executeBindings pass. The pass sets every
 * text, the check state, the enabled state and two section visibilities. No field is observed, so
 * the row refreshes only after setVm or invalidateAll; a change inside the same bean does not
 * redraw the row until one of those runs. Several displayed strings are built by concatenating
 * bean values with fixed separators before they are set.
 */
package com.quarinex.pandian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import build.BR;

public class PosInventoryHistoryItemLayoutBindingImpl extends PosInventoryHistoryItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null: the row has no included layouts and no id-only views, so every slot from
        // 0 to 12 is found by tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvLocationName;
    @NonNull
    private final android.widget.TextView tvTaskManCode;
    @NonNull
    private final android.widget.TextView tvTaskManName;
    @NonNull
    private final android.widget.TextView tvGoodsName;
    @NonNull
    private final android.widget.TextView tvTaskState;
    @NonNull
    private final android.widget.TextView tvGoodsCode;
    @NonNull
    private final android.widget.LinearLayout llSpu;
    @NonNull
    private final android.widget.TextView tvAttr1;
    @NonNull
    private final android.widget.TextView tvAttr2;
    @NonNull
    private final android.widget.LinearLayout llLocal;
    @NonNull
    private final android.widget.TextView tvLocationCode;

    public PosInventoryHistoryItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover the root plus twelve bound views, indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PosInventoryHistoryItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            );
        // Clears the tags mapBindings used to find each view, so the views no longer carry them.
        this.checkBox.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLocationName = (android.widget.TextView) bindings[10];
        this.tvLocationName.setTag(null);
        this.tvTaskManCode = (android.widget.TextView) bindings[11];
        this.tvTaskManCode.setTag(null);
        this.tvTaskManName = (android.widget.TextView) bindings[12];
        this.tvTaskManName.setTag(null);
        this.tvGoodsName = (android.widget.TextView) bindings[2];
        this.tvGoodsName.setTag(null);
        this.tvTaskState = (android.widget.TextView) bindings[3];
        this.tvTaskState.setTag(null);
        this.tvGoodsCode = (android.widget.TextView) bindings[4];
        this.tvGoodsCode.setTag(null);
        this.llSpu = (android.widget.LinearLayout) bindings[5];
        this.llSpu.setTag(null);
        this.tvAttr1 = (android.widget.TextView) bindings[6];
        this.tvAttr1.setTag(null);
        this.tvAttr2 = (android.widget.TextView) bindings[7];
        this.tvAttr2.setTag(null);
        this.llLocal = (android.widget.LinearLayout) bindings[8];
        this.llLocal.setTag(null);
        this.tvLocationCode = (android.widget.TextView) bindings[9];
        this.tvLocationCode.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the invalidate bit 0x2. The 0x3 mask in executeBindings covers this bit and
                // the vm bit, so either one recomputes the whole row.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm is the only variable the row accepts. Any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x1 marks a new bean. The bean's getters are read again on the next pass even if
            // the same object is set twice.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setVm that arrives during the
            // pass sets fresh bits and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String vmGetLocationCode = null;
        com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean vm = this.vm;
        java.lang.String vmGetSubGroupName1 = null;
        java.lang.String vmGetAttrName1 = null;
        java.lang.String vmGetAttrName2 = null;
        java.lang.String vmGetSubGroupName2 = null;
        int vmGetSpuVisible = 0;
        java.lang.String vmGetTaskManName = null;
        java.lang.String vmGetGoodsBarCode = null;
        java.lang.String vmGetTaskManCode = null;
        java.lang.String vmGetTaskStateName = null;
        int vmLocalVisible = 0;
        java.lang.String vmGetGoodsName = null;
        java.lang.String vmGetLocationName = null;
        java.lang.String vmGetBaseUnit = null;
        java.lang.String vmGetGoodsNo = null;
        boolean vmIsSelect = false;
        boolean vmIsEnable = false;

        // Both known bits lead into this branch, so each pass reads every getter of the bean.
        if ((dirtyFlags & 0x3L) != 0) {



                // When vm is null, the strings stay null, the ints stay 0 and the booleans stay
                // false. Java string concatenation then shows null as text: the location code
                // becomes "[null]" and the goods code becomes "/null|null|null".
                if (vm != null) {
                    // read vm.locationCode
                    vmGetLocationCode = vm.getLocationCode();
                    // read vm.baseUnit
                    vmGetBaseUnit = vm.getBaseUnit();
                    // read vm.select
                    vmIsSelect = vm.isSelect();
                    // read vm.localVisible
                    vmLocalVisible = vm.getLocalVisible();
                    // read vm.spuVisible
                    vmGetSpuVisible = vm.getSpuVisible();
                    // read vm.taskManName
                    vmGetTaskManName = vm.getTaskManName();
                    // read vm.locationName
                    vmGetLocationName = vm.getLocationName();
                    // read vm.taskStateName
                    vmGetTaskStateName = vm.getTaskStateName();
                    // read vm.goodsName
                    vmGetGoodsName = vm.getGoodsName();
                    // read vm.enable
                    vmIsEnable = vm.isEnable();
                    // read vm.goodsBarCode
                    vmGetGoodsBarCode = vm.getGoodsBarCode();
                    // read vm.subGroupName1
                    vmGetSubGroupName1 = vm.getSubGroupName1();
                    // read vm.goodsNo
                    vmGetGoodsNo = vm.getGoodsNo();
                    // read vm.attrName2
                    vmGetAttrName2 = vm.getAttrName2();
                    // read vm.subGroupName2
                    vmGetSubGroupName2 = vm.getSubGroupName2();
                    // read vm.attrName1
                    vmGetAttrName1 = vm.getAttrName1();
                    // read vm.taskManCode
                    vmGetTaskManCode = vm.getTaskManCode();
                }
                // read ("[") + (vm.locationCode)
                vmGetLocationCode = ("[") + (vmGetLocationCode);
                // read ("/") + (vm.baseUnit)
                vmGetBaseUnit = ("/") + (vmGetBaseUnit);
                // read (vm.subGroupName1) + (":")
                vmGetSubGroupName1 = (vmGetSubGroupName1) + (":");
                // read (vm.subGroupName2) + (":")
                vmGetSubGroupName2 = (vmGetSubGroupName2) + (":");
                // read ("[") + (vm.locationCode) + ("]")
                vmGetLocationCode = (vmGetLocationCode) + ("]");
                // read ("/") + (vm.baseUnit) + ("|")
                vmGetBaseUnit = (vmGetBaseUnit) + ("|");
                // read (vm.subGroupName1) + (":") + (vm.attrName1)
                vmGetSubGroupName1 = (vmGetSubGroupName1) + (vmGetAttrName1);
                // read (vm.subGroupName2) + (":") + (vm.attrName2)
                vmGetSubGroupName2 = (vmGetSubGroupName2) + (vmGetAttrName2);
                // read ("/") + (vm.baseUnit) + ("|") + (vm.goodsBarCode)
                vmGetBaseUnit = (vmGetBaseUnit) + (vmGetGoodsBarCode);
                // read ("/") + (vm.baseUnit) + ("|") + (vm.goodsBarCode) + ("|")
                vmGetBaseUnit = (vmGetBaseUnit) + ("|");
                // read ("/") + (vm.baseUnit) + ("|") + (vm.goodsBarCode) + ("|") + (vm.goodsNo)
                vmGetBaseUnit = (vmGetBaseUnit) + (vmGetGoodsNo);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter changes the check state only when it differs from the current state,
            // which avoids firing the checkbox's change listener needlessly.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, vmIsSelect);
            // Enabled state comes from vm.isEnable(), independent of the checked state set just
            // before.
            this.checkBox.setEnabled(vmIsEnable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationName, vmGetLocationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskManCode, vmGetTaskManCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskManName, vmGetTaskManName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, vmGetGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskState, vmGetTaskStateName);
            // Receives "/" + baseUnit + "|" + goodsBarCode + "|" + goodsNo. For example, baseUnit
            // "box", barcode "690123" and goodsNo "A1" give "/box|690123|A1".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsCode, vmGetBaseUnit);
            // The int is passed straight to setVisibility, so the bean must return a View
            // visibility constant. A null vm gives 0, which is View.VISIBLE.
            this.llSpu.setVisibility(vmGetSpuVisible);
            // Shows subGroupName1 + ":" + attrName1. For example, "Color" and "Red" give
            // "Color:Red", and tvAttr2 is built the same way from the second pair.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttr1, vmGetSubGroupName1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttr2, vmGetSubGroupName2);
            this.llLocal.setVisibility(vmLocalVisible);
            // Receives "[" + locationCode + "]", so a code of "B12" shows as "[B12]".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationCode, vmGetLocationCode);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
    ;
}
