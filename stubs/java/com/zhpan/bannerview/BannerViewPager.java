/*
 * Stand-in for the BannerViewPager library's view (com.zhpan.bannerview, a library no registry
 * serves): only the members the app calls, under the names it calls them. The pages are a
 * horizontal list that snaps page by page; with auto play on, it turns to the next page every
 * interval while looping is started.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends FrameLayout {

    private static final long INTERVAL_MS = 3000;

    private final RecyclerView pages;
    private BaseBannerAdapter<T, VH> adapter;
    private boolean autoPlay;
    private boolean canLoop;
    private int indicatorVisibility = VISIBLE;
    private boolean looping;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (!looping || adapter == null || adapter.getItemCount() < 2) {
                return;
            }
            int current = ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition();
            int next = current + 1;
            if (next >= adapter.getItemCount()) {
                next = canLoop ? 0 : current;
            }
            pages.smoothScrollToPosition(next);
            postDelayed(this, INTERVAL_MS);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new RecyclerView(context);
        pages.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(pages);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sets the adapter of the pages. */
    public BannerViewPager<T, VH> F(BaseBannerAdapter<T, VH> adapter) {
        this.adapter = adapter;
        return this;
    }

    /** Turns the pages by themselves. */
    public BannerViewPager<T, VH> G(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** After the last page comes the first. */
    public BannerViewPager<T, VH> j0(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    /** Visibility of the page indicator (View.VISIBLE, INVISIBLE or GONE). */
    public BannerViewPager<T, VH> U(int visibility) {
        this.indicatorVisibility = visibility;
        return this;
    }

    /** Builds the pages with no data yet. */
    public void j() {
        pages.setAdapter(adapter);
    }

    /** Shows these pages in place of the ones shown. */
    public void z(List<? extends T> list) {
        if (pages.getAdapter() != adapter) {
            pages.setAdapter(adapter);
        }
        if (adapter != null) {
            adapter.setData(list);
        }
        l0();
    }

    /** Starts turning the pages (with auto play on). */
    public void l0() {
        if (!autoPlay || looping) {
            return;
        }
        looping = true;
        postDelayed(turnPage, INTERVAL_MS);
    }

    /** Stops turning the pages. */
    public void m0() {
        looping = false;
        removeCallbacks(turnPage);
    }

    /** The number of pages. */
    public int getPageCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    protected void onDetachedFromWindow() {
        m0();
        super.onDetachedFromWindow();
    }
}
