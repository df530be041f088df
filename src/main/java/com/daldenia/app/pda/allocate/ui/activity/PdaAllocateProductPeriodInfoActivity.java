/*
 * Shows a goods item's period rows and lets the user set a temporary amount on each one, then
 * returns the filtered rows to the caller. launch packs editType, deptCode, goodsCode and the
 * period list as JSON into a routed URL, and initData reads them back. bindData either shows the
 * passed list as it is or, when the request's filter is enabled, loads period info and merges the
 * passed list into each loaded list. Row taps change amounts in place, typed input goes through a
 * bottom dialog and editingPeriod, and onConfirmClick filters the rows and sets the result.
 */
package com.daldenia.app.pda.allocate.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.quarinex.basic.base.jetpack.JPBaseActivity;
import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter;
import com.quarinex.common.dialog.simple.AppSimpleInputBottomDialog;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateProductPeriodInfoViewModel;
import com.daldenia.app.pda.databinding.PdaAllocateProductPeriodInfoItemLayoutBinding;
import com.daldenia.app.pda.databinding.PdaAllocateProductPeriodInfoLayoutBinding;
import com.daldenia.app.pda.model.PdaAllocateProductPeriodInfo;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;
import build.BR;
import config.AppConfig;
import deeplink.UrlBuilder;
import app.listdata.DataBindingConfig;
import app.listdata.ListDataModel;
import router.Route;

@Route(path = "padallocateproductperiodcount")
public class PdaAllocateProductPeriodInfoActivity extends JPBaseActivity<PdaAllocateProductPeriodInfoLayoutBinding> implements AppSimpleInputBottomDialog.InputConfirmListener {

    private PdaAllocateProductPeriodInfoViewModel viewModel;
    private String deptCode;
    private String goodsCode;
    private List<PdaAllocateProductPeriodInfo> periodList;

    /**
     * A null periodList is sent as an empty JSON array, and editType travels as the editType
     * extra.
     */
    public static void launch(Activity activity, int requestCode, String editType, String deptCode, String goodsCode, List<PdaAllocateProductPeriodInfo> periodList) {
        // The extra names used here must match those read in initData and parsePeriodList.
        String productPeriodList = JSON.toJSONString(periodList == null ? new ArrayList<>() : periodList);
        UrlBuilder.Companion.create(AppConfig.getUpgradeUrl())
                .setCommand("padallocateproductperiodcount")
                .addParam("editType", editType)
                .addParam("deptCode", deptCode)
                .addParam("goodsCode", goodsCode)
                .addParam("periodList", productPeriodList)
                .navigateForResult(activity, requestCode);
    }

    @Override
    public DataBindingConfig createDataBindingConfig() {
        // The activity is bound as the click variable, so the layout can call its public methods
        // such as onConfirmClick.
        return new DataBindingConfig(getLayoutId()).addBindingParam(BR.viewModel, viewModel).addBindingParam(BR.click, this);
    }

    @Override
    public JPBaseViewModel initViewModel() {
        // Kept in the field as well as returned, because the rest of the screen reads viewModel
        // directly.
        return viewModel = getActivityViewModel(PdaAllocateProductPeriodInfoViewModel.class);
    }

