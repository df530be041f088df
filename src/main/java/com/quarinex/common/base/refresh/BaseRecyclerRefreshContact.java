/*
 * Pairs the view and presenter contracts for a paged, pull-to-refresh RecyclerView screen. The
 * view side exposes the widgets and switches that the presenter drives. The presenter side
 * supplies the configuration hooks and the first-page and next-page requests, each answering
 * through a DataCallback that fills the adapter.
 */
package com.quarinex.common.base.refresh;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.DataCallback;

import com.quarinex.basic.view.empty.StateLayout;
import com.quarinex.common.base.BSBaseView;
import com.quarinex.component.view.titlebar.TitleBarLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface BaseRecyclerRefreshContact {

    /**
     * Implemented by BaseRecyclerRefreshActivity and BaseRecyclerRefreshFragment, which bind these
     * widgets from the same layout resource.
     */
    interface View extends BSBaseView {

        TitleBarLayout getTitleBarLayout();

        /**
         * 获取列表适配器
         *
         * @return adapter
         */
        RecyclerView.Adapter getRecyclerAdapter();

        /**
         * 刷新控件
         *
         * @return RefreshLayout
         */
        RefreshLayout getRefreshLayout();

        StateLayout getStateLayout();

        void setEnableLoadMore(boolean enableLoadMore);

        void setEnableRefresh(boolean enableRefresh);

        void setEnableStateLayout(boolean enable);

        /**
         * 生成adapter，子类自己实现
         */
        RecyclerView.Adapter createAdapter();

        /**
         * 设置列表
         */
        void setupRecyclerView();

        /**
         * 获取列表的布局管理器
         *
         * @return layoutManager
         */
        RecyclerView.LayoutManager getLayoutManger();

        /**
         * 设置自定义的头部布局
         */
        void setCustomTitleLayout(android.view.View customTitleLayout);
    }


    /**
     * Implemented by BaseRecyclerRefreshPresenter, which reads the isEnable hooks in onCreate and
     * keeps the page counter that requestFirstPage and requestNextPage rely on.
     */
    interface RecyclerRefreshPresenter<Model> {

        /**
         * 获取一个空布局
         */
        android.view.View getEmptyView();

        /**
         * 是否启用加载更多
         */
        boolean isEnableLoadMore();

        /**
         * 启用刷新
         */
        boolean isEnableRefresh();

        /**
         * 获取第一页数据的页号
         */
        int getFirstPageIndex();

        /**
         * 是否启用状态控件
         */
        boolean isEnableStateLayout();

        /**
         * 加载更多
         */
        void loadMore();

        /**
         * 刷新
         */
        void onRefresh();

        /**
         * 获取第一页数据
         *
         */
        void requestFirstPage(DataCallback<Model> callback);

        /**
         * 获取下一页数据
         */
        void requestNextPage(DataCallback<Model> callback);

    }
}
