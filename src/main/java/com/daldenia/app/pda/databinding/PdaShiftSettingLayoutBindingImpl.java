/*
 * Binds the settings screen to a PdaShiftSettingViewModel and a CompareToggleHandler. The view
 * model's isUnBindCompareTable ObservableField picks which of two icons backButton shows. Clicks
 * on backButton go through mCallback5 to _internalCallbackOnClick and then toggleCompareTable.
 * Setters and the field observer only OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, updates the icon when 0x1, 0x2 or 0x8 is set, and
 * sets the click listener and title only on a full bind.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.shift.ui.activity.PdaShiftSettingActivity;

import build.BR;
import callback.ClickDispatchListener;

/**
 * Dirty bits: 0x1 means isUnBindCompareTable changed, 0x2 vm was replaced, 0x4 click was replaced,
 * and 0x8 a full bind was requested.
 */
public class PdaShiftSettingLayoutBindingImpl extends PdaShiftSettingLayoutBinding implements ClickDispatchListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    static {
        sIncludes = null;
        // Id-only views go to slots 3 to 5; slots 0 to 2 are the root, titleBar and backButton,
        // which carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_title_layout, 3);
        sViewsWithIds.put(R.id.tv_window, 4);
        sViewsWithIds.put(R.id.view_line, 5);
    }

    // dirty flags
    private long mDirtyFlags = -1L;

    public PdaShiftSettingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PdaShiftSettingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: slot 0 is vm.isUnBindCompareTable, matching onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[5]
        );
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickDispatchListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x8 is in both masks that update views, so it covers any earlier
            // bits.
            mDirtyFlags = 0x8L;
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
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftSettingViewModel) variable);
        } else if (BR.click == variableId) {
            setClick((PdaShiftSettingActivity.CompareToggleHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftSettingViewModel Vm) {
        this.vm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable PdaShiftSettingActivity.CompareToggleHandler Click) {
        // Sets 0x4, which no mask in executeBindings tests, so that pass changes no view; the new
        // handler is read at the next click.
        this.click = Click;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true for the only observed slot makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVmIsUnBindCompareTable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmIsUnBindCompareTable(androidx.databinding.ObservableField<java.lang.Boolean> VmIsUnBindCompareTable, int fieldId) {
        // Only whole-value changes set bit 0x1; any other id returns false.
        if (fieldId == BR.CHANGE_ID) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change during this pass sets
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsUnBindCompareTable = null;
        com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftSettingViewModel vm = this.vm;
        java.lang.Boolean vmIsUnBindCompareTableGetJavaLangObjectNull = null;
        boolean vmIsUnBindCompareTableGet = false;
        android.graphics.drawable.Drawable backButtonAndroidApp = null;

        // 0xb is 0x8 | 0x2 | 0x1, covering a full bind, a new vm or a new flag value; a click-only
        // change (0x4) skips the icon work.
        if ((dirtyFlags & 0xbL) != 0) {

            if (vm != null) {
                // read vm.isUnBindCompareTable
                vmIsUnBindCompareTable = vm.getIsUnBindCompareTable();
            }
            // Moves the observer to the current vm's field; with a null vm the slot observes
            // nothing.
            updateRegistration(0, vmIsUnBindCompareTable);

            // A null vm, a null field or a null value all unbox to false, which selects the
            // unenable icon.
            if (vmIsUnBindCompareTable != null) {
                // read vm.isUnBindCompareTable.get()
                vmIsUnBindCompareTableGetJavaLangObjectNull = vmIsUnBindCompareTable.get();
            }

            // read ViewDataBinding.safeUnbox(vm.isUnBindCompareTable.get())
            vmIsUnBindCompareTableGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsUnBindCompareTableGetJavaLangObjectNull);
            if((dirtyFlags & 0xbL) != 0) {
                if(vmIsUnBindCompareTableGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read vmIsUnBindCompareTableGet ? @drawable/pad_setting_enable_icon : @drawable/pda_setting_unenable_icon
                backButtonAndroidApp = vmIsUnBindCompareTableGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(backButton.getContext(), R.drawable.pad_setting_enable_icon) : androidx.appcompat.content.res.AppCompatResources.getDrawable(backButton.getContext(), R.drawable.pda_setting_unenable_icon);
        }

        // true picks pad_setting_enable_icon and false picks pda_setting_unenable_icon, both
        // loaded through AppCompatResources with backButton's context.
        if ((dirtyFlags & 0xbL) != 0) {
            // Worked case: setting the field to true gives dirtyFlags 0x1. 0x1 & 0xb is nonzero,
            // so the enable icon is set here, while 0x1 & 0x8 is zero, so the listener and title
            // stay as they are.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.backButton, backButtonAndroidApp);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached once, because mCallback5 reads click at click time.
            this.backButton.setOnClickListener(mCallback5);
            BindingAdapters.bindTitleBar(this.titleBar, "设置", null, null, null, null);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        PdaShiftSettingActivity.CompareToggleHandler click = this.click;

        // A click with no handler set does nothing; sourceId is not checked because only callback
        // id 1 exists here.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            click.toggleCompareTable();
        }
    }
}
