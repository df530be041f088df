/*
 * Binds one inventory-replay list item onto a row of views. setVm stores the item, sets a dirty
 * bit and asks for a rebind, and executeBindings later reads the item's getters once, builds
 * joined strings and visibility values, and writes them to the text views, the arrow image and the
 * layouts. The only state shared between callers and the binding pass is mDirtyFlags, always read
 * and written under synchronized(this). Bit 0x1 means a new item was set and bit 0x2 forces a full
 * refresh. The constructor's invalidateAll call guarantees one full pass even before any item
 * arrives.
 */
package com.quarinex.pandian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import build.BR;

public class PosInventoryReplayItemLayoutBindingImpl extends PosInventoryReplayItemLayoutBinding {

    /**
     * Both are null, so mapBindings has no included layouts and no id-only views to resolve; every
     * view it returns is found through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN holds bindings[N] from the constructor. Views 4 and 7 are LinearLayouts
     * that only get a visibility, and the rest are TextViews that only get text.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings fills a 14-slot array. Slots 0 to 11 go to the mboundView fields, and slots 12
     * and 13 go to the superclass's imageView and itemLayout.
     */
    public PosInventoryReplayItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PosInventoryReplayItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (com.quarinex.component.view.xlinearlayout.XLinearLayout) bindings[13]
            );
        // Once the views are mapped, the tags used to find them are no longer needed, so each
        // view's tag is cleared and left unset.
        this.imageView.setTag(null);
        this.itemLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll runs last because the pass
        // it schedules reads every field assigned above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones starting value and any
                // pending bits with 0x2 alone. Since executeBindings tests 0x3, this still writes
                // every view even when no item has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding has no child bindings, so pending work is exactly a non-zero mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm is accepted, and any other id returns false without touching state. A value
        // of the wrong type for BR.vm fails the cast with a ClassCastException.
        boolean variableSet = true;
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
        // The field is set before the dirty bit, so the pass this triggers sees the new item.
        // notifyPropertyChanged tells listeners on this binding about vm, and requestRebind
        // schedules executeBindings.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock. A setVm that arrives during the pass sets
        // its bit again and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSystemStock = null;
        java.lang.String vmTaskStateNameState = null;
        java.lang.String vmSubGroupName1PlusVmAttrName1 = null;
        java.lang.String vmCountAmount = null;
        java.util.ArrayList<com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean> vmGoodsInfoAppList = null;
        android.graphics.drawable.Drawable imageViewAndroidDrawableStringPosPPUpArrowDrawablePosPPDownArrow = null;
        java.lang.String vmSubGroupName2PlusVmAttrName2 = null;
        java.lang.String vmGoodsName = null;
        java.lang.String vm1BaseUnitPlusStringVerticalBarVmGoodsBarCodePlusStringVerticalBarVmGoodsNo = null;
        java.lang.String vmLocationName = null;
        java.lang.String vmLocationCode = null;
        int vmLocalVisible = 0;
        int vmValidityPeriodVisible = 0;
        int vmSpuVisible = 0;
        boolean vmGoodsInfoAppListNullN = false;
        boolean vmGoodsInfoAppListSizeGt0 = false;
        int vmGoodsInfoAppListSizeGt0ViewVISIBLEViewINVISIBLE = 0;
        // The item is read once into a local, so the whole pass uses a single item even if setVm
        // runs meanwhile.
        com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean vm = mVm;

        // Entered when a new item was set (0x1) or after invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String vmSubGroupName1 = null;
            java.lang.String vmAttrName1 = null;
            java.lang.String vm1BaseUnit = null;
            java.lang.String vmGoodsBarCode = null;
            java.lang.String vmGoodsNo = null;
            java.lang.String vm2AttrName2 = null;
            java.lang.String vmSubGroupName2 = null;
            boolean vmValidityPeriodVisibleInt1 = false;

                // With a null item, the strings stay null and the ints stay 0. The joins below
                // then contain the text "null", for example "null:null" and "[null]", and 0 is
                // View.VISIBLE.
                if (vm != null) {
                    vmSystemStock = vm.getSystemStock();
                    vmGoodsInfoAppList = vm.getGoodsInfoAppList();
                    vmValidityPeriodVisible = vm.getValidityPeriodVisible();
                    vmTaskStateNameState = vm.getTaskStateNameState();
                    vmSpuVisible = vm.getSpuVisible();
                    vmLocationName = vm.getLocationName();
                    vmGoodsName = vm.getGoodsName();
                    vmSubGroupName1 = vm.getSubGroupName1();
                    vmAttrName1 = vm.getAttrName1();
                    vmLocationCode = vm.getLocationCode();
                    vm1BaseUnit = vm.getBaseUnit();
                    vmCountAmount = vm.getCountAmount();
                    vmLocalVisible = vm.getLocalVisible();
                    vmGoodsBarCode = vm.getGoodsBarCode();
                    vmGoodsNo = vm.getGoodsNo();
                    vm2AttrName2 = vm.getAttrName2();
                    vmSubGroupName2 = vm.getSubGroupName2();
                }

                // read vm.goodsInfoAppList != null
                vmGoodsInfoAppListNullN = (vmGoodsInfoAppList) != (null);
                // read vm.validityPeriodVisible == 0
                vmValidityPeriodVisibleInt1 = (vmValidityPeriodVisible) == (0);
                // Bits 0x4/0x8 and 0x40/0x80 record only the local copy's branch. Of these, only
                // 0x8 is tested later, to decide whether size() is read.
                if(vmGoodsInfoAppListNullN) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
                // The same == 0 test picks the arrow below. A value of 0 (View.VISIBLE, which is
                // also applied to itemLayout) gives pos_p_up_arrow, and any other value, such as
                // 8, gives pos_p_down_arrow.
                if(vmValidityPeriodVisibleInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // read vm.validityPeriodVisible == 0 ? @drawable/pos_p_up_arrow : @drawable/pos_p_down_arrow
                imageViewAndroidDrawableStringPosPPUpArrowDrawablePosPPDownArrow = AppCompatResources.getDrawable(imageView.getContext(),
                        (vmValidityPeriodVisibleInt1) ? (com.quarinex.pandian.R.drawable.pos_p_up_arrow) : (com.quarinex.pandian.R.drawable.pos_p_down_arrow));
                // read vm.subGroupName1 + ":" + vm.attrName1
                vmSubGroupName1PlusVmAttrName1 = (vmSubGroupName1) + (":") + (vmAttrName1);
                // read "[" + vm.locationCode + "]"
                vmLocationCode = ("[") + (vmLocationCode) + ("]");
                // read vm.subGroupName2 + ":" + vm.attrName2
                vmSubGroupName2PlusVmAttrName2 = (vmSubGroupName2) + (":") + (vm2AttrName2);
                // read "/" + vm.baseUnit + "|" + vm.goodsBarCode + "|" + vm.goodsNo
                vm1BaseUnitPlusStringVerticalBarVmGoodsBarCodePlusStringVerticalBarVmGoodsNo = ("/") + (vm1BaseUnit) + ("|") + (vmGoodsBarCode) + ("|") + (vmGoodsNo);
        }
        // Reached only when the list is non-null in this pass. For example, a list of 2 entries
        // gives true and an empty list gives false.
        if ((dirtyFlags & 0x8L) != 0) {
                // read vm.goodsInfoAppList.size() > 0
                vmGoodsInfoAppListSizeGt0 = ((vmGoodsInfoAppList != null) ? vmGoodsInfoAppList.size() : 0) > 0;
        }
        // A null list forces false, because the size test above was skipped. True maps to
        // View.VISIBLE and false to View.INVISIBLE, so the image keeps its space when hidden. For
        // example, an empty list leaves an invisible arrow.
        if ((dirtyFlags & 0x3L) != 0) {
                // read vm.goodsInfoAppList != null ? vm.goodsInfoAppList.size() > 0 : false
                if (!vmGoodsInfoAppListNullN) {
                    vmGoodsInfoAppListSizeGt0 = false;
                }
                if(vmGoodsInfoAppListSizeGt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                vmGoodsInfoAppListSizeGt0ViewVISIBLEViewINVISIBLE = (vmGoodsInfoAppListSizeGt0) ? (View.VISIBLE) : (View.INVISIBLE);
        }
        // Every view is written in one block whenever the item changed or a full refresh was asked
        // for. No view is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, imageViewAndroidDrawableStringPosPPUpArrowDrawablePosPPDownArrow);
                this.imageView.setVisibility(vmGoodsInfoAppListSizeGt0ViewVISIBLEViewINVISIBLE);
                // The item's int goes straight to setVisibility, so the item decides between
                // visible (0) and the other visibility states.
                this.itemLayout.setVisibility(vmValidityPeriodVisible);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmGoodsName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmSystemStock);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmCountAmount);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTaskStateNameState);
                // The text has the form "/" + unit + "|" + barcode + "|" + number. For example,
                // "box", "123" and "A1" give "/box|123|A1".
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vm1BaseUnitPlusStringVerticalBarVmGoodsBarCodePlusStringVerticalBarVmGoodsNo);
                this.mboundView4.setVisibility(vmSpuVisible);
                // Each attribute line is the group name and the attribute joined by a colon. For
                // example, "Size" and "L" give "Size:L".
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmSubGroupName1PlusVmAttrName1);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmSubGroupName2PlusVmAttrName2);
                this.mboundView7.setVisibility(vmLocalVisible);
                // The location code was wrapped in brackets above, so "A01" shows as "[A01]".
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmLocationCode);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmLocationName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
        flag 2 (0x4L): vm.goodsInfoAppList != null ? vm.goodsInfoAppList.size() > 0 : false
        flag 3 (0x8L): vm.goodsInfoAppList != null ? vm.goodsInfoAppList.size() > 0 : false
        flag 4 (0x10L): vm.goodsInfoAppList.size() > 0 ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): vm.goodsInfoAppList.size() > 0 ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): vm.validityPeriodVisible == 0 ? @drawable/pos_p_up_arrow : @drawable/pos_p_down_arrow
        flag 7 (0x80L): vm.validityPeriodVisible == 0 ? @drawable/pos_p_up_arrow : @drawable/pos_p_down_arrow
    flag mapping end*/
}
