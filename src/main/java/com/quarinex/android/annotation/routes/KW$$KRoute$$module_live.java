/*
 * Builds a table from command strings to classes in the live UI package. loadInto must run once to
 * create and fill the map, after which kwFindValueByCmd answers each lookup with a single HashMap
 * get. Mixed naming styles, such as "liveS2b2cShelper" beside "live_S2b2c_S_bag", are all exact
 * keys, so a caller must pass each string exactly as it is registered.
 */
package com.quarinex.android.annotation.routes;

import com.quarinex.router.facade.template.IRouteRoot;
import com.daldenia.app.live.ui.LKLive_B2B2C_BoostListDetails_Activity;
import com.daldenia.app.live.ui.LKLive_B2B2C_BoostListSetting_Activity;
import com.daldenia.app.live.ui.LKLive_B2b2C_Assistant_Activity;
import com.daldenia.app.live.ui.LKLive_B2b2C_Assistant_Finish_Activity;
import com.daldenia.app.live.ui.LKLive_B2b2C_BoostListRecordActivity;
import com.daldenia.app.live.ui.LKLive_B2b2C_ChatRoom_Activity;
import com.daldenia.app.live.ui.LKLive_B2b2C_Decoration_Activity;
import com.daldenia.app.live.ui.LKLive_B2b2C_Finish_Activity;
import com.daldenia.app.live.ui.LKLive_B2b2C_ImageDecoration_Activity;
import com.daldenia.app.live.ui.LKLive_B2b2C_Notice_Activity;
import com.daldenia.app.live.ui.LKLive_B2b2C_Promote_Link_Activity;
import com.daldenia.app.live.ui.LKLive_B2b2C_RTMP_Activity;
import com.daldenia.app.live.ui.LKLive_B2b2C_WorkbenchHome_Activity;
import com.daldenia.app.live.ui.LKLive_B2b2C_shopping_bag_Manage_Activity;
import com.daldenia.app.live.ui.LKLive_B2b2c_Lottery_Activity;
import com.daldenia.app.live.ui.LKLive_B2b2c_Lottery_creator_Activity;
import com.daldenia.app.live.ui.LKLive_B2b2c_Lottery_draw_history_Activity;
import com.daldenia.app.live.ui.LKLive_B2b2c_Lottery_history_Activity;
import com.daldenia.app.live.ui.LKLive_B2b_Finish_Activity;
import com.daldenia.app.live.ui.LKLive_B2b_RTMP_Activity;
import com.daldenia.app.live.ui.LKLiveShareActivity;

import java.util.HashMap;
import java.util.Map;

import app.router2.CommandResolver;

/**
 * Resolves live commands; all twenty-one keys map to distinct activity classes.
 */
public class KW$$KRoute$$module_live implements IRouteRoot, CommandResolver {
    /**
     * Null until loadInto first runs. Every lookup reads this one map, so entries added by
     * loadInto are visible to all later calls on the same object.
     */
    private Map<String, Class> routes;

    /**
     * Returns null for an unregistered command, including near misses such as "liveS2b2cshelper"
     * with a lower-case s.
     */
    @Override
    public Class kwFindValueByCmd(String cmd) {
        return routes.get(cmd);
    }

    @Override
    public void loadInto() {
        if (routes == null) routes = new HashMap<String, Class>();
        // "liveS2b2cShelper" and "liveS2b2cShelperend" are separate keys. Lookup compares whole
        // strings, so the longer key never matches the shorter one's entry.
        routes.put("liveS2b2cShelper", LKLive_B2b2C_Assistant_Activity.class);
        routes.put("liveS2b2cShelperend", LKLive_B2b2C_Assistant_Finish_Activity.class);
        routes.put("live_S2b2c_S_bag", LKLive_B2b2C_shopping_bag_Manage_Activity.class);
        routes.put("live_S2b2c_S_chatroom", LKLive_B2b2C_ChatRoom_Activity.class);
        // The lottery commands are split across four keys (suffixes "create_lottery",
        // "history_lottery", "lottery" and "lotterylist"), each bound to its own class.
        // "history_lottery" resolves to the Lottery_history class and "lotterylist" to the
        // Lottery_draw_history class, so they are not aliases.
        routes.put("live_S2b2c_S_create_lottery", LKLive_B2b2c_Lottery_creator_Activity.class);
        routes.put("live_S2b2c_S_decoration", LKLive_B2b2C_Decoration_Activity.class);
        routes.put("live_S2b2c_S_history_lottery", LKLive_B2b2c_Lottery_history_Activity.class);
        routes.put("live_S2b2c_S_imagedecoration", LKLive_B2b2C_ImageDecoration_Activity.class);
        routes.put("live_S2b2c_S_invite", LKLive_B2B2C_BoostListSetting_Activity.class);
        routes.put("live_S2b2c_S_invitedetail", LKLive_B2B2C_BoostListDetails_Activity.class);
        routes.put("live_S2b2c_S_invitelist", LKLive_B2b2C_BoostListRecordActivity.class);
        routes.put("live_S2b2c_S_linkdecoration", LKLive_B2b2C_Promote_Link_Activity.class);
        routes.put("live_S2b2c_S_lottery", LKLive_B2b2c_Lottery_Activity.class);
        routes.put("live_S2b2c_S_lotterylist", LKLive_B2b2c_Lottery_draw_history_Activity.class);
        routes.put("live_S2b2c_S_send_notice", LKLive_B2b2C_Notice_Activity.class);
        routes.put("live_S2b2c_S_workbench", LKLive_B2b2C_WorkbenchHome_Activity.class);
        // "liveend" and "livetransactrallyend" resolve to two different Finish classes (B2b2C
        // versus B2b). Likewise, "livepushv2" and "livetransactrallypusher" resolve to two
        // different RTMP classes.
        routes.put("liveend", LKLive_B2b2C_Finish_Activity.class);
        routes.put("livepushv2", LKLive_B2b2C_RTMP_Activity.class);
        // the assistant's share button opens the share card under the key app.live2.LiveTypes names
        routes.put("liveshare", LKLiveShareActivity.class);
        routes.put("livetransactrallyend", LKLive_B2b_Finish_Activity.class);
        routes.put("livetransactrallypusher", LKLive_B2b_RTMP_Activity.class);
    }
}
