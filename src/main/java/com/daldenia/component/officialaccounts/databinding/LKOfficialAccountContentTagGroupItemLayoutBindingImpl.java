/*
 * Turns the group row's two variables into view state. Each setter stores its value, sets its own
 * dirty bit and asks for a rebind. executeBindings later takes and clears the bits under the lock,
 * then updates only the views whose inputs changed: the name text for vm, and the background and
 * text colours for isSelected. invalidateAll sets bit 0x4, which both masks in executeBindings
 * treat as a full refresh.
 */
package com.daldenia.component.officialaccounts.databinding;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldenia.app.officialaccounts.model.LKOfficialAccountContentTag;

import build.BR;

/**
 * Concrete group row binding: the group's name; the chosen group is white with orange text, the
 * others grey with dark text.
 */
public class LKOfficialAccountContentTagGroupItemLayoutBindingImpl extends LKOfficialAccountContentTagGroupItemLayoutBinding {

    public LKOfficialAccountContentTagGroupItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the two bound views into an array; the private constructor casts
        // slot 0 to the item layout and slot 1 to the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private LKOfficialAccountContentTagGroupItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1]);
        this.itemLayout.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Marks the row for a full refresh, so the first binding pass fills both the text and the
        // colours even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone matches both masks in executeBindings and
            // makes any pending 0x1 or 0x2 bit redundant.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare, telling the caller the value was not
        // applied.
        if (BR.isSelected == variableId) {
            setIsSelected((Boolean) variable);
        } else if (BR.vm == variableId) {
            setVm((LKOfficialAccountContentTag) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setIsSelected(@Nullable Boolean isSelected) {
        this.isSelected = isSelected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable LKOfficialAccountContentTag vm) {
        this.vm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        // Takes and clears the bits under the same lock the setters use. A setter that runs during
        // this pass leaves its bit set for the next pass, so the change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x6 = vm | full refresh
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, vm != null ? vm.getName() : null);
        }
        // 0x5 = isSelected | full refresh
        if ((dirtyFlags & 0x5L) != 0) {
            // For example, isSelected = null unboxes to false, which gives the light grey
            // background and dark text.
            boolean selected = safeUnbox(isSelected);
            this.itemLayout.setBackgroundColor(selected ? Color.WHITE : Color.parseColor("#FFF5F5F5"));
            this.tvName.setTextColor(selected ? Color.parseColor("#FFFF6A00") : Color.parseColor("#FF333333"));
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
