/*
 * Plan list variant for the recount flow: confirming a plan opens the replay screen with it, and
 * the other overrides only pass through to the base class.
 */
package com.daldenia.app.pos.pandian.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.quarinex.router.Router;
import com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse;

import java.util.List;

import router.Route;

@Route(path = "pos_inventoryplan_replay")
public class PosInventoryPlanReplayActivity extends PosBaseInventoryPlanActivity {

    @Override
    public void initView(View parent) {
        super.initView(parent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setInventoryPlanList(List<PosInventoryPlanInfoResponse.ResultBean> inventoryPlanList) {
        super.setInventoryPlanList(inventoryPlanList);
    }

    @Override
    public void confirmPlan(PosInventoryPlanInfoResponse.ResultBean resultBean) {
        // The key matches the "planResultBean" extra that PosInventoryReplayActivity.initData
        // reads.
        Router.getInstance().build("pos_inventory_replay")
                .withSerializable("planResultBean", resultBean)
                .navigation(activity);
    }
}
