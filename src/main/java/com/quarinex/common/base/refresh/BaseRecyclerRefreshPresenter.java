/*
 * Runs paging for a RecyclerView screen. It caches the view's enable switches and refresh layout
 * on create, then turns refresh, load-more and retry events into requestFirstPage or
 * requestNextPage calls. Each request carries a RefreshCallback that writes the returned list into
 * an ItemCollection adapter and closes the refresh or load-more animation. The callback also
 * chooses between the empty, content and error views of the state layout. requestData and the
 * callback share currentPage: it is reset on refresh, raised before a next-page request, and
 * lowered again when that page comes back empty or fails.
 */
package com.quarinex.common.base.refresh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.adapter.adapters.ItemCollection;
import com.quarinex.common.base.BSBasePresenterImpl;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.callback.DataCallback;

import java.util.List;

public abstract class BaseRecyclerRefreshPresenter<V extends BaseRecyclerRefreshContact.View, Model> extends BSBasePresenterImpl<V> implements BaseRecyclerRefreshContact.RecyclerRefreshPresenter<Model>, View.OnClickListener {

    /**
     * The page number of the last request; requestData sets it and RefreshCallback may lower it
     * again.
     */
    private int currentPage;
    /**
     * Cached in initRefreshState; while it is null, requestData does nothing.
     */
    private RefreshLayout refreshLayout;
    /**
     * The three flags are copied from the isEnable hooks when onCreate runs, so a hook's later
     * return value has no effect.
     */
    private boolean enableStateLayout;
    private boolean enableLoadMore;
    private boolean enableRefresh;

    /**
     * 启动的时候初始化刷新状态
     */
    private void initRefreshState() {
        // 是否启用加载更多、刷新
        enableLoadMore = isEnableLoadMore();
        enableRefresh = isEnableRefresh();

        // 是否启用状态控件
        enableStateLayout = isEnableStateLayout();
        // 设置是否启动分页
        getView().setEnableLoadMore(enableLoadMore);
        // 设置是否启动刷新
        getView().setEnableRefresh(enableRefresh);
        // 设置是否显示状态控件
        getView().setEnableStateLayout(enableStateLayout);
        // 设置状态控件的事件监听
        if (enableStateLayout) {
            // The presenter itself is the retry listener, and onClick reloads the first page with
            // the loading view.
            getView().getStateLayout().setOnRetryClickListener(this);
        }
        refreshLayout = getView().getRefreshLayout();
    }

    /**
     * 显示一个空布局
     */
    public void showEmptyState() {
        if (!enableStateLayout) {
            return;
        }
        if (getEmptyView() != null) {
            // getEmptyView is called twice, so an override that builds a new view on each call
            // creates two views and shows the second.
            getView().getStateLayout().showCustomEmpty(getEmptyView());
        } else {
            getView().getStateLayout().showEmpty();
        }
    }

    /**
     * 隐藏placeholder
     */
    public void hideStateLayout() {
        if (!enableStateLayout) {
            return;
        }
        // Shows the state layout's error view, on which initRefreshState set the retry listener;
        // RefreshCallback.onFail calls this when no items are shown.
        getView().getStateLayout().showError();
    }

