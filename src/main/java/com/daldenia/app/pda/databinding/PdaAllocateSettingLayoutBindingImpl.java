/*
 * Keeps the allocate-setting views in step with a view model and a click handler through a bit
 * mask of dirty flags. Setters and observable-field callbacks only set bits and request a rebind.
 * executeBindings later snapshots and clears the mask, then updates only the views whose inputs
 * changed. Two Boolean observable fields on the view model each choose a drawable for one icon.
 * The click handler is wrapped in two cached listener objects, and the title text is applied only
 * on a full invalidation. Setters, change callbacks and executeBindings all touch mDirtyFlags
 * while holding the instance lock.
 */
package com.daldenia.app.pda.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateSettingActivity;
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateSettingViewModel;

import build.BR;

public class PdaAllocateSettingLayoutBindingImpl extends PdaAllocateSettingLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views with no binding expression to array slots 4 to 7. Slots 0 to 3 are
        // filled with the root, the title bar and the two icons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_title_layout, 4);
        sViewsWithIds.put(R.id.tv_window, 5);
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.tv_count, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * These listener objects are created on first need and then re-pointed at each new click
     * handler instead of being allocated again.
     */
    private PdaAllocateSettingActivity_onClickHandler mVmSetChoiceConstraintAMethodInputF;
    private PdaAllocateSettingActivity_onClickHandler2 mVmSetChoiceAdditionAMethodInputF;

    public PdaAllocateSettingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills an eight-slot array (indexes 0 to 7) from the root view, then delegates.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PdaAllocateSettingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 3 is the left icon, 2 the right icon, 1
        // the title bar, 7 the count text and 5 the window text. The 2 is the number of observable
        // slots, 0 and 1, that executeBindings registers.
        super(bindingComponent, root, 2
            ,(FrameLayout) bindings[4]
            ,(ImageView) bindings[3]
            ,(ImageView) bindings[2]
            ,(TitleBarLayout) bindings[1]
            ,(TextView) bindings[7]
            ,(TextView) bindings[5]
            ,(View) bindings[6]
            );
        // Resets the tags of the four views that bindings write to. The unbound views keep their
        // tags.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        // Records this binding on the root so a later bind call on that view can find it.
        setRootTag(root);
        // Ensures the first pass runs even before vm or click is set. With both null it shows the
        // unenable drawable on each icon, sets no listeners and sets the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value, or any pending
                // bits, with 0x10 alone. Every branch mask in executeBindings (0x15, 0x16, 0x18
                // and 0x10) contains that bit, so everything refreshes.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including right after construction, because the field
            // starts as all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id. Any id other than vm or click returns false, telling the caller
        // this layout has no such variable. A value of the wrong type throws ClassCastException at
        // the cast.
        if (BR.vm == variableId) {
            setVm((PdaAllocateSettingViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((PdaAllocateSettingActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PdaAllocateSettingViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x4 makes both icon branches re-read the view model's fields and re-register on
            // them.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding object that vm changed. This is separate from scheduling
        // the view update on the next line.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable PdaAllocateSettingActivity.ClickHandler Click) {
        this.click = Click;
        synchronized(this) {
            // Bit 0x8 rebuilds only the two icon listeners and leaves the drawables untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the show-count-confirm
        // field, 1 for the default-original-order-amount field. Any other slot returns false,
        // which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsShowCountConfirmWindow((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsDefaultOriginalOrderAmount((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsShowCountConfirmWindow(ObservableField<Boolean> VmIsShowCountConfirmWindow, int fieldId) {
        // Only a callback whose fieldId equals BR.value marks bit 0x1. Any other fieldId returns
        // false and leaves the left icon as it is.
        if (fieldId == BR.value) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsDefaultOriginalOrderAmount(ObservableField<Boolean> VmIsDefaultOriginalOrderAmount, int fieldId) {
        // The same test for bit 0x2, which affects only the right icon.
        if (fieldId == BR.value) {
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
            // Snapshotting and clearing under the lock means a change that arrives during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once, so the whole pass works with one view model and one handler
        // even if a setter runs meanwhile.
        PdaAllocateSettingViewModel vm = this.vm;
        PdaAllocateSettingActivity.ClickHandler click = this.click;
        ObservableField<Boolean> vmIsShowCountConfirmWindow = null;
        Boolean vmIsShowCountConfirmWindowGet = null;
        Drawable vmIsShowCountConfirmWindowLeftIconAndroidDrawableDrawableAppCompatR2IdPadSettingEnableIconAndroidDrawableDrawableAppCompatR3PdaSettingUnenableIcon = null;
        boolean vmIsShowCountConfirmWindowBoolean = false;
        boolean vmIsDefaultOriginalOrderAmountBoolean = false;
        Boolean vmIsDefaultOriginalOrderAmountGet = null;
        ObservableField<Boolean> vmIsDefaultOriginalOrderAmount = null;
        Drawable vmIsDefaultOriginalOrderAmountRightIconAndroidDrawableDrawableAppCompatR2IdPadSettingEnableIconAndroidDrawableDrawableAppCompatR3PdaSettingUnenableIcon = null;
        PdaAllocateSettingActivity_onClickHandler vmSetChoiceConstraintAMethodInputFMVmSetChoiceConstraintAPdaAllocateSettingActivity_onClickHandlerNull = null;
        PdaAllocateSettingActivity_onClickHandler2 vmSetChoiceAdditionAMethodInputFMVmSetChoiceAdditionAPdaAllocateSettingActivity_onClickHandler2Null = null;

        // 0x17 is the union of the two icon masks below. When only click changed (0x8), both
        // view-model reads are skipped.
        if ((dirtyFlags & 0x17L) != 0) {

            // 0x15 is 0x1, 0x4 and 0x10: a left-field change, a new vm or a full invalidation. For
            // example, set(true) on the show-count-confirm field marks 0x1, which passes this test
            // but not the 0x16 test, so only the left icon is redrawn.
            if ((dirtyFlags & 0x15L) != 0) {

                if (vm != null) {
                    // read vm.isShowCountConfirmWindow
                    vmIsShowCountConfirmWindow = vm.getIsShowCountConfirmWindow();
                }
                // Pointing slot 0 at the current field, or at null when vm is null, moves the
                // change listener off a field of any earlier view model.
                updateRegistration(0, vmIsShowCountConfirmWindow);


                // A null vm, a null field or a null stored value all become false through
                // safeUnbox, which selects pda_setting_unenable_icon. True selects
                // pad_setting_enable_icon. Both are resolved with the icon's own context.
                if (vmIsShowCountConfirmWindow != null) {
                    // read vm.isShowCountConfirmWindow.get()
                    vmIsShowCountConfirmWindowGet = vmIsShowCountConfirmWindow.get();
                }


                // read safeUnbox(vm.isShowCountConfirmWindow.get())
                vmIsShowCountConfirmWindowBoolean = ViewDataBinding.safeUnbox(vmIsShowCountConfirmWindowGet);
            if((dirtyFlags & 0x15L) != 0) {
                if(vmIsShowCountConfirmWindowBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read vm.isShowCountConfirmWindow.get() ? @drawable/pad_setting_enable_icon : @drawable/pda_setting_unenable_icon
                vmIsShowCountConfirmWindowLeftIconAndroidDrawableDrawableAppCompatR2IdPadSettingEnableIconAndroidDrawableDrawableAppCompatR3PdaSettingUnenableIcon = ((vmIsShowCountConfirmWindowBoolean) ? (AppCompatResources.getDrawable(leftIcon.getContext(), R.drawable.pad_setting_enable_icon)) : (AppCompatResources.getDrawable(leftIcon.getContext(), R.drawable.pda_setting_unenable_icon)));
            }
            // 0x16 is 0x2, 0x4 and 0x10, so the right icon is recomputed for its own field, a new
            // vm or a full invalidation, but not for a left-field change (0x1).
            if ((dirtyFlags & 0x16L) != 0) {

                if (vm != null) {
                    // read vm.isDefaultOriginalOrderAmount
                    vmIsDefaultOriginalOrderAmount = vm.getIsDefaultOriginalOrderAmount();
                }
                // Slot 1 follows the same re-registration rule as slot 0.
                updateRegistration(1, vmIsDefaultOriginalOrderAmount);


                // The same null-to-false path as the left icon, here choosing the right icon's
                // drawable.
                if (vmIsDefaultOriginalOrderAmount != null) {
                    // read vm.isDefaultOriginalOrderAmount.get()
                    vmIsDefaultOriginalOrderAmountGet = vmIsDefaultOriginalOrderAmount.get();
                }


                // read safeUnbox(vm.isDefaultOriginalOrderAmount.get())
                vmIsDefaultOriginalOrderAmountBoolean = ViewDataBinding.safeUnbox(vmIsDefaultOriginalOrderAmountGet);
            if((dirtyFlags & 0x16L) != 0) {
                if(vmIsDefaultOriginalOrderAmountBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read vm.isDefaultOriginalOrderAmount.get() ? @drawable/pad_setting_enable_icon : @drawable/pda_setting_unenable_icon
                vmIsDefaultOriginalOrderAmountRightIconAndroidDrawableDrawableAppCompatR2IdPadSettingEnableIconAndroidDrawableDrawableAppCompatR3PdaSettingUnenableIcon = ((vmIsDefaultOriginalOrderAmountBoolean) ? (AppCompatResources.getDrawable(rightIcon.getContext(), R.drawable.pad_setting_enable_icon)) : (AppCompatResources.getDrawable(rightIcon.getContext(), R.drawable.pda_setting_unenable_icon)));
            }
        }
        // 0x18 is 0x8 and 0x10. When click is null both locals stay null, so the listeners set
        // below are removed.
        if ((dirtyFlags & 0x18L) != 0) {

                // Each cached listener is created on first use and then given the new handler.
                // setValue returns the listener itself because click is non-null here.
                if (click != null) {
                    // read click::setChoiceConstraintA
                    vmSetChoiceConstraintAMethodInputFMVmSetChoiceConstraintAPdaAllocateSettingActivity_onClickHandlerNull = (((mVmSetChoiceConstraintAMethodInputF == null) ? (mVmSetChoiceConstraintAMethodInputF = new PdaAllocateSettingActivity_onClickHandler()) : mVmSetChoiceConstraintAMethodInputF).setValue(click));
                    // read click::setChoiceAdditionA
                    vmSetChoiceAdditionAMethodInputFMVmSetChoiceAdditionAPdaAllocateSettingActivity_onClickHandler2Null = (((mVmSetChoiceAdditionAMethodInputF == null) ? (mVmSetChoiceAdditionAMethodInputF = new PdaAllocateSettingActivity_onClickHandler2()) : mVmSetChoiceAdditionAMethodInputF).setValue(click));
                }
        }
        // The guard matches the mask that computed the drawable. Without it, the null local from a
        // skipped branch would blank the icon.
        if ((dirtyFlags & 0x15L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.leftIcon, vmIsShowCountConfirmWindowLeftIconAndroidDrawableDrawableAppCompatR2IdPadSettingEnableIconAndroidDrawableDrawableAppCompatR3PdaSettingUnenableIcon);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The left icon calls onShowCountConfirmClick and the right icon calls
            // onDefaultAmountClick.
            this.leftIcon.setOnClickListener(vmSetChoiceConstraintAMethodInputFMVmSetChoiceConstraintAPdaAllocateSettingActivity_onClickHandlerNull);
            this.rightIcon.setOnClickListener(vmSetChoiceAdditionAMethodInputFMVmSetChoiceAdditionAPdaAllocateSettingActivity_onClickHandler2Null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.rightIcon, vmIsDefaultOriginalOrderAmountRightIconAndroidDrawableDrawableAppCompatR2IdPadSettingEnableIconAndroidDrawableDrawableAppCompatR3PdaSettingUnenableIcon);
        }
        // Only bit 0x10 reaches this, so the page_setting title is applied on the first pass and
        // after invalidateAll, not when vm or click changes. The four nulls go to
        // BindingAdapters.setTitleBar unchanged.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapters.setTitleBar(this.titleBar, this.titleBar.getResources().getString(R.string.page_setting), null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isShowCountConfirmWindow
        flag 1 (0x2L): vm.isDefaultOriginalOrderAmount
        flag 2 (0x4L): vm
        flag 3 (0x8L): click
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): vm.isShowCountConfirmWindow.get() is false
        flag 6 (0x40L): vm.isShowCountConfirmWindow.get() is true
        flag 7 (0x80L): vm.isDefaultOriginalOrderAmount.get() is false
        flag 8 (0x100L): vm.isDefaultOriginalOrderAmount.get() is true
    flag mapping end*/

    public static class PdaAllocateSettingActivity_onClickHandler2 implements View.OnClickListener {
        private PdaAllocateSettingActivity.ClickHandler value;

        /**
         * Returns null for a null handler, so the caller installs no listener instead of one whose
         * onClick would dereference null.
         */
        public PdaAllocateSettingActivity_onClickHandler2 setValue(PdaAllocateSettingActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onDefaultAmountClick(view);
        }
    }

    /**
     * Forwards clicks on the left icon to the handler's onShowCountConfirmClick.
     */
    public static class PdaAllocateSettingActivity_onClickHandler implements View.OnClickListener {
        private PdaAllocateSettingActivity.ClickHandler value;

        /**
         * Same contract as the right-icon listener's setValue: a null handler yields null,
         * otherwise the reused instance.
         */
        public PdaAllocateSettingActivity_onClickHandler setValue(PdaAllocateSettingActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onShowCountConfirmClick(view);
        }
    }
}
