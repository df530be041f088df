/*
 * Runs stocktake entry against a plan: scanned or typed codes go to the presenter through
 * doSearch, results come back through the show callbacks, and counted amounts are edited in a
 * number dialog before refreshList redraws. While counting is open (isCountOpen), the plan, check
 * result and item list are written to CacheUtils files, so bindData can restore them when isCatch
 * is set. clearCachedData wipes those files and preference keys on back, cancel or an empty
 * result. Search results from request code 199 reload the list from InventoryHolder, and the
 * storage location arrives either from a picker screen through LocationEvents or from the storage
 * dialog, both parsed by setLocation.
 */
package com.daldenia.app.pos.pandian.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.quarinex.basic.utils.preferences.PreferenceUtils;
import com.quarinex.common.dialog.BaseConfirmDialog;
import com.quarinex.common.function.event.LSScanToH5Event;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.ScreenUtils;
import com.quarinex.component.util.cache.CacheUtils;
import com.quarinex.component.view.titlebar.TitleBarButton;
import com.quarinex.pandian.R;
import com.quarinex.pandian.R2;
import com.quarinex.router.Router;
import com.daldenia.app.pos.pandian.eventbus.LocationEvents;
import com.daldenia.app.pos.pandian.model.LocationResponse;
import com.daldenia.app.pos.pandian.model.PosBaseInventoryBeans;
import com.daldenia.app.pos.pandian.model.PosCheckInventoryResponse;
import com.daldenia.app.pos.pandian.model.PosInventoryGoodsInfoResponse;
import com.daldenia.app.pos.pandian.model.PosProductDetailBean;
import com.daldenia.app.pos.pandian.ui.dialog.PosInventoryEntryEditorDialog;
import com.daldenia.app.pos.pandian.ui.dialog.PosInventoryEntryStorageDialog;
import com.daldenia.app.pos.pandian.ui.dialog.PosInventoryInputNumDialog;

import app.inventory.InventoryHolder;

import java.util.List;

import callback.ConfirmCallback;

import router.Route;

import listener.InputResultListener;

/**
 * Description：pos盘点录入
 */
@Route(path = "pos_inventory_entry")
public class PosInventoryEntryActivity extends PosBaseInventoryActivity {

    /**
     * Remark kept in memory across the editor dialog and sent with the submit call; bindData
     * replaces it with whatever the check result holds.
     */
    private String remark = "";
    /**
     * Shared by the search screen launch and onActivityResult, so only results returned under 199
     * reload the list.
     */
    public final int requestCode = 199;

    @Override
    public void showBillNumber(String number) {
        // After the base call the bill number is stamped on the check result, and then both plan
        // and check result are cached, so a restored session resumes with the same bill number.
        super.showBillNumber(number);
        checkResultBean.setBillNumber(number);
        CacheUtils.saveObject(activity, "pandian_planResultBean.cache", planResultBean, false);
        CacheUtils.saveObject(activity, "pandian_checkResultBean.cache", checkResultBean, false);
    }

