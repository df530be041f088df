/*
 * Concrete binding for sp_home_cms_7770000_layout, driven by two dirty bits. Bit 0x1 marks vm as
 * changed by setVm or setVariable, and bit 0x2 marks invalidateAll. After requestRebind the
 * library runs executeBindings, which copies vm's name into nameText when either bit is set. The
 * RecyclerView is only looked up here, and nothing in this binding fills it.
 */
package com.daldenia.app.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import build.BR;
import com.daldenia.app.home.R;
import com.daldenia.app.home.model.TabResListItemModel;

/**
 * Implementation for sp_home_cms_7770000_layout. Slot 0 is the root (tag "layout/sp_home_cms_7770000_layout_0"), slots 1 are the views with expressions (tags "binding_N"), the rest are found by id.
 */
public class SpHomeCms7770000LayoutBindingImpl extends SpHomeCms7770000LayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is found by id; nameText, in slot 1, is found by its binding_1 tag instead.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long dirtyFlags = -1;

    public SpHomeCms7770000LayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SpHomeCms7770000LayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, so changes inside vm go unseen and only a new setVm
        // call rebinds.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]);
        // Clears the binding_1 lookup tag now that the view is held in a field.
        this.nameText.setTag(null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.viewModel, BR.VM and the other page-model aliases share this id, so setting any of
        // them also lands in setVm.
        if (BR.vm == variableId) {
            // A variable of any other type throws ClassCastException here.
            setVm((TabResListItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable TabResListItemModel vm) {
        // Stored before the flag is set, so the pass that the flag triggers reads the new model.
        this.vm = vm;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its vm property changed.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after setVm the flags are 0x1, and after invalidateAll they are 0x2. Both 0x1 &
        // 0x3 and 0x2 & 0x3 are nonzero, so the name is rebound either way; with flags at 0 the
        // text is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            TabResListItemModel vm = this.vm;
            // A null vm gives null text, which leaves the name empty.
            TextViewBindingAdapter.setText(this.nameText, vm == null ? null : vm.getName());
        }
    }
}
