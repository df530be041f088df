/*
 * Shows the recount tasks of one plan, with a collapsible plan summary, and opens the detail of a
 * tapped task. Two view models split the work: replayViewModel holds the title, the plan and the
 * toggle state, while historyViewModel holds the request and listResult. loadTasks asks only for
 * this user's tasks in states 1 to 4, with the out-of-date flag set to "1". The list reloads on
 * pull-down, on a refresh flag from PosRefurbishesLiveData, and at start when historyViewModel has
 * no list yet. planBean comes from the "planResultBean" extra in initData and is read without a
 * null check.
 */
package com.daldenia.app.pos.pandian.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.quarinex.basic.base.jetpack.JPBaseActivity;
import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.function.model.LSLoginInfoModel;
import com.quarinex.pandian.R;
import com.quarinex.pandian.databinding.PosInventoryReplayLayoutBinding;
import com.quarinex.router.Router;
import com.daldenia.app.pos.pandian.livedata.PosRefurbishesLiveData;
import com.daldenia.app.pos.pandian.model.PosInventoryHistoryRequest;
import com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse;
import com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse;
import com.daldenia.app.pos.pandian.ui.adapter.PosInventoryReplayAdapter;
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosInventoryHistoryViewModel;
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosInventoryReplayViewModel;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;

import androidx.annotation.Nullable;

import app.listdata.DataBindingConfig;

import app.listdata.ListDataModel;

import build.BR;

import router.Route;

@Route(path = "pos_inventory_replay")
public class PosInventoryReplayActivity extends JPBaseActivity<PosInventoryReplayLayoutBinding> {

    private PosInventoryReplayViewModel replayViewModel;
    private PosInventoryHistoryViewModel historyViewModel;

    private PosInventoryPlanInfoResponse.ResultBean planBean;
    private ReplayActions actions;

    private void loadTasks() {

        LSLoginInfoModel lsLoginInfoModel = AppConfigManager.getInstance().getLsLoginInfoModel();
        if (lsLoginInfoModel == null) {
            // With no login, an empty result is published on replayViewModel and no request is
            // sent.
            replayViewModel.dataResource.setValue(new ListDataModel(null, true));
            return;
        }

        // State 0 is left out here, unlike the history list.
        int[] taskStates = new int[]{1, 2, 3, 4};

        PosInventoryHistoryRequest request = new PosInventoryHistoryRequest();
        request.setMobile(TextUtils.isEmpty(lsLoginInfoModel.getMobile()) ? "" : lsLoginInfoModel.getMobile());
        request.set_platform_num(AppConfigManager.getInstance().getPlatformNum());
        request.setDeptCode(planBean.getDeptCode());
        request.setPlanBillNum(planBean.getPlanBillNum());
        request.setTaskManCode("");
        request.setGoodsCode("");
        request.setTaskStateList(taskStates);
        request.setTaskOutOfDate("1");
        request.setPageIndex("1");
        request.setPageSize("9999");
        // "self" limits the query to the current user's tasks.
        request.setAuthType("self");

        // The response is handled through historyViewModel; nothing is read here.
        historyViewModel.request.queryInventoryHistory(request);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // actions is assigned here and later passed to the adapter in initView, so this config
        // must be built first.
        return new DataBindingConfig(getLayoutId()).addBindingParam(BR.viewModel, replayViewModel)
                .addBindingParam(BR.historyViewModel, historyViewModel)
                .addBindingParam(BR.click, actions = new ReplayActions());
    }

    @Override
    public JPBaseViewModel[] initViewModels() {
        // Both models are created here and returned together to the base class.
        replayViewModel = getViewModel(PosInventoryReplayViewModel.class);
        historyViewModel = getViewModel(PosInventoryHistoryViewModel.class);
        return new JPBaseViewModel[]{replayViewModel, historyViewModel};
    }

    @Override
    public JPBaseViewModel initViewModel() {
        // The single-model hook returns null, because initViewModels supplies the models.
        return null;
    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        replayViewModel.planName.set("盘点复盘");

        replayViewModel.planInfo.setValue(planBean);
        // 0 equals View.VISIBLE, so the first toggle goes to GONE.
        replayViewModel.progress.set(0);

        // An existing list in historyViewModel is reused and not fetched again.
        if (historyViewModel.listResult.getValue() == null || historyViewModel.listResult.getValue().getList() == null) {
            loadTasks();
        }

        // Tied to this activity's lifecycle; a true isRefurbishes flag reloads the list.
        PosRefurbishesLiveData.getInstance().observe(this, new Observer<PosRefurbishesLiveData.RefurbishesFlag>() {
            @Override
            public void onChanged(PosRefurbishesLiveData.RefurbishesFlag flag) {
                if (flag.isRefurbishes()) {
                    loadTasks();
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.pos_inventory_replay_layout;
    }

    @Override
    public void initData(@Nullable Bundle parameters, @Nullable Bundle savedInstanceState) {
        super.initData(parameters, savedInstanceState);
        planBean = (PosInventoryPlanInfoResponse.ResultBean) getIntent().getSerializableExtra("planResultBean");
    }

    @Override
    public void initView(View parent) {
        super.initView(parent);
        getViewBinding().recyclerView.setBbsAdapter(new PosInventoryReplayAdapter(activity, actions, TextUtils.equals("2", planBean.getType())))
                .setRefreshEnabled(true).setLoadMoreEnabled(false).setAutoRefresh(false).setStartPage(1).setRequestListener(new AbsBBSRecyclerView.RequestListener() {
            @Override
            public void onPageLoaded(int pageNum) {

            }

            @Override
            public void sendRequest(boolean pullDown, int pageNum) {
                // Pull-down refresh is on here, so each pull reloads the whole list; pageNum is
                // not used.
                loadTasks();
            }
        }).build();
    }

    /**
     * Bound to the layout through BR.click and passed to the adapter for row taps.
     */
    public class ReplayActions {

        // Toggles between the collapsed and expanded plan info
        public void toggleVisibility() {
            // For example, progress 0 (VISIBLE) sets finished to true and progress to 8 (GONE).
            // The next call sees 8, so it sets finished to false and progress back to 0. A null
            // value changes nothing.
            Integer left = replayViewModel.progress.get();
            if (null != left) {
                replayViewModel.finished.set(left == 0);
                replayViewModel.progress.set(left == 0 ? View.GONE : View.VISIBLE);
            }
        }

        public void openDetail(PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean itemInfo) {
            // Tapping an overdue task does nothing; other tasks open the detail screen with both
            // the plan and the task.
            if (!itemInfo.isOverDate()) {
                Router.getInstance().build("pos_inventory_replay_detail")
                        .withSerializable("planResultBean", planBean)
                        .withSerializable("itemInfo", itemInfo)
                        .navigation(activity);
            }
        }
    }

}