    @Override
    public void showProductDetail(PosProductDetailBean bean) {
        // Amount editing is only offered while counting is open; otherwise the tap does nothing.
        if (isCountOpen) {
            PosInventoryInputNumDialog.createWithoutFilter(
                    "已盘数量",
                    "请输入盘点数量",
                    bean.getAmount(),
                    "number",
                    new InputResultListener() {
                        @Override
                        public void onResult(String result) {
                            // The dialog text is stored on the bean as entered, and refreshList
                            // then redraws the rows with it.
                            bean.setAmount(result);
                            refreshList();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void showProductEntry(PosProductDetailBean bean) {
        // Same behaviour as showProductDetail: the amount dialog opens only while counting is
        // open.
        if (isCountOpen) {
            PosInventoryInputNumDialog.createWithoutFilter(
                    "已盘数量",
                    "请输入盘点数量",
                    bean.getAmount(),
                    "number",
                    new InputResultListener() {
                        @Override
                        public void onResult(String result) {
                            bean.setAmount(result);
                            refreshList();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void syncListToCar() {
        // The base sync runs first, and the list file is only written while counting is open, so a
        // read-only view never overwrites a saved in-progress count.
        super.syncListToCar();
        if (isCountOpen) {
            CacheUtils.saveObject(activity, "pandian_inventoryInfo.cache", getListData(), false);
        }
    }

    @Override
    public void showEmptyState() {
        // An empty result ends the session: cache cleared, RESULT_OK returned to the caller, then
        // the page closes.
        clearCachedData();
        setResult(Activity.RESULT_OK);
        finishPage();
    }

    @Override
    public void doSearch(String code, String scanResult) {
        // An empty code is rejected before the loader is shown, so the loader is never left
        // visible without a request; showDeptName and showGoodsInfo hide it again.
        if (TextUtils.isEmpty(code)) {
            showToast("请输入搜索内容");
            return;
        }
        loadingLayout.setVisibility(View.VISIBLE);
        // Sends the platform number, the plan's dept code, count type and plan bill number, plus
        // the code and the scan mode passed by the caller.
        presenter.saveInventoryCheck(functionManager.getPlatformNum(), planResultBean.getDeptCode(),
                planResultBean.getCountType(),
                planResultBean.getPlanBillNum(), code, scanResult);
    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        if (checkResultBean != null) {
            List<PosProductDetailBean> detailList = checkResultBean.getDetailList();
            //缓存则取出信息
            if (isCatch) {
                // A parse failure is only printed, so the list keeps whatever the base binding
                // set.
                try {
                    List<PosBaseInventoryBeans> posInventoryEntryBeans =
                            JSON.parseArray(CacheUtils.getString(activity, "pandian_inventoryInfo.cache", "", false), PosBaseInventoryBeans.class);
                    setInventoryEntryResult(posInventoryEntryBeans);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Without a cache, the check result's detail list is handed to deleteProducts
                // instead of being restored.
                presenter.deleteProducts(detailList);
            }
            if (isShelfEnabled) {
                // An empty shelf number is stored as the marker "空", which initView maps back to
                // an empty field; the view itself here gets the raw value.
                shelfCode = TextUtils.isEmpty(checkResultBean.getS_hjh()) ? "空" : checkResultBean.getS_hjh();
                shelvesNumView.setText(checkResultBean.getS_hjh());
            }
            remark = checkResultBean.getRemark();
        }

        if (checkResultBean == null) {
            // Guarantees a non-null check result before cancelPlan reads its bill number and
            // before showBillNumber writes to it.
            checkResultBean = new PosCheckInventoryResponse.ResultBean();
        }
        presenter.cancelPlan(checkResultBean.getBillNumber());
    }

    @Override
    public void showInventoryBean(PosBaseInventoryBeans bean) {

    }

    @Override
    public void showDeptName(String deptName) {
        super.showDeptName(deptName);
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void showGoodsInfo(PosInventoryGoodsInfoResponse response) {
        super.showGoodsInfo(response);
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void initData(@Nullable Bundle extras, @Nullable Bundle savedInstanceState) {
        super.initData(extras, savedInstanceState);
        // Locked whenever a check result was already present after the base initData; this flag
        // goes to queryInventoryPlan on submit.
        isLocked = checkResultBean != null;
        if (planResultBean != null) {
            // Shelves are used only when the plan's useShelf is exactly "1"; without a plan the
            // inherited value stays.
            isShelfEnabled = TextUtils.equals("1", planResultBean.getUseShelf());
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setupTitleBar();

        //初始化，货架
        shelvesNumView.setText(TextUtils.equals("空", shelfCode) ? "" : shelfCode);

        // The location text is only filled when restoring from cache, as code and name separated
        // by two spaces.
        locationView.setText(isCatch ? locationCode + "  " + locationName : "");

        // With counting open the remark gets an edit icon and the bottom bar shows; otherwise both
        // go away and a remark tap opens the read-only dialog.
        if (isCountOpen) {
            remarkView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pos_icon_p_moban_edit, 0, 0, 0);
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            remarkView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            bottomLayout.setVisibility(View.GONE);
        }
        if (isOpen) {
            switchScanMode(scanMode, 300);
        }
    }

    /**
     * 设置顶部按钮和名称
     */
    private void setupTitleBar() {
        // Settings button, padded 16dp on its right, opens the settings route.
        TitleBarButton btnSettings = new TitleBarButton(R.drawable.pandian_title_right_setting_icon) {
            @Override
            public View createView(ViewGroup root) {
                View view = super.createView(root);
                view.setPadding(0, 0, ScreenUtils.dip2px(activity, 16.0F), 0);
                return view;
            }

            @Override
            public void onActionClick(View v) {
                Router.getInstance().build("pos_inventory_entry_setting").navigation(activity);
            }
        };
        TitleBarButton btnSearch = new TitleBarButton(R.drawable.pandian_title_right_search_icon) {
            @Override
            public View createView(ViewGroup root) {
                View view = super.createView(root);
                view.setPadding(0, 0, ScreenUtils.dip2px(activity, 12.0F), 0);
                return view;
            }

            @Override
            public void onActionClick(View v) {
                //搜索
                List<PosBaseInventoryBeans> listData = getListData();
                // The search screen opens only when the list has items; it gets the count state
                // and plan flags and reports back under requestCode.
                if (listData != null && listData.size() > 0) {
                    Router.getInstance().build("pos_inventory_entry_search")
                            .withBoolean("countState", isCountOpen)
                            .withBoolean("isCw", isBatchPlan)
                            .withBoolean("isAp", isPlate)
                            .withBoolean("isUseShelf", isShelfEnabled)
                            .navigation(activity, requestCode);
                } else {
                    showToast("请添加商品");
                }
            }
        };
        // The title joins the plan's count type name and plate name; btnSettings goes in with the
        // setup call and btnSearch is added after it.
        TitleBarUtils.setupTitleBarWithClick(titleBar,
                this,
                "盘点录入-" + planResultBean.getCountTypeName() + planResultBean.getIsPlateName(),
                this::onBackIconClick,
                btnSettings,
                true);
        titleBar.addAction(btnSearch);
    }

    /**
     * Back icon reuses onBackPressed, so the same unsaved-result confirmation applies.
     */
    private void onBackIconClick(View view) {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK) {
                // Guards against a result arriving before the list view is bound; the list is
                // reloaded from the holder's car list, then counts are updated.
                if (recyclerView != null) {
                    recyclerView.getBbsExecuteListener().setData(InventoryHolder.getInstance().getListCar());
                    recyclerView.getBbsExecuteListener().notifyDataChanged();
                    updateCounts();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (isCountOpen) {
            // While counting is open, leaving needs confirmation and cancelling keeps the page;
            // every exit clears the cache so an abandoned count is not restored later.
            BaseConfirmDialog.newInstance("盘点结果未保存，是否取消盘点", false, new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    clearCachedData();
                    finish();
                }

                @Override
                public void onCancel() {

                }
            }).show(getSupportFragmentManager(), null);

        } else {
            clearCachedData();
            finish();
        }
    }

    @OnClick({R2.id.iv_scan_1, R2.id.tv_continu_scan, R2.id.tv_submit, R2.id.ll_cw, R2.id.tv_remark})
    public void onClick(View v) {
        // Scanning opens the common scanner with callback "queryNet", whose result returns through
        // onEventMainThread; submit hands shelf, lock, remark, plan and list to
        // queryInventoryPlan.
        if (v.getId() == R.id.iv_scan_1) {
            // 点击扫码
            Router.getInstance().build("commonscan").withString("callbackName", "queryNet").navigation(activity);
        } else if (v.getId() == R.id.tv_submit) {
            // 点击提交
            presenter.queryInventoryPlan(isShelfEnabled, shelfCode, isLocked, remark, planResultBean, getListData());
        } else if (v.getId() == R.id.ll_cw) {
            // 货位
            if (TextUtils.isEmpty(locationCode) && TextUtils.isEmpty(locationName)) {
                // With no location yet the picker opens for this plan and dept, and its choice
                // arrives as LocationEvents; otherwise the storage dialog edits the current one.
                Router.getInstance().build("pos_select_location")
                        .withString("planBillNum", planResultBean.getPlanBillNum())
                        .withString("deptCode", planResultBean.getDeptCode())
                        .navigation(activity);
            } else {
                showStorageDialog();
            }
        } else if (v.getId() == R.id.tv_remark) {
            // 备注
            if (isCountOpen) {
                showRemarkEditor();
            } else {
                showRemarkDialog();
            }
        }
    }

    private void showRemarkEditor() {
        // The edited text only replaces the in-memory remark; it reaches the server on the next
        // submit.
        PosInventoryEntryEditorDialog.newInstance(remark, new InputResultListener() {
            @Override
            public void onResult(String result) {
                remark = result;
            }

            @Override
            public void onCancel() {

            }
        }).show(getSupportFragmentManager(), "showInputRemarkDialog");
    }

    private void showRemarkDialog() {
        // Read-only view with no cancel button, showing "暂无备注" when the remark is empty.
        new BaseConfirmDialog.Builder()
                .setTitle("备注")
                .setContent(TextUtils.isEmpty(remark) ? "暂无备注" : remark)
                .setCancelable(false)
                .setShowCancel(false)
                .show(getSupportFragmentManager(), "showRemarkDialog");
    }

    private void showStorageDialog() {
        // The dialog returns "code,name" for setLocation; cancelling clears both parts through
        // saveLocation("", "").
        PosInventoryEntryStorageDialog.newInstance("设置当前盘点储位", locationCode, locationName, planResultBean.getDeptCode(), planResultBean.getPlanBillNum(), new InputResultListener() {
            @Override
            public void onResult(String result) {
                setLocation(result);
            }

            @Override
            public void onCancel() {
                saveLocation("", "");
            }
        }).show(getSupportFragmentManager(), null);
    }

    public void onEventMainThread(LSScanToH5Event event) {
        if (event != null && event.getScanResult() != null) {
            // Only scans started with the "queryNet" callback are handled; the code is shown in
            // the input and searched with the current scanMode.
            if (TextUtils.equals("queryNet", event.getH5CallBack())) {
                //设置扫码内容
                barcodeInput.setText(event.getScanResult());
                doSearch(event.getScanResult(), scanMode);//搜索
            }
        } else {
            showToast("扫码结果失败");
        }
    }

    public void onEventMainThread(LocationEvents events) {
        // Picker events apply only when no location is set and the view is bound, and code and
        // name are joined with a comma for setLocation.
        if (TextUtils.isEmpty(locationCode) && TextUtils.isEmpty(locationName) && events != null) {
            if (locationView != null) {
                LocationResponse.LocationInfo locationInfo = events.getLocationInfo();
                if (locationInfo != null) {
                    setLocation(locationInfo.getLocationCode() + "," + locationInfo.getLocationName());
                }
            }
        }
    }

    private void setLocation(String result) {
        // "A01,Main" saves A01 and Main; "A01," splits to one element and saves an empty name; ","
        // splits to an empty array, so nothing is saved.
        String[] split = result.split(",");
        if (split.length > 0) {
            // 名称为空时 split 会丢掉末尾的空串
            saveLocation(split[0], split.length > 1 ? split[1] : "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Clears the plan, check result and list under both the preference keys and the cache files,
     * plus the saved location, so the next entry starts fresh.
     */
    public void clearCachedData() {
        // 清除计划
        PreferenceUtils.putString("planResultBean", "");

        // 清除完结盘点完成前的盘点信息
        PreferenceUtils.putString("checkResultBean", "");
        PreferenceUtils.putString("inventoryInfo", "");
        CacheUtils.remove(activity, "pandian_planResultBean.cache", false);
        CacheUtils.remove(activity, "pandian_checkResultBean.cache", false);
        CacheUtils.remove(activity, "pandian_inventoryInfo.cache", false);

        PreferenceUtils.putString("locationCode", "");
        PreferenceUtils.putString("locationName", "");
    }
}
