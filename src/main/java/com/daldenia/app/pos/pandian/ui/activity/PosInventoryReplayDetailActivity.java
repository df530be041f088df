/*
 * Shows one recount task for a single goods item as a list of batch rows, each of which may carry
 * per-shelf counted amounts, and lets the user edit counts and shelf numbers, add batches, cancel
 * the task or submit it. The task row and the plan arrive as intent extras in initData. bindData
 * publishes them to the view model and fills its resource list, which the adapter displays.
 * ReplayActions is bound to the layout and given to the adapter, so its methods change the row
 * beans in the adapter's list. After each count change, updateShelfCounts and updateTotalCount sum
 * shelf amounts into row amounts and row amounts into the task's count, then republish the task
 * through detailItem.
 */
package com.daldenia.app.pos.pandian.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quarinex.basic.base.jetpack.JPBaseActivity;
import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.function.model.LSLoginInfoModel;
import com.quarinex.pandian.databinding.PosInventoryReplayDetailLayoutBinding;
import com.quarinex.router.Router;
import com.daldenia.app.pos.pandian.model.PosBaseInventoryBeans;
import com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse;
import com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse;
import com.daldenia.app.pos.pandian.model.PosInventoryReplayDetailCancelRequest;
import com.daldenia.app.pos.pandian.model.PosInventoryReplayDetailSaveRequest;
import com.daldenia.app.pos.pandian.model.PosInventoryReplayDetailSaveRequest.ItemBean.MultiGoodsInfoFromAppBean;
import com.daldenia.app.pos.pandian.model.PosProductDetailBean;
import com.daldenia.app.pos.pandian.ui.adapter.PosInventoryReplayDetailAdapter;
import com.daldenia.app.pos.pandian.ui.dialog.PosInventoryInputDialog;
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosInventoryReplayDetailViewModel;
import com.daldenia.app.pos.pandian.util.NotNullBigDecimal;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;
import build.BR;
import app.inventory2.DateFormatUtils;
import listener.InputResultListener;
import app.listdata.DataBindingConfig;
import app.listdata.ListDataModel;
import router.Route;

@Route(path = "pos_inventory_replay_detail")
public class PosInventoryReplayDetailActivity extends JPBaseActivity<PosInventoryReplayDetailLayoutBinding> {

    /**
     * Holds the title, status visibility, the task (detailItem), the row list (resource) and the
     * request object used for the cancel and save calls.
     */
    private PosInventoryReplayDetailViewModel viewModel;
    /**
     * Assigned only inside getDataBindingConfig and shared by the layout binding and the adapter.
     */
    private ReplayActions handler;
    /**
     * Plan from the "planResultBean" extra; it supplies the department and plan bill number for
     * saving and the type that sets isCw.
     */
    private PosInventoryPlanInfoResponse.ResultBean planResult;
    /**
     * Task row from the "itemInfo" extra; its count amount is overwritten with the sum of row
     * amounts whenever a count is recalculated.
     */
    private PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean itemInfo;
    private boolean isBatchGoods;
    private PosInventoryReplayDetailAdapter adapter;
    /**
     * Set in bindData and forwarded unchanged to the batch screen.
     */
    private boolean isCw;

    /**
     * Publishes the task's own goods list to the view model. A task that is not counted by shelf
     * result, has no list and is not batch goods gets one blank row with the batch area hidden, so
     * the user still has a row to edit. In every other case the list is published as it is, even
     * when null. Nothing happens when itemInfo is null.
     */
    private void loadGoodsList() {
        if (itemInfo != null) {
            ArrayList<PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean> goodsInfoAppList = itemInfo.getGoodsInfoAppList();
            if (!itemInfo.getUseShelfResult() && goodsInfoAppList == null && !isBatchGoods) {
                goodsInfoAppList = new ArrayList<>();
                PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean goodsInfoAppListBean = new PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean();
                goodsInfoAppListBean.setBatchVisible(View.GONE);
                goodsInfoAppList.add(goodsInfoAppListBean);
            }
            viewModel.resource.setValue(new ListDataModel(goodsInfoAppList, true));
        }
    }

