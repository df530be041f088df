/*
 * Stand-in for the BannerViewPager library's adapter (com.zhpan.bannerview, a library no registry
 * serves): only the members the app implements, under the names it uses. l() gives a page's
 * layout, k() makes its holder, n() binds a page.
 */
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {

    final List<T> data = new ArrayList<>();

    /** The layout of a page of that view type. */
    public abstract int l(int viewType);

    /** The holder of a page view. */
    public abstract VH k(View itemView, int viewType);

    /** Binds the data of the page at position (of pageSize pages). */
    public abstract void n(VH holder, T data, int position, int pageSize);

    void setData(List<? extends T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(l(viewType), parent, false);
        return k(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        n(holder, data.get(position), position, data.size());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
