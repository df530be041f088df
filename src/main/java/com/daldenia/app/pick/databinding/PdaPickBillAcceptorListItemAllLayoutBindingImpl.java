/*
 * Concrete binding for the acceptor list item that keeps one Boolean, isSelected, and pushes it to
 * the check image and the item's TextView. Setters record a bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and calls the
 * shared BindingAdapters with the unboxed value.
 */
package com.daldenia.app.pick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import build.BR;

public class PdaPickBillAcceptorListItemAllLayoutBindingImpl extends PdaPickBillAcceptorListItemAllLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public PdaPickBillAcceptorListItemAllLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the three tagged views: 0 is the root layout, 1 the text view and 2
        // the check image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PdaPickBillAcceptorListItemAllLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.checkImage.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial flags with the invalidate bit 0x2, which the 0x3
                // mask in executeBindings includes, so every view binds on the first pass.
                mDirtyFlags = 0x2L;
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
        if (BR.isSelected == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than BR.isSelected, so callers can tell the variable
            // is not part of this layout.
            return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.isSelected = IsSelected;
        synchronized(this) {
            // Bit 0x1 marks isSelected as changed; the lock keeps this OR from racing with
            // executeBindings reading and clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelected);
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
            dirtyFlags = mDirtyFlags;
            // Flags are cleared before the views are touched, so a setter called during this pass
            // sets fresh bits for the next one.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = this.isSelected;
        boolean isSelectedGetBooleanValue0 = false;

        // Mask 0x3 is isSelected or full invalidation. For example, setIsSelected(null) leaves
        // 0x1, safeUnbox gives false, and both adapters receive false.
        if ((dirtyFlags & 0x3L) != 0) {

                // read safeUnbox(isSelected), null counts as false
                isSelectedGetBooleanValue0 = safeUnbox(isSelected);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setImageSelected(this.checkImage, isSelectedGetBooleanValue0, false);
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setTextSelected(this.mboundView1, isSelectedGetBooleanValue0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): null
    flag mapping end*/
}
