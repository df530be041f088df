/*
 * Lists the inventory tasks of one plan, lets the user narrow them by search text and task state,
 * and passes the chosen tasks on to the next step. loadTasks asks the view model's request for
 * every task in states 0 to 4 and clears allItems. The first filter or submit after a load copies
 * the adapter's rows into allItems, and every later filter reads from that copy. filterByState
 * writes its matches into selectedItems and publishes them as listResult. viewModel.empty acts as
 * the select-all flag: bindData sets it false, updateSelectAllState recomputes it and
 * toggleSelectAll reads it. loadTasks and initView both read planBean, which initData sets from
 * the "planResultBean" intent extra.
 */
package com.daldenia.app.pos.pandian.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.quarinex.basic.base.jetpack.JPBaseActivity;
import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.function.model.LSLoginInfoModel;
import com.quarinex.pandian.R;
import com.quarinex.pandian.databinding.PosInventoryHistoryLayoutBinding;
import com.quarinex.router.Router;
import com.daldenia.app.pos.pandian.livedata.PosRefurbishesLiveData;
import com.daldenia.app.pos.pandian.model.PosInventoryHistoryRequest;
import com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse;
import com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse;
import com.daldenia.app.pos.pandian.model.PosKeyNameResponse;
import com.daldenia.app.pos.pandian.ui.adapter.PosInventoryHistoryAdapter;
import com.daldenia.app.pos.pandian.ui.dialog.PosInventoryTypeDialog;
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosInventoryHistoryViewModel;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

import app.listdata.DataBindingConfig;

import app.listdata.ListDataModel;

import build.BR;

import router.Route;

@Route(path = "pos_history_list")
public class PosInventoryHistoryActivity extends JPBaseActivity<PosInventoryHistoryLayoutBinding> {

    private PosInventoryHistoryViewModel viewModel;
    private PosInventoryHistoryAdapter adapter;

    private PosInventoryTypeDialog typeDialog;
    private List<PosKeyNameResponse> keyNames = new ArrayList<>();

    /**
     * Snapshot of the unfiltered rows, taken lazily from the adapter; selection flags live on
     * these same bean objects.
     */
    private List<PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean> allItems = new ArrayList<>();
    /**
     * Reused result list of filterByState; it is cleared and refilled on each filter.
     */
    private List<PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean> selectedItems = new ArrayList<>();

    private PosInventoryPlanInfoResponse.ResultBean planBean;
    private SelectionActions actions;

    private void loadTasks() {

        // Emptying the snapshot makes the next filter or submit take a fresh copy of the newly
        // loaded rows.
        allItems.clear();

        LSLoginInfoModel lsLoginInfoModel = AppConfigManager.getInstance().getLsLoginInfoModel();
        if (lsLoginInfoModel == null) {
            // With no login, an empty result is published and no request is sent.
            viewModel.listResult.setValue(new ListDataModel(null, true));
            return;
        }

        // These are the five codes listed in keyNames, so the full list covers every state the
        // filter dialog offers.
        int[] taskStates = new int[]{0, 1, 2, 3, 4};

        PosInventoryHistoryRequest request = new PosInventoryHistoryRequest();
        // A null or empty mobile is sent as an empty string.
        request.setMobile(TextUtils.isEmpty(lsLoginInfoModel.getMobile()) ? "" : lsLoginInfoModel.getMobile());
        request.set_platform_num(AppConfigManager.getInstance().getPlatformNum());
        request.setDeptCode(planBean.getDeptCode());
        request.setPlanBillNum(planBean.getPlanBillNum());
        request.setTaskManCode("");
        request.setGoodsCode("");
        request.setTaskStateList(taskStates);
        // The replay screen sends "1" here; this list sends "0".
        request.setTaskOutOfDate("0");
        request.setPageIndex("1");
        // Page 1 with size 9999 fetches the whole list in one request, which fits with load-more
        // being off.
        request.setPageSize("9999");
        // No result is read here; the response is handled through the view model.
        viewModel.request.queryInventoryHistory(request);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // actions is created here, so it is only non-null once this config has been built;
        // initView passes it to the adapter.
        return new DataBindingConfig(getLayoutId()).addBindingParam(BR.viewModel, viewModel)
                .addBindingParam(BR.click, actions = new SelectionActions())
                .addBindingParam(BR.onKeyListener, new SearchKeyListener());
    }

    @Override
    public JPBaseViewModel initViewModel() {
        // The field is assigned as it is returned, so loadTasks and the bindings share this one
        // instance.
        return viewModel = getViewModel(PosInventoryHistoryViewModel.class);
    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        viewModel.taskNo.set("复盘任务管理");
        viewModel.shopName.set("全部");

        // If the view model already holds a list, it is reused and not fetched again.
        if (viewModel.listResult.getValue() == null || viewModel.listResult.getValue().getList() == null) {
            loadTasks();
        }

        // "01234" acts as "all" because filterByState keeps a row when this code contains the
        // row's state, and every state digit 0 to 4 appears in it.
        keyNames.add(new PosKeyNameResponse("01234", "全部"));
        keyNames.add(new PosKeyNameResponse("0", "未分配"));
        keyNames.add(new PosKeyNameResponse("1", "未领取"));
        keyNames.add(new PosKeyNameResponse("2", "已领取"));
        keyNames.add(new PosKeyNameResponse("3", "已复盘"));
        keyNames.add(new PosKeyNameResponse("4", "已放弃"));

        // Starts the select-all flag as false.
        viewModel.empty.set(false);

        // Bound to this activity's lifecycle; any flag with isRefurbishes true reloads the whole
        // list.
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
        return R.layout.pos_inventory_history_layout;
    }

