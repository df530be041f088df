/*
 * Deprecated fragment version of the paged list, built on ItemListFragment. A refresh loads the
 * first page through the refresh callback, which replaces the items and calls the onRequestStarted
 * and onListLoaded hooks. When a scroll stops near the end, the listener sets the loading-more
 * flag and loads currentPage + 1 through the load-more callback, which appends. Every listener and
 * callback step first checks that the fragment is not destroyed and is still added, so late
 * results leave the view alone. initCallback must have run before any request uses the callbacks.
 */
package com.quarinex.component.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.component.function.net.KidException;

import java.util.List;

@Deprecated
public abstract class RefreshListFragment<T> extends ItemListFragment<T> {

    /**
     * Set by the scroll listener just before requesting the next page, and cleared by
     * finishRefresh and by a load-more error.
     */
    private boolean mLoadingMore;
    private PageCallback<T> mRefreshCallback;
    private PageCallback<T> mLoadMoreCallback;

    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            if (isDestroyedFlag()) {
                return;
            }

            if (!isAdded()) {
                return;
            }

            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }

            if (isLoadingMore(RefreshListFragment.this)) {
                return;
            }

            if (!hasMorePages()) {
                return;
            }

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Any other layout manager turns off load-more rather than failing a cast.
            if (!(layoutManager instanceof LinearLayoutManager)) {
                return;
            }

            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int visibleItemCount = linearLayoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
            // getTotalItemCount can move the trigger point. Example: 5 children from position 12
            // give 17; with 20 items nothing loads, but an override returning 17 would load now.
            if (visibleItemCount + firstVisible >= getTotalItemCount(totalItemCount)) {
                setLoadingMore(RefreshListFragment.this, true);
                triggerLoadMore(RefreshListFragment.this);
            }
        }
    };

    public static boolean isLoadingMore(RefreshListFragment fragment) {
        return fragment.mLoadingMore;
    }

    public static boolean setLoadingMore(RefreshListFragment fragment, boolean loadingMore) {
        fragment.mLoadingMore = loadingMore;
        return loadingMore;
    }

    public static void triggerLoadMore(RefreshListFragment fragment) {
        fragment.requestNextPage();
    }

    public static void applyRefreshData(RefreshListFragment fragment, List data) {
        fragment.replaceItems(data);
    }

    public static void appendData(RefreshListFragment fragment, List data) {
        fragment.appendItems(data);
    }

    /**
     * The loading flag is not set here; the scroll listener sets it through setLoadingMore before
     * calling.
     */
    private void requestNextPage() {
        loadPage(currentPage + 1, mLoadMoreCallback);
    }

    private void appendItems(List<T> items) {
        if (isDestroyedFlag()) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        ItemAdapter<T> adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        if (items != null && !items.isEmpty()) {
            adapter.addItems(items);
        }
        updateFooter(items);
        adapter.notifyDataSetChanged();
    }

    private void replaceItems(List<T> items) {
        if (isDestroyedFlag()) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        ItemAdapter<T> adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        // Removing the old range and then inserting the new one lets the adapter animate the swap
        // instead of redrawing everything.
        int oldSize = adapter.getItemCount();
        if (oldSize > 0) {
            adapter.clear();
            adapter.notifyItemRangeRemoved(0, oldSize);
        }
        if (items != null && !items.isEmpty()) {
            adapter.addItems(items);
        }
        updateFooter(items);
        if (items != null && !items.isEmpty()) {
            adapter.notifyItemRangeInserted(0, items.size());
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public boolean isScrollBarEnabled() {
        return true;
    }

    @Override
    public void initCallback() {
        super.initCallback();

        mRefreshCallback = new PageCallback<T>() {

            @Override
            public void onStart() {
                if (isDestroyedFlag()) {
                    return;
                }
                if (!isAdded()) {
                    return;
                }
                // Only the refresh callback calls onRequestStarted and onListLoaded; load-more
                // results call neither.
                onRequestStarted();
            }

            @Override
            public void onError(KidException error) {
                if (isDestroyedFlag()) {
                    return;
                }
                if (!isAdded()) {
                    return;
                }
                showNetState(error.isNetError());
                finishRefresh();
                onListLoaded();
            }

            @Override
            public void onPage(int page, int totalCount, List<T> items) {
                if (isDestroyedFlag()) {
                    return;
                }
                if (!isAdded()) {
                    return;
                }
                currentPage = page;
                RefreshListFragment.this.totalCount = totalCount;
                applyRefreshData(RefreshListFragment.this, items);
                showNetState(false);
                finishRefresh();
                onListLoaded();
            }
        };

        mLoadMoreCallback = new PageCallback<T>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onError(KidException error) {
                if (isDestroyedFlag()) {
                    return;
                }
                if (!isAdded()) {
                    return;
                }
                // Cleared explicitly before finishRefresh, which clears it again, so scrolling can
                // retry the page.
                setLoadingMore(RefreshListFragment.this, false);
                showNetState(error.isNetError());
                finishRefresh();
            }

            @Override
            public void onPage(int page, int totalCount, List<T> items) {
                if (isDestroyedFlag()) {
                    return;
                }
                if (!isAdded()) {
                    return;
                }
                currentPage = page;
                RefreshListFragment.this.totalCount = totalCount;
                appendData(RefreshListFragment.this, items);
                showNetState(false);
                finishRefresh();
            }
        };
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getRecyclerView().addOnScrollListener(mScrollListener);
    }

    @Override
    public void onDestroy() {
        if (mScrollListener != null) {
            // Nulled after removal, so a repeated onDestroy skips this block.
            getRecyclerView().removeOnScrollListener(mScrollListener);
            mScrollListener = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Refresh is ignored while the fragment is not the visible pager page. canRefresh must be
        // true, and usePaging chooses between the paged first-page load and the superclass
        // refresh.
        if (!getUserVisibleHint()) {
            return;
        }
        if (canRefresh) {
            if (usePaging) {
                loadFirstPage(mRefreshCallback);
            } else {
                super.onRefresh();
            }
        }
    }

    /**
     * Exposes the refresh callback; it is null until initCallback has run.
     */
    public PageCallback<T> getRefreshCallback() {
        return mRefreshCallback;
    }

    @Override
    public void finishRefresh() {
        super.finishRefresh();
        mLoadingMore = false;
    }

    /**
     * Empty hooks for subclasses: onRequestStarted runs when a refresh starts, and onListLoaded
     * runs after it succeeds or fails.
     */
    public void onRequestStarted() {
    }

    public void onListLoaded() {
    }

    /**
     * Hook for the threshold in the scroll check; the default uses the adapter item count reported
     * by the layout manager.
     */
    public int getTotalItemCount(int totalItemCount) {
        return totalItemCount;
    }
}
