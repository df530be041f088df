/*
 * Keeps an in-memory list of models behind a RecyclerView adapter and carries out ItemCollection's
 * edits on it. Each mutating method first checks its index range, then changes the list inside a
 * synchronized block on a private lock. It calls notifyDataSetChanged after leaving the block, so
 * every change triggers a full rebind rather than a per-item notification. Value-based operations
 * such as replaceItem and remove(Model) find the index under the lock, then delegate to the
 * positional method, which does its own range check.
 */
package com.quarinex.adapter.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 给List提供增删改查.
 */
public abstract class AbsAdapter<Model> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemCollection<Model> {

    /**
     * Guards writes to items. The list object is never reassigned, so holding this lock serializes
     * all edits.
     */
    private final Object lock = new Object();
    private List<Model> items = new ArrayList<>();

    public AbsAdapter() {
    }

    public AbsAdapter(List<Model> dataList) {
        // A null or empty dataList is ignored by addItems, which leaves the list empty.
        this.addItems(dataList);
    }

    @Override
    public void setItem(int positon, Model newData) {
        // Out-of-range positions are ignored without notifying. This includes the -1 that
        // replaceItem passes when the old value is absent.
        if (positon < 0 || positon >= this.getItemCount()) {
            return;
        }

        synchronized (lock) {
            items.set(positon, newData);
        }

        notifyDataSetChanged();
    }

    @Override
    public void add(Model data) {
        synchronized (lock) {
            items.add(data);
        }

        notifyDataSetChanged();
    }

    @Override
    public void add(int position, Model data) {
        // Unlike setItem, position may equal the size, which appends: with 3 items, position 3 is
        // accepted and 4 is dropped.
        if (position < 0 || position > this.getItemCount()) {
            return;
        }

        synchronized (lock) {
            items.add(position, data);
        }

        notifyDataSetChanged();
    }

    @Override
    public void replaceItem(Model oldData, Model newData) {
        int index = 0;
        synchronized (lock) {
            index = items.indexOf(oldData);
        }

        setItem(index, newData);
    }

    @Override
    public int indexOfItem(Model data) {
        return items.indexOf(data);
    }

    @Override
    public void clear() {
        synchronized (lock) {
            items.clear();
        }

        notifyDataSetChanged();
    }

    @Override
    public boolean contains(Model data) {
        return items.contains(data);
    }

    @Override
    public void insertItems(int position, List<Model> list) {
        if (list == null || list.size() == 0) {
            return;
        }

        // Out-of-range positions are clamped to the end instead of being rejected: with 3 items,
        // position 7 or -1 becomes 3 and the list is appended.
        if (position > this.getItemCount() || position < 0) {
            position = this.getItemCount();
        }

        synchronized (lock) {
            items.addAll(position, list);
        }

        notifyDataSetChanged();
    }

    @Override
    public List<Model> getDataList() {
        // Returns the live backing list, not a copy.
        return this.items;
    }

    @Override
    public Model getItem(int position) {
        if (position < 0 || position >= this.getItemCount()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void addItems(List<? extends Model> list) {
        if (list == null || list.size() == 0) {
            return;
        }

        synchronized (lock) {
            items.addAll(list);
        }

        notifyDataSetChanged();
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public void remove(Model data) {
        // indexOf matches by equals and yields the first match, or -1 when data is absent;
        // remove(int) then returns without change.
        int index = 0;
        synchronized (lock) {
            index = items.indexOf(data);
        }

        this.remove(index);
    }

    @Override
    public void remove(int position) {
        if (position < 0 || position >= this.getItemCount()) {
            return;
        }

        synchronized (lock) {
            items.remove(position);
        }

        notifyDataSetChanged();
    }

    @Override
    public void setNewList(List<Model> list) {
        // list must not be null, since addAll is called on it after the clear. Clear and addAll
        // share one lock hold, so no other locked edit sees the list half-replaced.
        synchronized (lock) {
            items.clear();
            items.addAll(list);
        }

        notifyDataSetChanged();
    }

}