    @Override
    public void loadMore() {
        if (!enableLoadMore) {
            return;
        }
        // 加载下一页
        requestData(false, false);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * 重试
     */
    @Override
    public void onClick(View v) {
        if (!isViewAttached()) {
            return;
        }
        // 重新请求数据
        requestData(true, true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化需要
        initialize();
        // 初始化刷新状态
        initRefreshState();
        if (isFirstRefresh()) {
            // 请求第一页数据
            requestData(true, true);
        }
    }

    @Override
    public void onRefresh() {
        if (!enableRefresh) {
            return;
        }
        // 刷新，请求第一页数据
        requestData(true, false);
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * 请求数据
     */
    public void requestData(boolean refresh, boolean loading) {
        // The refreshLayout check also covers calls made before onCreate, while the field is still
        // null.
        if (!isViewAttached() || refreshLayout == null) {
            return;
        }
        // Only the initial load and the retry pass loading as true, so a pull-to-refresh keeps the
        // list on screen instead of the loading view.
        if (refresh && loading && enableStateLayout) {
            // 初始加载且启用状态控件时，显示加载中
            getView().getStateLayout().showLoading();
        }
        RefreshCallback dataCallback = new RefreshCallback(refreshLayout, refresh, loading);
        if (refresh) {
            currentPage = getFirstPageIndex();
            // Clears the no-more-data mark left by an earlier empty page, so load-more works again
            // after a refresh.
            refreshLayout.setNoMoreData(false);
            // 请求第一页数据
            requestFirstPage(dataCallback);
        } else {
            // The page is raised before the request, so a requestNextPage implementation reads the
            // page to fetch from getCurrentPage; for example, from page 1 it asks for page 2.
            currentPage++;
            // 请求下一页
            requestNextPage(dataCallback);
        }
    }

    /**
     * 获取第一个页码
     */
    @Override
    public int getFirstPageIndex() {
        return 1;
    }

    /**
     * 是否启用状态控件
     */
    @Override
    public boolean isEnableStateLayout() {
        return true;
    }

    /**
     * 是否启用加载更多
     */
    @Override
    public boolean isEnableLoadMore() {
        return true;
    }

    /**
     * 是否启用下拉刷新
     */
    @Override
    public boolean isEnableRefresh() {
        return true;
    }

    /**
     * 是否需要初始化
     */
    public boolean isFirstRefresh() {
        // 默认需要调用第一页接口
        return true;
    }

    public void initialize() {

    }

    /**
     * 获取占位空布局
     *
     * @return null
     */
    @Override
    public View getEmptyView() {
        return null;
    }

    public class RefreshCallback implements DataCallback<Model> {

        private boolean refresh;
        private boolean loading;
        private RefreshLayout refreshLayout;

        public RefreshCallback(boolean refresh) {
            this.refresh = refresh;
        }

        public RefreshCallback(boolean refresh, boolean loading) {
            this.refresh = refresh;
            this.loading = loading;
        }

        public RefreshCallback(RefreshLayout refreshLayout, boolean refresh, boolean loading) {
            this.refreshLayout = refreshLayout;
            this.refresh = refresh;
            this.loading = loading;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(Model dataSources) {
            // Single-object results are rejected with a RuntimeException; results must arrive
            // through onSuccess(List).
            throw new RuntimeException("Method onSuccess(Model dataSources) must be invoked when using ScrollView. please use onSuccess(List<Model> dataSources)");
        }

        @Override
        public void onSuccess(List<Model> list) {
            if (!isViewAttached()) {
                return;
            }
            loading = false;
            RecyclerView.Adapter adapter = getView().getRecyclerAdapter();
            // 判断是否有配置适配器
            if (adapter instanceof ItemCollection) {
                ItemCollection items = (ItemCollection<Model>) adapter;
                if (refresh) {
                    // 刷新，使用新的数据
                    items.setNewList(list);
                    // This refreshLayout comes from the three-argument constructor, which is the
                    // one requestData uses.
                    refreshLayout.finishRefresh();
                } else {
                    // 加载更多数据
                    items.addItems(list);
                    refreshLayout.finishLoadMore();
                }
                // Example: after page 2, load-more raises currentPage to 3; a null or empty list
                // brings it back to 2 and marks no more data. An empty first page leaves
                // currentPage at the first index.
                if (list == null || list.size() == 0) {
                    // 如果数据为空并且不是第一页，页号减1
                    if (currentPage > getFirstPageIndex()) {
                        currentPage--;
                        // 更新加载更多状态
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // Checks the adapter's total count rather than the returned list, so an empty
                // later page still shows the content view.
                if (items.getItemCount() == 0) {
                    // 数据为空，显示空布局
                    showEmptyState();
                } else {
                    // 数据不为空，隐藏占位状态控件
                    getView().getStateLayout().showContent();
                }
            }
        }

        @Override
        public void onFail(String msg) {
            if (!isViewAttached()) {
                return;
            }
            loading = false;
            RecyclerView.Adapter adapter = getView().getRecyclerAdapter();
            // 判断是否有配置适配器
            if (adapter instanceof ItemCollection) {
                // 显示错误
                getView().showToast(msg);
                // The refresh or load-more animation is finished on failure too, just as on
                // success.
                if (refresh) {
                    // 关闭刷新
                    refreshLayout.finishRefresh();
                } else {
                    // 加载更多失败
                    refreshLayout.finishLoadMore();
                }
                // 还原页码，否则无法支持重试
                if (currentPage > getFirstPageIndex()) {
                    currentPage--;
                }
                // The error view replaces the list only when no items are shown; when items exist,
                // the toast is the only feedback.
                if (adapter.getItemCount() == 0) {
                    // 初始化失败，隐藏加载状态中，默认显示重试页面
                    hideStateLayout();
                }
            }
        }
    }

}
