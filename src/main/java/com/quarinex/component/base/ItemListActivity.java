/*
 * Shows a paged list in a screen that switches between a loading view, an empty or network-error
 * view and the RecyclerView. onCreate builds the adapter, data loader and page callback, binds the
 * views, then requests the first page. Each page result records the page and count, clears the
 * items when it is the first page, appends the new items, sets the footer, and notifies the
 * adapter; that notification reaches an adapter observer, which calls setContentShown to choose
 * between the empty view and the list. Errors switch between the network-error view and the empty
 * hint. A destroyed flag, set in onDestroy, makes results that arrive later return without
 * touching views.
 */
package com.quarinex.component.base;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quarinex.component.R;
import com.quarinex.component.function.net.KidException;
import com.quarinex.component.util.ViewUtils;

import java.util.List;

@Deprecated
public abstract class ItemListActivity<T> extends KidBaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, ItemAdapter.OnItemClickListener, ItemAdapter.OnItemLongClickListener {

    private ItemAdapter<T> adapter;
    private PagedRequest<T> dataLoader;
    private PageCallback<T> dataCallback;

    private View emptyLayout;
    private View emptyHint;
    private View netErrorLayout;

    private FrameLayout loadingLayout;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Starts false, so the first setContentShown(true, ...) hides the loading view and fades in
     * the list or empty view.
     */
    private boolean contentShown;
    private boolean destroyed;
    /**
     * Used as the animate argument, so views fade in only while the screen is resumed.
     */
    private boolean resumed;
    private RecyclerView.AdapterDataObserver adapterObserver;

    /**
     * Set from each page result and compared by hasMorePages.
     */
    public int currentPage;
    public int totalCount;

