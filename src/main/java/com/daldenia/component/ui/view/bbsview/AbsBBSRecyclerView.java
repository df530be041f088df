/*
 * Keeps a paged list's state in a handful of flags and moves it along one path: build() attaches
 * the adapter and posts one first load; refresh() or a pull goes through requestFirstPage, and
 * forward scrolling near the end goes through checkLoadMore to loadMore; each sends a request out
 * through the request listener. The caller's answer comes back through ExecuteListener into
 * deliverSuccess, deliverFinish or deliverFailure, which clear the flags, update the footer and
 * the empty view. loading blocks new next-page requests, loadingMore makes a first-page request
 * wait, and resultArrived tells a finish after a success from one without. A first page asked for
 * during a next-page load is posted once that load ends.
 */
package com.daldenia.component.ui.view.bbsview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daldenia.component.ui.view.EmptyLayout;
import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;

import java.util.List;

/**
 * A paged list: a RecyclerView inside a SwipeRefreshLayout, with a load-more footer (kept by the
 * KWRecyclerLoadMoreAdapter) and an empty view.
 * <p>
 * Set it up with the chained setters and finish with build(), which asks for the first page unless
 * auto-refresh was turned off. A pull (or refresh()/reload()) asks the request listener for the
 * first page; scrolling to the end asks for the next page.
 * The page's result is handed back through getBbsExecuteListener(): a success call with the
 * items (replacing the list for the first page, appending otherwise), then a finish call.
 * A finish without a success counts as a failed load.
 * <p>
 * The setters, listener types and listener methods are known under several names; the aliases
 * hand on to one body.
 */
public abstract class AbsBBSRecyclerView<T> extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener {

    /** Page size callers read before setting one. */
    public static final int DEFAULT_PAGE_SIZE = 20;

    /**
     * Its enabled state is recomputed from isPullRefreshAllowed in setPullRefreshEnabled and again
     * in build(), because the adapter's own refresh switch is only known once an adapter is set.
     */
    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    /**
     * Added to the FrameLayout after the refresh layout, so it is drawn on top of the list
     * whenever it is shown.
     */
    private final EmptyLayout emptyLayout;
    /**
     * Added in the constructor, so it comes before any decoration a caller adds with
     * addDecoration.
     */
    private final DividerDecoration dividerDecoration;

    /**
     * Null until a setter runs; it is only put on the RecyclerView by build(). With no adapter,
     * load-more is never allowed and the empty view never shows.
     */
    private KWRecyclerLoadMoreAdapter adapter;
    /**
     * Only a manager the caller gave; null tells build() to choose a list or a grid by itself.
     */
    private RecyclerView.LayoutManager layoutManager;
    private BbsRequestListener requestListener;
    /**
     * One instance for the view's whole life, so a caller may keep it and use it for every page.
     */
    private final ExecuteListener<T> executeListener = new ExecuteListener<>(this);

    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean autoRefresh = true;
    private boolean emptyViewEnabled = true;
    private boolean requestEnabled = true;
    /**
     * currentPage equal to initPage is what makes deliverSuccess replace the items rather than
     * append them.
     */
    private int initPage = 1;
    private int currentPage = 1;
    private int pageSize = DEFAULT_PAGE_SIZE;
    /**
     * True only for a page size above 0; DEFAULT_PAGE_SIZE on its own never makes a short page the
     * last one.
     */
    private boolean pageSizeSet;
    private int layoutType;
    private int spanCount = 1;
    private boolean showNoMoreFooter = true;
    /**
     * Only the value 1 is read, in build().
     */
    private int initStatus;

    /** A request was sent and neither its result nor its end has come back. */
    private boolean loading;
    /**
     * True only from loadMore until that page's success, finish or failure. It makes a first-page
     * request wait, and on failure it tells deliverFailure to step the page number back.
     */
    private boolean loadingMore;
    /**
     * Cleared when a request is sent and set by a success or a failure; deliverFinish uses it to
     * count a finish with no success as a failure.
     */
    private boolean resultArrived;
    /**
     * Set by each success from the page's size; while false, loadMore and checkLoadMore do nothing
     * until a first page is asked for again.
     */
    private boolean hasMore = true;
    /**
     * Until build() has run, scrolling never triggers a next page.
     */
    private boolean built;
    /** A first page was asked for while a next page was on its way; it is sent once that ends. */
    private boolean refreshDeferred;
    /**
     * Keeps the pull flag of the latest first-page request that had to wait; earlier waiting
     * requests collapse into this one.
     */
    private boolean deferredRefreshPull;
    private final Runnable deferredRefresh = new Runnable() {
        @Override
        public void run() {
            // Goes through requestFirstPage again, so if another next page is loading by then, the
            // request waits once more.
            requestFirstPage(deferredRefreshPull);
        }
    };
    /** The first load that build() asks for once the caller's own set-up has run. */
    private final Runnable firstLoad = new Runnable() {
        @Override
        public void run() {
            // Goes through refresh(), so the indicator shows when pulling is allowed and the
            // request is skipped when requests are off or no listener is set.
            refresh();
        }
    };

    public AbsBBSRecyclerView(Context context) {
        this(context, null);
    }

