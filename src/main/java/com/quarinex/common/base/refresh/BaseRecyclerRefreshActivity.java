/*
 * Base screen that shows a pull-to-refresh, load-more RecyclerView whose paging is run by a
 * BaseRecyclerRefreshPresenter. onCreate binds the views from common_activity_recycler_refresh and
 * routes the refresh layout's pull and load-more gestures to presenter.onRefresh and
 * presenter.loadMore. It then installs the adapter from the subclass's createAdapter. The
 * presenter reads the adapter, refresh layout and state layout back through the getters to fill
 * the list and switch placeholder states.
 */
package com.quarinex.common.base.refresh;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.basic.view.empty.StateLayout;
import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.component.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 支持刷新的recyclerview，应该有一个数据模型Model
 *
 */
public abstract class BaseRecyclerRefreshActivity<V extends BaseRecyclerRefreshContact.View, P extends BaseRecyclerRefreshPresenter<V, Model>, Model> extends BSBaseActivity<V, P> implements BaseRecyclerRefreshContact.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * These public view fields stay null until initView runs in onCreate; the presenter reaches
     * them through the getters.
     */
    public RefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public StateLayout stateLayout;
    public LinearLayout rootLayout;
    public TitleBarLayout titleBarLayout;
    public LinearLayout titleContentLayout;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_recycler_refresh;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before the listener and adapter setup below, which would throw a
        // NullPointerException on the still-null fields.
        initView();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        setupRecyclerView();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManger() {
        // The default is a vertical linear list; subclasses can override this to return grids or
        // other layout managers.
        return new LinearLayoutManager(activity);
    }

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        return adapter;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public StateLayout getStateLayout() {
        return stateLayout;
    }

    @Override
    public TitleBarLayout getTitleBarLayout() {
        return titleBarLayout;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 下拉刷新，请求第一页
        presenter.onRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // 请求下一页的数据
        presenter.loadMore();
    }

    @Override
    public void setupRecyclerView() {
        adapter = createAdapter();
        // When createAdapter returns null, the RecyclerView gets neither a layout manager nor an
        // adapter. The presenter's callbacks handle only ItemCollection adapters, so they leave
        // the list untouched.
        if (adapter == null) {
            return;
        }
        recyclerView.setLayoutManager(getLayoutManger());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setEnableRefresh(boolean enableRefresh) {
        refreshLayout.setEnableRefresh(enableRefresh);
    }

    @Override
    public void setEnableLoadMore(boolean enableLoadMore) {
        // Sets both the automatic trigger at the list end and the manual pull-up gesture, so
        // passing false stops every next-page request from the view.
        refreshLayout.setEnableAutoLoadMore(enableLoadMore);
        refreshLayout.setEnableLoadMore(enableLoadMore);
    }

    @Override
    public void setEnableStateLayout(boolean enable) {
        stateLayout.setEnableStateLayout(enable);
    }

    /**
     * 设置自定义的顶部部局
     * 该方法必须在视图初始化之后才可调用
     */
    @Override
    public void setCustomTitleLayout(View customTitleLayout) {
        if (customTitleLayout == null) {
            return;
        }
        // 1、取出customTitleLayout的父容器
        ViewGroup parentView = (ViewGroup) customTitleLayout.getParent();
        if (parentView != null) {
            // 2、移除父容器的所有view
            parentView.removeAllViews();
        }
        // 2、隐藏tbl_title
        titleBarLayout.setVisibility(View.GONE);
        // 3、将customTitleLayout添加到内容区域的顶部
        titleContentLayout.addView(customTitleLayout);
    }

    /**
     * Uses findViewById, so the content view must already be set by the time onCreate calls this
     * after super.onCreate.
     */
    private void initView() {
        titleBarLayout = findViewById(R.id.tbl_title);
        recyclerView = findViewById(R.id.rv_content);
        refreshLayout = findViewById(R.id.srl_layout);
        rootLayout = findViewById(R.id.ll_root);
        stateLayout = findViewById(R.id.st_state_layout);
        titleContentLayout = findViewById(R.id.ll_title_content);
    }

    public RecyclerView getRvContent() {
        return recyclerView;
    }
}
