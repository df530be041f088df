/*
 * Builds on AbsAdapter to make a RecyclerView adapter whose view types and holder creation come
 * from ItemViewFactory methods that subclasses supply. Binding and view lifecycle events are
 * passed to an ItemHolderCallback. Creation tags each item view with this adapter and passes the
 * holder through decorateViewHolder. Binding re-tags the view, installs or clears click and
 * long-click handlers, and asks the helper to bind. The handlers resolve the holder's current
 * adapter position when the event fires, so they report where the item is now, not where it was
 * when bound.
 */
package com.quarinex.adapter.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import adapter.filter.ListFilter;

import com.quarinex.component.R;

import fastadapter.callback.DefaultItemHolderCallback;
import fastadapter.callback.ItemClickListener;
import fastadapter.callback.ItemHolderCallback;
import fastadapter.callback.ItemLongClickListener;
import fastadapter.callback.ItemViewFactory;

import java.util.List;

/**
 * 快适配器.
 */
public abstract class AbsFastAdapter<Model> extends AbsAdapter<Model> implements ItemViewFactory {
    private ItemClickListener<Model> clickListener;

    private ItemLongClickListener<Model> longClickListener;

    /**
     * Receives bind, unbind, attach, detach and failed-recycle events for every holder. It stays a
     * DefaultItemHolderCallback because no setter replaces it.
     */
    private ItemHolderCallback helper = new DefaultItemHolderCallback<Model>();

    private ListFilter<Model> itemFilter;

    public AbsFastAdapter(List<Model> dataList) {
        super(dataList);
        // Stable IDs are off, which matches getItemId returning the position rather than an ID
        // tied to the model.
        this.setHasStableIds(false);
    }

    @Override
    public int getItemViewType(int position) {
        // 用业务的type代替系统Type
        return getItemType(position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {

        RecyclerView.ViewHolder viewHolder = createItemViewHolder(parent, viewType);
        // Stores this adapter on the view under fastadapter_item_adapter, so code holding only the
        // View can reach it; onBindViewHolder sets it again.
        viewHolder.itemView.setTag(R.id.fastadapter_item_adapter, this);

        return decorateViewHolder(viewHolder);
    }

    /**
     * Hook for subclasses to wrap or adjust a newly created holder; the default returns it
     * unchanged.
     */
    @Override
    public RecyclerView.ViewHolder decorateViewHolder(RecyclerView.ViewHolder viewHolder) {
        return viewHolder;
    }

    public void filter(@Nullable CharSequence constraint) {
        // With no filter set, filtering does nothing.
        if (itemFilter != null) {
            itemFilter.filter(constraint);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public ListFilter<Model> getItemFilter() {
        return itemFilter;
    }

    public AbsFastAdapter<Model> setItemFilter(ListFilter<Model> mItemFilter) {
        this.itemFilter = mItemFilter;
        return this;
    }

    public AbsFastAdapter<Model> setOnItemClickListener(ItemClickListener<Model> onItemClickListener) {
        this.clickListener = onItemClickListener;
        return this;
    }

    public AbsFastAdapter<Model> setOnItemLongClickListener(ItemLongClickListener<Model> onItemLongClickListener) {
        this.longClickListener = onItemLongClickListener;
        return this;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(R.id.fastadapter_item_adapter, this);

        if (clickListener != null) {
            holder.itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Read at click time, so a click after inserts or moves reports the
                            // new position. NO_POSITION, for example after notifyDataSetChanged
                            // and before the next layout pass, drops the click.
                            int holderPosition = holder.getAdapterPosition();
                            if (holderPosition != RecyclerView.NO_POSITION) {
                                getClickListener(AbsFastAdapter.this).onItemClick(holder.itemView, AbsFastAdapter.this, AbsFastAdapter.this.getItem(holderPosition), holderPosition);

                            }
                        }
                    }
            );
        } else {
            // Clears a handler left from an earlier bind, since recycled views keep their
            // listeners.
            holder.itemView.setOnClickListener(null);
        }

        if (longClickListener != null) {
            holder.itemView.setOnLongClickListener(
                    new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            int holderPosition = holder.getAdapterPosition();
                            if (holderPosition != RecyclerView.NO_POSITION) {
                                return getLongClickListener(AbsFastAdapter.this).onItemLongClick(holder.itemView, AbsFastAdapter.this, AbsFastAdapter.this.getItem(holderPosition), holderPosition);
                            }
                            // Returning false leaves the long press unconsumed.
                            return false;
                        }
                    }
            );
        } else {
            holder.itemView.setOnLongClickListener(null);
        }

        // Skips binding when the holder has no valid adapter position; otherwise the helper
        // receives the position argument given to this method.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        this.helper.bindItem(holder, position);

    }

    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        // If the helper returns true, super is not called and the view is kept; otherwise
        // RecyclerView's default decides.
        return helper.onFailedToRecycle(holder, holder.getAdapterPosition()) || super.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        helper.onViewAttached(holder, holder.getAdapterPosition());
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        helper.onViewDetached(holder, holder.getAdapterPosition());
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // The position may already be NO_POSITION here, so the helper can receive -1.
        helper.unbindItem(holder, holder.getAdapterPosition());
    }

    /**
     * The handlers read the listener field through these accessors when the event fires, so a
     * listener replaced after binding is the one that gets called.
     */
    public static ItemClickListener getClickListener(AbsFastAdapter adapter) {
        return adapter.clickListener;
    }

    public static ItemLongClickListener getLongClickListener(AbsFastAdapter adapter) {
        return adapter.longClickListener;
    }
}
