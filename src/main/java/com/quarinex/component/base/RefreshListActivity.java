/*
 * Deprecated list activity that adds paging on top of ItemListActivity. Pull-to-refresh calls
 * loadFirstPage with the refresh callback, whose results replace the adapter items. When scrolling
 * stops near the end, the scroll listener requests currentPage + 1 with the load-more callback,
 * whose results are appended. Both callbacks store the returned page and total count and end in
 * finishRefresh, which also clears mLoadingMore, so a load-more in flight blocks further ones
 * until a result or error arrives. initCallback has to run before a refresh or scroll, because
 * both requests pass the callbacks it creates.
 */
package com.quarinex.component.base;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.component.function.net.KidException;

import java.util.List;

@Deprecated
public abstract class RefreshListActivity<T> extends ItemListActivity<T> {

    /**
     * Set by requestNextPage and cleared in finishRefresh; the scroll listener checks it to avoid
     * overlapping next-page requests.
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

            // Only the idle state is considered, so the check runs once when a fling or drag ends
            // rather than on each scroll frame.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }

            if (isLoadingMore(RefreshListActivity.this)) {
                return;
            }

            if (!hasMorePages()) {
                return;
            }

            // The layout manager must be a LinearLayoutManager or a subclass; the cast fails
            // otherwise.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisible = layoutManager.findFirstVisibleItemPosition();
            // Example: 5 children shown from position 15 with 20 items gives 20 >= 20, so the next
            // page is requested; from position 10 it gives 15 and nothing happens.
            if (visibleItemCount + firstVisible >= totalItemCount) {
                triggerLoadMore(RefreshListActivity.this);
            }
        }
    };

    /**
     * These static helpers only forward to the private members of the given activity.
     */
    public static boolean isLoadingMore(RefreshListActivity activity) {
        return activity.mLoadingMore;
    }

    public static void triggerLoadMore(RefreshListActivity activity) {
        activity.requestNextPage();
    }

    public static void applyRefreshData(RefreshListActivity activity, List data) {
        activity.replaceItems(data);
    }

    public static void appendData(RefreshListActivity activity, List data) {
        activity.appendItems2(data);
    }

    private void requestNextPage() {
        mLoadingMore = true;
        loadPage(currentPage + 1, mLoadMoreCallback);
    }

    private void appendItems2(List<T> items) {
        if (isDestroyedFlag()) {
            return;
        }
        ItemAdapter<T> adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        // Null or empty pages add nothing, but the footer is still updated with that result and
        // the whole list is redrawn.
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
        ItemAdapter<T> adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        // The adapter is cleared even when the new page is empty, so a refresh with no items
        // leaves an empty list.
        adapter.clear();
        if (items != null && !items.isEmpty()) {
            adapter.addItems(items);
        }
        updateFooter(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean isScrollBarEnabled() {
        return true;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public void initCallback() {
        super.initCallback();

        mRefreshCallback = new PageCallback<T>() {
            @Override
            public void onError(KidException error) {
                if (isDestroyedFlag()) {
                    return;
                }
                // finishRefresh also clears mLoadingMore, so scrolling can request the page again
                // after a failure.
                showNetState(error.isNetError());
                finishRefresh();
            }

            @Override
            public void onPage(int page, int totalCount, List<T> items) {
                if (isDestroyedFlag()) {
                    return;
                }
                // The page number from the result becomes currentPage, which the next load-more
                // adds one to.
                currentPage = page;
                RefreshListActivity.this.totalCount = totalCount;
                applyRefreshData(RefreshListActivity.this, items);
                showNetState(false);
                finishRefresh();
            }

            @Override
            public void onStart() {
            }
        };

        mLoadMoreCallback = new PageCallback<T>() {

            @Override
            public void onError(KidException error) {
                if (isDestroyedFlag()) {
                    return;
                }
                showNetState(error.isNetError());
                finishRefresh();
            }

            @Override
            public void onPage(int page, int totalCount, List<T> items) {
                if (isDestroyedFlag()) {
                    return;
                }
                currentPage = page;
                RefreshListActivity.this.totalCount = totalCount;
                appendData(RefreshListActivity.this, items);
                showNetState(false);
                finishRefresh();
            }

            @Override
            public void onStart() {
            }
        };
    }

    @Override
    public void initView() {
        super.initView();
        getRecyclerView().addOnScrollListener(mScrollListener);
    }

    @Override
    public void onDestroy() {
        // The listener is nulled after removal, so a second onDestroy skips this block.
        if (mScrollListener != null) {
            getRecyclerView().removeOnScrollListener(mScrollListener);
            mScrollListener = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        loadFirstPage(mRefreshCallback);
    }

    @Override
    public void finishRefresh() {
        super.finishRefresh();
        mLoadingMore = false;
    }
}
