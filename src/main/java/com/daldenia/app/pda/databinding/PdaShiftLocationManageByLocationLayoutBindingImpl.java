/*
 * Keeps a vm variable for the by-location page and holds the located views, but writes nothing to
 * them. Setting vm raises bit 0x1 and asks for a rebind, yet executeBindings only clears the
 * flags. onFieldChange returns false for every change, so no field of the view model is watched. A
 * binding pass therefore changes no view, and the state of the page comes only from code that uses
 * the view fields directly.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldenia.app.pda.R;
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftLocationManageViewModel;

import build.BR;

/**
 * Binds the "by location" page: no view has an expression, so every view is found by its id
 * (slots 1 to 13, in the order of the base's constructor) and the screen's code fills them.
 */
public class PdaShiftLocationManageByLocationLayoutBindingImpl extends PdaShiftLocationManageByLocationLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The slot numbers must match the
        // casts in the private constructor, for example slot 1 is the EditText of R.id.et_key and
        // slot 13 the TextView of R.id.tv_unit.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_key, 1);
        sViewsWithIds.put(R.id.iv_search, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.layout_top, 4);
        sViewsWithIds.put(R.id.layout_search, 5);
        sViewsWithIds.put(R.id.layout_list, 6);
        sViewsWithIds.put(R.id.layout_bottom, 7);
        sViewsWithIds.put(R.id.tv_location, 8);
        sViewsWithIds.put(R.id.tv_quantity, 9);
        sViewsWithIds.put(R.id.tv_code, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.tv_stock, 12);
        sViewsWithIds.put(R.id.tv_unit, 13);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PdaShiftLocationManageByLocationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: slot 0 is the root layout, and slots 1 to 13 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PdaShiftLocationManageByLocationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed-field slots are reserved, which matches an onFieldChange that handles none.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.daldenia.component.ui.view.bbsview.BBSRecyclerView2) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so that a later lookup from the view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to the constant bit only. The pass that follows just clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.vm is accepted. Any other id returns false.
        if (BR.vm == variableId) {
            setVm((PdaShiftLocationManageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable PdaShiftLocationManageViewModel Vm) {
        // Stores the view model so it can be read back. The rebind this asks for changes no view.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits makes hasPendingBindings report false after a pass. No view is
        // written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // 0x1 vm, 0x2 constant bindings
    private long mDirtyFlags = 0xffffffffffffffffL;
}
