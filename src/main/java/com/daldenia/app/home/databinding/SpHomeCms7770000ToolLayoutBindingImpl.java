/*
 * Binds one tool entry's model to its name label and icon. setVm stores the model, sets bit 0x1 of
 * dirtyFlags and asks for a rebind, while invalidateAll sets bit 0x2. The binding pass in
 * executeBindings takes and clears the flags under the object's lock. When either bit is set, it
 * writes the name and starts a Glide load of the image URL.
 */
package com.daldenia.app.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import build.BR;
import com.bumptech.glide.Glide;
import com.daldenia.app.home.R;
import com.daldenia.app.home.model.TabResListItemModel;

/**
 * Implementation for sp_home_cms_7770000_tool_layout. Slot 0 is the root (tag "layout/sp_home_cms_7770000_tool_layout_0"), slots 1, 2 are the views with expressions (tags "binding_N").
 */
public class SpHomeCms7770000ToolLayoutBindingImpl extends SpHomeCms7770000ToolLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2, so a
     * fresh binding has one pending full pass.
     */
    private long dirtyFlags = -1;

    public SpHomeCms7770000ToolLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in 0 and the two tagged views in 1 and 2, in the order the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SpHomeCms7770000ToolLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]);
        // The tags only served mapBindings to locate the views; they are cleared once the fields
        // hold the views.
        this.ivIcon.setTag(null);
        this.tvName.setTag(null);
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
        // Only BR.vm is handled, and any other id returns false. A value of another type fails the
        // cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((TabResListItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable TabResListItemModel vm) {
        // The model is stored before the flag is raised, so a pass that sees 0x1 reads the new
        // model.
        this.vm = vm;
        synchronized (this) {
            dirtyFlags |= 0x1L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The mask 0x3 covers both bits. A fresh binding given a model holds 0x2 | 0x1 = 0x3, and
        // a later setVm alone holds 0x1; either way both views are redrawn.
        if ((dirtyFlags & 0x3L) != 0) {
            TabResListItemModel vm = this.vm;
            TextViewBindingAdapter.setText(this.tvName, vm == null ? null : vm.getName());
            // A null model still reaches Glide as a null URL. The default icon is the placeholder
            // while loading and the error image when the load fails.
            Glide.with(this.ivIcon).load(vm == null ? null : vm.getImageUrl())
                    .placeholder(R.drawable.ls_default_icon).error(R.drawable.ls_default_icon).into(this.ivIcon);
        }
    }
}