    @Override
    public void onInputConfirmed(String tag, String content) {
        // Only non-empty input with an edit in progress is applied, and the text is trimmed before
        // parsing, so " 12 " sets 12. If parsing fails, the amount is unchanged and editingPeriod
        // stays set.
        if (editingPeriod != null && !TextUtils.isEmpty(content)) {
            try {
                editingPeriod.setTempAmountI(Integer.parseInt(content.trim()));
                editingPeriod = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onConfirmClick() {
        submitPeriods();
    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);

        // 请求接口
        if (viewModel.request.isFilterEnabled()) {
            observeLiveData(viewModel.listData, new Observer<ListDataModel>() {
                @Override
                public void onChanged(ListDataModel listDataModel) {
                    // Each emission from listData is combined with the periodList received at
                    // launch by mergeTempAmounts, and only that merged result reaches
                    // periodListData.
                    ListDataModel modelList = viewModel.request.mergeTempAmounts(listDataModel, periodList);
                    viewModel.periodListData.setValue(modelList);
                }
            });

            // Expects periodListData to already hold a model, and starts a load only when that
            // model has no rows.
            if (viewModel.periodListData.getValue().getList() == null || viewModel.periodListData.getValue().getList().isEmpty()) {
                loadPeriods();
            }
        } else {
            // Without the filter nothing is requested, and the launch list is shown as given.
            viewModel.periodListData.setValue(new ListDataModel(periodList, true));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pda_allocate_product_period_info_layout;
    }

    @Override
    public void initData(@Nullable Bundle extras, @Nullable Bundle savedInstanceState) {
        super.initData(extras, savedInstanceState);

        Intent intent = getIntent();
        viewModel.editType = intent.getStringExtra("editType");
        // Only edit types "1" and "2" enable isPeriodEnabled; "3", any other value or a missing
        // extra leaves it false.
        viewModel.isPeriodEnabled.set(TextUtils.equals(PeriodEditType.EDIT_TYPE_FIRST, viewModel.editType) || TextUtils.equals(PeriodEditType.EDIT_TYPE_SECOND, viewModel.editType));
        deptCode = intent.getStringExtra("deptCode");
        goodsCode = intent.getStringExtra("goodsCode");
        // Never null, because a missing or empty extra yields an empty list.
        periodList = parsePeriodList(intent);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        PdaAllocateProductPeriodInfoLayoutBinding binding = getBinding();
        AbsBBSRecyclerView recyclerView = binding.recyclerView;
        // 透明状态栏
        StatusBarHelper.setStatusBar(this, binding.titleBar, R.drawable.titlebar_gradient_bg, true);

        // 初始化标题栏
        TitleBarUtils.initTitleBar(binding.titleBar, this, "商品信息(效期商品)", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        }, null, true);

        // Refresh, auto refresh and load more are off, and requests are allowed only when the
        // filter is enabled, matching bindData. Each request reloads the whole period list
        // whatever the page.
        recyclerView.setBBSAdapter(new ProductPeriodAdapter(mContext))
                .setRefreshEnabled(false)
                .setRequestEnabled(viewModel.request.isFilterEnabled())
                .setAutoRefresh(false)
                .setLoadMoreEnabled(false)
                .setStartPage(1)
                .setRequestListener(new AbsBBSRecyclerView.RequestListener() {
                    @Override
                    public void onRequest(boolean isPull, int page) {
                        triggerLoadPeriods(PdaAllocateProductPeriodInfoActivity.this);
                    }

                    @Override
                    public void onPageLoaded(int page) {
                    }
                })
                .build();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Row whose amount the input dialog is editing. onAmountClick sets it, and onInputConfirmed
     * clears it only after a successful parse.
     */
    private PdaAllocateProductPeriodInfo editingPeriod;

    public class ProductPeriodAdapter extends JPRecyclerViewLoadMoreAdapter<PdaAllocateProductPeriodInfo> {

        public ProductPeriodAdapter(Context context) {
            super(context);
        }

        @Override
        public boolean isAutoLoadEnabled() {
            return false;
        }

        @Override
        public boolean isLoadMoreEnabled() {
            return false;
        }

        @Override
        public int getDataItemViewType(int position) {
            // Every data row uses this single item view type, which getLayoutRes maps to the item
            // layout.
            return VIEW_TYPE_ITEM;
        }

        @Override
        public int getLayoutRes(int viewType) {
            if (viewType == VIEW_TYPE_ITEM) {
                return R.layout.pda_allocate_product_period_info_item_layout;
            }
            return super.getLayoutRes(viewType);
        }

        @Override
        public void bindItem(ViewDataBinding binding, int position) {
            if (binding instanceof PdaAllocateProductPeriodInfoItemLayoutBinding) {
                PdaAllocateProductPeriodInfo pdaAllocateProductPeriodInfo = (PdaAllocateProductPeriodInfo) getData().get(position);
                PdaAllocateProductPeriodInfoItemLayoutBinding itemBinding = (PdaAllocateProductPeriodInfoItemLayoutBinding) binding;
                itemBinding.setVm(pdaAllocateProductPeriodInfo);
                itemBinding.setPageVm(viewModel);
                // 增加
                itemBinding.tvPeriodDays.setOnClickListener(view -> onIncreaseClick(pdaAllocateProductPeriodInfo, view));
                // 减少
                itemBinding.tvPeriodCount.setOnClickListener(view -> onDecreaseClick(pdaAllocateProductPeriodInfo, view));
                itemBinding.tvPeriodName.setOnClickListener(view -> onAmountClick(pdaAllocateProductPeriodInfo, view));
            }
        }

        private void onIncreaseClick(PdaAllocateProductPeriodInfo periodData, View view) {
            // Amounts are limited to six digits, the same as the dialog's max length. From 999999
            // the next value has seven characters, so a toast is shown and the amount stays.
            int tempAmount = periodData.tempAmount + 1;
            String tmpStrNum = Integer.toString(tempAmount);
            if (tmpStrNum.length() > 6) {
                showToast("最多只能输入6个字符");
            } else {
                periodData.setTempAmountI(tempAmount);
            }
        }

        private void onDecreaseClick(PdaAllocateProductPeriodInfo periodData, View view) {
            int oldAmount = periodData.tempAmount;
            // Zero is the floor: a tap at 0 only shows a toast, so this button never makes an
            // amount negative.
            if (oldAmount == 0) {
                showToast("数量不能小于0！");
            } else {
                periodData.setTempAmountI(--oldAmount);
            }
        }

        private void onAmountClick(PdaAllocateProductPeriodInfo periodData, View view) {
            // Stored before the dialog opens so that onInputConfirmed knows which row to update.
            editingPeriod = periodData;
            // 输入框
            AppSimpleInputBottomDialog dialog = new AppSimpleInputBottomDialog.SimpleInputBuilder()
                    .setTitle("输入数量")
                    .setContent(periodData.tempAmount + "")
                    .setMaxLength(6)
                    .setNumberInputType()
                    .createDialog();

            // onInputConfirmed ignores its tag argument, so any confirmed input dialog updates
            // editingPeriod.
            dialog.show(getSupportFragmentManager(), "DpaInputDialog");
        }

        private static final int VIEW_TYPE_ITEM = 131072 | 31;
    }

    private void loadPeriods() {
        // Uses the codes read from the launch extras in initData.
        viewModel.request.loadPeriodInfo(deptCode, goodsCode);
    }

    private void submitPeriods() {
        // Reads the adapter's rows, which hold the amounts the row handlers and the dialog changed
        // in place.
        ArrayList data = getBinding().recyclerView.getKWRecyclerLoadMoreAdapter().getData();
        // filterByTempAmount chooses the rows to return for this edit type. A null or empty result
        // sets no result and shows a toast instead.
        List<PdaAllocateProductPeriodInfo> list = viewModel.request.filterByTempAmount(viewModel.editType, data);
        if (list != null && !list.isEmpty()) {
            // The result uses the same periodList extra name and JSON form as the launch input,
            // along with goodsCode.
            String periodListJson = JSON.toJSONString(list);
            Intent intent = new Intent();
            intent.putExtra("goodsCode", goodsCode);
            intent.putExtra("periodList", periodListJson);
            setActivityResult(Activity.RESULT_OK, intent);
        } else {
            showToast("数量不能全部为0，请修改效期数量");
        }
    }

    /**
     * These static accessors expose private state to outside callers; the request listener in
     * initView reloads through triggerLoadPeriods.
     */
    public static void triggerLoadPeriods(PdaAllocateProductPeriodInfoActivity activity) {
        activity.loadPeriods();
    }

    public static List getPeriodList(PdaAllocateProductPeriodInfoActivity activity) {
        return activity.periodList;
    }

    public static PdaAllocateProductPeriodInfoViewModel getViewModel(PdaAllocateProductPeriodInfoActivity activity) {
        return activity.viewModel;
    }

    public static List<PdaAllocateProductPeriodInfo> parsePeriodList(Intent intent) {
        if (intent != null) {
            String periodListString = intent.getStringExtra("periodList");
            if (!TextUtils.isEmpty(periodListString)) {
                // fastjson needs a TypeReference subclass to keep the list's element type when
                // parsing.
                return JSON.parseObject(periodListString, new TypeReference<List<PdaAllocateProductPeriodInfo>>() {
                });
            }
        }

        return new ArrayList<>();
    }

    public static PdaAllocateProductPeriodInfo setEditingPeriod(PdaAllocateProductPeriodInfoActivity activity, PdaAllocateProductPeriodInfo periodData) {
        activity.editingPeriod = periodData;
        return periodData;
    }

    // editType 值用常量类定义
    public interface PeriodEditType {
        /**
         * editType arrives as one of these strings; initData compares it with TextUtils.equals,
         * which also handles a null extra.
         */
        String EDIT_TYPE_FIRST = "1";
        String EDIT_TYPE_SECOND = "2";
        String EDIT_TYPE_THIRD = "3";
    }
}