    @Override
    public int getLayoutId() {
        return com.quarinex.pandian.R.layout.pos_inventory_replay_detail_layout;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Creating the handler here is what gives initView a non-null handler to pass to the
        // adapter, so this must run before initView.
        return new DataBindingConfig(getLayoutId())
                .addBindingParam(BR.viewModel, viewModel)
                .addBindingParam(BR.handler, handler = new ReplayActions());
    }

    @Override
    public JPBaseViewModel initViewModel() {
        viewModel = obtainViewModel(PosInventoryReplayDetailViewModel.class);
        return viewModel;
    }

    @Override
    public void initData(@Nullable Bundle extras, @Nullable Bundle savedInstanceState) {
        super.initData(extras, savedInstanceState);

        // The extra is required, because the next line and bindData use itemInfo without a null
        // check.
        itemInfo = (PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean) getIntent().getSerializableExtra("itemInfo");
        planResult = (PosInventoryPlanInfoResponse.ResultBean) getIntent().getSerializableExtra("planResultBean");
        // Goods type "3" marks batch goods; the flag changes how the adapter draws rows and stops
        // loadGoodsList from adding the blank row.
        isBatchGoods = TextUtils.equals("3", itemInfo.getGoodsType());
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Reads isBatchGoods and handler, so initData and getDataBindingConfig must already have
        // run.
        adapter = new PosInventoryReplayDetailAdapter(activity, isBatchGoods, handler);
        // Refresh and load-more are switched off, so onLoadData only re-publishes the list held in
        // itemInfo rather than fetching pages.
        getBinding().recyclerView.setBBSAdapter(adapter).setRefreshEnable(false).setLoadMoreEnable(false).setStartPage(1).setBBSRecyclerListener(new AbsBBSRecyclerView.BBSRecyclerListener() {
            @Override
            public void onDataCount(int totalItemCount) {

            }

            @Override
            public void onLoadData(boolean loadMore, int currentPage) {
                refreshGoodsList(PosInventoryReplayDetailActivity.this);
            }
        }).build();
    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);

        viewModel.replayName.set("复盘任务详情");
        viewModel.detailItem.setValue(itemInfo);
        // The status area is hidden, keeping its layout space, only for non-batch tasks that use
        // the shelf result; otherwise it is shown.
        viewModel.replayStatus.set((!isBatchGoods && itemInfo.getUseShelfResult()) ? View.INVISIBLE : View.VISIBLE);
        // Plan type "2" turns on isCw.
        isCw = TextUtils.equals("2", planResult.getType());

