/*
 * Lists the storage locations for a count plan and hands the chosen one back with an event bus
 * post rather than an activity result. initData reads the plan bill number, the department code
 * and a preselected value from intent extras. bindData and the list's load listener both ask the
 * presenter for the same location query, whose answer fills the list in showLocationList.
 * showLocationDetail posts a LocationEvents with the choice and closes the screen. Enter key-down
 * events are swallowed in dispatchKeyEvent.
 */
package com.daldenia.app.pos.pandian.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.pandian.R;
import com.quarinex.pandian.R2;
import com.daldenia.app.pos.pandian.eventbus.LocationEvents;
import com.daldenia.app.pos.pandian.model.LocationResponse;
import com.daldenia.app.pos.pandian.ui.adapter.PosSelectLocationAdapter;
import com.daldenia.app.pos.pandian.ui.mvp.PosSelectLocationContract;
import com.daldenia.app.pos.pandian.ui.mvp.PosSelectLocationPresenter;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

import java.util.List;

import router.Route;

@Route(path = "pos_select_location")
public class PosSelectLocationActivity extends BSBaseActivity<PosSelectLocationContract.View, PosSelectLocationPresenter> implements PosSelectLocationContract.View {

    @BindView(R2.id.title_bar)
    public TitleBarLayout titleBar;
    @BindView(R2.id.bbs_recyclerView)
    public BBSRecyclerView2 mBBSRecyclerView;

    private String planBillNum;
    private String deptCode;
    /**
     * Passed to the adapter; it comes from the "preSelect" extra.
     */
    private String preSelect;

    private PosSelectLocationAdapter adapter;

    // 函数帮助类
    private AppConfigManager functionHelper = AppConfigManager.getInstance();

    @Override
    public void showLocationDetail(LocationResponse.LocationInfo locationInfo) {
        // The choice goes out as an event before the screen finishes; no activity result is set
        // here.
        EventBusHelper.post(new LocationEvents(locationInfo));
        finishActivity();
    }

    @Override
    public PosSelectLocationPresenter createPresenter() {
        return new PosSelectLocationPresenter();
    }

    @Override
    public void showLocationList(List<LocationResponse.LocationInfo> locationInfos) {
        mBBSRecyclerView.getBbsExecuteListener().onSuccess(locationInfos);
        mBBSRecyclerView.getBbsExecuteListener().onComplete();
    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // Uses the department code and plan number read in initData; the load listener below sends
        // the identical query.
        presenter.queryLocations(deptCode, functionHelper.getPlatformNum(), planBillNum);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pos_select_localtion_layout;
    }

    @Override
    public void initData(@Nullable Bundle bundle, @Nullable Bundle savedInstanceState) {
        super.initData(bundle, savedInstanceState);
        planBillNum = getIntent().getStringExtra("planBillNum");
        deptCode = getIntent().getStringExtra("deptCode");
        preSelect = getIntent().getStringExtra("preSelect");
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        StatusBarHelper.setStatusBarBackground(this,
                titleBar,
                com.daldenia.component.R.drawable.titlebar_gradient_bg,
                true);
        TitleBarUtils.setupTitleBarBackPress(titleBar, this, "选择储位", null, true);
        // The adapter gets this view and the preselected value.
        adapter = new PosSelectLocationAdapter(mActivity, this, preSelect);
        mBBSRecyclerView.withAdapter(adapter)
                .setRefreshEnable(false)
                .setLoadMoreEnable(false)
                .setAutoRefresh(false)
                .setStartPage(1)
                .setLoadListener(new AbsBBSRecyclerView.LoadListener() {

                    @Override
                    public void onLoad(boolean isRefresh, int page) {
                        presenter.queryLocations(deptCode, functionHelper.getPlatformNum(), planBillNum);
                    }

                    @Override
                    public void onLoadPage(int page) {

                    }
                }).build();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning false for an Enter key-down stops it before any view gets it; other keys and
        // Enter key-up pass through normally.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        return super.dispatchKeyEvent(event);
    }
}
