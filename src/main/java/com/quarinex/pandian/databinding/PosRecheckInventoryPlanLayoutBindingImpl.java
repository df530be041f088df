/*
 * Binds the recheck inventory plan screen, whose LinearLayout root holds a title bar, a tab layout
 * and a no-scroll view pager. The static id table tells mapBindings which slot each view with an
 * id fills. The private constructor passes those slots to the parent in the parent's parameter
 * order. The layout declares no variables and observes no fields, so a rebind has nothing to apply
 * and only clears the dirty flag.
 */
package com.quarinex.pandian.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.quarinex.component.view.NoScrollViewPager;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.pandian.R;

public class PosRecheckInventoryPlanLayoutBindingImpl extends PosRecheckInventoryPlanLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root and the ids map to slots 1 to 3, which is why mapBindings is
        // asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbl_title, 1);
        sViewsWithIds.put(R.id.recheck_list_tab_layout, 2);
        sViewsWithIds.put(R.id.recheck_list_view_pager, 3);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public PosRecheckInventoryPlanLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PosRecheckInventoryPlanLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no LiveData or observable is registered here; the argument order
        // follows the parent constructor, not slot order.
        super(bindingComponent, root, 0
            , (TabLayout) bindings[2]
            , (NoScrollViewPager) bindings[3]
            , (TitleBarLayout) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for rebinding everything, and it replaces the all-ones starting
                // value of mDirtyFlags.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
