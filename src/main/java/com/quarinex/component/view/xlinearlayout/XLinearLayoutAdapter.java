package com.quarinex.component.view.xlinearlayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of an XLinearLayout: the items and the row layout. For each item the layout inflates
 * the row and hands it to getView, which binds it (subclasses override getView, getItemView or
 * bindView; each hands on to the next). The last argument tells whether the row is the last one.
 */
public class XLinearLayoutAdapter<T> {

    public final Context context;
    @LayoutRes
    public final int layoutId;
    private List<T> data;
    private final List<Runnable> observers = new ArrayList<>();

    public XLinearLayoutAdapter(Context context, @LayoutRes int layoutId) {
        this(context, layoutId, null);
    }

    public XLinearLayoutAdapter(Context context, @LayoutRes int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data != null ? data : new ArrayList<T>();
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data != null ? data : new ArrayList<T>();
    }

    public int getDataSize() {
        return data.size();
    }

    public int getCount() {
        return getDataSize();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * Rebuilds the rows of the layouts showing this adapter.
     */
    public void notifyDataSetChanged() {
        for (Runnable observer : new ArrayList<>(observers)) {
            observer.run();
        }
    }

    void registerObserver(Runnable observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    void unregisterObserver(Runnable observer) {
        observers.remove(observer);
    }

    public View getView(int position, View convertView, ViewGroup parent, boolean isLastRow) {
        return getItemView(position, convertView, parent, isLastRow);
    }

    public View getItemView(int position, View convertView, ViewGroup parent, boolean isLastRow) {
        return bindView(position, convertView, parent, isLastRow);
    }

    public View bindView(int position, View convertView, ViewGroup parent, boolean isLastRow) {
        return convertView;
    }
}
