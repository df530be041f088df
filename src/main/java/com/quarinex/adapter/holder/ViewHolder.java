package com.quarinex.adapter.holder;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用ViewHolder：按id缓存子View，并把绑定、解绑、attach/detach回调交给子类.
 */
public abstract class ViewHolder<Model> extends RecyclerView.ViewHolder implements ItemBinder<Model> {

    /**
     * Child views found by id, so each findViewById runs once per holder.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 查找并缓存子View；找不到时返回null.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (T) view;
    }

    public ViewHolder<Model> setViewVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }

    /**
     * Binds the model, then tells the subclass binding is done.
     */
    @Override
    public void bindItem(Model model) {
        bindView(model);
        onItemBound(model);
    }

    @Override
    public void unbindItem(Model model) {
    }

    public abstract void bindView(Model model);

    public void onItemBound(Model model) {
    }

    /**
     * Return true to let RecyclerView recycle the view anyway.
     */
    public boolean onFailedToRecycle(Model model) {
        return false;
    }

    public void onViewAttached(Model model) {
    }

    public void onViewDetached(Model model) {
    }
}
