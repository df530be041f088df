/*
 * Inventory plan list screen whose actions start or resume a stock count. Confirming a plan stores
 * it in InventoryHolder and opens the count check screen with the plan as "resultBean". Cancelling
 * opens a web page whose address carries the plan's planBillNum and deptCode. On creation, a
 * non-empty saved count cache leads to a prompt that either resumes the saved entry or deletes all
 * three count caches.
 */
package com.daldenia.app.pos.pandian.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quarinex.common.dialog.BaseConfirmDialog;
import com.quarinex.router.Router;
import com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

import app.inventory.InventoryHolder;

import com.quarinex.component.util.cache.CacheUtils;

import deeplink.UrlBuilder;

import callback.ConfirmCallback;

import router.Route;

@Route(path = "pos_inventoryplan_v2")
public class PosInventoryPlanActivity extends PosBaseInventoryPlanActivity {

    @Override
    public void confirmPlan(PosInventoryPlanInfoResponse.ResultBean resultBean) {
        // The plan is held in the singleton as well as sent as an extra, so later screens can read
        // it either way.
        InventoryHolder.getInstance().setPlanResultBean(resultBean);
        Router.getInstance().build("pos_check_inventoryplan")
                .withSerializable("resultBean", resultBean)
                .navigation(activity);
    }

    @Override
    public void cancelPlan(PosInventoryPlanInfoResponse.ResultBean resultBean) {
        UrlBuilder.Companion.create("https://app.store.example/m/lsgc/yunerp/profitAndLoss/checkProfitAndLoss?hideFeedback=1")
                .addParam("planBillNum", resultBean.getPlanBillNum())
                .addParam("deptCode", resultBean.getDeptCode())
                .navigate(activity);
    }

    @Override
    public boolean isEditable() {
        // Editing is always allowed on this variant.
        return true;
    }

    @Override
    public void initView(View parent) {
        super.initView(parent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A leftover inventory cache means the last count was not saved properly
        CacheUtils.getCache(activity, "pandian_inventoryInfo.cache", null, false).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (!TextUtils.isEmpty(s)) {
                    showResumeDialog();
                }
            }
        });
    }

    public void showResumeDialog() {
        BaseConfirmDialog.newInstance("提示", "您上一次盘点数据未正常保存，是否继续维护该盘点记录", false, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                // isCatch true tells the entry screen to continue from the cached data.
                Router.getInstance().build("pos_inventory_entry").withBoolean("isCatch", true).navigation(activity);
            }

            @Override
            public void onCancel() {
                // Removing all three caches, including the one onCreate checks, stops the prompt
                // from showing again on the next launch.
                CacheUtils.removeCache(activity, "pandian_planResultBean.cache", false);
                CacheUtils.removeCache(activity, "pandian_checkResultBean.cache", false);
                CacheUtils.removeCache(activity, "pandian_inventoryInfo.cache", false);
            }
        }).show(getSupportFragmentManager(), null);
    }

    @Override
    public void setInventoryPlanList(List<PosInventoryPlanInfoResponse.ResultBean> inventoryPlanList) {
        super.setInventoryPlanList(inventoryPlanList);
    }
}