    public AbsBBSRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsBBSRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The list and the empty view are built in code, so the view works without a layout file.
        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.setColorSchemeColors(Color.parseColor("#4293FE"));
        // A pull arrives in onRefresh, which asks for the first page with isPull true.
        refreshLayout.setOnRefreshListener(this);
        recyclerView = new RecyclerView(context);
        // Lets items scroll through the padding set by setContentPadding instead of being clipped
        // at it.
        recyclerView.setClipToPadding(false);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A default manager lets the RecyclerView lay out before build() picks the final one.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // EmptyLayout starts hidden and is clickable, so while it shows it takes the taps meant
        // for the list below.
        emptyLayout = new EmptyLayout(context);
        addView(emptyLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dividerDecoration = new DividerDecoration(context);
        recyclerView.addItemDecoration(dividerDecoration);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Only forward scrolling checks for a next page; scrolling back toward the top
                // never sends a request.
                if (dy > 0 || dx > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    // ===================== adapter and layout =====================

    public AbsBBSRecyclerView<T> setBbsAdapter(KWRecyclerLoadMoreAdapter<?> adapter) {
        // Only stored: the RecyclerView gets the adapter, the footer switch and the retry action
        // when build() runs, so an adapter set after build() needs another build().
        this.adapter = adapter;
        return this;
    }

    /**
     * This and the following adapter setters all hand on to setBbsAdapter, so a change of
     * behaviour belongs there.
     */
    public AbsBBSRecyclerView<T> setBBSAdapter(KWRecyclerLoadMoreAdapter<?> adapter) {
        return setBbsAdapter(adapter);
    }

    public AbsBBSRecyclerView<T> setAdapter(KWRecyclerLoadMoreAdapter<?> adapter) {
        return setBbsAdapter(adapter);
    }

    public AbsBBSRecyclerView<T> withAdapter(KWRecyclerLoadMoreAdapter<?> adapter) {
        return setBbsAdapter(adapter);
    }

    public AbsBBSRecyclerView<T> setRecyclerAdapter(KWRecyclerLoadMoreAdapter<?> adapter) {
        return setBbsAdapter(adapter);
    }

    public AbsBBSRecyclerView<T> bindAdapter(KWRecyclerLoadMoreAdapter<?> adapter) {
        return setBbsAdapter(adapter);
    }

    public AbsBBSRecyclerView<T> adapter(KWRecyclerLoadMoreAdapter<?> adapter) {
        return setBbsAdapter(adapter);
    }

    public AbsBBSRecyclerView<T> setupAdapter(KWRecyclerLoadMoreAdapter<?> adapter) {
        return setBbsAdapter(adapter);
    }

    public KWRecyclerLoadMoreAdapter getKWRecyclerLoadMoreAdapter() {
        return adapter;
    }

    public KWRecyclerLoadMoreAdapter getBbsAdapter() {
        return adapter;
    }

    public AbsBBSRecyclerView<T> setLayoutManager(RecyclerView.LayoutManager manager) {
        // A null manager leaves the current one on the RecyclerView but lets build() choose one
        // again.
        this.layoutManager = manager;
        if (manager != null) {
            recyclerView.setLayoutManager(manager);
        }
        return this;
    }

    public AbsBBSRecyclerView<T> setBBSLayoutManager(RecyclerView.LayoutManager manager) {
        return setLayoutManager(manager);
    }

    public AbsBBSRecyclerView<T> layoutManager(RecyclerView.LayoutManager manager) {
        return setLayoutManager(manager);
    }

    /**
     * 0 or 1: a vertical list; 2: a grid of two columns. An explicit layout manager wins.
     */
    public AbsBBSRecyclerView<T> setLayoutType(int type) {
        // Read only by build() and only when no layout manager was given and spanCount is 1; for
        // example spanCount 3 with type 2 still gives three columns.
        this.layoutType = type;
        return this;
    }

    public AbsBBSRecyclerView<T> withMode(int type) {
        return setLayoutType(type);
    }

    /**
     * Columns of the grid; 1 gives a plain list.
     */
    public AbsBBSRecyclerView<T> setSpanCount(int count) {
        // 0 or a negative count becomes 1, so GridLayoutManager never gets a span count below one.
        this.spanCount = Math.max(1, count);
        return this;
    }

    public AbsBBSRecyclerView<T> setItemDecoration(RecyclerView.ItemDecoration decoration) {
        return addDecoration(decoration);
    }

    public AbsBBSRecyclerView<T> setListPadding(Rect padding) {
        return setContentPadding(padding);
    }

    /**
     * Taps and long presses on items go to listener, with the item's position in the data.
     */
    public AbsBBSRecyclerView<T> setRecyclerItemListener(final RecyclerItemListener listener) {
        if (listener != null) {
            listener.attach(recyclerView, new RecyclerItemListener.PositionMapper() {
                @Override
                public int toDataPosition(int adapterPosition) {
                    // With no adapter there are no headers to subtract, so the adapter position is
                    // passed on as it is.
                    if (adapter == null) {
                        return adapterPosition;
                    }
                    // For example, with 2 headers and 10 items, adapter position 2 becomes data
                    // position 0 and position 12, the footer, becomes -1.
                    int position = adapterPosition - adapter.getHeaderViewCount();
                    return position >= 0 && position < adapter.getDataSize() ? position : -1;
                }
            });
        }
        return this;
    }

    /**
     * False hides the footer once the last page has come, instead of showing "no more".
     */
    public AbsBBSRecyclerView<T> setShowNoMoreFooter(boolean show) {
        // Read only in deliverSuccess, so the change shows with the next page's result.
        this.showNoMoreFooter = show;
        return this;
    }

    public AbsBBSRecyclerView<T> addDecoration(RecyclerView.ItemDecoration decoration) {
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        return this;
    }

    public AbsBBSRecyclerView<T> withItemDecoration(RecyclerView.ItemDecoration decoration) {
        return addDecoration(decoration);
    }

    /**
     * Padding inside the scrolling area, in pixels.
     */
    public AbsBBSRecyclerView<T> setContentPadding(Rect padding) {
        if (padding != null) {
            recyclerView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        }
        return this;
    }

    public AbsBBSRecyclerView<T> withPadding(Rect padding) {
        return setContentPadding(padding);
    }

    /**
     * Hairline between items; on by default.
     */
    public AbsBBSRecyclerView<T> setDividerEnabled(boolean enabled) {
        // Read by DividerDecoration.applies; invalidating the decorations makes the RecyclerView
        // take the new offsets without a reload.
        dividerDecoration.enabled = enabled;
        recyclerView.invalidateItemDecorations();
        return this;
    }

    public AbsBBSRecyclerView<T> showDivider(boolean enabled) {
        return setDividerEnabled(enabled);
    }

    public AbsBBSRecyclerView<T> setDividerColor(int color) {
        dividerDecoration.paint.setColor(color);
        recyclerView.invalidateItemDecorations();
        return this;
    }

    // ===================== switches =====================

    public AbsBBSRecyclerView<T> setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
        // Pulling also needs the adapter's own refresh switch, so turning it on here may still
        // leave the gesture off.
        refreshLayout.setEnabled(isPullRefreshAllowed());
        return this;
    }

    public AbsBBSRecyclerView<T> setRefreshEnabled(boolean enabled) {
        return setPullRefreshEnabled(enabled);
    }

    public AbsBBSRecyclerView<T> setRefreshEnable(boolean enabled) {
        return setPullRefreshEnabled(enabled);
    }

    public AbsBBSRecyclerView<T> withRefreshEnabled(boolean enabled) {
        return setPullRefreshEnabled(enabled);
    }

    public AbsBBSRecyclerView<T> enableRefresh(boolean enabled) {
        return setPullRefreshEnabled(enabled);
    }

    public AbsBBSRecyclerView<T> refreshEnable(boolean enabled) {
        return setPullRefreshEnabled(enabled);
    }

    public AbsBBSRecyclerView<T> setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        // With no adapter yet, the switch reaches the footer when build() runs.
        if (adapter != null) {
            adapter.setFooterAllowed(enabled);
        }
        return this;
    }

