/*
 * Binds one allocation-out detail row from four variables: a detail item, a delete-visibility
 * Boolean, a first-row Boolean and a department-type String. Each setter stores its value, raises
 * its own dirty bit and requests a rebind, and executeBindings later reads those bits to update
 * only the views tied to the changed inputs. The constructor resolves the row's views once, passes
 * most of them to the parent binding and keeps three itself, then invalidates everything so the
 * first pass fills every view. The dirty-bit word is shared between the setters and the binding
 * pass and is only read or written under the object's lock.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import build.BR;
import com.daldenia.app.pda.R;

public class PdaAllocateOutDetailItemLayoutBindingImpl extends PdaAllocateOutDetailItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Gives slots 14 to 20 of the 21-slot view array to views that are found by id;
        // executeBindings never writes to any of these views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_line1, 14);
        sViewsWithIds.put(R.id.view_line2, 15);
        sViewsWithIds.put(R.id.view_line3, 16);
        sViewsWithIds.put(R.id.tv_out_need_product, 17);
        sViewsWithIds.put(R.id.tv_store_amount_desc, 18);
        sViewsWithIds.put(R.id.tv_price_desc, 19);
        sViewsWithIds.put(R.id.tv_money_desc, 20);
    }

    // views
    @NonNull
    private final android.widget.TextView tvOutProductCount;
    @NonNull
    private final android.widget.TextView tvLocationDesc;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clGiftGoods;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PdaAllocateOutDetailItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 21-slot array, so the slot numbers here and
        // in the private constructor must match the sViewsWithIds entries and the layout's binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private PdaAllocateOutDetailItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means the parent observes no fields, which is why onFieldChange has nothing to
        // track. The slot casts must follow the parent constructor's parameter order.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[18]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[16]
        );
        // Clears the binding tags on the views that mapBindings matched by tag, so those tags are
        // not left on the views.
        this.rootLayout.setTag(null);
        this.ivIcon.setTag(null);
        this.llContainer.setTag(null);
        // Slots 10, 8 and 9 are kept as fields of this class rather than passed to the parent,
        // because only executeBindings here writes to them.
        this.tvOutProductCount = (android.widget.TextView) bindings[10];
        this.tvOutProductCount.setTag(null);
        this.tvLocationDesc = (android.widget.TextView) bindings[8];
        this.tvLocationDesc.setTag(null);
        this.clGiftGoods = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.clGiftGoods.setTag(null);
        this.tvFirst.setTag(null);
        this.tvSecond.setTag(null);
        this.tvThird.setTag(null);
        this.tvFourth.setTag(null);
        this.tvFifth.setTag(null);
        this.tvEighth.setTag(null);
        this.tvTenth.setTag(null);
        this.dividerFirst.setTag(null);
        setRootTag(root);
        // Must run last so that every view is marked dirty before the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the 0x10 bit, which every mask in executeBindings includes (0x11, 0x12,
            // 0x14, 0x18), so the next pass updates every bound view even if no variable has been
            // set.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-invalidate bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an unknown id so the caller can tell the variable does not belong to
        // this layout; a value of the wrong type throws ClassCastException on the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.model.PdaAllocateDetailItem) variable);
        } else if (BR.isShowDelete == variableId) {
            setIsShowDelete((java.lang.Boolean) variable);
        } else if (BR.isFirst == variableId) {
            setIsFirst((java.lang.Boolean) variable);
        } else if (BR.deptType == variableId) {
            setDeptType((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.model.PdaAllocateDetailItem Vm) {
        // The field is assigned before the bit is raised, so a pass triggered by the bit always
        // reads the new value.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setIsShowDelete(@Nullable java.lang.Boolean isShowDelete) {
        this.mIsShowDelete = isShowDelete;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isShowDelete);
        super.requestRebind();
    }

    @Override
    public void setIsFirst(@Nullable java.lang.Boolean isFirst) {
        this.mIsFirst = isFirst;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isFirst);
        super.requestRebind();
    }

    @Override
    public void setDeptType(@Nullable java.lang.String deptType) {
        this.mDeptType = deptType;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.deptType);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setter that runs during this pass raises
        // a fresh bit and schedules another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldenia.app.pda.model.PdaAllocateDetailItem vm = this.mVm;
        boolean vmBoolean0 = false;
        java.lang.String vmGoodsName = null;
        boolean vmBoolean1 = false;
        java.lang.Boolean isShowDelete = this.mIsShowDelete;
        java.lang.String vmDesc = null;
        boolean vmIsGiftGoods = false;
        java.lang.Boolean isFirst = this.mIsFirst;
        java.lang.String deptType = this.mDeptType;
        int vmOutProductCount = 0;
        java.lang.String vmLocationDesc1 = null;
        int vmNeedProductCount = 0;
        java.lang.String vmProductPrice = null;
        java.lang.String vmItemMoneyStr = null;
        java.lang.String vmStoreAmount = null;
        java.lang.String vmValueOfVmNeedProductCount = null;
        java.lang.String vmValueOfVmOutProductCount = null;
        java.lang.String vmLocationDesc = null;

        // Mask 0x11 runs when the item changed or on a full invalidate. For example, setIsFirst
        // alone gives 0x4, which skips this block and touches only llContainer.
        if ((dirtyFlags & 0x11L) != 0) {


            // With a null item every getter is skipped, so both counts stay 0 and become "0"
            // below, while every text field receives null.
            if (vm != null) {
                // read vm.goodsName
                vmGoodsName = vm.getGoodsName();
                // read vm.storeAmount
                vmStoreAmount = vm.getStoreAmount();
                // read vm.desc
                vmDesc = vm.getDesc();
                // read vm.isGiftGoods
                vmIsGiftGoods = vm.isGiftGoods();
                // read vm.needProductCount
                vmNeedProductCount = vm.getNeedProductCount();
                // read vm.locationDesc
                vmLocationDesc1 = vm.getLocationDesc();
                // read vm.productPrice
                vmProductPrice = vm.getProductPrice();
                // read vm.itemMoneyStr
                vmItemMoneyStr = vm.getItemMoneyStr();
                // read vm.outProductCount
                vmOutProductCount = vm.getOutProductCount();
            }


            // read String.valueOf(vm.needProductCount)
            vmValueOfVmNeedProductCount = java.lang.String.valueOf(vmNeedProductCount);
            // read String.valueOf(vm.outProductCount)
            vmValueOfVmOutProductCount = java.lang.String.valueOf(vmOutProductCount);
            // Location text depends only on the item, but its visibility is set separately below
            // from the department type.
            vmLocationDesc = vmLocationDesc1;
        }
        boolean commonBoolean0 = false;
        boolean commonBoolean1 = false;
        boolean commonBoolean2 = false;
        // Mask 0x18 reacts to the department type. A null or any other string makes the comparison
        // false.
        if ((dirtyFlags & 0x18L) != 0) {


            // read TextUtils.equals("2", deptType)
            commonBoolean0 = android.text.TextUtils.equals("2", deptType);
        }
        // safeUnbox turns a null Boolean into false, so with isShowDelete unset both the icon and
        // the divider receive false.
        if ((dirtyFlags & 0x12L) != 0) {


            // read safeUnbox(isShowDelete)
            vmBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(isShowDelete);
            // The same value drives both the icon and the divider, so the two always switch
            // together.
            commonBoolean1 = vmBoolean1;
            commonBoolean2 = vmBoolean1;
        }
        if ((dirtyFlags & 0x14L) != 0) {


            // read safeUnbox(isFirst)
            vmBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(isFirst);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Visibility updates run only when their own input bit is set, so a change to the item
            // never resets these views.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setVisible(this.ivIcon, commonBoolean2, false);
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setVisible(this.dividerFirst, commonBoolean1, false);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setVisible(this.llContainer, vmBoolean0, false);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Both counts are passed as strings, computed together in the 0x11 block, so they
            // always come from the same item snapshot.
            pda.allocate.AllocateBindings.setAllocateNumbers(this.tvOutProductCount, vmValueOfVmOutProductCount, vmValueOfVmNeedProductCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationDesc, vmLocationDesc);
            // The gift flag drives two views: it selects the gift container and sets tvFirst
            // visible.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setSelected(this.clGiftGoods, vmIsGiftGoods);
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setVisible(this.tvFirst, vmIsGiftGoods, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecond, vmGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThird, vmDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFifth, vmItemMoneyStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEighth, vmProductPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTenth, vmStoreAmount);
        }
        // The department type controls both the location text and tvFourth, so a deptType change
        // updates only visibility and never the text itself.
        if ((dirtyFlags & 0x18L) != 0) {

            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setVisible(this.tvLocationDesc, commonBoolean0, false);
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setVisible(this.tvFourth, commonBoolean0, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): isShowDelete
        flag 2 (0x4L): isFirst
        flag 3 (0x8L): deptType
        flag 4 (0x10L): null
    flag mapping end*/
}
