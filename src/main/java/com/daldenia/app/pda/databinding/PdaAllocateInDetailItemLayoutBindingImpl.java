/*
 * Binds one allocate-in detail row by copying values from a PdaAllocateDetailItem and three
 * separate flags (isShowDelete, isFirst, deptType) onto the row's views. Each setter stores its
 * value, raises one bit in mDirtyFlags and requests a rebind. executeBindings later takes a
 * snapshot of those bits, clears them, and refreshes only the view groups whose bit is set, or all
 * groups when invalidateAll has set 0x10. The constructor finds the views in the inflated row by
 * slot index, hands them to the base class, keeps its own references, and ends with invalidateAll
 * so that the first pass fills every view. mDirtyFlags is the only state the setters and the
 * binding pass share, and both read and write it under the instance lock.
 */
package com.daldenia.app.pda.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import build.BR;
import com.daldenia.app.pda.R;

/**
 * The fields hold the views that carry binding expressions (slots 0 to 12). The views in slots 13
 * to 19 are reached only through the base class.
 */
public class PdaAllocateInDetailItemLayoutBindingImpl extends PdaAllocateInDetailItemLayoutBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the IDs of views without binding expressions to their slot in the 20-entry bindings
     * array, so mapBindings finds them by ID rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 13 to 19 follow the tagged slots 0 to 12. Moving a slot here means changing the
        // matching index in the casts passed to super.
        sViewsWithIds.put(R.id.view_line1, 13);
        sViewsWithIds.put(R.id.view_line2, 14);
        sViewsWithIds.put(R.id.view_line3, 15);
        sViewsWithIds.put(R.id.tv_out_need_product, 16);
        sViewsWithIds.put(R.id.tv_store_amount_desc, 17);
        sViewsWithIds.put(R.id.tv_price_desc, 18);
        sViewsWithIds.put(R.id.tv_money_desc, 19);
    }

    // views
    @NonNull
    private final android.widget.TextView tvLocation;
    /**
     * Inner content container, bound only to vm.isChecked, the same as layoutRoot.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clContent;

    // The views and variables under the names this impl reads (its base holds them under other
    // names, or as mVm/mClick).
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    /**
     * executeBindings writes vm.goodsName into this view.
     */
    @NonNull
    private final android.widget.TextView tvNo;
    /**
     * No text is set on this view here; only its visibility follows vm.isGiftGoods.
     */
    @NonNull
    private final android.widget.TextView tvName;
    /**
     * Shown or hidden together with viewDivider, by isShowDelete.
     */
    @NonNull
    private final android.widget.ImageView ivDelete;
    @NonNull
    private final android.view.View viewDivider;
    @NonNull
    private final android.widget.TextView tvPlace;
    /**
     * Its visibility follows deptType, the same as tvLocation.
     */
    @NonNull
    private final android.widget.TextView tvLocationTitle;
    @NonNull
    private final android.widget.TextView tvProductPrice;
    @NonNull
    private final android.widget.TextView tvMoney;
    /**
     * Receives String.valueOf(vm.outProductCount).
     */
    @NonNull
    private final android.widget.TextView tvValidity;
    /**
     * Receives String.valueOf(vm.actualInProductCount).
     */
    @NonNull
    private final android.widget.TextView tvActualInCount;

    /**
     * mapBindings walks root and fills a 20-slot array: tagged views by their tag index, the rest
     * through sViewsWithIds. The private constructor then consumes that array.
     */
    public PdaAllocateInDetailItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private PdaAllocateInDetailItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which tracks nothing. The arguments must
        // follow the base constructor's parameter order, so each index here decides which base
        // field receives which view.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[17]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[15]
        );
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.tvNo = (android.widget.TextView) bindings[1];
        this.tvName = (android.widget.TextView) bindings[2];
        this.ivDelete = (android.widget.ImageView) bindings[3];
        this.viewDivider = (android.view.View) bindings[4];
        this.tvPlace = (android.widget.TextView) bindings[5];
        this.tvLocationTitle = (android.widget.TextView) bindings[6];
        this.tvProductPrice = (android.widget.TextView) bindings[9];
        this.tvMoney = (android.widget.TextView) bindings[10];
        this.tvValidity = (android.widget.TextView) bindings[11];
        this.tvActualInCount = (android.widget.TextView) bindings[12];
        // The views are now held by reference, so the tags that were set for slot lookup are
        // cleared.
        this.layoutRoot.setTag(null);
        this.ivDelete.setTag(null);
        this.tvLocation = (android.widget.TextView) bindings[7];
        this.tvLocation.setTag(null);
        this.clContent = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.clContent.setTag(null);
        this.tvName.setTag(null);
        this.tvNo.setTag(null);
        this.tvPlace.setTag(null);
        this.tvLocationTitle.setTag(null);
        this.tvMoney.setTag(null);
        this.tvProductPrice.setTag(null);
        this.tvActualInCount.setTag(null);
        this.tvValidity.setTag(null);
        this.viewDivider.setTag(null);
        // Stores this binding on root, so a later lookup from the view returns this instance.
        setRootTag(root);
        // This must come last: it sets the full-refresh bit, so the first executeBindings writes
        // every view even while all variables are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x10 alone is enough: every mask in
            // executeBindings includes it (for example, 0x10 & 0x11 and 0x10 & 0x18 are both
            // non-zero).
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a lone 0x10 after invalidateAll, until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an unknown ID, which tells the caller the variable is not part of this
        // layout. A known ID with a value of the wrong type fails at the cast.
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
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x1 selects the vm reads and the updates to text, checked state and gift
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setIsShowDelete(@Nullable java.lang.Boolean IsShowDelete) {
        this.mIsShowDelete = IsShowDelete;
        synchronized (this) {
            // Bit 0x2 refreshes only ivDelete and viewDivider.
            mDirtyFlags |= 0x2L;
        }
        // Bits from successive setters add up in mDirtyFlags until the next executeBindings clears
        // them.
        notifyPropertyChanged(BR.isShowDelete);
        super.requestRebind();
    }

    @Override
    public void setIsFirst(@Nullable java.lang.Boolean IsFirst) {
        this.mIsFirst = IsFirst;
        synchronized (this) {
            // Bit 0x4 refreshes only the row background.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isFirst);
        super.requestRebind();
    }

    @Override
    public void setDeptType(@Nullable java.lang.String DeptType) {
        this.mDeptType = DeptType;
        synchronized (this) {
            // Bit 0x8 refreshes only the visibility of the two location views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.deptType);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // marks a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmGoodsName = null;
        boolean vmIsGiftGoods = false;
        java.lang.String vmOutProductCountInt = null;
        java.lang.String vmActualInProductCountInt = null;
        // The variables are read once into locals, so the whole pass works from one consistent
        // snapshot.
        com.daldenia.app.pda.model.PdaAllocateDetailItem vm = mVm;
        java.lang.String vmProductPrice = null;
        java.lang.String vmDesc = null;
        boolean vmIsShowDelete = false;
        java.lang.Boolean isShowDelete = mIsShowDelete;
        java.lang.Boolean isFirst = mIsFirst;
        java.lang.String deptType = mDeptType;
        int vmOutProductCount = 0;
        int vmActualInProductCount = 0;
        boolean vmIsFirst = false;
        boolean vmIsChecked = false;
        java.lang.String vmLocationDesc = null;
        boolean deptTypeEquals2 = false;
        android.graphics.drawable.Drawable itemBackground = null;
        java.lang.String vmAllocateInItemMoneyStr = null;

        // Mask 0x11 means that either vm changed or a full refresh was requested.
        if ((dirtyFlags & 0x11L) != 0) {



                // When vm is null, every local keeps its default: texts stay null, flags stay
                // false and counts stay 0. The count views then show "0", since String.valueOf(0)
                // is "0".
                if (vm != null) {
                    // read vm.goodsName
                    vmGoodsName = vm.getGoodsName();
                    // read vm.desc
                    vmDesc = vm.getDesc();
                    // read vm.actualInProductCount
                    vmActualInProductCount = vm.getActualInProductCount();
                    // read vm.isGiftGoods
                    vmIsGiftGoods = vm.isGiftGoods();
                    // read vm.locationDesc
                    vmLocationDesc = vm.getLocationDesc();
                    // read vm.productPrice
                    vmProductPrice = vm.getProductPrice();
                    // read vm.outProductCount
                    vmOutProductCount = vm.getOutProductCount();
                    // read vm.isChecked
                    vmIsChecked = vm.isChecked();
                    // read vm.allocateInItemMoneyStr
                    vmAllocateInItemMoneyStr = vm.getAllocateInItemMoneyStr();
                }


                // read String.valueOf(vm.actualInProductCount)
                vmActualInProductCountInt = java.lang.String.valueOf(vmActualInProductCount);
                // read String.valueOf(vm.outProductCount)
                vmOutProductCountInt = java.lang.String.valueOf(vmOutProductCount);
        }

        // safeUnbox turns a null Boolean into false, so a null isShowDelete hides the delete icon
        // and the divider.
        if ((dirtyFlags & 0x12L) != 0) {



                // read ViewDataBinding.safeUnbox(isShowDelete)
                vmIsShowDelete = ViewDataBinding.safeUnbox(isShowDelete);
        }

        // A null isFirst also unboxes to false, which selects the regular background below.
        if ((dirtyFlags & 0x14L) != 0) {



                // read ViewDataBinding.safeUnbox(isFirst)
                vmIsFirst = ViewDataBinding.safeUnbox(isFirst);

        }


        if ((dirtyFlags & 0x14L) != 0) {
                // Example: isFirst true picks the first-row selector drawable, while false or null
                // picks the regular selector.
                if(vmIsFirst) {
                    itemBackground = AppCompatResources.getDrawable(layoutRoot.getContext(), R.drawable.pda_allocate_in_item_selector_first_bg);
                }
                else {
                    itemBackground = AppCompatResources.getDrawable(layoutRoot.getContext(), R.drawable.pda_allocate_in_item_selector_bg);
                }
        }

        // TextUtils.equals accepts null. deptType "2" gives true; null or any other value,
        // including "02", gives false.
        if ((dirtyFlags & 0x18L) != 0) {



                // read deptType == '2'
                deptTypeEquals2 = TextUtils.equals("2", deptType);
        }

        // Views are written only after all values are computed, and each group sits behind the
        // same mask that produced its values.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutRoot, itemBackground);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The same isChecked value drives both layoutRoot and clContent.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setChecked(this.layoutRoot, vmIsChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, vmLocationDesc);
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setChecked(this.clContent, vmIsChecked);
            // tvName is shown or hidden by isGiftGoods; this binding never sets its text.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setVisible(this.tvName, vmIsGiftGoods, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNo, vmGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlace, vmDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, vmAllocateInItemMoneyStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductPrice, vmProductPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActualInCount, vmActualInProductCountInt);
            // tvValidity receives the out product count as text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValidity, vmOutProductCountInt);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setVisible(this.ivDelete, vmIsShowDelete, false);
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setVisible(this.viewDivider, vmIsShowDelete, false);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The location text and its title appear only when deptType equals "2".
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setVisible(this.tvLocation, deptTypeEquals2, false);
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setVisible(this.tvLocationTitle, deptTypeEquals2, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): isShowDelete
        flag 2 (0x4L): isFirst
        flag 3 (0x8L): deptType
        flag 4 (0x10L): null
    flag mapping end*/
}