        // Loads only when the view model has no list yet, so a list that is already populated,
        // along with its edits, is not replaced.
        if (viewModel.resource.getValue() == null || viewModel.resource.getValue().getList() == null) {
            loadGoodsList();
        }
    }

    /**
     * Request code for the batch screen; onActivityResult ignores results that carry any other
     * code.
     */
    private final static int requestCode = 100;

    /**
     * Click and edit handlers called from the layout and the adapter; they reach the activity's
     * state through the static accessors below.
     */
    public class ReplayActions {
        /**
         * Builds one product-detail bean per current row, taking the batch, expiry and production
         * values from the row and the "is" flags and goods code from the task. For example, rows
         * for batches A and B give two beans. With no rows, a single bean carries only the flags
         * and goods code.
         */
        public void navigateToExpiryBatch() {
            PosBaseInventoryBeans bean = new PosBaseInventoryBeans();
            List<PosProductDetailBean> productDetailBeans = new ArrayList<>();
            List<PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean> data = getAdapter(PosInventoryReplayDetailActivity.this).getData();
            if (data != null && data.size() > 0) {
                for (PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean datum : getAdapter(PosInventoryReplayDetailActivity.this).getData()) {
                    PosProductDetailBean detailBean = new PosProductDetailBean();
                    detailBean.setBatchNumIs(getItemInfo(PosInventoryReplayDetailActivity.this).getBatchNumIs());
                    detailBean.setBatchNum(datum.getBatchNum());
                    detailBean.setExpireDateIs(getItemInfo(PosInventoryReplayDetailActivity.this).getExpireDateIs());
                    detailBean.setExpireDate(datum.getExpireDate());
                    detailBean.setProductDateIs(getItemInfo(PosInventoryReplayDetailActivity.this).getProductDateIs());
                    detailBean.setProductDate(datum.getProductDate());
                    detailBean.setGoodsCode(getItemInfo(PosInventoryReplayDetailActivity.this).getGoodsCode());
                    productDetailBeans.add(detailBean);
                }
            } else {
                PosProductDetailBean detailBean = new PosProductDetailBean();
                detailBean.setBatchNumIs(getItemInfo(PosInventoryReplayDetailActivity.this).getBatchNumIs());
                detailBean.setExpireDateIs(getItemInfo(PosInventoryReplayDetailActivity.this).getExpireDateIs());
                detailBean.setProductDateIs(getItemInfo(PosInventoryReplayDetailActivity.this).getProductDateIs());
                detailBean.setGoodsCode(getItemInfo(PosInventoryReplayDetailActivity.this).getGoodsCode());
                productDetailBeans.add(detailBean);
            }
            bean.setPosProductDetailBeans(productDetailBeans);
            // Opened for a result with the shared request code, so the chosen batch returns
            // through onActivityResult.
            Router.getInstance().build("pos_expiry_batch")
                    .withSerializable("planResultBean", getPlanResult(PosInventoryReplayDetailActivity.this))
                    .withSerializable("resultBean", bean)
                    .withBoolean("isCw", isCwMode(PosInventoryReplayDetailActivity.this))
                    .navigation(getHostActivity(PosInventoryReplayDetailActivity.this), PosInventoryReplayDetailActivity.requestCode);
        }

        /**
         * Sends only the platform number and task id; the response is handled by the view model's
         * request object.
         */
        public void cancelTask() {
            PosInventoryReplayDetailCancelRequest request = new PosInventoryReplayDetailCancelRequest();
            request.set_platform_num(AppConfigManager.getInstance().getPlatformNum());
            request.setTaskId(getItemInfo(PosInventoryReplayDetailActivity.this).getTaskId());
            getViewModel(PosInventoryReplayDetailActivity.this).request.cancelReplayDetail(request);
        }

        /**
         * Builds a save request containing exactly one item for this task. The plan supplies the
         * department and bill number, and the logged-in user supplies the counter's code, name and
         * mobile.
         */
        public void saveInventory() {
            LSLoginInfoModel lsLoginInfoModel = AppConfigManager.getInstance().getLsLoginInfoModel();
            PosInventoryReplayDetailSaveRequest request = new PosInventoryReplayDetailSaveRequest();
            request.set_platform_num(AppConfigManager.getInstance().getPlatformNum());
            request.setDeptCode(getPlanResult(PosInventoryReplayDetailActivity.this).getDeptCode());
            request.setDeptName(getPlanResult(PosInventoryReplayDetailActivity.this).getDeptName());
            request.setPlanBillNum(getPlanResult(PosInventoryReplayDetailActivity.this).getPlanBillNum());
            request.setCountManCode(lsLoginInfoModel.getCode());
            request.setCountManName(lsLoginInfoModel.getName());
            request.setMobile(lsLoginInfoModel.getMobile());

            List<PosInventoryReplayDetailSaveRequest.ItemBean> item = new ArrayList<>();
            PosInventoryReplayDetailSaveRequest.ItemBean itemBean = new PosInventoryReplayDetailSaveRequest.ItemBean();
            itemBean.setTaskId(getItemInfo(PosInventoryReplayDetailActivity.this).getTaskId());
            itemBean.setLocationCode(getItemInfo(PosInventoryReplayDetailActivity.this).getLocationCode());
            itemBean.setLocationName(getItemInfo(PosInventoryReplayDetailActivity.this).getLocationName());
            itemBean.setGoodsCode(getItemInfo(PosInventoryReplayDetailActivity.this).getGoodsCode());
            // The task's count amount, which updateTotalCount keeps equal to the sum of row
            // amounts after any recalculation.
            itemBean.setOrdinaryAmount(getItemInfo(PosInventoryReplayDetailActivity.this).getCountAmount());
            itemBean.setTaskType(getItemInfo(PosInventoryReplayDetailActivity.this).getTaskType());
            itemBean.setBillNumber(getItemInfo(PosInventoryReplayDetailActivity.this).getBillNumber());
            List<PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean> data = getAdapter(PosInventoryReplayDetailActivity.this).getData();
            // Each row becomes one multi-goods entry. With no rows, the item is sent without any
            // multi-goods entries.
            if (data != null && data.size() > 0) {
                List<MultiGoodsInfoFromAppBean> multiGoodsInfoFromApp = new ArrayList<>();
                for (PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean datum : data) {
                    MultiGoodsInfoFromAppBean multiGoodsInfoFromAppBean = new MultiGoodsInfoFromAppBean();
                    multiGoodsInfoFromAppBean.setAmount(datum.getCountAmountX());
                    multiGoodsInfoFromAppBean.setBatchNum(datum.getBatchNum());
                    multiGoodsInfoFromAppBean.setExpireDate(datum.getExpireDate());
                    multiGoodsInfoFromAppBean.setProductDate(datum.getProductDate());
                    ArrayList<PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean.ShelfDataBean> shelfData = datum.getShelfData();
                    if (shelfData != null && shelfData.size() > 0) {
                        List<MultiGoodsInfoFromAppBean.ShelfDataBean> shelfDataBeans = new ArrayList<>();
                        for (PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean.ShelfDataBean shelfDatum : shelfData) {
                            // A single shelf with an empty shelf number stops the whole save with
                            // a toast before any request is sent, and the partly built lists are
                            // dropped.
                            if (TextUtils.isEmpty(shelfDatum.getShelfNo())) {
                                showToast("货架号不可以为空");
                                return;
                            }
                            MultiGoodsInfoFromAppBean.ShelfDataBean shelfDataBean = new MultiGoodsInfoFromAppBean.ShelfDataBean();
                            shelfDataBean.setAmount(shelfDatum.getCountAmountX());
                            shelfDataBean.setShelfNo(shelfDatum.getShelfNo());
                            shelfDataBeans.add(shelfDataBean);
                        }
                        multiGoodsInfoFromAppBean.setShelfData(shelfDataBeans);
                    }
                    multiGoodsInfoFromApp.add(multiGoodsInfoFromAppBean);
                }
                itemBean.setMultiGoodsInfoFromApp(multiGoodsInfoFromApp);
            }
            item.add(itemBean);
            request.setItem(item);
            // Only reached when every shelf of every row has a shelf number.
            getViewModel(PosInventoryReplayDetailActivity.this).request.confirmReplayDetail(request);
        }

        /**
         * Re-reads the task from detailItem, flips validity-period visibility between VISIBLE and
         * INVISIBLE (any other value becomes VISIBLE), then sets it again so observers redraw.
         */
        public void toggleValidityPeriod() {
            setItemInfo(PosInventoryReplayDetailActivity.this, getViewModel(PosInventoryReplayDetailActivity.this).detailItem.getValue());
            getItemInfo(PosInventoryReplayDetailActivity.this).setValidityPeriodVisible(getItemInfo(PosInventoryReplayDetailActivity.this).getValidityPeriodVisible() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
            getViewModel(PosInventoryReplayDetailActivity.this).detailItem.setValue(getItemInfo(PosInventoryReplayDetailActivity.this));
        }

        /**
         * Removes the row at that adapter index and recomputes the task total from the remaining
         * rows.
         */
        public void removeGoods(int position) {
            getAdapter(PosInventoryReplayDetailActivity.this).getData().remove(position);
            getAdapter(PosInventoryReplayDetailActivity.this).notifyDataSetChanged();
            refreshTotalCount(PosInventoryReplayDetailActivity.this);
        }

        /**
         * Removes one shelf from a row, then recomputes that row's amount from the shelves left
         * and recomputes the task total.
         */
        public void removeShelfData(int position, int index) {
            getAdapter(PosInventoryReplayDetailActivity.this).getData().get(position).getShelfData().remove(index);
            getAdapter(PosInventoryReplayDetailActivity.this).notifyDataSetChanged();
            refreshShelfCounts(PosInventoryReplayDetailActivity.this);
        }

        /**
         * Available only when the task allows editing the whole count. The value is written
         * straight to the task, and the next total recalculation overwrites it.
         */
        public void editCountAmount() {
            if (getItemInfo(PosInventoryReplayDetailActivity.this).isAllCountEdit()) {
                PosInventoryInputDialog.createWithoutFilter("已盘数量", "请输入已盘数量", getItemInfo(PosInventoryReplayDetailActivity.this).getCountAmount(), "number", new InputResultListener() {
                    @Override
                    public void onConfirm(String value) {
                        getItemInfo(PosInventoryReplayDetailActivity.this).setCountAmount(value);
                        getViewModel(PosInventoryReplayDetailActivity.this).detailItem.setValue(getItemInfo(PosInventoryReplayDetailActivity.this));
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show(getSupportFragmentManager(), null);
            }

        }

        /**
         * Row amounts are typed in directly only for tasks counted by shelf result; in other tasks
         * a row's amount comes from its shelf sums.
         */
        public void editGoodsCount(final PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean item) {
            if (getItemInfo(PosInventoryReplayDetailActivity.this).getUseShelfResult()) {
                PosInventoryInputDialog.createWithoutFilter("已盘数量", "请输入已盘数量", item.getCountAmountX(), "number", new InputResultListener() {
                    @Override
                    public void onConfirm(String value) {
                        item.setCountAmountX(value);
                        refreshTotalCount(PosInventoryReplayDetailActivity.this);
                        getAdapter(PosInventoryReplayDetailActivity.this).notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show(getSupportFragmentManager(), null);
            }
        }

        /**
         * After the change, the row's amount becomes the sum of its shelves, then the task total
         * is updated. For example, shelves "3" and "4" make the row "7".
         */
        public void editShelfCount(final PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean.ShelfDataBean item) {
            PosInventoryInputDialog.createWithoutFilter("已盘数量", "请输入已盘数量", item.getCountAmountX(), "number", new InputResultListener() {
                @Override
                public void onConfirm(String value) {
                    item.setCountAmountX(value);
                    refreshShelfCounts(PosInventoryReplayDetailActivity.this);
                    getAdapter(PosInventoryReplayDetailActivity.this).notifyDataSetChanged();
                }

                @Override
                public void onCancel() {

                }
            }).show(getSupportFragmentManager(), null);
        }

        /**
         * Uses a text input and changes no counts; an empty value here blocks saving later.
         */
        public void editShelfNo(final PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean.ShelfDataBean item) {
            PosInventoryInputDialog.createWithoutFilter("货架号", "请输入货架号", item.getShelfNo(), "text", new InputResultListener() {
                @Override
                public void onConfirm(String value) {
                    item.setShelfNo(value);
                    getAdapter(PosInventoryReplayDetailActivity.this).notifyDataSetChanged();
                }

                @Override
                public void onCancel() {

                }
            }).show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only acts on an OK result from the batch screen started with this request code and
        // carrying data.
        if (requestCode == PosInventoryReplayDetailActivity.requestCode
                && resultCode == Activity.RESULT_OK
                && data != null) {
            // The batch screen hands back the goods' batches with the one picked at childPosition.
            PosBaseInventoryBeans batches = (PosBaseInventoryBeans) data.getSerializableExtra("result");
            // The returned list together with childPosition identifies the single batch the user
            // picked.
            PosProductDetailBean detailBean = batches.getPosProductDetailBeans().get(batches.getChildPosition());
            boolean exist = false;
            // A row counts as a match only when batch number, expiry date and production date all
            // agree; TextUtils.equals treats two nulls as equal.
            for (PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean appListBean : adapter.getData()) {
                if (TextUtils.equals(appListBean.getBatchNum(), detailBean.getBatchNum()) &&
                        TextUtils.equals(appListBean.getExpireDate(), detailBean.getExpireDate()) &&
                        TextUtils.equals(appListBean.getProductDate(), detailBean.getProductDate())) {
                    exist = true;
                }
            }

            // A batch that is already listed is ignored, so the same batch is never added twice.
            if (!exist) {
                PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean item = new PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean();
                // New batches start with a count of "0", so adding one leaves the total unchanged
                // until the user edits it.
                item.setCountAmountX("0");
                item.setBatchVisible(View.VISIBLE);
                item.setBatchNum(detailBean.getBatchNum());
                item.setExpireDate(detailBean.getExpireDate());
                item.setProductDate(detailBean.getProductDate());
                if (itemInfo.getProductDateIsResult()) {
                    item.setShowDateName("生产日期:");
                    item.setShowDate(DateFormatUtils.formatDotDateOrToday(detailBean.getProductDate()));
                }

                // When both date flags are set, the expiry date is shown, because it is assigned
                // after the production date.
                if (itemInfo.getExpireDateIsResult()) {
                    item.setShowDateName("到期日期:");
                    item.setShowDate(DateFormatUtils.formatDotDateOrToday(detailBean.getExpireDate()));
                }
                // The row is added before its shelf data is set; the notifyDataSetChanged call
                // below redraws it with its final state.
                adapter.add(item);
                //检测是否按货架盘点
                if (itemInfo.getUseShelfResult()) {
                    // Rows for tasks counted by shelf result carry no shelves, so their amount is
                    // edited directly and updateShelfCounts leaves it alone.
                    item.setShelfData(null);
                    item.setShelfDataVisible(View.GONE);
                } else {
                    ArrayList<PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean.ShelfDataBean> shelfDataBeans = new ArrayList<>();
                    // Other tasks get one blank shelf with amount "0", which needs a shelf number
                    // before a save can go through.
                    PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean.ShelfDataBean shelfDataBean = new PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean.ShelfDataBean("", "0");
                    shelfDataBeans.add(shelfDataBean);
                    item.setShelfData(shelfDataBeans);
                    item.setShelfDataVisible(View.VISIBLE);
                }
                // Writes the adapter's list back to the task so that loadGoodsList re-publishes
                // the same rows, including the new one.
                itemInfo.setGoodsInfoAppList(adapter.getData());
                adapter.notifyDataSetChanged();
                refreshTotalCount(PosInventoryReplayDetailActivity.this);
            }
        }
    }


    /**
     * Static accessors used by ReplayActions to reach the activity's private state.
     */
    public static void refreshGoodsList(PosInventoryReplayDetailActivity activity) {
        activity.loadGoodsList();
    }

    public static PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean getItemInfo(PosInventoryReplayDetailActivity activity) {
        return activity.itemInfo;
    }

    public static PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean setItemInfo(PosInventoryReplayDetailActivity activity, PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean info) {
        return activity.itemInfo = info;
    }

    public static PosInventoryReplayDetailViewModel getViewModel(PosInventoryReplayDetailActivity activity) {
        return activity.viewModel;
    }

    public static PosInventoryPlanInfoResponse.ResultBean getPlanResult(PosInventoryReplayDetailActivity activity) {
        return activity.planResult;
    }

    public static PosInventoryReplayDetailAdapter getAdapter(PosInventoryReplayDetailActivity activity) {
        return activity.adapter;
    }

    /**
     * 更新总数
     */
    private void updateTotalCount() {
        // Sums every non-null row's amount as an integer and stores the result as a string on the
        // task. For example, rows "3" and "7" give "10". Republishing detailItem refreshes the
        // header.
        int totalCount = 0;
        for (PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean item : adapter.getData()) {
            if (item != null) {
                totalCount += new NotNullBigDecimal(item.getCountAmountX()).intValue();
            }
        }
        itemInfo.setCountAmount(totalCount + "");
        viewModel.detailItem.setValue(itemInfo);
    }

    /**
     * 更新货架总数
     */
    private void updateShelfCounts() {
        // Sets each row that has shelf data to the sum of its shelf amounts; an empty shelf list
        // gives "0". Rows without shelf data keep the amount typed in directly. The task total is
        // recomputed afterwards.
        for (PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean item : adapter.getData()) {
            if (item != null && item.getShelfData() != null) {
                int count = 0;
                for (PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean.ShelfDataBean datum : item.getShelfData()) {
                    count += new NotNullBigDecimal(datum.getCountAmountX()).intValue();
                }
                item.setCountAmountX(count + "");
            }
        }
        updateTotalCount();
    }

    public static void refreshTotalCount(PosInventoryReplayDetailActivity activity) {
        activity.updateTotalCount();
    }

    public static void refreshShelfCounts(PosInventoryReplayDetailActivity activity) {
        activity.updateShelfCounts();
    }

    /**
     * Returns the activity held by the base class and used for router navigation, so the batch
     * screen's result comes back to this screen.
     */
    public static Activity getHostActivity(PosInventoryReplayDetailActivity activity) {
        return activity.activity;
    }

    public static boolean isCwMode(PosInventoryReplayDetailActivity activity) {
        return activity.isCw;
    }

}
