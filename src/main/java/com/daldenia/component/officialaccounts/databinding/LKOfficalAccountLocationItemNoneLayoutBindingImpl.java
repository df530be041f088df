/*
 * Binds the alternate row so that only the selection flag reaches the screen. setIsSelected marks
 * bit 0 dirty and requests a rebind, and executeBindings unboxes the flag and passes it to
 * BindingAdapters.setVisible for the image view. setVm stores the POI entry without marking
 * anything dirty or notifying, so a new vm alone never causes a rebind. invalidateAll uses bit 2,
 * which the 0x5 mask also covers, to force the first refresh and any later full refresh.
 */
package com.daldenia.component.officialaccounts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.component.location.model.AppLocationPoiInfo;

public class LKOfficalAccountLocationItemNoneLayoutBindingImpl extends LKOfficalAccountLocationItemNoneLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // bit 0: isSelected, bit 2: full rebind
    private long mDirtyFlags = -1;
    @NonNull
    private final ImageView imageView;

    public LKOfficalAccountLocationItemNoneLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 2 views, root at index 0 and image at index 1, for the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LKOfficalAccountLocationItemNoneLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
        );
        this.rootView.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // Schedules a full rebind so the image visibility reflects the flag, false when unset, on
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit and falls within the 0x5 mask, so the next
            // executeBindings updates the image.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; both known ids cast the value, so a value of the wrong type
        // throws ClassCastException.
        if (build.BR.isSelected == variableId) {
            setIsSelected((Boolean) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(build.BR.isSelected);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable AppLocationPoiInfo Vm) {
        // Only the field changes: no dirty bit, notification or rebind request follows, and
        // executeBindings never reads vm.
        this.vm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps a setter running meanwhile from
            // losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsSelected = this.isSelected;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSelected = false;

        // Example: after setIsSelected(true) the flags are 0x1, 0x1 & 0x5 is nonzero, and the
        // image gets true. After invalidateAll the flags are 0x4 and the image is refreshed as
        // well. A null flag becomes false through safeUnbox.
        if ((dirtyFlags & 0x5L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsSelected = ViewDataBinding.safeUnbox(IsSelected);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setVisible(this.imageView, androidxDatabindingViewDataBindingSafeUnboxIsSelected, false);
        }
    }
}
