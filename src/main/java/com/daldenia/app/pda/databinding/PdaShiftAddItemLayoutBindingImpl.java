/*
 * Binds one item row: a goods record (vm) fills six text views, and a nullable Boolean (isFirst)
 * drives the visibility of the list container. Construction maps the inflated views into a 13-slot
 * array, hands all but slot 5 to the base class, keeps slot 5 as tvStoreAmount, then forces a full
 * first bind. Both setters and invalidateAll write bits into mDirtyFlags under synchronized(this)
 * and request a rebind. executeBindings takes a snapshot of the flags, clears them, and reapplies
 * only the groups whose bits were set.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import build.BR;

import com.daldenia.app.pda.R;

public class PdaShiftAddItemLayoutBindingImpl extends PdaShiftAddItemLayoutBinding  {

    @NonNull
    private final android.widget.TextView tvStoreAmount;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by a binding tag get fixed slots 8 to 12 in the bindings
        // array, and the private constructor reads them from those indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_delete, 8);
        sViewsWithIds.put(R.id.view_delete, 9);
        sViewsWithIds.put(R.id.tv_location_count_desc, 10);
        sViewsWithIds.put(R.id.tv_location_desc, 11);
        sViewsWithIds.put(R.id.tv_in_out_location_divider, 12);
    }

    public PdaShiftAddItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 13 covers indices 0 to 12, so it must grow if the layout gains another
        // bound or id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PdaShiftAddItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            );
        // Clears the tags mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.listContainer.setTag(null);
        this.tvStoreAmount = (android.widget.TextView) bindings[5];
        this.tvStoreAmount.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvDesc.setTag(null);
        this.tvInLocation.setTag(null);
        this.tvOutLocation.setTag(null);
        this.tvAmount.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind, so views show data even before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces any pending bits. Bit 0x4 is inside both
                // masks 0x5 and 0x6 in executeBindings, so every binding runs.
                mDirtyFlags = 0x4L;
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
        // Matches the BR id to a setter. An unknown id returns false, and a value of the wrong
        // type fails the cast.
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.shift.model.PdaShiftQueryGoodInfoResp) variable);
        }
        else if (BR.isFirst == variableId) {
            setIsFirst((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.shift.model.PdaShiftQueryGoodInfoResp Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 marks the vm group dirty; executeBindings tests it through mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setIsFirst(@Nullable java.lang.Boolean IsFirst) {
        this.mIsFirst = IsFirst;
        synchronized(this) {
            // Bit 0x2 marks the isFirst group dirty; executeBindings tests it through mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isFirst);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so later changes inside vm reach the views only through another
        // setVm or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a setter that runs during the bind
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmGetStoreAmountStr = null;
        java.lang.String vmGetOutLocationDesc = null;
        com.daldenia.app.pda.shift.model.PdaShiftQueryGoodInfoResp vm = mVm;
        java.lang.String stringValueOfVmStoreAmount = null;
        java.lang.String vmGetDesc = null;
        java.lang.String vmGetGoodsName = null;
        java.lang.String vmGetInLocationDesc = null;
        java.lang.String vmGetAmountStr = null;
        java.lang.Boolean isFirst = mIsFirst;
        boolean isFirstGetValue = false;

        // 0x5 is vm (0x1) or invalidateAll (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null vm, every text stays null and the text views get cleared.
                if (vm != null) {
                    // read vm.storeAmountStr
                    vmGetStoreAmountStr = vm.getStoreAmountStr();
                    // read vm.outLocationDesc
                    vmGetOutLocationDesc = vm.getOutLocationDesc();
                    // read vm.desc
                    vmGetDesc = vm.getDesc();
                    // read vm.goodsName
                    vmGetGoodsName = vm.getGoodsName();
                    // read vm.inLocationDesc
                    vmGetInLocationDesc = vm.getInLocationDesc();
                    // read vm.amountStr
                    vmGetAmountStr = vm.getAmountStr();
                }


                // read ("/") + (vm.storeAmountStr)
                stringValueOfVmStoreAmount = ("/") + (vmGetStoreAmountStr);
        }
        // 0x6 is isFirst (0x2) or invalidateAll (0x4). safeUnbox turns a null isFirst into false.
        if ((dirtyFlags & 0x6L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isFirst)
                isFirstGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isFirst);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.bindVisibility(this.listContainer, isFirstGetValue, false);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Shows the store amount with a leading slash. For example, "12" becomes "/12", and a
            // null value becomes "/null" through Java string concatenation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreAmount, stringValueOfVmStoreAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, vmGetGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, vmGetDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInLocation, vmGetInLocationDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOutLocation, vmGetOutLocationDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, vmGetAmountStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): isFirst
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
