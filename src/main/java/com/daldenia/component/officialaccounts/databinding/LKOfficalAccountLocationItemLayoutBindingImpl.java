/*
 * Applies the row's three variables to its views. Each setter stores its value, sets its own bit
 * in mDirtyFlags, notifies listeners and requests a rebind. executeBindings later takes and clears
 * the flags under the object lock and refreshes only the views whose inputs changed. The selection
 * flag drives the image view's visibility, the full-address flag drives the address view's
 * visibility, and the POI entry supplies the title and address text. invalidateAll sets the
 * full-rebind bit, which every mask includes, so the next pass rewrites every view.
 */
package com.daldenia.component.officialaccounts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.component.location.model.AppLocationPoiInfo;

public class LKOfficalAccountLocationItemLayoutBindingImpl extends LKOfficalAccountLocationItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // bit 0: isSelected, bit 1: isShowFullAddress, bit 2: vm, bit 3: full rebind
    private long mDirtyFlags = -1;
    /**
     * Has no public field; in this class it is used only to toggle visibility from the selection
     * flag.
     */
    @NonNull
    private final ImageView imageView;

    public LKOfficalAccountLocationItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 4 views into an array indexed 0 root, 1 title, 2
        // address, 3 image, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LKOfficalAccountLocationItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is passed as addressView and bindings[1] as titleView, following the
        // abstract constructor's parameter order rather than the array order; the 0 registers no
        // observed fields.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Clears the tags mapBindings used to find each view, then setRootTag links the root view
        // to this binding.
        this.rootView.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.addressView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Scheduling a full rebind here makes the views reflect the current variables on the first
        // pass, even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops the per-variable bits, which are redundant
            // because 0x8 is part of every mask executeBindings tests.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock as the setters and executeBindings, so a flag set
            // concurrently is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so a caller can tell that the
        // value was not applied; a value of the wrong type throws ClassCastException at the cast.
        if (build.BR.isSelected == variableId) {
            setIsSelected((Boolean) variable);
        }
        else if (build.BR.isShowFullAddress == variableId) {
            setIsShowFullAddress((Boolean) variable);
        }
        else if (build.BR.vm == variableId) {
            setVm((AppLocationPoiInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.isSelected = IsSelected;
        synchronized (this) {
            // The bit is set under the lock before the rebind request, so executeBindings, which
            // clears flags under the same lock, cannot drop this change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(build.BR.isSelected);
        super.requestRebind();
    }
    @Override
    public void setIsShowFullAddress(@Nullable Boolean IsShowFullAddress) {
        this.isShowFullAddress = IsShowFullAddress;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(build.BR.isShowFullAddress);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable AppLocationPoiInfo Vm) {
        this.vm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(build.BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing together means a setter that runs during this pass sets a fresh
            // bit and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsSelected = this.isSelected;
        java.lang.Boolean IsShowFullAddress = this.isShowFullAddress;
        com.daldenia.component.location.model.AppLocationPoiInfo Vm = this.vm;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSelected = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowFullAddress = false;
        java.lang.String vmAddress = null;
        java.lang.String vmTitle = null;

        // Example: after only setIsSelected the flags are 0x1. 0x1 & 0x9 is nonzero, so the image
        // visibility is updated. 0x1 & 0xa and 0x1 & 0xc are 0, so the address visibility and both
        // texts stay as they are. After invalidateAll the flags are 0x8 and all three masks match.
        if ((dirtyFlags & 0x9L) != 0) {

                // safeUnbox turns a null Boolean into false, so an unset flag reaches setVisible
                // as false.
                androidxDatabindingViewDataBindingSafeUnboxIsSelected = ViewDataBinding.safeUnbox(IsSelected);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsShowFullAddress = ViewDataBinding.safeUnbox(IsShowFullAddress);
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null vm both strings stay null and are still written, replacing any title
                // and address left from a previous item.
                if (Vm != null) {
                    // read vm.title
                    vmTitle = Vm.getTitle();
                    // read vm.address
                    vmAddress = Vm.getAddress();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            BindingAdapters.setVisible(this.imageView, androidxDatabindingViewDataBindingSafeUnboxIsSelected, false);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.addressView, vmAddress);
            TextViewBindingAdapter.setText(this.titleView, vmTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapters.setVisible(this.addressView, androidxDatabindingViewDataBindingSafeUnboxIsShowFullAddress, false);
        }
    }
}
