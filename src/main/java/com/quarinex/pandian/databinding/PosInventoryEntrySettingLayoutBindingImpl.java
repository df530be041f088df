/*
 * Binds the entry-setting layout to its view model and click callback. The constructor maps the
 * views, installs a PositionClickListener on the settings icon that routes clicks to onItemClick,
 * and calls invalidateAll so the first pass runs every branch. Setters and LiveData callbacks OR
 * bits into dirtyFlags under the object lock and request a rebind. executeBindings takes and
 * clears those bits, re-reads vm.getEnable(), keeps observing that LiveData in slot 0, and chooses
 * the enabled or unenabled settings icon. The title bar and click listener are applied only when
 * bit 0x8 is set, which invalidateAll sets.
 */
package com.quarinex.pandian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarinex.pandian.R;

import build.BR;
import app.ui.click.PositionClickListener;

public class PosInventoryEntrySettingLayoutBindingImpl extends PosInventoryEntrySettingLayoutBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression get array slots 3, 4 and 5. Slots 0 to 2 hold the root,
        // the title bar and the settings icon, which mapBindings finds by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_title_layout, 3);
        sViewsWithIds.put(R.id.tv_window, 4);
        sViewsWithIds.put(R.id.view_line, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public PosInventoryEntrySettingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 must be one more than the highest slot index used, which is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PosInventoryEntrySettingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: slot 0 holds the vm.enable LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views, so the views no longer
        // carry them.
        this.ivSetting.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can find the binding again from
        // that view.
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8. The 0xb mask includes 0x8, so a full
                // invalidate recomputes the icon and also reapplies the title bar and listener.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable ids come from BR. An id this layout does not declare returns false, so the
            // caller can tell the variable was not taken.
            if (BR.vm == variableId) {
                setVm((com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosInventoryEntrySettingViewModel) variable);
            }
            else if (BR.click == variableId) {
                setClick((com.daldenia.app.pos.pandian.ui.activity.PosInventoryEntrySettingActivity.AutoFillToggle) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosInventoryEntrySettingViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // The 0x2 bit is inside the 0xb mask, so a new view model makes executeBindings switch
            // its LiveData observation to the new model and recompute the icon.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.daldenia.app.pos.pandian.ui.activity.PosInventoryEntrySettingActivity.AutoFillToggle Click) {
        this.click = Click;
        synchronized(this) {
            // No branch in executeBindings tests 0x4. onItemClick reads this.click at click time,
            // so a new callback takes effect without any view update.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field: the enable LiveData registered by
                // updateLiveDataRegistration(0, ...).
                return onChangeEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmEnable, int fieldId) {
        // Only BR._all sets bit 0x1 and returns true, which asks for a rebind. Any other field id
        // is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared inside one locked block. A change that arrives
            // during this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean vmEnable = false;
        com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosInventoryEntrySettingViewModel vm = this.vm;
        java.lang.Boolean vmEnableGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmEnable1 = null;
        android.graphics.drawable.Drawable androidxAppCompatResourcesGetDrawableIvSettingContextPandianSettingEnableIconIvSettingContextPandianSettingUnenableIcon = null;

        // 0xb is 0x1 | 0x2 | 0x8, so the icon is recomputed when the enable value changes, the
        // view model is replaced, or everything is invalidated.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.getEnable()
                    vmEnable1 = vm.getEnable();
                }
            // Replaces whatever LiveData slot 0 observed before. With a null vm it registers null,
            // so changes from a previous view model stop reaching this binding.
            updateLiveDataRegistration(0, vmEnable1);


            if (vmEnable1 != null) {
                // read vm.getEnable().getValue()
                vmEnableGetValue = vmEnable1.getValue();
            }

            // safeUnbox turns a null Boolean into false. For example, if vm is null or the
            // LiveData has no value yet, vmEnable is false and pandian_setting_unenable_icon is
            // loaded.
            vmEnable = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableGetValue);
            if((dirtyFlags & 0xbL) != 0) {
                if(vmEnable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read AppCompatResources.getDrawable(ivSetting.getContext(), vm.getEnable().getValue() ? pandian_setting_enable_icon : pandian_setting_unenable_icon)
                androidxAppCompatResourcesGetDrawableIvSettingContextPandianSettingEnableIconIvSettingContextPandianSettingUnenableIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSetting.getContext(), androidx.databinding.ViewDataBinding.safeUnbox(vmEnable) ? R.drawable.pandian_setting_enable_icon : R.drawable.pandian_setting_unenable_icon);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Neither the listener nor the title bar depends on a variable, so they are set once
            // per full invalidate rather than on every rebind. The title bar gets a fixed string
            // and four null arguments.
            this.ivSetting.setOnClickListener(clickListener);
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.bindTitleBar(this.titleBar, "设置", null, null, null, null);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Uses the same 0xb mask as the branch that computed the drawable, so a drawable is
            // only applied after it has been recomputed.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSetting, androidxAppCompatResourcesGetDrawableIvSettingContextPandianSettingEnableIconIvSettingContextPandianSettingUnenableIcon);
        }
    }
    @Override
    public final void onItemClick(int position, android.view.View targetView) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.daldenia.app.pos.pandian.ui.activity.PosInventoryEntrySettingActivity.AutoFillToggle click = this.click;



        // click is copied into a local before the check. A click before setClick has supplied a
        // callback does nothing, and position and targetView are never used.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.toggleAutoFillLocation();
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.enable
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.enable false
        flag 5 (0x20L): vm.enable true
    flag mapping end*/
    ;
}
