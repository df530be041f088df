/*
 * Resolves twenty commands, all prefixed "pos_", to twenty distinct classes from one activity
 * package. loadInto must run first to create and fill the map. kwFindValueByCmd then performs a
 * single HashMap get and returns null for any command not listed, including any string without the
 * "pos_" prefix. Running loadInto again reuses the map and leaves its size at 20.
 */
package com.quarinex.android.annotation.routes;

import com.quarinex.router.facade.template.IRouteRoot;
import com.daldenia.app.pos.pandian.ui.activity.PandianInventoryCheckSearchActivity;
import com.daldenia.app.pos.pandian.ui.activity.PandianInventoryEntrySearchActivity;
import com.daldenia.app.pos.pandian.ui.activity.PosAddOtherBatchActivity;
import com.daldenia.app.pos.pandian.ui.activity.PosCheckInventoryActivity;
import com.daldenia.app.pos.pandian.ui.activity.PosCommodityDetailActivity;
import com.daldenia.app.pos.pandian.ui.activity.PosCommonProductActivity;
import com.daldenia.app.pos.pandian.ui.activity.PosExpiryBatchActivity;
import com.daldenia.app.pos.pandian.ui.activity.PosInventoryEntryActivity;
import com.daldenia.app.pos.pandian.ui.activity.PosInventoryEntrySettingActivity;
import com.daldenia.app.pos.pandian.ui.activity.PosInventoryHistoryActivity;
import com.daldenia.app.pos.pandian.ui.activity.PosInventoryPlanActivity;
import com.daldenia.app.pos.pandian.ui.activity.PosInventoryPlanReplayActivity;
import com.daldenia.app.pos.pandian.ui.activity.PosInventoryReplayActivity;
import com.daldenia.app.pos.pandian.ui.activity.PosInventoryReplayDetailActivity;
import com.daldenia.app.pos.pandian.ui.activity.PosRecheckInventoryEntryActivity;
import com.daldenia.app.pos.pandian.ui.activity.PosRecheckInventoryPlanActivity;
import com.daldenia.app.pos.pandian.ui.activity.PosSelectGoodsActivity;
import com.daldenia.app.pos.pandian.ui.activity.PosSelectLocationActivity;
import com.daldenia.app.pos.pandian.ui.activity.PosSelectSpecificationActivity;
import com.daldenia.app.pos.pandian.ui.activity.PosTaskSelectUserActivity;

import java.util.HashMap;
import java.util.Map;

import app.router2.CommandResolver;

public class KW$$KRoute$$module_pda_pandian implements IRouteRoot, CommandResolver {
    /**
     * Null until loadInto runs, and shared by both methods and by every lookup on this instance.
     */
    private Map<String, Class> routes;

    @Override
    public Class kwFindValueByCmd(String cmd) {
        return routes.get(cmd);
    }

    @Override
    public void loadInto() {
        if (routes == null) routes = new HashMap<String, Class>();
        routes.put("pos_add_other_batch", PosAddOtherBatchActivity.class);
        // "pos_check_inventoryplan" resolves to PosCheckInventoryActivity while
        // "pos_inventoryplan_v2" resolves to PosInventoryPlanActivity. The key text does not
        // mirror the class name, so trace commands by key.
        routes.put("pos_check_inventoryplan", PosCheckInventoryActivity.class);
        routes.put("pos_commodity_detail", PosCommodityDetailActivity.class);
        routes.put("pos_common_commodity", PosCommonProductActivity.class);
        routes.put("pos_expiry_batch", PosExpiryBatchActivity.class);
        routes.put("pos_history_list", PosInventoryHistoryActivity.class);
        // The search keys "pos_inventory_check_search" and "pos_inventory_entry_search" resolve to
        // the two classes whose names start with Pandian rather than Pos.
        routes.put("pos_inventory_check_search", PandianInventoryCheckSearchActivity.class);
        routes.put("pos_inventory_entry", PosInventoryEntryActivity.class);
        routes.put("pos_inventory_entry_search", PandianInventoryEntrySearchActivity.class);
        routes.put("pos_inventory_entry_setting", PosInventoryEntrySettingActivity.class);
        // Replay commands come in three forms, "pos_inventory_replay",
        // "pos_inventory_replay_detail" and "pos_inventoryplan_replay", each bound to its own
        // class. Matching is by whole key, so "pos_inventory_replay" never returns the detail
        // class.
        routes.put("pos_inventory_replay", PosInventoryReplayActivity.class);
        routes.put("pos_inventory_replay_detail", PosInventoryReplayDetailActivity.class);
        routes.put("pos_inventoryplan_replay", PosInventoryPlanReplayActivity.class);
        routes.put("pos_inventoryplan_v2", PosInventoryPlanActivity.class);
        routes.put("pos_recheck_inventory_entry", PosRecheckInventoryEntryActivity.class);
        routes.put("pos_recheck_inventory_plan", PosRecheckInventoryPlanActivity.class);
        // The three "pos_select_" keys each resolve to a separate class, one each for goods,
        // location and specification.
        routes.put("pos_select_goods", PosSelectGoodsActivity.class);
        routes.put("pos_select_location", PosSelectLocationActivity.class);
        routes.put("pos_select_specification", PosSelectSpecificationActivity.class);
        routes.put("pos_task_select_user", PosTaskSelectUserActivity.class);
    }
}