    @Override
    public void initData(@Nullable Bundle parameters, @Nullable Bundle savedInstanceState) {
        super.initData(parameters, savedInstanceState);
        // The later steps dereference this without a null check, so the extra must be present.
        planBean = (PosInventoryPlanInfoResponse.ResultBean) getIntent().getSerializableExtra("planResultBean");
    }

    @Override
    public void initView(View parent) {
        super.initView(parent);
        // Refresh, load more and the first load on build are off (bindData loads), so sendRequest
        // runs only when the list is refreshed by code.
        getViewBinding().recyclerView.setBbsAdapter(adapter = new PosInventoryHistoryAdapter(activity, actions, TextUtils.equals("2", planBean.getType())))
                .setRefreshEnabled(false).setLoadMoreEnabled(false).setAutoRefresh(false).setStartPage(1).setRequestListener(new AbsBBSRecyclerView.RequestListener() {
            @Override
            public void onPageLoaded(int pageNum) {

            }

            @Override
            public void sendRequest(boolean pullDown, int pageNum) {
                // Any refresh requested by code reloads every task; pullDown and pageNum are not
                // used.
                loadTasks();
            }
        }).build();
    }

    /**
     * Its public methods are bound to the layout as click handlers through BR.click.
     */
    public class SelectionActions {

        /**
         * Copies the current select-all flag onto every enabled row; disabled rows keep their
         * state, and a null flag changes nothing.
         */
        public void toggleSelectAll() {
            Boolean left = viewModel.empty.get();
            if (null != left) {
                for (PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean bean : adapter.getData()) {
                    if (bean.isEnable()) {
                        bean.setSelect(left);
                    }
                }
                // All rows are redrawn because any of them may have changed.
                adapter.notifyDataSetChanged();
            }
        }

        /**
         * Sets the flag when the selected and enabled counts match. Only enabled items count as
         * selected, so 2 of 3 enabled selected plus 1 selected disabled gives 2 != 3. An empty list
         * gives 0 == 0, which is true.
         */
        public void updateSelectAllState() {
            int selectCount = 0;
            int enableCount = 0;
            for (PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean bean : adapter.getData()) {
                if (bean.isEnable() && bean.isSelect()) selectCount++;
                if (bean.isEnable()) enableCount++;
            }
            viewModel.empty.set(selectCount == enableCount);
        }

        public void submitSelection() {

            // Before any filter, the snapshot is empty, so the current rows are copied. Selection
            // is then read from the full snapshot, so a row selected earlier but hidden by a later
            // filter is still submitted.
            if (allItems.size() == 0) {
                allItems.addAll(adapter.getData());
            }

            // Local list, separate from the field of the same name.
            List<PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean> selectedItems = new ArrayList<>();
            for (PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean bean : allItems) {
                if (bean.isSelect()) {
                    selectedItems.add(bean);
                }
            }

            if (selectedItems.size() == 0) {
                showToast("已选任务列表为空，请先选择任务列表");
                return;
            }

            // The selection travels inside planBean, which is sent serialized to the
            // user-selection screen.
            planBean.setListBeans(selectedItems);

            Router.getInstance().build("pos_task_select_user")
                    .withSerializable("planResultBean", planBean)
                    .navigation(activity);
        }

        public void showTypeDialog() {
            // The dialog fills its contents only in onInit, which shows keyNames and reports the
            // tapped entry.
            typeDialog = PosInventoryTypeDialog.newInstanceWithType(new PosInventoryTypeDialog.InitListener() {
                @Override
                public void onInit() {
                    typeDialog.show(activity, keyNames, new PosInventoryTypeDialog.OnInventoryTypeClickListener() {
                        @Override
                        public void onItemClick(PosKeyNameResponse bean) {
                            // The tapped name becomes the shown state label, and its code drives
                            // the filter; "01234" shows all states.
                            viewModel.shopName.set(bean.getName());
                            filterByState(bean.getCode());
                        }
                    });
                }
            }, "1");
            // Attaches the dialog as a fragment; onInit then runs the second show call.
            typeDialog.show(getSupportFragmentManager(), null);
        }
    }

    // Filters the full task list by the search text and the given state codes
    public void filterByState(String filterContent) {

        // Same lazy snapshot as submitSelection, so filters always start from the full list and
        // never from an earlier filtered result.
        if (allItems.size() == 0) {
            allItems.addAll(adapter.getData());
        }

        selectedItems.clear();

        // A null or empty search text becomes "", which every string contains, so only the state
        // test applies.
        String filterString = viewModel.warehouseName.get();
        if (TextUtils.isEmpty(filterString)) {
            filterString = "";
        }
        for (PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean bean : allItems) {
            // A row matches when code plus name contains the text and the state is in
            // filterContent. For example, code "A12" and name "Li" give "A12Li", which matches
            // text "12"; state "3" passes "01234" but fails "2".
            if ((bean.getTaskManCode() + bean.getTaskManName()).contains(filterString) && filterContent.contains(bean.getTaskState())) {
                selectedItems.add(bean);
            }
        }

        // Publishing the matches replaces the shown list.
        viewModel.listResult.setValue(new ListDataModel(selectedItems, true));
    }

    /**
     * Bound to the search field through BR.onKeyListener.
     */
    public class SearchKeyListener implements View.OnKeyListener {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down of Enter is handled, so one press filters once and not twice.
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Clears the shown list and resets the state label to all, then filters across
                // every state using the typed text.
                viewModel.listResult.setValue(new ListDataModel(null, true));
                viewModel.shopName.set("全部");

                filterByState("01234");

                // The text is cleared only after filtering, so the typed value is used once, and
                // later dialog filters start with no text.
                viewModel.warehouseName.set("");
            }
            // Returning false lets the view go on with its own handling of the key.
            return false;
        }
    }

}
