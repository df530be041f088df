/*
 * Holds the concrete binding for the sales home layout. It finds the column, the refresh layout
 * and the title by view id and hands them to the base constructor. The layout declares no
 * variables and observes no fields, so setVariable and onFieldChange always return false.
 * executeBindings only takes and clears the dirty flag, yet that flag still lets
 * hasPendingBindings report true from construction until the first binding pass.
 */
package com.daldenia.app.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.daldenia.app.home.R;

/**
 * Implementation for sp_home_layout. Slot 0 is the root (tag "layout/sp_home_layout_0"), the rest are found by id.
 */
public class SpHomeLayoutBindingImpl extends SpHomeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the slot of the array from mapBindings, here 1 to 3; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    private long dirtyFlags = -1;

    public SpHomeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SpHomeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (SwipeRefreshLayout) bindings[2]
            , (TextView) bindings[3]);
        // The root tag is cleared after lookup. setRootTag then stores this binding on the root so
        // the runtime can find it from the view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only flag bit, since there is no variable to track separately.
            dirtyFlags = 0x1L;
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
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Zeroing the flags is the whole pass. Afterwards hasPendingBindings returns false; no
            // view is written.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
