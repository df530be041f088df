/*
 * A base fragment that loads a paged list into a RecyclerView and switches the screen between a
 * loading view, the list, an empty view and a network-error view. onCreate builds the adapter, the
 * paged request and one shared page callback, and onViewCreated binds the views. The first load
 * starts only once onActivityCreated has set created and the fragment is visible to the user.
 * Loads go loadInitial, then loadPage, then pagedRequest.requestPage, and the callback stores page
 * and total, applies the items, picks the empty state and calls finishRefreshing, which calls
 * setContentShown. The destroyed flag, set in onDestroy, is checked by the callback and the
 * adapter observer so that results arriving after destruction are dropped.
 */
package com.quarinex.component.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.component.R;
import com.quarinex.component.function.net.KidException;
import com.quarinex.component.util.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fl.j_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表模版
 */

@Deprecated
public abstract class ItemListFragment<T> extends KidBaseFragment
        implements ItemAdapter.OnItemClickListener, ItemAdapter.OnItemLongClickListener {


    /**
     * Default page size handed to requestPage through pageSize(); subclasses change it by
     * overriding pageSize rather than this constant.
     */
    private static final int PAGE_SIZE = 20;

    // ui初始化完成
    public boolean created;
    // 当前数据第一次加载完成
    public boolean dataLoaded;

    public final int kindA = 6;
    public final int kindB = 0;
    public final int kindC = 1;

    private PagedRequest<T> pagedRequest;

    private ItemAdapter<T> adapter;

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    private View emptyContainer;
    private FrameLayout loadingLayout;
    private View emptyView;

    // 没有网络
    private View netErrorView;
    // 刷新
    private TextView refreshButton;

    /**
     * Page number and total last reported by onPage; loadPage does not change them, so they only
     * move when a result arrives.
     */
    public int page;
    public int total;

    private RecyclerView.AdapterDataObserver adapterDataObserver;

    private PageCallback<T> callback;

    /**
     * Set once in onDestroy and never cleared; the callback, the observer and updateFooter all
     * check it.
     */
    private boolean destroyed;

    /**
     * Last state applied by setContentShown; it starts false, so the first call with true takes
     * the full branch that hides the loading view.
     */
    public boolean shown;

    public boolean isDestroyed() {
        return destroyed;
    }

    public PageCallback<T> getInitCallback() {
        return callback;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Compares the stored numbers directly: page 2 with total 5 gives true, and page 5 with total
     * 5 gives false, which hides the footer.
     */
    public boolean hasMore() {
        return total > page;
    }

    /**
     * 封装请求 获取列表数据
     */
    public abstract PagedRequest<T> createPagedRequest();

    public int pageSize() {
        return PAGE_SIZE;
    }

    public abstract ItemAdapter<T> createAdapter();

    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // 可以覆盖定制 使用不同风格列表
        return new LinearLayoutManager(context);
    }

    /**
     * Decides both the page number loadInitial asks for and the page that makes applyItems clear
     * the adapter, so the two stay consistent.
     */
    public boolean isFirstPageOne() {
        // 默认第一页页码为 0
        return false;
    }

    /**
     * Receives the ll_list_empty container; whatever it returns becomes emptyContainer, the view
     * that showEmptyState toggles against the network-error view.
     */
    public View createEmptyView(LinearLayout container) {
        // 可以覆盖定制 添加空页面提示
        return container;
    }

    public void onUserInvisible() {
        // 可以覆盖方法实现功能
    }

    public void onVisible() {
        // 可以覆盖方法实现功能
        initData();
    }

    /**
     * Reached from onActivityCreated and from onVisible, so whichever of the two happens last
     * starts the load. dataLoaded is set only on success, so after an error, becoming visible
     * again retries the load.
     */
    private void initData() {
        if (getUserVisibleHint() && created && !dataLoaded) {
            loadInitial(callback);
        }
    }

    /**
     * Animates the switch to content only while the fragment is resumed.
     */
    public void finishRefreshing() {
        if (!destroyed && isAdded()) {
            if (refreshLayout != null) {
                refreshLayout.p();
            }
            setContentShown(true, isResumed());
        }
    }

    private ItemListFragment<T> show(View view) {
        ViewUtils.switchVisibility(view, true);
        return this;
    }

    private ItemListFragment<T> hide(View view) {
        ViewUtils.switchVisibility(view, false);
        return this;
    }

    /**
     * A true fade starts a fade-in; false only cancels any running animation. A null view is
     * ignored.
     */
    private ItemListFragment<T> fadeView(final View view, final boolean fade) {
        if (view != null) {
            if (fade) {
                view.startAnimation(
                        AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
            } else {
                view.clearAnimation();
            }
        }
        return this;
    }

    /**
     * Passed to setEnableRefresh in onViewCreated; with the default false, the refresh button is
     * the only way to reload.
     */
    public boolean isRefreshEnabled() {
        // 可以覆盖定制 是否关闭刷新
        return false;
    }

    public boolean isScrollBarEnabled() {
        return false;
    }

    public boolean supportsFooter() {
        return true;
    }

    public RecyclerView.ItemAnimator createItemAnimator() {
        return new DefaultItemAnimator();
    }

    /**
     * Only swaps the two children of the empty area; whether that area shows at all is decided by
     * setContentShown.
     */
    public void showEmptyState(boolean isNetError) {
        if (isNetError) {
            hide(emptyContainer).show(netErrorView);
        } else {
            hide(netErrorView).show(emptyContainer);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any full notifyDataSetChanged, such as those from applyItems or updateFooter, re-runs
        // the view selection. The base AdapterDataObserver leaves range inserts unhandled, so
        // appended pages rely on finishRefreshing for this.
        adapterDataObserver =
                new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        super.onChanged();
                        if (!isFragmentDestroyed(ItemListFragment.this) && isAdded()) {
                            setContentShown(true, isResumed());
                        }
                    }
                };
        // The adapter exists before its observer and listeners are attached. The callback is
        // created last, and no load can start before onActivityCreated.
        adapter = createAdapter();
        adapter.registerAdapterDataObserver(adapterDataObserver);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        pagedRequest = createPagedRequest();
        createInitCallback();
    }


    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; only the refresh layout is looked up here, and the
        // other views are looked up in onViewCreated.
        final View view =
                inflater.inflate(R.layout.fragment_refresh_list, container, false);
        refreshLayout =
                view.findViewById(R.id.refresh_layout);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (refreshLayout != null) {
            // The listener handed to o forwards its w1 call to onRefresh, which reloads the first
            // page.
            refreshLayout.o(
                    new il.d_2() {
                        @Override
                        public void w1(@NonNull j_2 refreshLayout) {
                            ItemListFragment.this.onRefresh();
                        }
                    });
            refreshLayout.setEnableRefresh(isRefreshEnabled());
        }

        emptyView = view.findViewById(R.id.fl_list_empty);
        emptyContainer =
                createEmptyView(view.findViewById(R.id.ll_list_empty));
        netErrorView = view.findViewById(R.id.ll_list_empty_net);

        // RecyclerView
        recyclerView =
                view.findViewById(R.id.recycler_view);
        // 使用不同列表风格显示
        recyclerView.setLayoutManager(createLayoutManager(getActivity()));
        recyclerView.setItemAnimator(createItemAnimator());
        recyclerView.setVerticalScrollBarEnabled(isScrollBarEnabled());
        // The adapter comes from onCreate, so it and its items outlive a recreated view.
        recyclerView.setAdapter(adapter);

        // loading 视图
        loadingLayout =
                view.findViewById(R.id.fl_loading_layout);

        refreshButton = view.findViewById(R.id.tv_refresh);
        bindRefreshButton();
    }

    /**
     * This can run before the view exists; the created check in initData and onRefresh stops a
     * load until onActivityCreated.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onUserInvisible();
        }
    }

    private void bindRefreshButton() {
        if (refreshButton != null) {
            refreshButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ItemListFragment.this.onRefresh();
                        }
                    });
        }
    }

    /**
     * Unlike initData, this ignores dataLoaded, so it always reloads the first page when the
     * fragment is visible and created.
     */
    public void onRefresh() {
        if (getUserVisibleHint() && created) {
            loadInitial(callback);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set only after onViewCreated has bound the views, so a load started from here can update
        // them.
        created = true;
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        if (adapterDataObserver != null) {
            // The observer is only non-null after onCreate, which also set the adapter.
            adapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        if (recyclerView != null) {
            recyclerView.clearAnimation();
            recyclerView.clearOnScrollListeners();
        }
        if (emptyView != null) {
            emptyView.clearAnimation();
        }
        if (loadingLayout != null) {
            loadingLayout.clearAnimation();
        }
        adapterDataObserver = null;
        if (adapter != null) {
            adapter.setOnItemClickListener(null);
            adapter.setOnItemLongClickListener(null);
            adapter = null;
        }

        // loadPage must not run after this, because it calls pagedRequest directly.
        pagedRequest = null;
        recyclerView = null;
        refreshLayout = null;
    }

    public ItemAdapter<T> getAdapter() {
        return adapter;
    }

    /**
     * Results arrive only through the given callback; page and total are not updated here.
     */
    public void loadPage(final int page, final PageCallback<T> callback) {
        pagedRequest.requestPage(page, pageSize(), callback);
    }

    /**
     * Requests page 1 or page 0 depending on isFirstPageOne; with the shared callback, that page
     * replaces the list.
     */
    public void loadInitial(PageCallback<T> callback) {
        int page;
        if (isFirstPageOne()) {
            page = 1;
        } else {
            page = 0;
        }
        loadPage(page, callback);
    }

    /**
     * The footer shows only when this page had items and more remain. For example, 20 items on
     * page 1 of total 3 show it; an empty page hides it.
     */
    public void updateFooter(List<T> items) {
        if (!destroyed && isAdded() && adapter != null && supportsFooter()) {
            adapter.setShowFooter(items != null && !items.isEmpty() && hasMore());
            adapter.notifyDataSetChanged();
        }
    }

    public void createInitCallback() {
        callback =
                new PageCallback<T>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onPage(int page, int total, List<T> items) {
                        if (!isFragmentDestroyed(ItemListFragment.this) && isAdded()) {
                            ItemListFragment.this.page = page;
                            ItemListFragment.this.total = total;
                            ItemListFragment.applyItemsOf(ItemListFragment.this, items);
                            showEmptyState(false);
                            finishRefreshing();
                            // Set only on success, so initData will try again after a failed first
                            // load.
                            dataLoaded = true;
                        }
                    }

                    @Override
                    public void onError(KidException throwable) {
                        if (!isFragmentDestroyed(ItemListFragment.this) && isAdded()) {
                            // isNetError chooses between the network-error view and the plain
                            // empty view; dataLoaded stays unchanged.
                            showEmptyState(throwable.isNetError());
                            finishRefreshing();
                        }
                    }
                };
    }

    /**
     * Appends a page to the adapter; a first page replaces the items held. The old items are
     * copied before addItems so fromPosition is the count before appending; with 20 old and 20 new
     * items it notifies 20 inserted at 20. A first, null or empty page falls back to a full
     * notifyDataSetChanged.
     */
    private void applyItems(List<T> items) {
        if (!destroyed && isAdded() && adapter != null) {
            if (page == (isFirstPageOne() ? 1 : 0)) {
                adapter.clear();
            }
            List<T> olds = new ArrayList<T>(adapter.getItems());
            if (items != null && !items.isEmpty()) {
                adapter.addItems(items);
            }
            // When footers are supported, updateFooter already issues notifyDataSetChanged before
            // the notification below.
            updateFooter(items);

            if (items != null && !items.isEmpty() && !olds.isEmpty()) {
                int fromPosition = olds.size();
                adapter.notifyItemRangeInserted(fromPosition, items.size());
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Maps the adapter position to its item and hands both to the subclass hook.
        onItemClicked(position, getAdapter().getItem(position));
    }

    public void onItemClicked(int position, T item) {
        // for sub class to override
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // The hook's return value goes back to the adapter; the default false means the long click
        // is not consumed.
        return onItemLongClicked(position, getAdapter().getItem(position));
    }

    public boolean onItemLongClicked(int position, T item) {
        // for sub class to override
        return false;
    }

    /**
     * Static entry points the callback and observer use to reach applyItems and the destroyed
     * flag.
     */
    public static <T> void applyItemsOf(ItemListFragment<T> fr, List<T> items) {
        fr.applyItems(items);
    }

    public static boolean isFragmentDestroyed(ItemListFragment<?> fr) {
        return fr.destroyed;
    }

    /**
     * When the state is unchanged and true, this only re-picks the list or the empty view, with no
     * fade and without touching the loading view. When it is unchanged and false, it does nothing.
     * For example, a first onPage with no items moves shown from false to true, hides the loading
     * view and fades in emptyView.
     */
    public ItemListFragment<T> setContentShown(boolean shown, boolean animate) {
        if (!isAdded()) {
            return this;
        }

        if (shown == this.shown) {
            if (shown) {
                if (adapter == null
                        || adapter.getItems() == null
                        || adapter.getItems().isEmpty()) {
                    hide(recyclerView);
                    show(emptyView);
                } else {
                    hide(emptyView);
                    show(recyclerView);
                }
            }
            return this;
        }

        this.shown = shown;

        if (shown) {
            if (adapter == null
                    || adapter.getItems() == null
                    || adapter.getItems().isEmpty()) {
                hide(loadingLayout);
                hide(recyclerView);
                fadeView(emptyView, animate);
                show(emptyView);
            } else {
                hide(loadingLayout);
                hide(emptyView);
                fadeView(recyclerView, animate);
                show(recyclerView);
            }
        } else {
            hide(recyclerView);
            hide(emptyView);
            fadeView(loadingLayout, animate);
            show(loadingLayout);
        }
        return this;
    }
}
