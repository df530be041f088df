/*
 * Route table for the S2b2c assistant workbench home. Each getter gives the base activity the
 * route of one workbench entry: promote link, image decoration, lottery, notice, live room, boost
 * lists, shopping bag and chat room. It also sets the live type S2b2c.
 */
package com.daldenia.app.live.ui;

import router.Route;

/**
 * 直播小助手=>主页
 */
@Route(path = "live_S2b2c_S_workbench")
public class LKLive_B2b2C_WorkbenchHome_Activity extends LKLiveWorkbenchHomeActivity {

    @Override
    public String getPromoteCmd() {
        return "live_S2b2c_S_linkdecoration";
    }

    @Override
    public String getImageDecorationCmd() {
        return "live_S2b2c_S_imagedecoration";
    }

    @Override
    public String getLotteryCmd() {
        return "live_S2b2c_S_lottery";
    }

    @Override
    public String getCouponCmd() {
        // No coupon route is supplied for this channel.
        return null;
    }

    @Override
    public String getNoticeCmd() {
        return "live_S2b2c_S_send_notice";
    }

    @Override
    public String getLiveCmd() {
        return "liveS2b2cShelper";
    }

    @Override
    public String getAssistRankUrl() {
        // Despite the Url names, these two return router paths: the boost list setting route and
        // the boost list detail route.
        return "live_S2b2c_S_invite";
    }

    @Override
    public String getAwardUrl() {
        return "live_S2b2c_S_invitedetail";
    }


    @Override
    public String getGoodsSource() {
        return "live_S2b2c_S_bag";
    }

    @Override
    public String getChatRoomCmd() {
        return "live_S2b2c_S_chatroom";
    }

    @Override
    public String getLiveType() {
        return "S2b2c";
    }
}
