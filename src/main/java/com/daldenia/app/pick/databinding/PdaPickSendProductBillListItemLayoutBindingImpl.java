/*
 * Binds one bill item and its list position to a row. The item's texts and amounts go into five
 * text views. The two Boolean position flags choose the row background, and isFirst also drives
 * whether the content block is shown. Each setter stores its value, raises one dirty bit and
 * requests a rebind; executeBindings then takes the bits under the object lock and recomputes only
 * the outputs those bits touch. The item is also observed, so a whole-object change notification
 * raises its bit again without a new setVm call.
 */
package com.daldenia.app.pick.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.app.pick.R;
import com.daldenia.app.pick.model.PdaPickBillInfo;

import build.BR;

public class PdaPickSendProductBillListItemLayoutBindingImpl extends PdaPickSendProductBillListItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only two views are reached by id alone; they take slots 7 and 8 of the bindings array,
        // after the bound views at slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_location_desc, 7);
        sViewsWithIds.put(R.id.view_line, 8);
    }
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public PdaPickSendProductBillListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, one slot for each indexed view up to index 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PdaPickSendProductBillListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only the bill item, slot 0, is observed; slots 2 and
        // 3 go to goodsNameView and descView in the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            );
        // The inflated views carry layout tags that are used while they are mapped into the array;
        // each tag is cleared once its view has been captured.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.goodsNameView.setTag(null);
        this.descView.setTag(null);
        setRootTag(root);
        // invalidateAll raises bit 0x8, which the 0x9, 0xe and 0xa masks all include, so the first
        // pass fills every view and sets the background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because 0x8 already forces every
                // output that any pending bit would have forced.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit counts as pending, including one raised by a whole-object
            // notification from the item.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by BR id. An unknown id returns false and changes nothing; a value of the wrong
        // type fails its cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((PdaPickBillInfo) variable);
        }
        else if (BR.isFirst == variableId) {
            setIsFirst((Boolean) variable);
        }
        else if (BR.isBottom == variableId) {
            setIsBottom((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PdaPickBillInfo Vm) {
        // Registering the new item as local field 0 also replaces the watch on the previous item,
        // so an old item no longer dirties this row.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setIsFirst(@Nullable Boolean IsFirst) {
        // The position flags are not observed; a change reaches the views only through this
        // setter.
        this.mIsFirst = IsFirst;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isFirst);
        super.requestRebind();
    }
    @Override
    public void setIsBottom(@Nullable Boolean IsBottom) {
        this.mIsBottom = IsBottom;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isBottom);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the bill item, is registered; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onVmChanged((PdaPickBillInfo) object, fieldId);
        }
        return false;
    }
    private boolean onVmChanged(PdaPickBillInfo Vm, int fieldId) {
        // Only a whole-object notification (BR._all) dirties the row. A notification for a single
        // property of the item is ignored and returns false, so the row keeps its old texts.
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
        // Copying and clearing under the lock means a setter running meanwhile raises its bit for
        // the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmLocationDesc = null;
        java.lang.Boolean isFirst = mIsFirst;
        java.lang.String vmGoodsName = null;
        int vmDeliverAmount = 0;
        int vmDistAmount = 0;
        java.lang.Boolean isBottom = mIsBottom;
        java.lang.String vmDesc = null;
        boolean locationDescNotEmpty = false;
        boolean isFirstValue = false;
        boolean notBottom = false;
        PdaPickBillInfo vm = mVm;
        java.lang.String deliverAmount = null;
        java.lang.String distAmount = null;
        Drawable rootBackground = null;

        // Mask 0x9 means the item bit or the full-refresh bit. With a null item the strings stay
        // null and both amounts bind as "0". A location of only spaces trims to empty and counts
        // as empty.
        if ((dirtyFlags & 0x9L) != 0) {

                if (vm != null) {
                    // read vm.locationDesc
                    vmLocationDesc = vm.getLocationDesc();
                    // read vm.deliverAmount
                    vmDeliverAmount = vm.getDeliverAmount();
                    // read vm.desc
                    vmDesc = vm.getDesc();
                    // read vm.goodsName
                    vmGoodsName = vm.getGoodsName();
                    // read vm.distAmount
                    vmDistAmount = vm.getDistAmount();
                }

                // read ("" + vm.deliverAmount)
                deliverAmount = ("" + vmDeliverAmount);
                // read ("" + vm.distAmount)
                distAmount = ("" + vmDistAmount);

                // read !TextUtils.isEmpty(vm.locationDesc != null ? vm.locationDesc.trim() : null)
                locationDescNotEmpty = !TextUtils.isEmpty((vmLocationDesc) != (null) ? vmLocationDesc.trim() : null);
        }
        // Mask 0xe covers either flag or a full refresh. safeUnbox turns a null isFirst into
        // false. The result is recorded only in the local copy, as bit 0x80 for a first row and
        // 0x40 otherwise.
        if ((dirtyFlags & 0xeL) != 0) {

                // read safeUnbox(isFirst)
                isFirstValue = ViewDataBinding.safeUnbox(isFirst);
            if((dirtyFlags & 0xeL) != 0) {
                if(isFirstValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Bit 0x40 exists only in the local copy, so this block runs only in a pass where isFirst
        // came out false. Example: isFirst null and isBottom true give notBottom false, so the row
        // gets the bottom background.
        if ((dirtyFlags & 0x40L) != 0) {

                // read !safeUnbox(isBottom)
                notBottom = !ViewDataBinding.safeUnbox(isBottom);
            if((dirtyFlags & 0x40L) != 0) {
                if(notBottom) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // not the last item: plain background, last item: bottom background
                if (notBottom) {
                    rootBackground = AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.pda_pick_bill_withe_bg);
                }
                else {
                    rootBackground = AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.pda_pick_send_product_list_item_bottom_bg);
                }
        }
        // For a first row the top background replaces whatever was chosen above, so isBottom has
        // no effect on it. The else branch runs only when no flag bit is set, and in that case the
        // background is not applied anyway.
        if ((dirtyFlags & 0xeL) != 0) {

                // the first item always gets the top background
                if (isFirstValue) {
                    rootBackground = AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.pda_pick_send_product_list_item_top_bg);
                }
        }
        else {
                rootBackground = null;
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewBindingAdapter.setBackground(this.rootLayout, rootBackground);
        }
        // Mask 0xa is isFirst or a full refresh only. A change to isBottom alone recomputes
        // isFirstValue but leaves the content block's visibility as it was.
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapters.setVisibility(this.contentLayout, isFirstValue, false);
        }
        // The location text is set even when it is blank, and its visibility follows
        // locationDescNotEmpty separately. mboundView5 shows the dist amount and mboundView6 the
        // deliver amount.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, vmLocationDesc);
            BindingAdapters.setVisibility(this.mboundView4, locationDescNotEmpty, false);
            TextViewBindingAdapter.setText(this.mboundView5, distAmount);
            TextViewBindingAdapter.setText(this.mboundView6, deliverAmount);
            TextViewBindingAdapter.setText(this.goodsNameView, vmGoodsName);
            TextViewBindingAdapter.setText(this.descView, vmDesc);
        }
    }
    /**
     * This starts with every bit set, but the constructor's invalidateAll replaces it with 0x8
     * before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): isFirst
        flag 2 (0x4L): isBottom
        flag 3 (0x8L): null
        flag 4 (0x10L): !safeUnbox(isBottom) is false
        flag 5 (0x20L): !safeUnbox(isBottom) is true
        flag 6 (0x40L): safeUnbox(isFirst) is false
        flag 7 (0x80L): safeUnbox(isFirst) is true
    flag mapping end*/
}
