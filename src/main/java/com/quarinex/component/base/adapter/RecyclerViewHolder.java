/*
 * Wraps one row view and caches child lookups by id, so findViewById walks the view tree once per
 * found id for the life of the holder. The helper setters go through that cache and do nothing
 * when the id is not found. The static factories either wrap an existing view or inflate a layout
 * with the parent's layout params.
 */
package com.quarinex.component.base.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder that looks child views up by id once and keeps them.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id. Only found views are stored, so an id with no view is searched for again
     * on each call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;

    public RecyclerViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public static RecyclerViewHolder createViewHolder(Context context, View itemView) {
        return new RecyclerViewHolder(context, itemView);
    }

    public static RecyclerViewHolder createViewHolder(Context context, ViewGroup parent,
                                                      @LayoutRes int layoutId) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // the layout params.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new RecyclerViewHolder(context, itemView);
    }

    public Context getContext() {
        return context;
    }

    /**
     * The child with the id (null if there is none); found once, then cached.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        // The cast is unchecked, so asking for the wrong view class fails with ClassCastException
        // where the caller assigns the result, not here.
        return (T) view;
    }

    public <T extends View> T getCachedView(@IdRes int viewId) {
        return getView(viewId);
    }

    public View getRootView() {
        return itemView;
    }

    /**
     * Shows the child when the condition holds, hides it (GONE) otherwise.
     */
    public void setVisibleIf(@IdRes int viewId, Condition condition) {
        View view = getView(viewId);
        if (view != null) {
            // A null condition hides the view, the same as a false one.
            view.setVisibility(condition != null && condition.test() ? View.VISIBLE : View.GONE);
        }
    }

    public void bindBitmap(@IdRes int viewId, Bitmap bitmap) {
        View view = getView(viewId);
        // Ids of views that are not ImageViews are ignored.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmap);
        }
    }

    /**
     * Tested once for each setVisibleIf call, at the moment of the call.
     */
    public interface Condition {
        boolean test();
    }
}
