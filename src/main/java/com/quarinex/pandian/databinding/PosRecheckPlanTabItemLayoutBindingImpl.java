/*
 * Keeps the icon and title of one recheck-plan tab item in step with a single nullable Boolean,
 * isChecked. Setting isChecked, directly or through setVariable, sets dirty bit 0 and requests a
 * rebind. executeBindings then takes and clears the dirty bits under the lock. When bit 0 or bit 1
 * is set, it shows or hides the icon and picks the title's text size and color from resources. A
 * checked item shows the icon with font size 2 and the numclor color, while false or null hides it
 * and uses font size 3 and color 1.
 */
package com.quarinex.pandian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quarinex.pandian.R;

import build.BR;

public class PosRecheckPlanTabItemLayoutBindingImpl extends PosRecheckPlanTabItemLayoutBinding {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view the binding needs is tagged, so no id-only lookup table is required.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PosRecheckPlanTabItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills three slots by tag: the root at 0, the title at 1
        // and the icon at 2, as the casts in the private constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PosRecheckPlanTabItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The binding tags that mapBindings relied on are cleared once the views are captured.
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Forces a first bind even if isChecked is never set, so a fresh item starts unchecked
        // with the icon gone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with just bit 1, which still passes the 0x3
                // test in executeBindings.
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
        // Any other variable id is rejected with false, so a caller can tell the layout does not
        // declare it.
        if (BR.isChecked == variableId) {
            setIsChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsChecked(@Nullable Boolean IsChecked) {
        this.isChecked = IsChecked;
        synchronized(this) {
            // Bit 0 alone is enough to make the next executeBindings recompute all three view
            // properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isChecked);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock means a setter that runs during the pass marks a
        // new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsChecked = isChecked;
        int isCheckedViewVISIBLEViewGONE = 0;
        int titleViewAndroidColorColorIsChecked = 0;
        float titleViewTextSizeIsChecked = 0.0f;
        if ((dirtyFlags & 0x3L) != 0) {

                // A null isChecked unboxes to false, so null behaves as unchecked rather than
                // throwing.
                boolean isChecked = ViewDataBinding.safeUnbox(IsChecked);
                if ((dirtyFlags & 0x3L) != 0) {
                    if (isChecked) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                }

                if (isChecked) {
                    isCheckedViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                    isCheckedViewVISIBLEViewGONE = android.view.View.GONE;
                }
                // getDimension returns the size in pixels, and the text-size adapter applies it as
                // a pixel size.
                titleViewTextSizeIsChecked = this.titleView.getResources().getDimension(isChecked
                    ? R.dimen.pos_pandian_font_size_2
                    : R.dimen.pos_pandian_font_size_3);
                titleViewAndroidColorColorIsChecked = isChecked
                    ? getColorFromResource(titleView, R.color.pos_pandian_color_numclor)
                    : getColorFromResource(titleView, R.color.pos_pandian_color_1);
        }
        // Either bit 0 or bit 1 rebinds all three properties together, because they all derive
        // from the one flag.
        if ((dirtyFlags & 0x3L) != 0) {

            this.iconView.setVisibility(isCheckedViewVISIBLEViewGONE);
            this.titleView.setTextColor(titleViewAndroidColorColorIsChecked);
            TextViewBindingAdapter.setTextSize(this.titleView, titleViewTextSizeIsChecked);
        }
    }
    // dirty flag: bit 0 isChecked, bit 1 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
