/*
 * A fragment that shows the workbench list, with a header row of monthly, weekly and daily
 * amounts, and fades in a white title bar as the list scrolls down. doLazyBusiness finds the
 * views, then wires the scroll listener and the list; every list data request goes to the
 * presenter's loadData, and results come back through setWorkBenchHomeData and
 * setWorkBenchHeadData. The header view is created lazily and shared by both callbacks. The
 * accumulated scroll offset in scrollY drives the title alpha. A login event restarts the list's
 * refresh.
 */
package com.daldenia.app.home.ui.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.common.ui.fragment.TLRBaseFragment;
import com.quarinex.component.eventbus.LoginEvent;
import com.daldenia.app.home.model.TLRValetOrder;
import com.daldenia.app.home.mvp.TLRWorkBenchContract;
import com.daldenia.app.home.mvp.TLRWorkBenchPresenter;
import com.daldenia.app.home.ui.adapter.TLRWorkBenchAdapter;
import com.daldenia.app.workbench.R;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView;

import com.quarinex.component.util.StringUtils;

import router.Route;

import java.util.List;

import com.quarinex.component.util.StatusBarUtils;

@Route(path = "workbench")
public class TLRWorkBenchFragment extends TLRBaseFragment<TLRWorkBenchContract.View, TLRWorkBenchContract.Presenter> implements TLRWorkBenchContract.View {
    public BBSRecyclerView recyclerView;
    public View headerView;
    public View titleBarView;
    public TextView titleText,//标题文字
            monthCountText,//月
            dayCountText,//日
            weekCountText;//周
    //已滚动距离
    public int scrollY;

    @Override
    public int bindLayoutId() {
        return R.layout.tlr_fragment_work_bench;
    }

    @Override
    public void setTranslucentStatusBar() {

    }

    @Override
    public void doLazyBusiness() {
        super.doLazyBusiness();
        recyclerView = (BBSRecyclerView) findViewOrNull(R.id.bbs_recyclerView);
        titleBarView = findViewOrNull(R.id.tbl_title);
        titleText = (TextView) findViewOrNull(R.id.tv_title);
        // Both setup steps dereference the views found just above, so those lookups must come
        // first and the layout must contain these ids.
        setupScrollListener();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // The builder chain only takes effect at build(). It disables the list's own load-more
        // footer and keeps pull-to-refresh.
        recyclerView.setAdapter(new TLRWorkBenchAdapter(getActivity()))
                .setLayoutManager(new LinearLayoutManager(getActivity()))
                //隐藏默认的加载更多
                .setLoadMoreEnabled(false)
                .setRefreshEnabled(true)
                .setListener(new AbsBBSRecyclerView.Listener() {
                    @Override
                    public void onRequestData(boolean isRefresh, int nextPageIndex) {
                        ((TLRWorkBenchContract.Presenter) getPresenter()).loadData();
                    }

                    @Override
                    public void onStateChanged(int state) {

                    }
                })
                .build();
    }


    private void setupScrollListener() {
        titleText.setText("工作台");
        // The title starts fully transparent, matching a scrollY of 0.
        setTitleAlpha(0);
        recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            //触发改变UI的阈值
            public int threshold = 300;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //偏移量累加
                scrollY += dy;
                // Clamping keeps the running sum from going negative when upward scroll deltas
                // outweigh the downward ones.
                scrollY = Math.max(scrollY, 0);
                //列表已在顶部时，偏移量归零
                if (!TLRWorkBenchFragment.this.recyclerView.getRecyclerView().canScrollVertically(-1)) {
                    scrollY = 0;
                }

                //偏移量转成透明度
                int scrollAlpha = 0;
                if (scrollY > 0) {
                    if (scrollY <= threshold) {
                        // The float cast keeps the ratio from collapsing to 0. For example,
                        // scrollY 150 gives 150 / 300 * 255 = 127.5, truncated to 127.
                        scrollAlpha = (int) ((float) scrollY / threshold * 255);
                    } else {
                        // Past the 300-pixel threshold the title stays fully opaque.
                        scrollAlpha = 255;
                    }
                }
                //根据偏移量动态设置导航栏的颜色
                setTitleAlpha(scrollAlpha);


            }

        });


    }

    private void setTitleAlpha(int scrollAlpha) {
        // The text stays white and only its alpha follows the scroll. Alpha 0 hides the title
        // completely.
        titleText.setTextColor(Color.argb(scrollAlpha, 255, 255, 255));
        StatusBarUtils.setTitleBarGradient(getActivity(), titleBarView, com.daldenia.component.R.drawable.titlebar_gradient_bg, scrollAlpha, true);
    }

    @Override
    public TLRWorkBenchContract.Presenter createPresenter() {
        return new TLRWorkBenchPresenter();
    }


    @Override
    public void onEventMainThread(LoginEvent event) {
        // A login event can arrive before doLazyBusiness has assigned recyclerView; in that case
        // it is ignored.
        if (recyclerView == null) {
            return;
        }
        recyclerView.onRefresh();
    }


    @Override
    public void setWorkBenchHomeData(List<Object> list) {
        // The header is attached before the items are set, so it is in place when the first data
        // is shown.
        ensureHeaderView();
        recyclerView.getBbsExecuteListener().setData(list);
        recyclerView.getBbsExecuteListener().notifyComplete();
    }

    /**
     * 确保头已经添加到RecyclerView
     */
    private void ensureHeaderView() {

        // The null check makes this safe to call from both data callbacks, whichever comes first.
        // The header is added once, and the three amount TextViews are only non-null after this
        // runs.
        if (headerView == null) {
            // Passing the inner RecyclerView as the parent gives the header proper layout params,
            // while false leaves attaching it to the header adapter.
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.tlr_view_work_bench_top, recyclerView.getRecyclerView(), false);
            recyclerView.getKWRecyclerLoadMoreAdapter().addHeaderView(headerView);
            monthCountText = headerView.findViewById(R.id.tv_mou_count);
            dayCountText = headerView.findViewById(R.id.tv_day_count);
            weekCountText = headerView.findViewById(R.id.tv_week_count);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        setStatusBarMode(false);
    }


    private void bindHeaderAmounts(TLRValetOrder valetOrder) {
        // Head data may arrive before list data, so the header and its fields are created here if
        // needed.
        ensureHeaderView();
        // A null order shows every amount as the formatted value of "0".
        monthCountText.setText(StringUtils.formatAmount(valetOrder == null ? "0" : valetOrder.monthlyAmt));
        weekCountText.setText(StringUtils.formatAmount(valetOrder == null ? "0" : valetOrder.weeklyAmt));
        dayCountText.setText(StringUtils.formatAmount(valetOrder == null ? "0" : valetOrder.dailyAmt));
    }


    @Override
    public void setWorkBenchHeadData(TLRValetOrder valetOrder) {
        bindHeaderAmounts(valetOrder);
    }
}
