/*
 * Binds one scanned allocation line item to its row views. Each of the four variables (editable,
 * vm, deptType, click) sets its own dirty bit and requests a rebind. executeBindings then reads
 * the bits and refreshes only the views that depend on the changed variables: item text and gift
 * styling come from vm, the clear icon and edit style follow editable, and three views show only
 * when deptType equals "2". Four ClickDispatchListener instances send taps back into
 * _internalCallbackOnClick with a numeric source id, which forwards the vm item to the click
 * handler. Bit 0x10 makes every block run, including the one-time listener wiring.
 */
package com.daldenia.app.pda.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pda.R;

import build.BR;
import callback.ClickDispatchListener;

public class PdaAllocateInProductScanItemLayoutBindingImpl extends PdaAllocateInProductScanItemLayoutBinding implements ClickDispatchListener.ClickCallback {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are found by id and stored in these
        // slots of the bindings array. Slots 11 and 12 are then handed to the superclass
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // The number is the target slot in the 13-entry bindings array, not a view id.
        sViewsWithIds.put(R.id.tv_out_need_product, 11);
        sViewsWithIds.put(R.id.tv_store_amount_desc, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;
    @NonNull
    private final android.widget.ImageView clearIcon;
    // click listeners, dispatched to _internalCallbackOnClick by source id
    @Nullable
    private final android.view.View.OnClickListener removeClickListener;
    @Nullable
    private final android.view.View.OnClickListener addClickListener;
    @Nullable
    private final android.view.View.OnClickListener deleteClickListener;
    @Nullable
    private final android.view.View.OnClickListener detailClickListener;
    /* flag mapping
        flag 0 (0x1L): editable
        flag 1 (0x2L): vm
        flag 2 (0x4L): deptType
        flag 3 (0x8L): click
        flag 4 (0x10L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public PdaAllocateInProductScanItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills 13 slots: tagged views go to their tag index,
        // and id-only views go to the slots from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PdaAllocateInProductScanItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // always returns false. Changes inside a vm item reach the views only when setVm or
        // invalidateAll is called again.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // Clearing the binding tags the layout processor placed on these views leaves their tags
        // free for app use.
        this.rootLayout.setTag(null);
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.rootLayout3.setTag(null);
        this.clearIcon = (android.widget.ImageView) bindings[9];
        this.clearIcon.setTag(null);
        this.codeText.setTag(null);
        this.nameText.setTag(null);
        this.specText.setTag(null);
        this.qtyText.setTag(null);
        this.iconImage.setTag(null);
        this.priceText.setTag(null);
        this.unitText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        removeClickListener = new ClickDispatchListener(this, 3);
        addClickListener = new ClickDispatchListener(this, 1);
        deleteClickListener = new ClickDispatchListener(this, 4);
        detailClickListener = new ClickDispatchListener(this, 2);
        // Schedules the first full bind, so every view is filled and wired before it is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: every mask tested in executeBindings contains 0x10,
                // so this single bit runs all blocks.
                mDirtyFlags = 0x10L;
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
        // Unknown ids return false and leave everything untouched; a value of the wrong type for a
        // known id throws ClassCastException in the cast.
        boolean variableSet = true;
        if (BR.editable == variableId) {
            setEditable((Boolean) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.model.PdaAllocateDetailItem) variable);
        }
        else if (BR.deptType == variableId) {
            setDeptType((java.lang.String) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductScanActivity.ScanClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditable(@Nullable Boolean Editable) {
        // Store the value first, then mark the bit, then request the rebind. requestRebind
        // normally schedules work instead of running it, so several setters called in a row
        // produce one bind.
        this.mEditable = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.editable);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.daldenia.app.pda.model.PdaAllocateDetailItem Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setDeptType(@Nullable String DeptType) {
        this.mDeptType = DeptType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.deptType);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductScanActivity.ScanClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the pending bits in one locked step; bits set after this point wait
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean editable = mEditable;
        com.daldenia.app.pda.model.PdaAllocateDetailItem vm = mVm;
        java.lang.String deptType = mDeptType;
        java.lang.String vmGoodsName = null;
        java.lang.String vmDesc = null;
        java.lang.String vmLocationDesc = null;
        boolean vmIsGiftGoods = false;
        int vmOutProductCount = 0;
        int vmActualInProductCount = 0;
        java.lang.String vmActualInProductCountJavaLangObjectNull = null;
        java.lang.String vmOutProductCountJavaLangObjectNull = null;
        boolean vmDeptTypeEqual2 = false;

        // 0x11 means editable changed or a full invalidation; safeUnbox turns a null editable into
        // false, which hides the clear icon.
        if ((dirtyFlags & 0x11L) != 0) {
            editable = ViewDataBinding.safeUnbox(editable);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // With a null vm the counts stay 0 and the texts stay null, so unitText and
                // statusText show "0" and the gift style is off.
                if (vm != null) {
                    vmOutProductCount = vm.getOutProductCount();
                    vmGoodsName = vm.getGoodsName();
                    vmDesc = vm.getDesc();
                    vmActualInProductCount = vm.getActualInProductCount();
                    vmIsGiftGoods = vm.isGiftGoods();
                    vmLocationDesc = vm.getLocationDesc();
                }

                // Concatenating with an empty string turns the int into text, for example 12
                // becomes "12".
                vmOutProductCountJavaLangObjectNull = ("") + (vmOutProductCount);
                vmActualInProductCountJavaLangObjectNull = ("") + (vmActualInProductCount);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // TextUtils.equals accepts null, so a null deptType gives false and hides the
                // three dependent views.
                vmDeptTypeEqual2 = TextUtils.equals("2", deptType);
        }
        // Example: setVm alone leaves the bits at 0x2, so only this block runs; the editable,
        // deptType and listener blocks are skipped.
        if ((dirtyFlags & 0x12L) != 0) {

            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setGiftStyle(this.rootLayout3, vmIsGiftGoods);
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setVisible(this.codeText, vmIsGiftGoods, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, vmGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specText, vmDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, vmLocationDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, vmActualInProductCountJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, vmOutProductCountJavaLangObjectNull);
        }
        // The listeners are final and never change, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            // Source ids per view: clearIcon 4, iconImage 2, priceText 1, unitText 3.
            this.clearIcon.setOnClickListener(deleteClickListener);
            this.iconImage.setOnClickListener(detailClickListener);
            this.priceText.setOnClickListener(addClickListener);
            this.unitText.setOnClickListener(removeClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setVisible(this.clearIcon, editable, false);
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setEditableStyle(this.unitText, editable);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // All three views share the single deptType "2" test.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setVisible(this.qtyText, vmDeptTypeEqual2, false);
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setVisible(this.iconImage, vmDeptTypeEqual2, false);
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setVisible(this.priceText, vmDeptTypeEqual2, false);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.daldenia.app.pda.model.PdaAllocateDetailItem vm = mVm;
        // Copy the fields into locals so that a setter running at the same time cannot swap them
        // between the null check and the call.
        com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductScanActivity.ScanClickHandler click = mClick;
        boolean clickJavaLangObjectNull = false;

        clickJavaLangObjectNull = (click) != (null);
        // With no handler set, taps are ignored. vm is passed on as it is, even when it is null.
        if (clickJavaLangObjectNull) {

            switch(sourceId) {
                // Ids 1 and 2 (priceText, iconImage) both call clickLocation; ids 3 and 4
                // (unitText, clearIcon) both call clickInCount.
                case 1: {
                    click.clickLocation(vm);
                    break;
                }
                case 2: {
                    click.clickLocation(vm);
                    break;
                }
                case 3: {
                    click.clickInCount(vm);
                    break;
                }
                case 4: {
                    click.clickInCount(vm);
                    break;
                }
            }
        }
    }
}
