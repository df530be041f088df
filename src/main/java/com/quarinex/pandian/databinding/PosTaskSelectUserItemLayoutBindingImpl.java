/*
 * Fills one user-selection row from a ResultBean. The bean's code and name go into two text views,
 * and its isSelect flag chooses the check-on or check-off drawable. setVm stores the bean, sets
 * dirty bit 0 and requests a rebind. executeBindings takes and clears the dirty bits under the
 * lock and rebinds all three views whenever bit 0 or bit 1 is set. No field of the bean is
 * observed, so edits to it appear only after setVm or invalidateAll is called again.
 */
package com.quarinex.pandian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quarinex.pandian.R;
import com.daldenia.app.pos.pandian.model.PosTaskSelectUserResponse;

import build.BR;

public class PosTaskSelectUserItemLayoutBindingImpl extends PosTaskSelectUserItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PosTaskSelectUserItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are filled by tag: the root at 0, the check icon at 1, the code text at 2 and
        // the name text at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PosTaskSelectUserItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.checkIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.codeText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Queues an initial bind so a row with no bean still shows empty texts and the off icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 stays set, and that is enough for the 0x3 test to rebind everything.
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
        // Only the vm variable is accepted; any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pos.pandian.model.PosTaskSelectUserResponse.ResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pos.pandian.model.PosTaskSelectUserResponse.ResultBean vm) {
        this.vm = vm;
        synchronized(this) {
            // Setting the same bean again still marks bit 0, so calling setVm is a way to refresh
            // a row after changing the bean's fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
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
            mDirtyFlags = 0;
        }
        java.lang.String vmCode = null;
        java.lang.String vmName = null;
        boolean vmIsSelect = false;
        // The bean is copied to a local so one pass reads code, isSelect and name from the same
        // object.
        PosTaskSelectUserResponse.ResultBean vm = this.vm;
        android.graphics.drawable.Drawable checkIconAndroidDrawableVmIsSelectCheckIconContextGetDrawableR = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean, code and name stay null and isSelect stays false, so both
                // texts are cleared and the off icon is shown.
                if (vm != null) {
                    // read vm.code
                    vmCode = vm.getCode();
                    // read vm.isSelect
                    vmIsSelect = vm.isSelect();
                    // read vm.name
                    vmName = vm.getName();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(vmIsSelect) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // Both drawables are loaded through AppCompatResources with the icon's own
                // context, and the choice is made fresh on every pass with no caching.
                checkIconAndroidDrawableVmIsSelectCheckIconContextGetDrawableR = vmIsSelect
                    ? AppCompatResources.getDrawable(checkIcon.getContext(), R.drawable.app_common_check_on_icon)
                    : AppCompatResources.getDrawable(checkIcon.getContext(), R.drawable.app_common_check_off_icon);
        }
        // All three views are written together because they all depend on the single vm bit.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.checkIcon, checkIconAndroidDrawableVmIsSelectCheckIconContextGetDrawableR);
            TextViewBindingAdapter.setText(this.codeText, vmCode);
            TextViewBindingAdapter.setText(this.nameText, vmName);
        }
    }
    // dirty flag: bit 0 vm, bit 1 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
