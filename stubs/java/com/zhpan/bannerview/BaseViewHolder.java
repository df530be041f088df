/*
 * Stand-in for the BannerViewPager library's page holder (com.zhpan.bannerview, a library no
 * registry serves): only the members the app calls, under the names it calls them. f() binds a
 * page's data, g() finds a view of the page.
 */
package com.zhpan.bannerview;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** Binds the data of the page at position (of pageSize pages). */
    public abstract void f(T data, int position, int pageSize);

    /** The page's view with that id, or null. */
    public View g(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