    /**
     * Sent with every request, and half of it is the smallest batch size that can show the footer.
     */
    private final int pageSize = 20;
    public final int defaultPage = 0;
    public final int firstPage = defaultPage + 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_list);
        // init must run first because initView hands the adapter to the RecyclerView, and initData
        // comes last because a page result touches the views bound in initView.
        init();
        initView();
        initData();
    }

    public void init() {
        // Every adapter notify reaches onChanged, which reapplies the empty-or-list choice.
        adapterObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                setContentShown(true, resumed);
            }
        };
        adapter = createAdapter();
        adapter.registerAdapterDataObserver(adapterObserver);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        dataLoader = createDataLoader();
        initCallback();
    }

    public void initView() {
        refreshLayout = findViewById(R.id.srf_layout);
        refreshLayout.setColorSchemeResources(R.color._FF397E);
        refreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh is off unless a subclass overrides isRefreshEnabled; the refresh view in
        // the header can still reload.
        refreshLayout.setEnabled(isRefreshEnabled());

        emptyLayout = findViewById(R.id.fl_list_empty);
        // The default hint is the empty layout itself, so showNetState hides or shows that whole
        // layout.
        emptyHint = createEmptyHint((LinearLayout) findViewById(R.id.ll_list_empty));
        netErrorLayout = findViewById(R.id.ll_list_empty_net);
        loadingLayout = findViewById(R.id.fl_loading_layout);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setVerticalScrollBarEnabled(isScrollBarEnabled());
        recyclerView.setAdapter(adapter);
        ((TextView) findViewById(R.id.tv_title)).setText(getTitleText());
        bindHeaderActions();
    }

    public boolean isScrollBarEnabled() {
        return false;
    }

    /**
     * Both header views are optional, so a layout without them is skipped rather than failing.
     */
    private void bindHeaderActions() {
        View back = findViewById(R.id.iv_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        View refresh = findViewById(R.id.tv_refresh);
        if (refresh != null) {
            refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });
        }
    }

    public abstract String getTitleText();

    public boolean isRefreshEnabled() {
        return false;
    }

    public abstract ItemAdapter<T> createAdapter();

    public View createEmptyHint(LinearLayout layout) {
        return layout;
    }

    public abstract PagedRequest<T> createDataLoader();

    public void initCallback() {
        dataCallback = new PageCallback<T>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(KidException exception) {
                // Results can arrive after onDestroy has nulled the views and adapter, so they are
                // dropped.
                if (destroyed) {
                    return;
                }
                showNetState(exception.isNetError());
                finishRefresh();
            }

            @Override
            public void onPage(int page, int count, List<T> items) {
                if (destroyed) {
                    return;
                }
                // A repeated first page, as on refresh, clears the old items first, so it replaces
                // them instead of doubling them.
                currentPage = page;
                totalCount = count;
                // A first-page batch replaces the items held. Later batches are appended to them.
                if (page == (isFirstPageOne() ? firstPage : defaultPage) && adapter.getItems() != null) {
                    adapter.getItems().clear();
                }
                // Routed through the static helper so the private appendItems can be reached from
                // the anonymous callback.
                applyItems(ItemListActivity.this, items);
                showNetState(false);
                finishRefresh();
            }
        };
    }

    /**
     * The two views are exclusive: a network error hides the empty hint, any other result hides
     * the error view.
     */
    public void showNetState(boolean isNetError) {
        if (isNetError) {
            hideView(emptyHint).showView(netErrorLayout);
        } else {
            hideView(netErrorLayout).showView(emptyHint);
        }
    }

    public void finishRefresh() {
        // refreshLayout is nulled in onDestroy, so the check keeps a late call from touching it.
        if (!destroyed && refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            setContentShown(true, resumed);
        }
    }

    private ItemListActivity<T> showView(View v) {
        ViewUtils.setGone(v, false);
        return ItemListActivity.this;
    }

    private ItemListActivity<T> hideView(View v) {
        ViewUtils.setGone(v, true);
        return ItemListActivity.this;
    }

    /**
     * Reloads from the first page, and the page result then clears the old items.
     */
    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before the references below are cleared so callbacks that arrive later return early.
        destroyed = true;
        if (adapterObserver != null) {
            // Unregistered before the adapter reference is dropped, so a notify on the adapter no
            // longer calls setContentShown.
            adapter.unregisterAdapterDataObserver(adapterObserver);
        }
        adapterObserver = null;
        adapter.setOnItemClickListener(null);
        adapter.setOnItemLongClickListener(null);
        adapter = null;
        dataLoader = null;
        recyclerView = null;
        refreshLayout = null;
    }

    public ItemListActivity<T> setContentShown(boolean shown, boolean animate) {
        // With no change in state, only the empty view and the list are swapped, with no animation
        // and the loading view left alone.
        if (shown == contentShown) {
            if (shown) {
                if (adapter == null || adapter.getItems() == null || adapter.getItems().isEmpty()) {
                    hideView(recyclerView).showView(emptyLayout);
                } else {
                    hideView(emptyLayout).showView(recyclerView);
                }
            }
            return this;
        }
        contentShown = shown;
        if (shown) {
            // A null adapter, as after onDestroy, counts as empty.
            if (adapter == null || adapter.getItems() == null || adapter.getItems().isEmpty()) {
                hideView(loadingLayout)
                        .hideView(recyclerView)
                        .animateView(emptyLayout, animate)
                        .showView(emptyLayout);
            } else {
                hideView(loadingLayout)
                        .hideView(emptyLayout)
                        .animateView(recyclerView, animate)
                        .showView(recyclerView);
            }
        } else {
            hideView(recyclerView)
                    .hideView(emptyLayout)
                    .animateView(loadingLayout, animate)
                    .showView(loadingLayout);
        }
        return this;
    }

    private ItemListActivity<T> animateView(final View v, final boolean animate) {
        if (v != null) {
            if (animate) {
                v.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
            } else {
                v.clearAnimation();
            }
        }
        return ItemListActivity.this;
    }

    public void updateFooter(List<T> items) {
        if (destroyed || adapter == null) {
            return;
        }
        // With pageSize 20, a batch of 10 or more items shows the footer when hasMorePages holds;
        // a batch of 9 or an empty batch hides it.
        adapter.setShowFooter(items != null && items.size() >= pageSize / 2 && hasMorePages());
        adapter.notifyDataSetChanged();
    }

    private void appendItems(List<T> items) {
        if (destroyed || adapter == null) {
            return;
        }
        // A null or empty batch adds nothing but still updates the footer and notifies, which
        // makes the observer show the empty view.
        if (items != null && !items.isEmpty()) {
            adapter.addItems(items);
        }
        updateFooter(items);
        adapter.notifyDataSetChanged();
    }

    private void initData() {
        loadFirstPage(dataCallback);
    }

    public ItemAdapter<T> getAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void loadPage(int page, PageCallback<T> callback) {
        dataLoader.requestPage(page, pageSize, callback);
    }

    public void loadFirstPage(PageCallback<T> callback) {
        // Page 0 by default, page 1 when isFirstPageOne is overridden to true; onPage uses the
        // same rule to spot a first page.
        loadPage(isFirstPageOne() ? defaultPage + 1 : defaultPage, callback);
    }

    public boolean isFirstPageOne() {
        return false;
    }

    public boolean isDestroyedFlag() {
        return destroyed;
    }

    public void onItemClicked(int position, T item) {

    }

    public boolean onItemLongClicked(int position, T item) {
        return false;
    }

    public boolean hasMorePages() {
        // For example totalCount 5 and currentPage 2 gives true; once currentPage reaches 5 it
        // gives false.
        return totalCount > currentPage;
    }

    @Override
    public void onItemClick(View v, int position) {
        // The adapter drops clicks without a position, but a click on the footer row would call
        // getItem with a position equal to the item count.
        onItemClicked(position, getAdapter().getItem(position));
    }

    @Override
    public boolean onItemLongClick(View v, int position) {
        return onItemLongClicked(position, getAdapter().getItem(position));
    }

    /**
     * Static so the anonymous page callback can reach the private appendItems through the
     * instance.
     */
    public static <T> void applyItems(ItemListActivity<T> instance, List<T> items) {
        instance.appendItems(items);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only tracked here so later setContentShown calls know whether to animate.
        resumed = true;
    }

    /**
     * Static helpers let code holding the activity read the resumed and destroyed flags directly.
     */
    public static boolean isResumed(ItemListActivity activity){
        return activity.resumed;
    }

    public static boolean isDestroyed(ItemListActivity activity){
        return activity.destroyed;
    }

}
