/*
 * Adapts a list of items to a RecyclerView and can add one trailing footer row, built from a fixed
 * load-more layout, after the last item. Subclasses create and bind the item views; the adapter
 * owns the list, picks the footer view type for any position past the list, and copies its click
 * and long-click listeners into each item holder it creates. None of the list mutators notify the
 * RecyclerView, so callers must send the change notifications themselves.
 */
package com.quarinex.component.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.component.R;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemAdapter<T> extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    /**
     * Held at adapter level and copied into each item holder as it is created in
     * onCreateViewHolder.
     */
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    /**
     * Positions below items.size() map to items, and the position equal to items.size() is the
     * footer when showFooter is set.
     */
    private List<T> items = new ArrayList<>();
    private boolean showFooter;

    public ItemAdapter() {
        this(null, null);
    }

    public ItemAdapter(OnItemClickListener itemClickListener) {
        this(itemClickListener, null);
    }

    public ItemAdapter(OnItemLongClickListener itemLongClickListener) {
        this(null, itemLongClickListener);
    }

    public ItemAdapter(OnItemClickListener itemClickListener,
                       OnItemLongClickListener itemLongClickListener) {
        this.itemClickListener = itemClickListener;
        this.itemLongClickListener = itemLongClickListener;
    }

    public void clear() {
        items.clear();
    }

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ViewHolder vh;
        // View type 999 comes only from getItemViewType for positions past the item list, so these
        // holders get no click listeners.
        if (viewType == 999) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vh = new FooterViewHolder(
                    inflater.inflate(R.layout.recycleview_footer_loadmore, parent, false));
        } else {
            vh = createItemViewHolder(viewType, parent);
            // Holders keep their own listener references, so a listener set on the adapter later
            // reaches only holders created after that call.
            vh.setItemClickListener(itemClickListener);
            vh.setItemLongClickListener(itemLongClickListener);
        }
        return vh;
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Every position is passed on, including the footer's, so a subclass's bindItem must
        // handle a position equal to the item count when the footer is shown.
        bindItem(position, viewHolder);
    }

    public abstract ViewHolder createItemViewHolder(int viewType, ViewGroup parent);

    public abstract void bindItem(int position, ViewHolder viewHolder);

    /**
     * Default of 0 gives every item the same view type; override to return other types, which must
     * differ from 999.
     */
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // With 5 items and the footer shown, positions 0 to 4 use getItemType and position 5 gets
        // 999.
        return (position >= items.size()) ? 999 : getItemType(position);
    }

    public final T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // With 20 items the count is 20, or 21 with the footer, and the extra position is the
        // footer row.
        return items.size() + (showFooter ? 1 : 0 );
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Keeps the given list object itself, so later adds and removes change the caller's list.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    public void addItem(T item) {
        this.items.add(item);
    }

    public void addItemAt(T item, int positon) {
        this.items.add(positon, item);
    }

    public void addItemsAt(List<T> items, int positon) {
        this.items.addAll(positon, items);
    }

    public void addItems(List<T> items) {
        this.items.addAll(items);
    }

    public void removeItemAt(int position) {
        this.items.remove(position);
    }

    /**
     * List.remove(Object) drops only the first element equal to item.
     */
    public void removeItem(T item) {
        if (this.items.contains(item)) {
            this.items.remove(item);
        }
    }

    /**
     * removeAll drops every element equal to any element of the given list.
     */
    public void removeItems(List<T> items) {
        this.items.removeAll(items);
    }

    /**
     * Scans with equals for the first match and replaces it in place, else appends; for example
     * with [A, B] an item equal to B replaces index 1 and the size stays 2.
     */
    public void upsertItem(T item) {
        int index = -1;
        int length = items.size();
        for (int i = 0; i < length; i++) {
            if (items.get(i).equals(item)) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            items.add(item);
        } else {
            items.set(index, item);
        }

    }

    public void setOnItemClickListener(OnItemClickListener l) {
        itemClickListener = l;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener l) {
        itemLongClickListener = l;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private OnItemClickListener clickListener;
        private OnItemLongClickListener longClickListener;

        public ViewHolder(View view) {
            super(view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click that arrives while the holder has no adapter position, such as
                    // during a layout change, is ignored.
                    if (clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        clickListener.onItemClick(view, getAdapterPosition());
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returns false with no listener or no position, so the long press is not
                    // consumed and the view's default handling applies.
                    return longClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION &&
                            longClickListener.onItemLongClick(view, getAdapterPosition());
                }
            });
        }

        public void setItemClickListener(OnItemClickListener l) {
            clickListener = l;
        }

        public void setItemLongClickListener(OnItemLongClickListener l) {
            longClickListener = l;
        }
    }

    public static class FooterViewHolder extends ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
        }
    }

    /**
     * The change only takes effect in getItemCount and getItemViewType once the adapter is
     * notified.
     */
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }
}
