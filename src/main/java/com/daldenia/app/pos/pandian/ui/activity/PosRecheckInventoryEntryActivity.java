/*
 * Lets the user recount one recheck task and send the result. initData takes the plan and the task
 * from the extras the plan screen sets, falling back to the plan held in PDListManager; bindData
 * then builds the input rows and pushes them to the view model's list. Every amount change,
 * whether from the dialog, a scan or the adapter, goes through setAmount, which on batch rows also
 * writes into the task's own GoodsInfo. Submit sends that task item, and once the view model
 * reports success a refresh flag is posted for the plan screen and this screen closes.
 */
package com.daldenia.app.pos.pandian.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.daldenia.app.pda.utils.PdaScanHelper;
import com.daldenia.app.pos.pandian.livedata.PosRefurbishesLiveData;
import com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse;
import com.daldenia.app.pos.pandian.model.PosRecheckInputModel;
import com.daldenia.app.pos.pandian.model.PosRecheckTaskResponse;
import com.daldenia.app.pos.pandian.ui.adapter.PosRecheckInputAdapter;
import com.daldenia.app.pos.pandian.ui.dialog.PosInventoryInputDialog;
import com.daldenia.app.pos.pandian.ui.dialog.PosInventoryInputNumDialog;
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosRecheckInventoryEntryViewModel;
import com.daldenia.app.pos.pandian.util.NotNullBigDecimal;
import com.quarinex.basic.base.jetpack.JPBaseActivity;
import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.pandian.R;
import com.quarinex.pandian.databinding.PosRecheckInventoryEntryLayoutBinding;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.listdata.DataBindingConfig;
import app.listdata.ListDataModel;
import build.BR;
import inventory.PDListManager;
import kotlin.Unit;
import listener.InputResultListener;
import router.Route;

/**
 * Recheck (复核) entry for one task: shows the goods, one input row per batch (batch goods), per
 * shelf (shelf plans) or a single row, and submits the recounted amounts. The hardware scanner
 * types the barcode into the scan box and ends with Enter: a matching scan adds 1 to the current
 * row in continuous mode, or asks for the amount in single mode.
 */
@Route(path = "pos_recheck_inventory_entry")
public class PosRecheckInventoryEntryActivity extends JPBaseActivity<PosRecheckInventoryEntryLayoutBinding> {

    private PosRecheckInventoryEntryViewModel viewModel;
    private PosInventoryPlanInfoResponse.ResultBean planBean;
    private PosRecheckTaskResponse.RecheckItem item;
    /**
     * Working row list; the list view only sees a change after showRows hands it a fresh copy.
     */
    private final List<PosRecheckInputModel> rows = new ArrayList<>();
    private final EntryClickActions actions = new EntryClickActions();
    private PosRecheckInputAdapter adapter;
    /**
     * Read on every scan; the two scan-mode buttons set it, and it starts true.
     */
    private boolean continuousScan = true;

    @Override
    public int getLayoutId() {
        return R.layout.pos_recheck_inventory_entry_layout;
    }

    @Override
    public void initData(@Nullable Bundle parameters, @Nullable Bundle savedInstanceState) {
        super.initData(parameters, savedInstanceState);
        // A plan passed in replaces the one held in PDListManager; without the extra the held plan
        // is used, and it can still be null.
        planBean = (PosInventoryPlanInfoResponse.ResultBean) getIntent().getSerializableExtra("planResultBean");
        if (planBean != null) {
            PDListManager.getInstance().setPlanResultBean(planBean);
        } else {
            planBean = PDListManager.getInstance().getPlanResultBean();
        }
        // The task has no fallback: without the extra it stays null, so scans are ignored, only
        // one blank row is built and the location button does nothing.
        item = (PosRecheckTaskResponse.RecheckItem) getIntent().getSerializableExtra("recheckItem");
    }

