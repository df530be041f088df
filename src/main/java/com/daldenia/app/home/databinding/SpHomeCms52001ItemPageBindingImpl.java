/*
 * Concrete binding for sp_home_cms_52001_item_page. The constructor collects the layout's views
 * into slots. The layout has no variables or observed fields, so the invalidateAll, requestRebind
 * and executeBindings cycle only sets and consumes one dirty bit and never writes a view value.
 */
package com.daldenia.app.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.daldenia.app.home.R;

/**
 * Implementation for sp_home_cms_52001_item_page. Slot 0 is the root (tag "layout/sp_home_cms_52001_item_page_0"), the rest are found by id.
 */
public class SpHomeCms52001ItemPageBindingImpl extends SpHomeCms52001ItemPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView found by id rv_52001_content goes into slot 1, next to the root in slot
        // 0.
        sViewsWithIds.put(R.id.rv_52001_content, 1);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long dirtyFlags = -1;

    public SpHomeCms52001ItemPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are collected: the root and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SpHomeCms52001ItemPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]);
        // Clears the lookup tag the inflated root carried, then stores this binding on the root so
        // the library can find it from the view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit there is, meaning the whole layout must be rebound.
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

    /**
     * Returns false for every id, telling the caller this layout has no such variable.
     */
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
            dirtyFlags = this.dirtyFlags;
            // Read and cleared under the lock so a request made during a pass sets the flag again
            // for the next pass; with nothing to bind, the value is simply dropped.
            this.dirtyFlags = 0;
        }
    }
}
