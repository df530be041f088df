/*
 * Keeps the items in one ArrayList that setData edits in place instead of replacing, so a
 * reference taken from getData() keeps showing the current items. Each change method edits that
 * list and then calls notifyDataSetChanged(), which makes the RecyclerView rebind every row.
 * Subclasses supply the holders and read items from data by position.
 */
package com.quarinex.component.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of items: keeps the items and the context; subclasses create
 * and bind the holders.
 */
public abstract class KWBaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Holds the same object as context; both are set from the constructor argument.
     */
    public Context mContext;
    public LayoutInflater inflater;
    /**
     * Public and mutable: subclasses that edit it directly must notify the RecyclerView
     * themselves.
     */
    public ArrayList<T> data = new ArrayList<>();

    public KWBaseRecyclerAdapter(Context context) {
        this.context = context;
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    public Context getAdapterContext() {
        return context;
    }

    public ArrayList<T> getData() {
        return data;
    }

    public int getDataSize() {
        return data.size();
    }

    @Override
    public int getItemCount() {
        return getDataSize();
    }

    /**
     * Replaces the items (null clears them); the list object returned by getData() stays the same.
     */
    public void setData(List<T> list) {
        // Passing getData() itself skips the clear, which would otherwise empty the source before
        // addAll copied it. The view is refreshed in either case.
        if (list != data) {
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    public void addItems(Collection<? extends T> list) {
        // Null or empty input does nothing, not even a refresh.
        if (list != null && !list.isEmpty()) {
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void addData(Collection<? extends T> list) {
        addItems(list);
    }

    public void addItem(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void add(T item) {
        addItem(item);
    }

    public void insertItem(int position, T item) {
        // position must be from 0 to the item count inclusive, or ArrayList throws
        // IndexOutOfBoundsException.
        data.add(position, item);
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        // Removes the first item that is equal by equals(); with no match there is no refresh.
        if (data.remove(item)) {
            notifyDataSetChanged();
        }
    }

    public void moveItem(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }
        // Removes, then inserts at toPosition: moving 0 to 2 in [A,B,C] gives [B,C,A]. Both
        // positions must be below the item count.
        T item = data.remove(fromPosition);
        data.add(toPosition, item);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