    public AbsBBSRecyclerView<T> setLoadMoreEnable(boolean enabled) {
        return setLoadMoreEnabled(enabled);
    }

    public AbsBBSRecyclerView<T> withLoadMoreEnabled(boolean enabled) {
        return setLoadMoreEnabled(enabled);
    }

    public AbsBBSRecyclerView<T> enableLoadMore(boolean enabled) {
        return setLoadMoreEnabled(enabled);
    }

    public AbsBBSRecyclerView<T> loadMoreEnable(boolean enabled) {
        return setLoadMoreEnabled(enabled);
    }

    public AbsBBSRecyclerView<T> setAutoLoadEnabled(boolean enabled) {
        return setLoadMoreEnabled(enabled);
    }

    public AbsBBSRecyclerView<T> setAutoLoadMore(boolean enabled) {
        return setLoadMoreEnabled(enabled);
    }

    /**
     * On unless turned off: build() then asks for the first page.
     */
    public AbsBBSRecyclerView<T> setAutoRefresh(boolean auto) {
        // Read only in build(); start() overrides it for one call.
        this.autoRefresh = auto;
        return this;
    }

    public AbsBBSRecyclerView<T> withAutoRefresh(boolean auto) {
        return setAutoRefresh(auto);
    }

    /**
     * False keeps the list from asking for pages at all (refresh and load-more stay quiet).
     */
    public AbsBBSRecyclerView<T> setRequestEnabled(boolean enabled) {
        // While false, requestFirstPage stops the refresh indicator and returns, and loadMore
        // returns at once.
        this.requestEnabled = enabled;
        return this;
    }

    // ===================== paging =====================

    /**
     * Number of the first page (usually 0 or 1); also the current page until the list pages on.
     */
    public AbsBBSRecyclerView<T> setInitPage(int page) {
        // Both are set because until build() or a first-page request resets it, currentPage
        // decides whether the next result replaces or appends.
        this.initPage = page;
        this.currentPage = page;
        return this;
    }

    public AbsBBSRecyclerView<T> setStartPage(int page) {
        return setInitPage(page);
    }

    public AbsBBSRecyclerView<T> setFirstPage(int page) {
        return setInitPage(page);
    }

    public AbsBBSRecyclerView<T> withInitPage(int page) {
        return setInitPage(page);
    }

    public AbsBBSRecyclerView<T> withStartPage(int page) {
        return setInitPage(page);
    }

    public AbsBBSRecyclerView<T> initPage(int page) {
        return setInitPage(page);
    }

    public AbsBBSRecyclerView<T> startPage(int page) {
        return setInitPage(page);
    }

