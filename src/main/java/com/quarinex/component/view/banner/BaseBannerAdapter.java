/*
 * Copies the given items into its own list, so the caller's list is not kept. For each page the
 * pager asks instantiateItem, which builds the view through getView, attaches it unless getView
 * already did, and wires a tap to the listener with that page's position and item. The view itself
 * is the page's key, so destroyItem removes it and isViewFromObject compares identity.
 */
package com.quarinex.component.view.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter of a banner: one page per item, built by getView. A tap on a page goes to the
 * BannerAdapterListener, if any.
 */
public abstract class BaseBannerAdapter<T> extends PagerAdapter {

    private final List<T> datas = new ArrayList<>();
    private final BannerAdapterListener<T> listener;

    public BaseBannerAdapter(BannerAdapterListener<T> listener) {
        this(null, listener);
    }

    public BaseBannerAdapter(List<T> datas, BannerAdapterListener<T> listener) {
        if (datas != null) {
            this.datas.addAll(datas);
        }
        this.listener = listener;
    }

    /**
     * Builds the page for the item; it may add the page to parent itself.
     */
    public abstract View getView(ViewGroup parent, int position, T data);

    @Override
    public int getCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final T data = datas.get(position);
        View view = getView(container, position, data);
        // getView may already have added the view to the container; a view can have only one
        // parent, so adding it again would throw IllegalStateException.
        if (view.getParent() == null) {
            container.addView(view);
        }
        if (listener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position and data are captured for each page, so a tap reports the item that
                    // page was built for.
                    listener.onBannerClick(position, data);
                }
            });
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page instead of
        // keeping existing ones.
        return POSITION_NONE;
    }
}
