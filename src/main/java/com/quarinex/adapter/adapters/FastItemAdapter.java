/*
 * Narrows AbsFastAdapter to one layout and one view type. Each holder is an ItemViewHolder whose
 * view is inflated from layoutRes, and the holder routes its bindView and onItemBound calls back
 * to this adapter's bindItem and onItemBound. Subclasses only supply bindItem.
 */
package com.quarinex.adapter.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.adapter.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class FastItemAdapter<Model> extends AbsFastAdapter<Model> {

    private int layoutRes;

    public FastItemAdapter(int layoutRes) {
        this(layoutRes, new ArrayList<Model>());
    }

    public FastItemAdapter(int layoutRes, List<Model> dataList) {
        super(dataList);
        this.layoutRes = layoutRes;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder viewHolder = new ItemViewHolder(createItemView(parent));
        // Must be set before the holder is bound, because ItemViewHolder's callbacks call through
        // adapter without a null check.
        viewHolder.setAdapter(this);
        return viewHolder;
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    public View createItemView(ViewGroup parent) {
        // attachToRoot is false: the parent supplies layout params, and RecyclerView adds the view
        // itself.
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false);
    }

    @Override
    public int getItemType(int position) {
        // Every row uses type 0, so all holders share one pool.
        return 0;
    }

    public abstract void bindItem(ViewHolder<Model> viewHolder, Model item);

    /**
     * Optional hook, empty by default.
     */
    public void onItemBound(ViewHolder<Model> viewHolder, Model model) {

    }

    public class ItemViewHolder extends ViewHolder<Model> {
        private FastItemAdapter<Model> adapter;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(Model model) {
            adapter.bindItem(this, model);
        }

        @Override
        public void onItemBound(Model model) {
            adapter.onItemBound(this, model);
        }

        public void setAdapter(FastItemAdapter<Model> adapter) {
            this.adapter = adapter;
        }
    }
}