    /**
     * Items per page. When set, a page with fewer items is the last one; otherwise only an empty
     * page ends the list.
     */
    public AbsBBSRecyclerView<T> setPageSize(int size) {
        // For example, with size 20 a page of 20 keeps paging on and a page of 19 ends the list;
        // with size 0 only an empty page ends it, though getPageSize still returns 0.
        this.pageSize = size;
        this.pageSizeSet = size > 0;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public AbsBBSRecyclerView<T> withPageSize(int size) {
        return setPageSize(size);
    }

    public int getInitPage() {
        return initPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * The page the next result belongs to; the first page replaces the items.
     */
    public void setCurrentPage(int page) {
        // deliverSuccess compares this with initPage, so setting it to initPage before handing in
        // a result makes that result replace the items.
        this.currentPage = page;
    }

    // ===================== empty view =====================

    public AbsBBSRecyclerView<T> setEmptyViewEnabled(boolean enabled) {
        this.emptyViewEnabled = enabled;
        // Turning it on again shows nothing by itself; the view appears at the next result, finish
        // or data change.
        if (!enabled) {
            emptyLayout.hide();
        }
        return this;
    }

    public AbsBBSRecyclerView<T> setEmptyViewEnable(boolean enabled) {
        return setEmptyViewEnabled(enabled);
    }

    public AbsBBSRecyclerView<T> setShowEmptyView(boolean enabled) {
        return setEmptyViewEnabled(enabled);
    }

    public AbsBBSRecyclerView<T> withEmptyViewEnabled(boolean enabled) {
        return setEmptyViewEnabled(enabled);
    }

    public AbsBBSRecyclerView<T> enableEmptyView(boolean enabled) {
        return setEmptyViewEnabled(enabled);
    }

    public AbsBBSRecyclerView<T> setEmptyText(CharSequence text) {
        emptyLayout.setText(text);
        return this;
    }

    public AbsBBSRecyclerView<T> withEmptyText(CharSequence text) {
        return setEmptyText(text);
    }

    public AbsBBSRecyclerView<T> emptyText(CharSequence text) {
        return setEmptyText(text);
    }

    public AbsBBSRecyclerView<T> setEmptyImage(@DrawableRes int resId) {
        emptyLayout.setImage(resId);
        return this;
    }

    public AbsBBSRecyclerView<T> setEmptyImageRes(@DrawableRes int resId) {
        return setEmptyImage(resId);
    }

    public AbsBBSRecyclerView<T> setEmptyIcon(@DrawableRes int resId) {
        return setEmptyImage(resId);
    }

    public AbsBBSRecyclerView<T> setNoDataIcon(@DrawableRes int resId) {
        return setEmptyImage(resId);
    }

    public AbsBBSRecyclerView<T> withEmptyImage(@DrawableRes int resId) {
        return setEmptyImage(resId);
    }

    public AbsBBSRecyclerView<T> emptyImage(@DrawableRes int resId) {
        return setEmptyImage(resId);
    }

    public AbsBBSRecyclerView<T> setEmptyGravity(int gravity) {
        emptyLayout.setContentGravity(gravity);
        return this;
    }

    public AbsBBSRecyclerView<T> withEmptyGravity(int gravity) {
        return setEmptyGravity(gravity);
    }

    /**
     * Top margin of the empty content, in dp.
     */
    public AbsBBSRecyclerView<T> setEmptyTopMargin(int topMarginDp) {
        emptyLayout.setContentTopMargin(topMarginDp);
        return this;
    }

    public AbsBBSRecyclerView<T> setEmptyImageMarginTop(int topMarginDp) {
        return setEmptyTopMargin(topMarginDp);
    }

    public AbsBBSRecyclerView<T> emptyTopMargin(int topMarginDp) {
        return setEmptyTopMargin(topMarginDp);
    }

    /**
     * Tapping the empty view runs listener (e.g. to load again).
     */
    public AbsBBSRecyclerView<T> setEmptyClickCallback(View.OnClickListener listener) {
        emptyLayout.setOnClickListener(listener);
        return this;
    }

    /**
     * 1: the empty view shows from the start, before anything was loaded; 0: it shows only after
     * a load brought no items.
     */
    public AbsBBSRecyclerView<T> setInitStatus(int status) {
        // With 1, build() updates the empty view before anything loads, which shows it only when
        // an adapter is set, it has no items and no headers.
        this.initStatus = status;
        return this;
    }

    public EmptyLayout getEmptyLayout() {
        return emptyLayout;
    }

    // ===================== listeners =====================

    public AbsBBSRecyclerView<T> setBbsRequestListener(BbsRequestListener listener) {
        // May be set before or after build(); each request reads it when it is sent, and with none
        // set the request is dropped.
        this.requestListener = listener;
        return this;
    }

    public AbsBBSRecyclerView<T> setBBSRequestListener(BbsRequestListener listener) {
        return setBbsRequestListener(listener);
    }

    public AbsBBSRecyclerView<T> setRequestListener(BbsRequestListener listener) {
        return setBbsRequestListener(listener);
    }

    public AbsBBSRecyclerView<T> setOnRequestListener(BbsRequestListener listener) {
        return setBbsRequestListener(listener);
    }

    public AbsBBSRecyclerView<T> requestListener(BbsRequestListener listener) {
        return setBbsRequestListener(listener);
    }

    public AbsBBSRecyclerView<T> withRequestListener(BbsRequestListener listener) {
        return setBbsRequestListener(listener);
    }

    public AbsBBSRecyclerView<T> setListener(BbsRequestListener listener) {
        return setBbsRequestListener(listener);
    }

    public AbsBBSRecyclerView<T> listener(BbsRequestListener listener) {
        return setBbsRequestListener(listener);
    }

    public AbsBBSRecyclerView<T> withListener(BbsRequestListener listener) {
        return setBbsRequestListener(listener);
    }

    public AbsBBSRecyclerView<T> setCallback(BbsRequestListener listener) {
        return setBbsRequestListener(listener);
    }

    public AbsBBSRecyclerView<T> setLoadListener(BbsRequestListener listener) {
        return setBbsRequestListener(listener);
    }

    public AbsBBSRecyclerView<T> setOnLoadListener(BbsRequestListener listener) {
        return setBbsRequestListener(listener);
    }

    public AbsBBSRecyclerView<T> withLoadListener(BbsRequestListener listener) {
        return setBbsRequestListener(listener);
    }

    public AbsBBSRecyclerView<T> setLoadDataListener(BbsRequestListener listener) {
        return setBbsRequestListener(listener);
    }

    public AbsBBSRecyclerView<T> setPageListener(BbsRequestListener listener) {
        return setBbsRequestListener(listener);
    }

    public AbsBBSRecyclerView<T> withPageListener(BbsRequestListener listener) {
        return setBbsRequestListener(listener);
    }

    public AbsBBSRecyclerView<T> setPageLoadListener(BbsRequestListener listener) {
        return setBbsRequestListener(listener);
    }

    public AbsBBSRecyclerView<T> setOnPageLoadListener(BbsRequestListener listener) {
        return setBbsRequestListener(listener);
    }

    public AbsBBSRecyclerView<T> setBBSRecyclerViewListener(BbsRequestListener listener) {
        return setBbsRequestListener(listener);
    }

    public AbsBBSRecyclerView<T> setBBSRecyclerListener(BbsRequestListener listener) {
        return setBbsRequestListener(listener);
    }

    public AbsBBSRecyclerView<T> setBbsExecuteListener(BbsRequestListener listener) {
        return setBbsRequestListener(listener);
    }

    /**
     * Where the page's result is handed back.
     */
    public ExecuteListener<T> getBbsExecuteListener() {
        return executeListener;
    }

    // ===================== build and requests =====================

    /**
     * Applies the settings to the RecyclerView; unless auto-refresh was turned off, the first page
     * is asked for once the caller's current work is done. A first page asked for or a result
     * handed in before then (the caller loading by itself) takes its place, so it loads once.
     */
    public AbsBBSRecyclerView<T> build() {
        if (layoutManager == null) {
            // spanCount above 1 wins, else type 2 gives two columns, else one; for example
            // spanCount 1 and type 2 gives a two-column grid, and one column gives a
            // LinearLayoutManager.
            int columns = spanCount > 1 ? spanCount : (layoutType == 2 ? 2 : 1);
            recyclerView.setLayoutManager(columns > 1
                    ? new GridLayoutManager(getContext(), columns)
                    : new LinearLayoutManager(getContext()));
        }
        if (adapter != null) {
            adapter.setFooterAllowed(loadMoreEnabled);
            // A tap on the footer's retry goes through loadMore, which checks all its conditions
            // again before sending anything.
            adapter.setOnRetryListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMore();
                }
            });
            // Skipped when the adapter is already attached, so building again does not reset the
            // RecyclerView's views.
            if (recyclerView.getAdapter() != adapter) {
                recyclerView.setAdapter(adapter);
            }
        }
        refreshLayout.setEnabled(isPullRefreshAllowed());
        // A result handed in after this replaces the items, even one for a next page sent before
        // build() ran again.
        currentPage = initPage;
        built = true;
        if (initStatus == 1) {
            updateEmptyView();
        }
        // Building twice still posts one first load, not two.
        removeCallbacks(firstLoad);
        if (autoRefresh) {
            // Posted rather than run, so the caller's own set-up after build() runs first;
            // requestFirstPage and deliverSuccess remove it, so a caller who asks or hands in a
            // page before then gets no second load.
            post(firstLoad);
        }
        return this;
    }

    public AbsBBSRecyclerView<T> commit() {
        return build();
    }

    public AbsBBSRecyclerView<T> apply() {
        return build();
    }

    /**
     * build(), then the first page is asked for at once.
     */
    public AbsBBSRecyclerView<T> start() {
        // The first load is still posted as in build(); only autoRefresh is forced true for this
        // call and put back afterwards, so later build() calls keep the caller's setting.
        boolean auto = autoRefresh;
        autoRefresh = true;
        build();
        autoRefresh = auto;
        return this;
    }

    public AbsBBSRecyclerView<T> init() {
        return build();
    }

    private boolean isPullRefreshAllowed() {
        // No adapter counts as allowed; once an adapter is set, its own refresh switch must agree
        // too.
        return pullRefreshEnabled && (adapter == null || adapter.isRefreshEnabled());
    }

    private boolean isLoadMoreAllowed() {
        // Needs an adapter, which loadMore depends on before it reads the adapter's data size.
        return loadMoreEnabled && adapter != null && adapter.isLoadMoreEnabled();
    }

    /**
     * Pull-to-refresh: asks for the first page.
     */
    @Override
    public void onRefresh() {
        // The gesture already shows the indicator, so only the request is sent, with isPull true.
        requestFirstPage(true);
    }

    /**
     * Shows the refresh indicator and asks for the first page.
     */
    public void refresh() {
        // When pulling is off the indicator stays hidden, though the request is still asked for.
        if (isPullRefreshAllowed()) {
            refreshLayout.setRefreshing(true);
        }
        requestFirstPage(false);
    }

    public void autoRefresh() {
        refresh();
    }

    /**
     * Back to the top, then the first page again; the items stay until the new page replaces them.
     */
    public void reload() {
        // Scrolls first, so the old items are shown from the top until the new first page replaces
        // them.
        recyclerView.scrollToPosition(0);
        refresh();
    }

    /**
     * Drops the items and the paging state; nothing is asked for.
     */
    public void reset() {
        // resultArrived and built are left as they were; a result still arriving after this is
        // taken as the first page, since currentPage is back to initPage.
        currentPage = initPage;
        hasMore = true;
        loading = false;
        loadingMore = false;
        refreshDeferred = false;
        refreshLayout.setRefreshing(false);
        if (adapter != null) {
            adapter.clear();
            adapter.setFooterState(KWRecyclerLoadMoreAdapter.STATE_IDLE);
        }
        // Hidden even when enabled; it shows again only at the next result, finish or data change.
        emptyLayout.hide();
    }

    /**
     * Shows the refresh indicator without asking for anything (the caller loads by itself).
     */
    public void showLoading() {
        // The loading flag is not set, so load-more stays possible and only a delivered result or
        // finish stops the indicator.
        refreshLayout.setRefreshing(true);
    }

    private void requestFirstPage(boolean isPull) {
        // Any first-page request, a pull included, cancels the first load build() posted, so the
        // page is not asked for twice.
        removeCallbacks(firstLoad);
        if (!requestEnabled || requestListener == null) {
            // refresh() may already have started the indicator, so it is stopped when nothing will
            // be sent.
            refreshLayout.setRefreshing(false);
            return;
        }
        // Only a next page in flight makes the request wait; a first-page request already running
        // does not, and the page is sent again.
        if (loadingMore) {
            // The next page is still on its way; the first page is asked for once it has come.
            refreshDeferred = true;
            deferredRefreshPull = isPull;
            return;
        }
        currentPage = initPage;
        // A new first page forgets an earlier end of the list.
        hasMore = true;
        loading = true;
        loadingMore = false;
        // Cleared so a finish without a success for this request counts as a failure.
        resultArrived = false;
        if (adapter != null) {
            // Clears an error or "no more" footer left by the previous round.
            adapter.setFooterState(KWRecyclerLoadMoreAdapter.STATE_IDLE);
            adapter.setFooterAllowed(loadMoreEnabled);
        }
        // Starts the (boolean, int) chain of BbsRequestListener, which ends at executeRefresh.
        requestListener.onRequest(isPull, initPage);
    }

    /**
     * Asks for the page after the current one, unless a load runs, paging is off or the last page
     * was reached.
     */
    public void loadMore() {
        // isLoadMoreAllowed comes before adapter.getDataSize, so the adapter is never null there;
        // an empty list never pages on, only a first page can fill it.
        if (!requestEnabled || requestListener == null || loading || !hasMore
                || !isLoadMoreAllowed() || adapter.getDataSize() == 0) {
            return;
        }
        loading = true;
        loadingMore = true;
        resultArrived = false;
        // Raised before the request; for example with initPage 1 the first next page asked for is
        // 2, and a failure steps it back to 1.
        currentPage++;
        adapter.setFooterState(KWRecyclerLoadMoreAdapter.STATE_LOADING);
        // Starts the (int) chain of BbsRequestListener, which ends at onTypeChanged.
        requestListener.onPageChanged(currentPage);
    }

    private void checkLoadMore() {
        if (!built || loading || !hasMore || !isLoadMoreAllowed()) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null) {
            return;
        }
        int last = -1;
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch too.
        if (manager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            // Each span reports its own last visible position; the largest one counts.
            int[] positions = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            for (int p : positions) {
                last = Math.max(last, p);
            }
        }
        // Any other manager leaves last at -1, so it never pages on; for example with 22 rows in
        // the adapter, a last visible position of 20 already asks for the next page.
        if (last >= manager.getItemCount() - 2) {
            loadMore();
        }
    }

    // ===================== results =====================

    @SuppressWarnings("unchecked")
    void deliverSuccess(List<? extends T> list) {
        // A result handed in before the posted first load has run cancels that load.
        removeCallbacks(firstLoad);
        // Set before the finish call that follows, so that finish does not count as a failure.
        resultArrived = true;
        loading = false;
        refreshLayout.setRefreshing(false);
        int size = list == null ? 0 : list.size();
        // For example with page size 20 set: 20 items keep paging on, 12 or 0 end the list; with
        // no size set, any non-empty page keeps paging on.
        hasMore = size > 0 && (!pageSizeSet || size >= pageSize);
        if (adapter != null) {
            // Replacing or appending depends on currentPage, not on which request the result
            // answers.
            if (currentPage == initPage) {
                adapter.setData((List) list);
            } else {
                adapter.addItems((List) list);
            }
            adapter.setFooterState(hasMore ? KWRecyclerLoadMoreAdapter.STATE_IDLE
                    : KWRecyclerLoadMoreAdapter.STATE_NO_MORE);
            // With showNoMoreFooter false, the footer disappears once the last page has come
            // instead of showing "no more".
            adapter.setFooterAllowed(loadMoreEnabled && (hasMore || showNoMoreFooter));
        }
        // Cleared before sendDeferredRefresh, so the waiting first-page request does not wait
        // again when it runs.
        loadingMore = false;
        updateEmptyView();
        sendDeferredRefresh();
    }

    private void sendDeferredRefresh() {
        // Posted rather than run, so the caller's finish call for the page just delivered comes
        // first; run at once, that finish would find the new request loading with no result and
        // fail it.
        if (refreshDeferred && !loading) {
            refreshDeferred = false;
            post(deferredRefresh);
        }
    }

    void deliverFinish() {
        // After a success, loading is already false, so the finish only clears the indicators and
        // updates the empty view.
        if (loading && !resultArrived) {
            deliverFailure();
            return;
        }
        loading = false;
        loadingMore = false;
        refreshLayout.setRefreshing(false);
        updateEmptyView();
    }

    /**
     * Also reached through onFailure with no request pending; then only the indicator, the flags
     * and the empty view change.
     */
    void deliverFailure() {
        refreshLayout.setRefreshing(false);
        // A failed first page keeps the items shown before it; only a next page steps the page
        // back and shows the error footer.
        if (loadingMore) {
            // The page did not come; the next attempt asks for it again.
            currentPage = Math.max(initPage, currentPage - 1);
            if (adapter != null) {
                adapter.setFooterState(KWRecyclerLoadMoreAdapter.STATE_ERROR);
            }
        }
        loading = false;
        loadingMore = false;
        // Set so a finish call after this failure does not run the failure again.
        resultArrived = true;
        updateEmptyView();
        sendDeferredRefresh();
    }

    /**
     * The items were changed in place (e.g. a flag on each); the list redraws without loading.
     */
    public void notifyDataChanged() {
        deliverDataChanged();
    }

    /**
     * Changes no paging state; only the rows and the empty view follow the adapter's current data.
     */
    void deliverDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updateEmptyView();
    }

    /** Rebinds every row, e.g. after the rows' state changed elsewhere. */
    public void notifyDataSetChanged() {
        deliverDataChanged();
    }

    private void updateEmptyView() {
        // The empty view shows only with an adapter that has no items and no headers, with empty
        // views allowed both here and in the adapter.
        boolean empty = adapter == null || adapter.getDataSize() == 0;
        if (empty && emptyViewEnabled && (adapter == null || adapter.isEmptyViewEnabled())
                && adapter != null && adapter.getHeaderViewCount() == 0) {
            emptyLayout.show();
        } else {
            emptyLayout.hide();
        }
    }

    // ===================== RecyclerView access =====================

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    // ===================== listener types =====================

    /**
     * Asked for pages. The (boolean, int) methods receive the first page (the flag tells a pull
     * from a programmatic refresh); the (int) methods receive the next page when scrolling on.
     * Every name hands on to the next, so an implementation overrides whichever it likes.
     */
    public interface BbsRequestListener {

        /**
         * Each (boolean, int) method hands on to the next down to executeRefresh, which does
         * nothing; overriding one link cuts off all later ones, and a listener overriding none
         * leaves the list loading until something is delivered.
         */
        default void onRequest(boolean isPull, int page) {
            onRefresh(isPull, page);
        }

        default void onRefresh(boolean isPull, int page) {
            onLoad(isPull, page);
        }

        default void onLoad(boolean isPull, int page) {
            onLoadData(isPull, page);
        }

        default void onLoadData(boolean isPull, int page) {
            onLoadMore(isPull, page);
        }

        /**
         * The same name with an (int) parameter is on the next-page chain; this overload takes the
         * first page.
         */
        default void onLoadMore(boolean isPull, int page) {
            onLoadPage(isPull, page);
        }

        /**
         * Not the same as onLoadPage(int), which is the second step of the next-page chain.
         */
        default void onLoadPage(boolean isPull, int page) {
            onPageLoaded(isPull, page);
        }

        default void onPageLoaded(boolean isPull, int page) {
            onRefreshPage(isPull, page);
        }

        default void onRefreshPage(boolean isPull, int page) {
            onRequestData(isPull, page);
        }

        default void onRequestData(boolean isPull, int page) {
            refreshPage(isPull, page);
        }

        default void refreshPage(boolean isPull, int page) {
            requestData(isPull, page);
        }

        default void requestData(boolean isPull, int page) {
            sendRequest(isPull, page);
        }

        default void sendRequest(boolean isPull, int page) {
            sendRequestData(isPull, page);
        }

        default void sendRequestData(boolean isPull, int page) {
            loadPage(isPull, page);
        }

        default void loadPage(boolean isPull, int page) {
            executeRefresh(isPull, page);
        }

        default void executeRefresh(boolean isPull, int page) {
        }

        /**
         * Start of the next-page chain; each (int) method hands on to the next down to
         * onTypeChanged, which does nothing.
         */
        default void onPageChanged(int page) {
            onLoadPage(page);
        }

        default void onLoadPage(int page) {
            onLoadMore(page);
        }

        default void onLoadMore(int page) {
            onPageLoaded(page);
        }

        default void onPageLoaded(int page) {
            onRefresh(page);
        }

        default void onRefresh(int page) {
            onRequest(page);
        }

        default void onRequest(int page) {
            onRequestPage(page);
        }

        default void onRequestPage(int page) {
            onRequestTurn(page);
        }

        default void onRequestTurn(int page) {
            requestLoadMore(page);
        }

        default void requestLoadMore(int page) {
            loadPage(page);
        }

        default void loadPage(int page) {
            loadFirstPage(page);
        }

        /**
         * Despite its name, this is on the next-page chain and receives a page after the first.
         */
        default void loadFirstPage(int page) {
            executeLoadMore(page);
        }

        default void executeLoadMore(int page) {
            onDataCount(page);
        }

        default void onDataCount(int page) {
            onInitLoad(page);
        }

        default void onInitLoad(int page) {
            onAction(page);
        }

        default void onAction(int page) {
            onStateChanged(page);
        }

        default void onStateChanged(int page) {
            onStatusChanged(page);
        }

        default void onStatusChanged(int page) {
            onTypeChanged(page);
        }

        default void onTypeChanged(int page) {
        }
    }

    /**
     * These interfaces add no methods, so an object of any of them is accepted by every setter
     * that takes a BbsRequestListener.
     */
    public interface BBSRequestListener extends BbsRequestListener {
    }

    public interface OnBbsRequestListener extends BbsRequestListener {
    }

    public interface RequestListener extends BbsRequestListener {
    }

    public interface OnRequestListener extends BbsRequestListener {
    }

    public interface Listener extends BbsRequestListener {
    }

    public interface OnLoadListener extends BbsRequestListener {
    }

    public interface LoadListener extends BbsRequestListener {
    }

    public interface LoadDataListener extends BbsRequestListener {
    }

    public interface OnLoadCallback extends BbsRequestListener {
    }

    public interface PageListener extends BbsRequestListener {
    }

    public interface OnPageLoadListener extends BbsRequestListener {
    }

    public interface BBSRecyclerViewListener extends BbsRequestListener {
    }

    public interface BBSRecyclerListener extends BbsRequestListener {
    }

    public interface BbsExecuteListener extends BbsRequestListener {
    }

    /**
     * All methods already have bodies; being abstract only keeps it from being created without a
     * subclass.
     */
    public abstract static class OnLoadDataListener implements BbsRequestListener {
    }

    /**
     * Hands a page's result back to the list: one of the success names with the page's items
     * (null for none), then one of the finish names; onFailure when the page could not be had.
     */
    public static class ExecuteListener<T> {
        /**
         * Holds the list view for as long as this listener is kept.
         */
        private final AbsBBSRecyclerView<T> view;

        ExecuteListener(AbsBBSRecyclerView<T> view) {
            this.view = view;
        }

        /**
         * Every success alias ends here; a null list counts as an empty page.
         */
        public void onSuccess(List<? extends T> list) {
            view.deliverSuccess(list);
        }

        public void onDataLoaded(List<? extends T> list) {
            onSuccess(list);
        }

        public void executeSuccess(List<? extends T> list) {
            onSuccess(list);
        }

        public void executeOnSuccess(List<? extends T> list) {
            onSuccess(list);
        }

        public void executeOnLoadDataSuccess(List<? extends T> list) {
            onSuccess(list);
        }

        public void onExecuteSuccess(List<? extends T> list) {
            onSuccess(list);
        }

        public void onExecuteResult(List<? extends T> list) {
            onSuccess(list);
        }

        public void onLoadSuccess(List<? extends T> list) {
            onSuccess(list);
        }

        public void onLoadData(List<? extends T> list) {
            onSuccess(list);
        }

        public void onResult(List<? extends T> list) {
            onSuccess(list);
        }

        public void setData(List<? extends T> list) {
            onSuccess(list);
        }

        public void submitData(List<? extends T> list) {
            onSuccess(list);
        }

        /**
         * Every finish alias ends here; it should follow the success call for the same page.
         */
        public void onFinish() {
            view.deliverFinish();
        }

        public void onComplete() {
            onFinish();
        }

        public void onLoadFinished() {
            onFinish();
        }

        public void onLoadFinish() {
            onFinish();
        }

        public void onLoadComplete() {
            onFinish();
        }

        public void onExecuteFinish() {
            onFinish();
        }

        public void onExecuteComplete() {
            onFinish();
        }

        public void executeOnLoadFinish() {
            onFinish();
        }

        public void executeOnFinish() {
            onFinish();
        }

        public void executeFinish() {
            onFinish();
        }

        public void executeComplete() {
            onFinish();
        }

        public void finishLoad() {
            onFinish();
        }

        public void notifyComplete() {
            onFinish();
        }

        /**
         * Handed on as a failure only; the message is not shown by the list.
         */
        public void onFailure(String message) {
            view.deliverFailure();
        }

        /**
         * The items were changed in place; the list and the empty view follow.
         */
        public void notifyDataChanged() {
            // Same as notifyDataChanged on the list view, for callers holding only this listener.
            view.deliverDataChanged();
        }
    }

    /**
     * Hairline under each item (not under the footer).
     */
    private static final class DividerDecoration extends RecyclerView.ItemDecoration {
        final Paint paint = new Paint();
        final int height;
        boolean enabled = true;

        DividerDecoration(Context context) {
            paint.setColor(Color.parseColor("#EEEEEE"));
            // Half a dp can round down to 0 pixels on a low-density screen, so the line is kept at
            // least 1 pixel high.
            height = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f,
                    context.getResources().getDisplayMetrics()));
        }

        /**
         * Headers and items get a line; only the footer row is left out.
         */
        private boolean applies(View child, RecyclerView parent) {
            if (!enabled) {
                return false;
            }
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            return holder != null && holder.getItemViewType() != KWRecyclerLoadMoreAdapter.TYPE_FOOTER;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Reserves room under each row equal to the line's height, so the line drawn below
            // does not cover the next row.
            outRect.set(0, 0, 0, applies(view, parent) ? height : 0);
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent,
                           @NonNull RecyclerView.State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (applies(child, parent)) {
                    // Drawn in the space reserved by getItemOffsets, across the row's own width.
                    int top = child.getBottom();
                    c.drawRect(child.getLeft(), top, child.getRight(), top + height, paint);
                }
            }
        }
    }
}
