/*
 * Binds the PDA check settings screen. Two image toggles show an enabled or disabled icon taken
 * from the view model's two observable booleans. Clicks on the toggles go to the activity's click
 * handler, and the title bar gets the settings-page title. Setters and field-change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the object lock and updates only the views whose masks match: 0x1 and 0x2 are the two
 * observable fields, 0x4 the view model, 0x8 the click handler and 0x10 a full refresh that every
 * mask includes.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldenia.app.pda.R;

import build.BR;

public class PdaCheckSettingLayoutBindingImpl extends PdaCheckSettingLayoutBinding {

    /**
     * Left null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to slots 4 to 7 of the bindings
        // array; slots 0 to 3 hold the bound views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_title_layout, 4);
        sViewsWithIds.put(R.id.tv_window, 5);
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.tv_product_count_zero, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private com.daldenia.app.pda.databinding.PdaCheckSettingLayoutBindingImpl.ActivitySecondClickListener mOldToggleProductConfirmDialogAndroidViewViewOnClickListener;
    /**
     * Both cached listeners are created on the first bind that has a non-null handler and are
     * afterwards only re-pointed through setValue, so rebinding allocates no new listener objects.
     */
    private com.daldenia.app.pda.databinding.PdaCheckSettingLayoutBindingImpl.ActivityFirstClickListener mOldToggleDefaultProductZeroAndroidViewViewOnClickListener;
    // State fields.
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills an 8-slot array with the views it finds by binding tag or
     * through the id table; the private constructor then casts those slots into the typed fields.
     */
    public PdaCheckSettingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PdaCheckSettingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching ids 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Clearing the tags removes the binding markers the layout used so that mapBindings could
        // find these views.
        this.ivZeroSetting.setTag(null);
        this.ivConfirmSetting.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        // setRootTag links root to this binding, and invalidateAll then schedules a first full
        // bind, so every view is filled once even before any variable is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x10 alone is enough because each mask in
                // executeBindings contains it, and it also replaces the -1 start value.
                mDirtyFlags = 0x10L;
        }
        // requestRebind defers executeBindings rather than running it inline here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a setter whose change has not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id. A value of the wrong type fails with ClassCastException at the
        // cast, and an unknown id returns false without changing anything.
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckSettingViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.daldenia.app.pda.check.ui.activity.PdaCheckSettingActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckSettingViewModel Vm) {
        // The field is written before the dirty bit, and executeBindings reads mVm only after
        // taking the bits, so it sees the new view model.
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 falls in both icon masks, 0x15 and 0x16, because a new view model means both
            // observable fields must be read and registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.daldenia.app.pda.check.ui.activity.PdaCheckSettingActivity.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x8 appears only in mask 0x18, so a new handler re-points the click listeners
            // without touching the icons.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. Returning true makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsShowProductConfirmDialog((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsDefaultProductCountZero((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsShowProductConfirmDialog(androidx.databinding.ObservableField<java.lang.Boolean> VmIsShowProductConfirmDialog, int fieldId) {
        // Only a change reported as BR._all, which is what ObservableField.set sends, marks the
        // icon dirty; any other property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsDefaultProductCountZero(androidx.databinding.ObservableField<java.lang.Boolean> VmIsDefaultProductCountZero, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. Bits set by a setter or field change while this
            // method runs land in mDirtyFlags again and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmIsShowProductConfirmDialogIconRes = 0;
        android.graphics.drawable.Drawable vmIsShowProductConfirmDialogGetValueViewAndroidxAppcompatContentResResAndroidx = null;
        com.daldenia.app.pda.databinding.PdaCheckSettingLayoutBindingImpl.ActivitySecondClickListener CallActivitySecondClickListenerToggleProductConfirmDialogAndroidViewView = null;
        int vmIsDefaultProductCountZeroIconRes = 0;
        android.graphics.drawable.Drawable vmIsDefaultProductCountZeroGetValueViewAndroidxAppcompatContentResResAndroidx = null;
        com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckSettingViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsShowProductConfirmDialog = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsDefaultProductCountZero = null;
        java.lang.Boolean vmIsDefaultProductCountZeroGetValue = null;
        java.lang.Boolean vmIsShowProductConfirmDialogGetValue = null;
        com.daldenia.app.pda.check.ui.activity.PdaCheckSettingActivity.ClickHandler click = mClick;
        com.daldenia.app.pda.databinding.PdaCheckSettingLayoutBindingImpl.ActivityFirstClickListener CallActivityFirstClickListenerToggleDefaultProductZeroAndroidViewView = null;

        // Runs when the confirm-dialog field changes (0x1), when the view model changes (0x4) or
        // on a full refresh (0x10).
        if ((dirtyFlags & 0x15L) != 0) {

                if (vm != null) {
                    // read vm.isShowProductConfirmDialog
                    vmIsShowProductConfirmDialog = vm.isShowProductConfirmDialog();
                }
                // Re-registering slot 0 moves observation to the current ObservableField. With a
                // null view model the slot is registered as null, so later field changes are no
                // longer observed.
                updateRegistration(0, vmIsShowProductConfirmDialog);


                // read vm.isShowProductConfirmDialog.get()
                vmIsShowProductConfirmDialogGetValue = vmIsShowProductConfirmDialog != null ? vmIsShowProductConfirmDialog.get() : null;

                if ((dirtyFlags & 0x15L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowProductConfirmDialogGetValue)) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // enabled or disabled icon depending on vm.isShowProductConfirmDialog.get()
                vmIsShowProductConfirmDialogIconRes = ((androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowProductConfirmDialogGetValue))?(R.drawable.pad_setting_enable_icon):(R.drawable.pda_setting_unenable_icon));
                // The icon choice above goes through safeUnbox, so a null view model or a null
                // field value shows the disabled icon; for example, get() returning true picks
                // pad_setting_enable_icon. The drawable is then resolved through
                // AppCompatResources with the image view's context.
                vmIsShowProductConfirmDialogGetValueViewAndroidxAppcompatContentResResAndroidx = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivConfirmSetting.getContext(), vmIsShowProductConfirmDialogIconRes);
        }
        // Runs when the click handler changes (0x8) or on a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {

                // With a null handler both listener locals stay null, and the setOnClickListener
                // calls further down then clear the click listeners on both toggles.
                if (click != null) {
                    if (mOldToggleDefaultProductZeroAndroidViewViewOnClickListener == null) {
                        mOldToggleDefaultProductZeroAndroidViewViewOnClickListener = new ActivityFirstClickListener();
                    }
                    // For a non-null handler setValue returns the listener itself, and the same
                    // instance is reused on every later bind.
                    CallActivityFirstClickListenerToggleDefaultProductZeroAndroidViewView = mOldToggleDefaultProductZeroAndroidViewViewOnClickListener.setValue(click);
                    if (mOldToggleProductConfirmDialogAndroidViewViewOnClickListener == null) {
                        mOldToggleProductConfirmDialogAndroidViewViewOnClickListener = new ActivitySecondClickListener();
                    }
                    CallActivitySecondClickListenerToggleProductConfirmDialogAndroidViewView = mOldToggleProductConfirmDialogAndroidViewViewOnClickListener.setValue(click);
                }
        }
        // Same steps as the confirm-dialog block, applied to the default-zero field: bit 0x2, slot
        // 1 and the ivZeroSetting icon.
        if ((dirtyFlags & 0x16L) != 0) {

                if (vm != null) {
                    // read vm.isDefaultProductCountZero
                    vmIsDefaultProductCountZero = vm.isDefaultProductCountZero();
                }
                updateRegistration(1, vmIsDefaultProductCountZero);


                // read vm.isDefaultProductCountZero.get()
                vmIsDefaultProductCountZeroGetValue = vmIsDefaultProductCountZero != null ? vmIsDefaultProductCountZero.get() : null;

                if ((dirtyFlags & 0x16L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(vmIsDefaultProductCountZeroGetValue)) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // enabled or disabled icon depending on vm.isDefaultProductCountZero.get()
                vmIsDefaultProductCountZeroIconRes = ((androidx.databinding.ViewDataBinding.safeUnbox(vmIsDefaultProductCountZeroGetValue))?(R.drawable.pad_setting_enable_icon):(R.drawable.pda_setting_unenable_icon));
                vmIsDefaultProductCountZeroGetValueViewAndroidxAppcompatContentResResAndroidx = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivZeroSetting.getContext(), vmIsDefaultProductCountZeroIconRes);
        }
        // View writes are kept apart from the reads above and use the same masks, so a click-only
        // change (0x8) leaves both drawables untouched.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivZeroSetting, vmIsDefaultProductCountZeroGetValueViewAndroidxAppcompatContentResResAndroidx);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.ivZeroSetting.setOnClickListener(CallActivityFirstClickListenerToggleDefaultProductZeroAndroidViewView);
            this.ivConfirmSetting.setOnClickListener(CallActivitySecondClickListenerToggleProductConfirmDialogAndroidViewView);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivConfirmSetting, vmIsShowProductConfirmDialogGetValueViewAndroidxAppcompatContentResResAndroidx);
        }
        // Only a full refresh sets the title, because the title depends on a string resource alone
        // and on no variable.
        if ((dirtyFlags & 0x10L) != 0) {

            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setTitleBar(this.titleBar, this.titleBar.getResources().getString(R.string.page_setting), null, null, null, null);
        }
    }
    // Listener Stub Implementations
    public static class ActivitySecondClickListener implements android.view.View.OnClickListener{
        private com.daldenia.app.pda.check.ui.activity.PdaCheckSettingActivity.ClickHandler value;
        /**
         * Returns null for a null handler, so no listener is installed that would call through a
         * null value.
         */
        public ActivitySecondClickListener setValue(com.daldenia.app.pda.check.ui.activity.PdaCheckSettingActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler's confirm-dialog toggle. value is always
            // set before this listener is attached.
            this.value.toggleProductConfirmDialog(arg0); 
        }
    }
    /**
     * Same pattern as ActivitySecondClickListener, but it forwards to toggleDefaultProductZero and
     * is attached to ivZeroSetting.
     */
    public static class ActivityFirstClickListener implements android.view.View.OnClickListener{
        private com.daldenia.app.pda.check.ui.activity.PdaCheckSettingActivity.ClickHandler value;
        public ActivityFirstClickListener setValue(com.daldenia.app.pda.check.ui.activity.PdaCheckSettingActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toggleDefaultProductZero(arg0); 
        }
    }
}
