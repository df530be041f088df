/*
 * Adapts a load-more recycler adapter to data binding. onCreateDataViewHolder inflates a
 * binding-enabled layout picked by view type and wraps its root in a RecyclerViewHolder.
 * onBindDataViewHolder finds that binding again from the item view, lets the subclass fill it
 * through bindItem, and then applies it.
 */
package com.quarinex.basic.base.jetpack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.component.base.adapter.RecyclerViewHolder;

/**
 * Jetpack -  RecyclerViewLoadMoreAdapter
 */
public abstract class JPRecyclerViewLoadMoreAdapter<T> extends KWRecyclerLoadMoreAdapter<T> {
    public JPRecyclerViewLoadMoreAdapter(Context context) {
        super(context);
    }


    public abstract void bindItem(ViewDataBinding binding, int position);
    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // A null binding means this item view has no data binding attached, so the row is left as
        // it is.
        if (binding != null) {
            bindItem(binding, position);
            // Runs the pending binding updates now instead of at the next frame, so a recycled row
            // never briefly shows the old item's values.
            binding.executePendingBindings();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutRes(viewType), parent, false);
        return new RecyclerViewHolder(context, binding.getRoot());
    }

    /**
     * The view type itself is used as the layout resource id, so a subclass whose getItemViewType
     * returns layout ids needs no override.
     */
    @LayoutRes
    public int getLayoutRes(int viewType) {
        return viewType;
    }

}
