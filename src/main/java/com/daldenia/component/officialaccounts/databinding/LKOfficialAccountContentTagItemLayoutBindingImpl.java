/*
 * Turns the tag row's variables into view state: the tag's name, an orange or dark text colour,
 * and a check mark that is shown or hidden. Each setter stores its value, sets its own dirty bit
 * and asks for a rebind. Every view here depends on both variables, so executeBindings takes and
 * clears the bits under the lock and redraws the whole row when any bit is set. invalidateAll uses
 * 0x4 as the full-refresh bit.
 */
package com.daldenia.component.officialaccounts.databinding;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.app.officialaccounts.model.LKOfficialAccountContentTag;
import com.daldenia.app.officialaccounts.ui.mvvm.viewmodel.LKOfficialAccountContentTagViewModel;

import build.BR;

/**
 * Concrete tag row binding: the tag's name, orange with a check mark when the page holds it as
 * chosen (vmPage.isChecked(vm)).
 */
public class LKOfficialAccountContentTagItemLayoutBindingImpl extends LKOfficialAccountContentTagItemLayoutBinding {

    public LKOfficialAccountContentTagItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots, which the private constructor casts in order to the item
        // layout, the name text and the check image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LKOfficialAccountContentTagItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1], (ImageView) bindings[2]);
        this.itemLayout.setTag(null);
        this.tvName.setTag(null);
        this.ivCheck.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough, because the single 0x7 mask in executeBindings covers it.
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
        if (BR.vm == variableId) {
            setVm((LKOfficialAccountContentTag) variable);
        } else if (BR.vm_page == variableId) {
            setVmPage((LKOfficialAccountContentTagViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVm(@Nullable LKOfficialAccountContentTag vm) {
        this.vm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setVmPage(@Nullable LKOfficialAccountContentTagViewModel vmPage) {
        this.vmPage = vmPage;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm_page);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change to the chosen tags inside vmPage does not
        // redraw the row by itself. The row updates only when vm or vmPage is set again, or when
        // the binding is invalidated.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7 = vm | vmPage | full refresh
        if ((dirtyFlags & 0x7L) != 0) {
            // The row is checked only when a page is set and reports the tag as chosen; with
            // vmPage null it shows dark text. The tag is passed even when null, so isChecked
            // decides what a null tag means.
            boolean checked = vmPage != null && vmPage.isChecked(vm);
            TextViewBindingAdapter.setText(this.tvName, vm != null ? vm.getName() : null);
            this.tvName.setTextColor(checked ? Color.parseColor("#FFFF6A00") : Color.parseColor("#FF333333"));
            // Hands the checked flag to the shared adapter, which shows or hides the check image
            // to match the text colour.
            BindingAdapters.setVisibleOrGone(this.ivCheck, checked);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vmPage
        flag 2 (0x4L): null
    flag mapping end*/
}
