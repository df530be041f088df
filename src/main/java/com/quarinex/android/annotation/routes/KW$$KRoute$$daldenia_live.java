/*
 * Builds a ten-entry table from command strings to classes in the live UI package and resolves
 * commands against it. loadInto must be called first, since it creates the map the lookup reads;
 * after that kwFindValueByCmd is a plain HashMap get that returns null for an unregistered
 * command. Every key here maps to a different class, so no two commands resolve to the same class.
 */
package com.quarinex.android.annotation.routes;

import com.quarinex.router.facade.template.IRouteRoot;
import com.daldenia.app.live.ui.LKLiveBoostListAwardRecordActivity;
import com.daldenia.app.live.ui.LKLiveBoostListBoardDetailsActivity;
import com.daldenia.app.live.ui.LKLiveBoostListCustomAwardActivity;
import com.daldenia.app.live.ui.LKLiveBoostListDetailsActivity;
import com.daldenia.app.live.ui.LKLiveBoostListRedPacketSettingActivity;
import com.daldenia.app.live.ui.LKLiveBoostListSettingActivity;
import com.daldenia.app.live.ui.LKLiveRTCJoinRoomInviteCodeActivity;
import com.daldenia.app.live.ui.LKLiveRTCSlaveActivity;
import com.daldenia.app.live.ui.LKLiveWorkBenchPromoteLinkActivityListActivity;
import com.daldenia.app.live.ui.LKLiveWorkBenchPromoteLinkLiveListActivity;

import java.util.HashMap;
import java.util.Map;

import app.router2.CommandResolver;

public class KW$$KRoute$$daldenia_live implements IRouteRoot, CommandResolver {
    /**
     * Stays null until loadInto runs, and it is the only state the two methods share.
     */
    private Map<String, Class> routes;

    @Override
    public Class kwFindValueByCmd(String cmd) {
        return routes.get(cmd);
    }

    @Override
    public void loadInto() {
        if (routes == null) routes = new HashMap<String, Class>();
        routes.put("live_b2c_b_invitelist_award", LKLiveBoostListAwardRecordActivity.class);
        routes.put("live_deputypush", LKLiveRTCSlaveActivity.class);
        routes.put("live_invite_boarddetails", LKLiveBoostListBoardDetailsActivity.class);
        routes.put("live_invite_details", LKLiveBoostListDetailsActivity.class);
        routes.put("live_invite_setting", LKLiveBoostListSettingActivity.class);
        routes.put("live_join_room_invite_code", LKLiveRTCJoinRoomInviteCodeActivity.class);
        routes.put("liveboostlistcustomaward", LKLiveBoostListCustomAwardActivity.class);
        routes.put("liveboostlistredpacketsetting", LKLiveBoostListRedPacketSettingActivity.class);
        // Key styles are mixed: "promoteLinkActivityList" is camel-cased while
        // "live_invite_setting" uses underscores. Lookups must match the exact spelling and case.
        routes.put("promoteLinkActivityList", LKLiveWorkBenchPromoteLinkActivityListActivity.class);
        routes.put("promoteLinkLiveList", LKLiveWorkBenchPromoteLinkLiveListActivity.class);
    }
}
