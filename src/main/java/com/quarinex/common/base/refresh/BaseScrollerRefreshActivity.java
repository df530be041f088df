/*
 * Base screen that puts a subclass's content layout inside a NestedScrollView under a
 * pull-to-refresh layout, with load-more switched off. setContentView binds the widgets and
 * inflates getContentLayoutId into the scroll view. onCreate then wires pull-to-refresh to
 * presenter.onRefresh, and onPostCreate can lay the title over the content. In overlay mode the
 * title's background fades in with scroll distance, and the title hides while the refresh header
 * is pulled down. setCustomTitleLayout swaps in a custom title, which the fade and hide logic then
 * use instead of the built-in bar.
 */
package com.quarinex.common.base.refresh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.quarinex.basic.view.empty.StateLayout;
import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.component.R;

import api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import listener.SimpleMultiPurposeListener;

/**
 * 支持刷新的ScrollView
 */
public abstract class BaseScrollerRefreshActivity<V extends BaseScrollerRefreshContact.View, P extends BaseScrollerRefreshPresenter<V, Model>, Model> extends BSBaseActivity<V, P> implements BaseScrollerRefreshContact.View, OnRefreshListener {
    /**
     * Every widget field is set in initViews, called from setContentView; until then they are
     * null.
     */
    private NestedScrollView scrollView;
    private RefreshLayout refreshLayout;
    private LinearLayout titleContentLayout;
    private StateLayout stateLayout;
    private TitleBarLayout titleBarLayout;
    private View customTitleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // refreshLayout is set only inside setContentView, so the content view must already be set
        // when super.onCreate returns.
        refreshLayout.setOnRefreshListener(this);
        // Scroll screens do not page, so both automatic and manual load-more are off.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // 设置覆盖标题
        setupOverlayTitle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_fragment_scrollview;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding views right after the layout is set makes them ready for inflateContent below
        // and for onCreate.
        initViews();
        inflateContent();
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
    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public NestedScrollView getScrollView() {
        return scrollView;
    }


    @Override
    public void setEnableRefresh(boolean enableRefresh) {
        refreshLayout.setEnableRefresh(enableRefresh);
    }

    @Override
    public void setEnableStateLayout(boolean enable) {
        stateLayout.setEnableStateLayout(enable);
    }

    @Override
    public int getScrollHeight() {
        // The scroll distance in pixels over which the overlay title goes from transparent to
        // opaque; see setupOverlayTitle.
        return 100;
    }

    @Override
    public boolean isOverlayTitle() {
        return false;
    }

    @Override
    public boolean isHideTitle() {
        return false;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 下拉刷新
        presenter.onRefresh();
    }

    /**
     * 设置自定义的顶部布局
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
        // Kept so that setTitleAlpha and findTitleView act on the custom title instead of the
        // hidden bar.
        this.customTitleView = customTitleLayout;
    }


    public void setTitleAlpha(int alpha) {

        // The custom title's background takes precedence; the built-in bar's background is faded
        // only when there is no custom title with a background. A view with no background is left
        // unchanged.
        if (customTitleView != null && customTitleView.getBackground() != null) {
            customTitleView.getBackground().setAlpha(alpha);
        } else if (titleBarLayout.getBackground() != null) {
            titleBarLayout.getBackground().setAlpha(alpha);
        }

    }

    /**
     * 初始化layout
     */
    private void initViews() {
        titleContentLayout = findViewById(R.id.ll_title_content);
        titleBarLayout = findViewById(R.id.tbl_title);
        scrollView = findViewById(R.id.sv_content);
        refreshLayout = findViewById(R.id.srl_layout);
        stateLayout = findViewById(R.id.st_state_layout);
    }

    /**
     * 标题覆盖在内容上时，随滚动距离改变标题透明度
     */
    public void setupOverlayTitle() {
        if (!isOverlayTitle()) {
            return;
        }
        ViewGroup contentView = refreshLayout.getLayout();
        if (contentView == null) {
            return;
        }
        // Both casts assume RelativeLayout parameters. Setting BELOW to NO_ID lets content and
        // title both start at the top, so the title lies over the content.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        lp.addRule(RelativeLayout.BELOW, View.NO_ID);
        contentView.setLayoutParams(lp);

        RelativeLayout.LayoutParams titleLp = (RelativeLayout.LayoutParams) titleContentLayout.getLayoutParams();
        titleLp.addRule(RelativeLayout.BELOW, View.NO_ID);
        titleContentLayout.setLayoutParams(titleLp);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 计算透明度
                int alpha;
                // Example with getScrollHeight of 100: scrollY 0 gives 0, scrollY 50 gives (50 /
                // 100) * 255 = 127.5, truncated to 127, and scrollY 150 gives 255.
                if (scrollY <= 0) {
                    alpha = 0;
                } else if (scrollY <= getScrollHeight()) {
                    // 按滚动比例计算透明度
                    alpha = (int) (((float) scrollY / (float) getScrollHeight()) * 255);
                } else {
                    // 完全不透明
                    alpha = 255;
                }
                setTitleAlpha(alpha);
            }
        });

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight);
                // A positive offset means the refresh header is pulled open; the title stays
                // hidden while it is, and reappears at offset 0.
                if (offset > 0) {
                    findTitleView().setVisibility(View.GONE);
                } else {
                    findTitleView().setVisibility(View.VISIBLE);
                }
            }
        });
        // Starts fully transparent to match the initial scrollY of 0.
        setTitleAlpha(0);
    }

    private void inflateContent() {
        int layoutId = getContentLayoutId();
        // A content layout id of 0 or less means nothing is inflated.
        if (layoutId <= 0) {
            return;
        }
        // The inflated layout is attached directly to scrollView, and a NestedScrollView holds at
        // most one direct child.
        LayoutInflater.from(activity).inflate(layoutId, scrollView);
    }

    private View findTitleView() {
        // A custom title set by setCustomTitleLayout replaces the hidden titleBarLayout.
        if (customTitleView != null) {
            return customTitleView;
        }
        return titleBarLayout;
    }
}