    @Override
    public JPBaseViewModel initViewModel() {
        viewModel = getViewModel(PosRecheckInventoryEntryViewModel.class);
        return viewModel;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(getLayoutId())
                .addBindingParam(BR.vm, viewModel)
                .addBindingParam(BR.click, actions);
    }

    @Override
    public void initView(View parent) {
        super.initView(parent);
        PosRecheckInventoryEntryLayoutBinding binding = getViewBinding();
        binding.setInfo(item); // read in initData, after the binding was made
        binding.tblTitle.setTitle("复核录入");
        binding.tblTitle.setNavigationOnClickListener(v -> finish());
        // The adapter gets editAmount as its row callback, so edits from the list open the same
        // dialog as a single-mode scan.
        adapter = new PosRecheckInputAdapter(this, viewModel, actions, this::editAmount);
        adapter.setMainInfo(item);
        // Rows are local and not paged, so pull-to-refresh and load-more are switched off.
        binding.tvBatch.setBbsAdapter(adapter).setRefreshEnabled(false).setLoadMoreEnabled(false).build();
        // The callback reads the scan box's trimmed text and passes it to onScan, and returns Unit
        // because the helper takes a Kotlin function.
        PdaScanHelper.INSTANCE.bindKeyListeners(binding.etContentNet, true, true, () -> {
            onScan(binding.etContentNet.getText().toString().trim());
            return Unit.INSTANCE;
        });
    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        viewModel.getInputTaskResponse().observe(this, done -> {
            // Only true counts; false or null leaves the screen open so the user can submit again.
            if (Boolean.TRUE.equals(done)) {
                showToast("提交成功");
                // The plan screen observes this shared flag and reloads both of its task tabs.
                PosRefurbishesLiveData.getInstance().setValue(new PosRefurbishesLiveData.RefurbishesFlag(true));
                finish();
            }
        });
        // Rows are built after the observer is registered; buildRows reads the shelf flag's value
        // at this moment, so a later change shows only after onRefresh.
        buildRows();
    }

    /** One row per batch for batch goods, per shelf on shelf plans, otherwise one row. */
    private void buildRows() {
        // A rebuild replaces every row: shelf rows added by hand are dropped, and typed amounts on
        // non-batch rows are lost, while batch rows keep theirs because those were written into
        // the task's GoodsInfo.
        rows.clear();
        // Per-entry rows need a non-empty infoList and either batch goods or a shelf plan, and a
        // null shelf flag counts as no shelf plan. For example, a batch task with entries B1 and
        // B2 gives two rows, while a non-batch task on a non-shelf plan gives one blank row even
        // when infoList has entries.
        if (item != null && item.getInfoList() != null && !item.getInfoList().isEmpty()
                && (item.isBatch() || Boolean.TRUE.equals(viewModel.isShelf().getValue()))) {
            for (PosRecheckTaskResponse.RecheckItem.GoodsInfo info : item.getInfoList()) {
                PosRecheckInputModel row = new PosRecheckInputModel();
                row.setGoodsShelf(info.getGoodsShelf());
                row.setBatchNo(info.getBatchNo());
                row.setProductDate(info.getProductDate());
                row.setExpireDate(info.getExpireDate());
                row.setAmount(info.getAmount());
                // Only batch rows get this link; the one-element list holds the same GoodsInfo
                // object, so setAmount writes straight into the task item.
                if (item.isBatch()) {
                    List<PosRecheckTaskResponse.RecheckItem.GoodsInfo> single = new ArrayList<>();
                    single.add(info);
                    row.setInfoList(single);
                }
                rows.add(row);
            }
        } else {
            rows.add(new PosRecheckInputModel());
        }
        showRows();
    }

    private void showRows() {
        // Copying into a new ArrayList gives the list view its own snapshot, so edits to rows
        // reach it only on the next call.
        viewModel.getInputListData().setValue(new ListDataModel(new ArrayList<Object>(rows), true));
    }

