/*
 * Fragment counterpart of BaseRecyclerRefreshActivity: it shows a pull-to-refresh, load-more
 * RecyclerView whose paging is run by a BaseRecyclerRefreshPresenter. onViewCreated binds the
 * widgets from the inflated view and routes pull and load-more gestures to presenter.onRefresh and
 * presenter.loadMore. It then installs the subclass's adapter. The presenter reads the adapter,
 * refresh layout and state layout back through the getters to fill the list and switch placeholder
 * states.
 */
package com.quarinex.common.base.refresh;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.basic.view.empty.StateLayout;
import com.quarinex.common.base.BSBaseFragment;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.component.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseRecyclerRefreshFragment<V extends BaseRecyclerRefreshContact.View, P extends BaseRecyclerRefreshPresenter<V, Model>, Model> extends BSBaseFragment<V, P> implements BaseRecyclerRefreshContact.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * These fields are null until bindViews runs in onViewCreated, so none of the setters below
     * can be used before then.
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
        // Shares the activity's layout resource, so both base classes find the same view ids.
        return R.layout.common_activity_recycler_refresh;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceSate) {
        super.onViewCreated(view, savedInstanceSate);
        // Widgets are looked up in the fragment's own view rather than an activity. This must come
        // before the listener and adapter setup that uses them.
        bindViews(view);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        setupRecyclerView();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManger() {
        // Builds the default vertical linear list from the fragment's context field.
        return new LinearLayoutManager(context);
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
        // With no adapter, the RecyclerView is left without a layout manager and adapter. The
        // presenter's callbacks act only on ItemCollection adapters, so they change nothing.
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
        // Sets both the automatic end-of-list trigger and the manual pull-up gesture, so passing
        // false stops every next-page request from the view.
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

    private void bindViews(View view) {
        titleBarLayout = view.findViewById(R.id.tbl_title);
        recyclerView = view.findViewById(R.id.rv_content);
        refreshLayout = view.findViewById(R.id.srl_layout);
        rootLayout = view.findViewById(R.id.ll_root);
        stateLayout = view.findViewById(R.id.st_state_layout);
        titleContentLayout = view.findViewById(R.id.ll_title_content);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

}
