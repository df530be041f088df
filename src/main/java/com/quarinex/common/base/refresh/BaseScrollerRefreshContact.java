/*
 * Pairs the view and presenter contracts for a pull-to-refresh scroll screen. The view exposes its
 * widgets, the overlay-title settings and the content layout id to inflate. The presenter supplies
 * enable switches and loads data through one DataCallback request, without paging.
 */
package com.quarinex.common.base.refresh;

import androidx.core.widget.NestedScrollView;

import app.callback.DataCallback;

import com.quarinex.basic.view.empty.StateLayout;
import com.quarinex.common.base.BSBaseView;
import com.quarinex.component.view.titlebar.TitleBarLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface BaseScrollerRefreshContact {

    /**
     * Implemented by BaseScrollerRefreshActivity, which uses getScrollHeight, isOverlayTitle and
     * getContentLayoutId to build and fade its title.
     */
    interface View extends BSBaseView {

        TitleBarLayout getTitleBarLayout();

        NestedScrollView getScrollView();

        /**
         * 刷新控件
         *
         * @return RefreshLayout
         */
        RefreshLayout getRefreshLayout();

        StateLayout getStateLayout();

        void setEnableRefresh(boolean enableRefresh);

        void setEnableStateLayout(boolean enable);

        /**
         * 获取滚动的高度
         *
         * @return 高度
         */
        int getScrollHeight();

        /**
         * 是否标题要浮动在视图的头部
         *
         * @return true 上层 false 下层
         */
        boolean isOverlayTitle();

        /**
         * 是否要隐藏顶部的Title
         *
         * @return true 隐藏 false 显示
         */
        boolean isHideTitle();

        /**
         * 获取内容布局layout的id
         *
         * @return 0 or viewLayoutId
         */
        int getContentLayoutId();

        /**
         * 设置自定义的头部布局
         */
        void setCustomTitleLayout(android.view.View customTitleLayout);
    }


    /**
     * Unlike the RecyclerView contract, there is no page index or load-more here, only a single
     * request and a refresh.
     */
    interface ScrollRefreshPresenter<Model> {

        boolean isStateEnable();

        boolean isEnableStateLayout();

        boolean isEnableRefresh();

        /**
         * 请求数据
         */
        void requestData(DataCallback<Model> dataCallback);

        /**
         * 刷新
         */
        void onRefresh();

    }
}