    /**
     * Stores the text on the row and on every GoodsInfo linked to it, then redraws; nothing parses
     * or range-checks the value, so whatever the dialog returns is kept.
     */
    private void setAmount(PosRecheckInputModel row, String amount) {
        row.setAmount(amount);
        if (row.getInfoList() != null) {
            for (PosRecheckTaskResponse.RecheckItem.GoodsInfo info : row.getInfoList()) {
                info.setAmount(amount);
            }
        }
        showRows();
    }

    private void editAmount(PosRecheckInputModel row) {
        // Opens with the row's current amount filled in; cancelling leaves the row unchanged.
        PosInventoryInputNumDialog.createWithoutFilter("复核数量", "请输入复核数量", row.getAmount(), "number",
                new InputResultListener() {
                    @Override
                    public void onResult(String result) {
                        setAmount(row, result);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show(getSupportFragmentManager(), "PosInventoryInputNumDialog");
    }

    /** A scan of this task's goods counts it on the first input row. */
    private void onScan(String code) {
        if (TextUtils.isEmpty(code) || item == null) return;
        if (!code.equals(item.getBarCode()) && !code.equals(item.getGoodsNo())) {
            showToast("扫描的商品不是当前复核商品");
            return;
        }
        if (rows.isEmpty()) return;
        // A matching scan always counts on rows.get(0), even when there are several batch or shelf
        // rows.
        PosRecheckInputModel row = rows.get(0);
        if (continuousScan) {
            // Adds one to the amount as NotNullBigDecimal reads it, so a row showing 2 becomes 3;
            // toPlainString keeps the text free of exponent notation.
            BigDecimal amount = new NotNullBigDecimal(row.getAmount()).add(BigDecimal.ONE);
            setAmount(row, amount.toPlainString());
        } else {
            editAmount(row);
        }
    }

    /** Click handlers of the layout. */
    public class EntryClickActions {

        public void onStartScan() {
            // Focus makes the scanner's keystrokes land in the scan box wired up in initView.
            getViewBinding().etContentNet.requestFocus();
        }

        public void onSingleScan() {
            continuousScan = false;
            showToast("单次扫描");
        }

        public void onContinuousScan() {
            continuousScan = true;
            showToast("连续扫描");
        }

        public void onCancel() {
            finish();
        }

        public void onSave() {
            onSubmit();
        }

        public void onSubmit() {
            // Sends the task item itself, whose batch GoodsInfo amounts setAmount has already
            // updated; without a plan the bill number is null. The observer in bindData handles
            // success.
            viewModel.getRequest().submitRecheckItem(planBean == null ? null : planBean.getPlanBillNum(), item);
        }

        public void onPreview() {
            Boolean preview = viewModel.isPreview().getValue();
            // A null flag counts as off, so the first tap turns preview on.
            viewModel.isPreview().setValue(preview == null || !preview);
        }

        public void onRefresh() {
            // Rebuilds rows from the task, with the losses described in buildRows.
            buildRows();
        }

        /** Adds an input row for another shelf. */
        public void onShelfSelect() {
            // The new row has no GoodsInfo link and no amount until one is entered; an empty
            // result adds no row.
            PosInventoryInputDialog.createWithoutFilter("货架号", "请输入货架号", null, "text", new InputResultListener() {
                @Override
                public void onResult(String result) {
                    if (TextUtils.isEmpty(result)) return;
                    PosRecheckInputModel row = new PosRecheckInputModel();
                    row.setGoodsShelf(result);
                    rows.add(row);
                    showRows();
                }

                @Override
                public void onCancel() {
                }
            }).show(getSupportFragmentManager(), "PosInventoryInputDialog");
        }

        public void onLocationSelect() {
            if (item != null) {
                showToast(TextUtils.isEmpty(item.getLocationName()) ? "无库存点" : item.getLocationName());
            }
        }
    }
}
