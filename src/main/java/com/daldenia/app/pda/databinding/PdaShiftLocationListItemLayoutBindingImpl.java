/*
 * Implements the list item binding: it maps the root and the location text view and writes the
 * info response's location description into that text. setInfo sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags, then re-reads and applies the text when bit 0x1 or
 * the initial 0x2 is set. No observable fields are tracked, so a change inside an already set
 * response shows only after setInfo or invalidateAll runs again.
 */
package com.daldenia.app.pda.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import build.BR;

public class PdaShiftLocationListItemLayoutBindingImpl extends PdaShiftLocationListItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id-only views exist, so no id lookup table is needed.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PdaShiftLocationListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at index 0 and the location text at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PdaShiftLocationListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.locationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.info == variableId) {
            setInfo((com.daldenia.app.pda.shift.model.PdaShiftQueryByLocationResp) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.daldenia.app.pda.shift.model.PdaShiftQueryByLocationResp Info) {
        this.info = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no local fields were registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoLocationDesc = null;
        com.daldenia.app.pda.shift.model.PdaShiftQueryByLocationResp info = this.info;

        // Mask 0x3 covers both a new info and the initial bind, so a fresh view and a reused row
        // with new info each re-read the text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (info != null) {
                    // read info.locationDesc()
                    infoLocationDesc = info.locationDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null info leaves infoLocationDesc null, which is passed on to the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, infoLocationDesc);
        }
    }
    // 0x1: info, 0x2: initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
