/*
 * Builds one set of HTTP endpoint strings for each backend type the live-streaming screens call.
 * Each of the four constants passes a type number to the constructor, whose switch runs one
 * URL-filling method; that method writes the per-type public fields by appending a relative path
 * to a base from HostUrls.Host. OLD and B2b2c share the LIVE_URL room layout. S2b and B2b send
 * room, stream, goods, report and sign calls through APP_HOST_URL under a livebox path that
 * carries their own segment, and most other endpoints are the same for all four. A few static URLs
 * do not vary by type at all.
 */
package com.daldenia.app.live.ui.service;

import com.quarinex.common.net.host.HostUrls;

/**
 * Each constant is a single shared instance whose URL fields are public and not final, so an
 * assignment made anywhere changes the value that every later user of that constant sees.
 */
public enum LiveServer {
    /**
     * 旧版接口
     */
    OLD(1),
    /**
     * b2b2c
     */
    B2b2c(2),
    /**
     * s2b
     */
    S2b(3),
    /**
     * b2b
     */
    B2b(4);

    /**
     * Runs once per constant during LiveServer class initialisation, so every string is built from
     * the HostUrls.Host value read at that moment, and a host value changed afterwards is not
     * reflected in these fields. Paths are appended with no leading slash, so each base must end
     * in one to give a well-formed URL.
     */
    private LiveServer(int type) {
        // Maps type to filler: 1 to oldUrl, 2 to B2b2cUrl, 3 to S2bUrl and 4 to B2bUrl. For S2b,
        // which passes 3, only S2bUrl runs, and the break stops it from falling through into
        // B2bUrl.
        switch (type) {
            case 1:
                oldUrl();
                break;

            case 2:
                B2b2cUrl();
                break;

            case 3:
                S2bUrl();
                break;

            case 4:
                B2bUrl();
                break;

            default:
                // None of the four constants reaches this case; a new constant with another number
                // would land here and keep all its per-type fields null.
                break;
        }
    }

    /**
     * These are static and shared by all constants, so they do not depend on the type. Java
     * initialises them after the four constants are constructed, and the constructor never reads
     * them.
     */
    public static String URL_GET_SHORT_NAME = HostUrls.Host.MINI_APP_BASIC_URL + "tenant/tenant-web/api/ocompanyApi/queryMerchantInfo.do";
    public static String URL_LIVE_RTC_USER_CHECK = HostUrls.Host.LIVE_URL + "api/v1/app/room/checkRtcStatus"; // 检查用户连麦状态
    public static String URL_LIVE_GOODS_RECOMMEND = HostUrls.Host.LIVE_URL + "api/v1/app/activity/goods/setTop"; // 商品推荐
    public static String URL_LIVE_FORBIDDEN_POST_MSG = HostUrls.Host.LIVE_URL + "api/v1/app/activity/forbidSendMsg"; // 禁止发送消息


    /**
     * 直播活动信息
     */
    public String URL_ROOM_INFO;

    /**
     * 直播流地址rmtp
     */
    public String URL_ROOM_INFO_RMTP;

    /**
     * 房间状态
     */
    public String URL_ROOM_STATE;

    /**
     * 直播商品列表接口
     */
    public String URL_ROOM_GOODS;

    /**
     * 直播拆分商品列表接口
     */
    public String URL_ROOM_GOODS_SPLIT;

    /**
     * 直播间统计信息
     */
    public String URL_ROOM_STATISTICS_INFO;

    /**
     * 直播商品上下架接口
     */
    public String URL_ROOM_GOOD_ACTIVE;

    /**
     * 直播开启
     */
    public String URL_STREAMING_START;

    /**
     * 直播关闭
     */
    public String URL_STREAMING_END;

    /**
     * 举报接口
     */
    public String URL_REPORT;

    /**
     * 获取UserSig接口
     */
    public String URL_USER_SIG;

    /**
     * 发送消息
     */
    public String URL_SEND_MSG;

    /**
     * 直播结束页面展示
     */
    public String URL_ROOM_FINISH_INFO;

    /**
     * 购物袋
     */
    public String URL_SHOPPING_BAG;

    /**
     * 创建/编辑房间商品
     */
    public String URL_EDIT_ROOM_GOODS;
    /**
     * Version 2 of the goods editing endpoint; every filler sets it to the same APP_HOST_URL path
     * as the v1 field above, with only the version segment changed.
     */
    public String URL_EDIT_ROOM_GOODS_v2;

    /**
     * 创建活动
     */
    public String URL_EDIT_ACTIVITY_v2;

    /**
     * 装修配置
     */
    public String URL_DECORATION_CMS_CONFIG;

    /**
     * 图片主题配置
     */
    public String URL_IMAGE_DECORATION_CMS_CONFIG;

    /**
     * 红包页面
     */
    public String URL_H5_RED_PACKET;
    /**
     * Set with two %s placeholders, activeId then token, which have to be filled in that order.
     */
    public String URL_H5_RED_PACKET_RECORD;

    /**
     * 查询活动装修信息
     */
    public String URL_DECORATION_ACTIVITY_LIST;

    /**
     * 关联活动列表
     */
    public String URL_LIVE_ACTIVITY_LIST;

    /**
     * 查询公告
     */
    public String URL_NOTICE_LIST;

    /**
     * 发送公告
     */
    public String URL_SEND_NOTICE;

    /**
     * 获取商品
     */
    public String URL_ROOM_GOODS_INFO;

    /**
     * 获取优惠券列表
     */
    public String URL_GET_COUPON_LIST;

    /**
     * 获取组队记录列表
     */
    public String URL_BOOST_RECORD;

    /**
     * 组队奖品核销
     */
    public String URL_BOOST_AWARD_VERIFY;

    /**
     * 组队详情
     */
    public String URL_BOOST_LIST_DETAILS;

    /**
     * 组队开奖
     */
    public String URL_BOOST_MANUAL_SETTLE;

    /**
     * 开通组队
     */
    public String URL_OPEN_BOOST_LIST_OPEN;

    /**
     * 暂停组队
     */
    public String URL_CLOSE_BOOST_LIST;

    /**
     * 查询邀请组队中奖结果
     */
    public String URL_BOOST_AWARD_RESULT;

    /**
     * 保存直播抽奖数据信息
     */
    public String URL_SAVE_LOTTERY;

    /**
     * 获取直播抽奖活动列表
     */
    public String URL_LOTTERY_ACTIVITY_LIST;

    /**
     * 获取中奖记录列表
     */
    public String URL_LOTTERY_RECORD_LIST;

    /**
     * 重试奖品发放
     */
    public String URL_RETRY_AWARD_PRIZE;

    /**
     * 获取组队配置
     */
    public String URL_BOOST_LIST_CMS_CONFIG;

    /**
     * 获取优惠券列表
     */
    public String URL_LIVE_COUPON_LIST;

    /**
     * 新增优惠券
     */
    public String URL_LIVE_ADD_COUPON;

    /**
     * 取消挂靠优惠券
     */
    public String URL_LIVE_REMOVE_COUPON;

    /**
     * Fills the OLD layout: room, push, goods, stats and stream endpoints sit on LIVE_URL under
     * api/v1 or api/v2/app, while report, shopping bag, editing, CMS and H5 pages sit on
     * APP_HOST_URL.
     */
    private void oldUrl() {
        // Room info uses api/v2, while the push, summary and stats calls around it stay on api/v1.
        URL_ROOM_INFO = HostUrls.Host.LIVE_URL + "api/v2/app/room";
        URL_ROOM_INFO_RMTP = HostUrls.Host.LIVE_URL + "api/v1/app/room/push";
        URL_ROOM_STATE = HostUrls.Host.LIVE_URL + "api/v1/app/room/summary";
        // URL_ROOM_GOODS_SPLIT below is this same path with /split appended.
        URL_ROOM_GOODS = HostUrls.Host.LIVE_URL + "api/v2/app/room/goods";
        URL_ROOM_GOODS_SPLIT = HostUrls.Host.LIVE_URL + "api/v2/app/room/goods/split";
        URL_ROOM_STATISTICS_INFO = HostUrls.Host.LIVE_URL + "api/v1/app/room/stats";
        URL_ROOM_GOOD_ACTIVE = HostUrls.Host.LIVE_URL + "api/v1/app/activity/goods/active";
        URL_STREAMING_START = HostUrls.Host.LIVE_URL + "api/v1/app/room/stream/start";
        URL_STREAMING_END = HostUrls.Host.LIVE_URL + "api/v1/app/room/stream/end";
        // Report goes through APP_HOST_URL with a b2c segment, the same value that B2b2cUrl sets.
        URL_REPORT = HostUrls.Host.APP_HOST_URL + "livebox/v1/app/b2c/room/report";
        URL_USER_SIG = HostUrls.Host.LIVE_URL + "api/v1/app/sign";
        // Holds one %s for the id: with id 42 the result is APP_HOST_URL followed by
        // m/lsgc/bliveshow/b2c/dataAnalysis?id=42.
        URL_ROOM_FINISH_INFO = HostUrls.Host.APP_HOST_URL + "m/lsgc/bliveshow/b2c/dataAnalysis?id=%s";
        // Uses APP_HOST_URL with an api/v1 room path, unlike URL_ROOM_INFO, which is api/v2 on
        // LIVE_URL.
        URL_SHOPPING_BAG = HostUrls.Host.APP_HOST_URL + "api/v1/app/room";
        URL_EDIT_ROOM_GOODS = HostUrls.Host.APP_HOST_URL + "live/api/v1/app/activity/goods";
        URL_EDIT_ROOM_GOODS_v2 = HostUrls.Host.APP_HOST_URL + "live/api/v2/app/activity/goods";
        URL_EDIT_ACTIVITY_v2 = HostUrls.Host.APP_HOST_URL + "live/api/v1/app/activity";
        // These CMS JSON files are read through APP_HOST_URL with a cms/ prefix, whereas
        // URL_BOOST_LIST_CMS_CONFIG uses CMS_HOST_URL without that prefix.
        URL_DECORATION_CMS_CONFIG = HostUrls.Host.APP_HOST_URL + "cms/publish/998/zhibopeizhi.json";
        URL_IMAGE_DECORATION_CMS_CONFIG = HostUrls.Host.APP_HOST_URL + "cms/publish/996/livepictheme.json";
        //红包相关
        URL_H5_RED_PACKET = HostUrls.Host.APP_HOST_URL + "m/lsgc/bliveshow/redPacket?id=%s&token=%s&cmd=share&sharetype=0";
        // The record page names its first placeholder activeId rather than id as on the packet
        // page above; both take the token second.
        URL_H5_RED_PACKET_RECORD = HostUrls.Host.APP_HOST_URL + "m/lsgc/bliveshow/redPacket/packetDetailList?activeId=%s&token=%s&cmd=share&sharetype=0";
        URL_DECORATION_ACTIVITY_LIST = HostUrls.Host.APP_HOST_URL + "decorator-web/shopDecorator/queryDecoratorInfo.do";
        URL_LIVE_ACTIVITY_LIST = HostUrls.Host.LIVE_URL + "api/v1/app/activity/link-list";
        URL_NOTICE_LIST = HostUrls.Host.LIVE_URL + "api/v1/app/activity/msg/list";
        URL_SEND_NOTICE = HostUrls.Host.LIVE_URL + "api/v1/app/activity/msg/send";
        // Same string as URL_ROOM_GOODS for OLD and B2b2c; S2b and B2b keep this field on LIVE_URL
        // even though their goods list moves to livebox.
        URL_ROOM_GOODS_INFO = HostUrls.Host.LIVE_URL + "api/v2/app/room/goods";
        URL_GET_COUPON_LIST = HostUrls.Host.APP_HOST_URL + "bstorecrmapi/bstore-crm-api/rk/batchCoupon/getCouponBatchList.do";
        URL_BOOST_RECORD = HostUrls.Host.LIVE_URL + "api/v1/app/ext/assist/listWithWinner";
        // Award verification and prize retry both go to RECORD_URL, a different base from the
        // LIVE_URL used by the other boost calls.
        URL_BOOST_AWARD_VERIFY = HostUrls.Host.RECORD_URL + "api/v1/record/app/verify";
        URL_BOOST_LIST_DETAILS = HostUrls.Host.LIVE_URL + "api/v1/app/ext/assist";
        URL_BOOST_MANUAL_SETTLE = HostUrls.Host.LIVE_URL + "api/v1/app/ext/assist/manualSettle";
        // Opening and closing boost lists go through APP_HOST_URL with a live/ prefix and api/v2,
        // while record, details and settle use LIVE_URL and api/v1.
        URL_OPEN_BOOST_LIST_OPEN = HostUrls.Host.APP_HOST_URL + "live/api/v2/app/ext/assist";
        URL_CLOSE_BOOST_LIST = HostUrls.Host.APP_HOST_URL + "live/api/v2/app/ext/assist/close";
        URL_BOOST_AWARD_RESULT = HostUrls.Host.INVITE_URL + "api/v1/app/inviteWinner";
        URL_SAVE_LOTTERY = HostUrls.Host.LIVE_URL + "api/v1/app/ext/lottery";
        // Lottery activity and winner lists are read from GAME_URL, while saving a lottery goes to
        // LIVE_URL.
        URL_LOTTERY_ACTIVITY_LIST = HostUrls.Host.GAME_URL + "api/v1/lottery/activity/list";
        URL_LOTTERY_RECORD_LIST = HostUrls.Host.GAME_URL + "api/v1/lottery/winner/list";
        URL_RETRY_AWARD_PRIZE = HostUrls.Host.RECORD_URL + "api/v1/record/app/retry";
        URL_BOOST_LIST_CMS_CONFIG = HostUrls.Host.CMS_HOST_URL + "publish/999/invite_config.json";
        // Coupon list, add and remove use LIVE_URL, separate from URL_GET_COUPON_LIST on
        // APP_HOST_URL.
        URL_LIVE_COUPON_LIST = HostUrls.Host.LIVE_URL + "api/v1/app/room/couponList";
        URL_LIVE_ADD_COUPON = HostUrls.Host.LIVE_URL + "api/v1/app/ext/coupon";
        URL_LIVE_REMOVE_COUPON = HostUrls.Host.LIVE_URL + "api/v1/app/ext/coupon/remove";
    }

    /**
     * Same values as oldUrl except URL_ROOM_FINISH_INFO, whose path segment is S2b2c instead of
     * b2c; URL_REPORT keeps the b2c segment.
     */
    private void B2b2cUrl() {
        URL_ROOM_INFO = HostUrls.Host.LIVE_URL + "api/v2/app/room";
        URL_ROOM_INFO_RMTP = HostUrls.Host.LIVE_URL + "api/v1/app/room/push";
        URL_ROOM_STATE = HostUrls.Host.LIVE_URL + "api/v1/app/room/summary";
        URL_ROOM_GOODS = HostUrls.Host.LIVE_URL + "api/v2/app/room/goods";
        URL_ROOM_GOODS_SPLIT = HostUrls.Host.LIVE_URL + "api/v2/app/room/goods/split";
        URL_ROOM_STATISTICS_INFO = HostUrls.Host.LIVE_URL + "api/v1/app/room/stats";
        URL_ROOM_GOOD_ACTIVE = HostUrls.Host.LIVE_URL + "api/v1/app/activity/goods/active";
        URL_STREAMING_START = HostUrls.Host.LIVE_URL + "api/v1/app/room/stream/start";
        URL_STREAMING_END = HostUrls.Host.LIVE_URL + "api/v1/app/room/stream/end";
        URL_REPORT = HostUrls.Host.APP_HOST_URL + "livebox/v1/app/b2c/room/report";
        URL_USER_SIG = HostUrls.Host.LIVE_URL + "api/v1/app/sign";
        // With id 42 this yields APP_HOST_URL followed by
        // m/lsgc/bliveshow/S2b2c/dataAnalysis?id=42.
        URL_ROOM_FINISH_INFO = HostUrls.Host.APP_HOST_URL + "m/lsgc/bliveshow/S2b2c/dataAnalysis?id=%s";
        URL_SHOPPING_BAG = HostUrls.Host.APP_HOST_URL + "api/v1/app/room";
        URL_EDIT_ROOM_GOODS = HostUrls.Host.APP_HOST_URL + "live/api/v1/app/activity/goods";
        URL_EDIT_ROOM_GOODS_v2 = HostUrls.Host.APP_HOST_URL + "live/api/v2/app/activity/goods";
        URL_EDIT_ACTIVITY_v2 = HostUrls.Host.APP_HOST_URL + "live/api/v1/app/activity";
        URL_DECORATION_CMS_CONFIG = HostUrls.Host.APP_HOST_URL + "cms/publish/998/zhibopeizhi.json";
        URL_IMAGE_DECORATION_CMS_CONFIG = HostUrls.Host.APP_HOST_URL + "cms/publish/996/livepictheme.json";
        //红包相关
        URL_H5_RED_PACKET = HostUrls.Host.APP_HOST_URL + "m/lsgc/bliveshow/redPacket?id=%s&token=%s&cmd=share&sharetype=0";
        URL_H5_RED_PACKET_RECORD = HostUrls.Host.APP_HOST_URL + "m/lsgc/bliveshow/redPacket/packetDetailList?activeId=%s&token=%s&cmd=share&sharetype=0";
        URL_DECORATION_ACTIVITY_LIST = HostUrls.Host.APP_HOST_URL + "decorator-web/shopDecorator/queryDecoratorInfo.do";
        URL_LIVE_ACTIVITY_LIST = HostUrls.Host.LIVE_URL + "api/v1/app/activity/link-list";
        URL_NOTICE_LIST = HostUrls.Host.LIVE_URL + "api/v1/app/activity/msg/list";
        URL_SEND_NOTICE = HostUrls.Host.LIVE_URL + "api/v1/app/activity/msg/send";
        URL_ROOM_GOODS_INFO = HostUrls.Host.LIVE_URL + "api/v2/app/room/goods";
        URL_GET_COUPON_LIST = HostUrls.Host.APP_HOST_URL + "bstorecrmapi/bstore-crm-api/rk/batchCoupon/getCouponBatchList.do";
        URL_BOOST_RECORD = HostUrls.Host.LIVE_URL + "api/v1/app/ext/assist/listWithWinner";
        URL_BOOST_AWARD_VERIFY = HostUrls.Host.RECORD_URL + "api/v1/record/app/verify";
        URL_BOOST_LIST_DETAILS = HostUrls.Host.LIVE_URL + "api/v1/app/ext/assist";
        URL_BOOST_MANUAL_SETTLE = HostUrls.Host.LIVE_URL + "api/v1/app/ext/assist/manualSettle";
        URL_OPEN_BOOST_LIST_OPEN = HostUrls.Host.APP_HOST_URL + "live/api/v2/app/ext/assist";
        URL_CLOSE_BOOST_LIST = HostUrls.Host.APP_HOST_URL + "live/api/v2/app/ext/assist/close";
        URL_BOOST_AWARD_RESULT = HostUrls.Host.INVITE_URL + "api/v1/app/inviteWinner";
        URL_SAVE_LOTTERY = HostUrls.Host.LIVE_URL + "api/v1/app/ext/lottery";
        URL_LOTTERY_ACTIVITY_LIST = HostUrls.Host.GAME_URL + "api/v1/lottery/activity/list";
        URL_LOTTERY_RECORD_LIST = HostUrls.Host.GAME_URL + "api/v1/lottery/winner/list";
        URL_RETRY_AWARD_PRIZE = HostUrls.Host.RECORD_URL + "api/v1/record/app/retry";
        URL_BOOST_LIST_CMS_CONFIG = HostUrls.Host.CMS_HOST_URL + "publish/999/invite_config.json";
        URL_LIVE_COUPON_LIST = HostUrls.Host.LIVE_URL + "api/v1/app/room/couponList";
        URL_LIVE_ADD_COUPON = HostUrls.Host.LIVE_URL + "api/v1/app/ext/coupon";
        URL_LIVE_REMOVE_COUPON = HostUrls.Host.LIVE_URL + "api/v1/app/ext/coupon/remove";
    }

    /**
     * Moves the room, push, goods, stats, stream, report and sign endpoints onto APP_HOST_URL
     * under livebox/v1/app/S2b. URL_ROOM_STATE and URL_ROOM_GOODS_SPLIT are not assigned here, so
     * they stay null for S2b.
     */
    private void S2bUrl() {
        // Pull and push info are separate paths on the same livebox prefix, stored in
        // URL_ROOM_INFO and URL_ROOM_INFO_RMTP.
        URL_ROOM_INFO = HostUrls.Host.APP_HOST_URL + "livebox/v1/app/S2b/room/pull/info";
        URL_ROOM_INFO_RMTP = HostUrls.Host.APP_HOST_URL + "livebox/v1/app/S2b/room/push/info";
        URL_ROOM_GOODS = HostUrls.Host.APP_HOST_URL + "livebox/v1/app/S2b/goods/list";
        URL_ROOM_STATISTICS_INFO = HostUrls.Host.APP_HOST_URL + "livebox/v1/app/S2b/room/stats";
        URL_ROOM_GOOD_ACTIVE = HostUrls.Host.APP_HOST_URL + "livebox/v1/app/S2b/goods/active";
        URL_STREAMING_START = HostUrls.Host.APP_HOST_URL + "livebox/v1/app/S2b/room/stream/start";
        URL_STREAMING_END = HostUrls.Host.APP_HOST_URL + "livebox/v1/app/S2b/room/stream/end";
        URL_REPORT = HostUrls.Host.APP_HOST_URL + "livebox/v1/app/S2b/room/report";
        URL_USER_SIG = HostUrls.Host.APP_HOST_URL + "livebox/v1/app/S2b/sign";
        // The finish page uses the S2b segment; with id 42 it ends in S2b/dataAnalysis?id=42.
        URL_ROOM_FINISH_INFO = HostUrls.Host.APP_HOST_URL + "m/lsgc/bliveshow/S2b/dataAnalysis?id=%s";
        // From here on every value matches the other fillers, including the LIVE_URL-based notice,
        // boost, lottery save and coupon endpoints.
        URL_SHOPPING_BAG = HostUrls.Host.APP_HOST_URL + "api/v1/app/room";
        URL_EDIT_ROOM_GOODS = HostUrls.Host.APP_HOST_URL + "live/api/v1/app/activity/goods";
        URL_EDIT_ROOM_GOODS_v2 = HostUrls.Host.APP_HOST_URL + "live/api/v2/app/activity/goods";
        URL_EDIT_ACTIVITY_v2 = HostUrls.Host.APP_HOST_URL + "live/api/v1/app/activity";
        URL_DECORATION_CMS_CONFIG = HostUrls.Host.APP_HOST_URL + "cms/publish/998/zhibopeizhi.json";
        URL_IMAGE_DECORATION_CMS_CONFIG = HostUrls.Host.APP_HOST_URL + "cms/publish/996/livepictheme.json";
        //红包相关
        URL_H5_RED_PACKET = HostUrls.Host.APP_HOST_URL + "m/lsgc/bliveshow/redPacket?id=%s&token=%s&cmd=share&sharetype=0";
        URL_H5_RED_PACKET_RECORD = HostUrls.Host.APP_HOST_URL + "m/lsgc/bliveshow/redPacket/packetDetailList?activeId=%s&token=%s&cmd=share&sharetype=0";
        URL_DECORATION_ACTIVITY_LIST = HostUrls.Host.APP_HOST_URL + "decorator-web/shopDecorator/queryDecoratorInfo.do";
        URL_LIVE_ACTIVITY_LIST = HostUrls.Host.LIVE_URL + "api/v1/app/activity/link-list";
        URL_NOTICE_LIST = HostUrls.Host.LIVE_URL + "api/v1/app/activity/msg/list";
        URL_SEND_NOTICE = HostUrls.Host.LIVE_URL + "api/v1/app/activity/msg/send";
        URL_ROOM_GOODS_INFO = HostUrls.Host.LIVE_URL + "api/v2/app/room/goods";
        URL_GET_COUPON_LIST = HostUrls.Host.APP_HOST_URL + "bstorecrmapi/bstore-crm-api/rk/batchCoupon/getCouponBatchList.do";
        URL_BOOST_RECORD = HostUrls.Host.LIVE_URL + "api/v1/app/ext/assist/listWithWinner";
        URL_BOOST_AWARD_VERIFY = HostUrls.Host.RECORD_URL + "api/v1/record/app/verify";
        URL_BOOST_LIST_DETAILS = HostUrls.Host.LIVE_URL + "api/v1/app/ext/assist";
        URL_BOOST_MANUAL_SETTLE = HostUrls.Host.LIVE_URL + "api/v1/app/ext/assist/manualSettle";
        URL_OPEN_BOOST_LIST_OPEN = HostUrls.Host.APP_HOST_URL + "live/api/v2/app/ext/assist";
        URL_CLOSE_BOOST_LIST = HostUrls.Host.APP_HOST_URL + "live/api/v2/app/ext/assist/close";
        URL_BOOST_AWARD_RESULT = HostUrls.Host.INVITE_URL + "api/v1/app/inviteWinner";
        URL_SAVE_LOTTERY = HostUrls.Host.LIVE_URL + "api/v1/app/ext/lottery";
        URL_LOTTERY_ACTIVITY_LIST = HostUrls.Host.GAME_URL + "api/v1/lottery/activity/list";
        URL_LOTTERY_RECORD_LIST = HostUrls.Host.GAME_URL + "api/v1/lottery/winner/list";
        URL_RETRY_AWARD_PRIZE = HostUrls.Host.RECORD_URL + "api/v1/record/app/retry";
        URL_BOOST_LIST_CMS_CONFIG = HostUrls.Host.CMS_HOST_URL + "publish/999/invite_config.json";
        URL_LIVE_COUPON_LIST = HostUrls.Host.LIVE_URL + "api/v1/app/room/couponList";
        URL_LIVE_ADD_COUPON = HostUrls.Host.LIVE_URL + "api/v1/app/ext/coupon";
        URL_LIVE_REMOVE_COUPON = HostUrls.Host.LIVE_URL + "api/v1/app/ext/coupon/remove";
    }

    /**
     * Mirrors S2bUrl with the B2b segment in each livebox path; URL_ROOM_STATE and
     * URL_ROOM_GOODS_SPLIT likewise stay null for B2b.
     */
    private void B2bUrl() {

        // Only the path segment differs from S2b: livebox/v1/app/B2b/room/pull/info.
        URL_ROOM_INFO = HostUrls.Host.APP_HOST_URL + "livebox/v1/app/B2b/room/pull/info";
        URL_ROOM_INFO_RMTP = HostUrls.Host.APP_HOST_URL + "livebox/v1/app/B2b/room/push/info";
        URL_ROOM_GOODS = HostUrls.Host.APP_HOST_URL + "livebox/v1/app/B2b/goods/list";
        URL_ROOM_STATISTICS_INFO = HostUrls.Host.APP_HOST_URL + "livebox/v1/app/B2b/room/stats";
        URL_ROOM_GOOD_ACTIVE = HostUrls.Host.APP_HOST_URL + "livebox/v1/app/B2b/goods/active";
        URL_STREAMING_START = HostUrls.Host.APP_HOST_URL + "livebox/v1/app/B2b/room/stream/start";
        URL_STREAMING_END = HostUrls.Host.APP_HOST_URL + "livebox/v1/app/B2b/room/stream/end";
        URL_REPORT = HostUrls.Host.APP_HOST_URL + "livebox/v1/app/B2b/room/report";
        URL_USER_SIG = HostUrls.Host.APP_HOST_URL + "livebox/v1/app/B2b/sign";
        // With id 42 this ends in B2b/dataAnalysis?id=42.
        URL_ROOM_FINISH_INFO = HostUrls.Host.APP_HOST_URL + "m/lsgc/bliveshow/B2b/dataAnalysis?id=%s";
        // The remaining assignments equal those in the other three fillers.
        URL_SHOPPING_BAG = HostUrls.Host.APP_HOST_URL + "api/v1/app/room";
        URL_EDIT_ROOM_GOODS = HostUrls.Host.APP_HOST_URL + "live/api/v1/app/activity/goods";
        URL_EDIT_ROOM_GOODS_v2 = HostUrls.Host.APP_HOST_URL + "live/api/v2/app/activity/goods";
        URL_EDIT_ACTIVITY_v2 = HostUrls.Host.APP_HOST_URL + "live/api/v1/app/activity";
        URL_DECORATION_CMS_CONFIG = HostUrls.Host.APP_HOST_URL + "cms/publish/998/zhibopeizhi.json";
        URL_IMAGE_DECORATION_CMS_CONFIG = HostUrls.Host.APP_HOST_URL + "cms/publish/996/livepictheme.json";
        //红包相关
        URL_H5_RED_PACKET = HostUrls.Host.APP_HOST_URL + "m/lsgc/bliveshow/redPacket?id=%s&token=%s&cmd=share&sharetype=0";
        URL_H5_RED_PACKET_RECORD = HostUrls.Host.APP_HOST_URL + "m/lsgc/bliveshow/redPacket/packetDetailList?activeId=%s&token=%s&cmd=share&sharetype=0";
        URL_DECORATION_ACTIVITY_LIST = HostUrls.Host.APP_HOST_URL + "decorator-web/shopDecorator/queryDecoratorInfo.do";
        URL_LIVE_ACTIVITY_LIST = HostUrls.Host.LIVE_URL + "api/v1/app/activity/link-list";
        URL_NOTICE_LIST = HostUrls.Host.LIVE_URL + "api/v1/app/activity/msg/list";
        URL_SEND_NOTICE = HostUrls.Host.LIVE_URL + "api/v1/app/activity/msg/send";
        URL_ROOM_GOODS_INFO = HostUrls.Host.LIVE_URL + "api/v2/app/room/goods";
        URL_GET_COUPON_LIST = HostUrls.Host.APP_HOST_URL + "bstorecrmapi/bstore-crm-api/rk/batchCoupon/getCouponBatchList.do";
        URL_BOOST_RECORD = HostUrls.Host.LIVE_URL + "api/v1/app/ext/assist/listWithWinner";
        URL_BOOST_AWARD_VERIFY = HostUrls.Host.RECORD_URL + "api/v1/record/app/verify";
        URL_BOOST_LIST_DETAILS = HostUrls.Host.LIVE_URL + "api/v1/app/ext/assist";
        URL_BOOST_MANUAL_SETTLE = HostUrls.Host.LIVE_URL + "api/v1/app/ext/assist/manualSettle";
        URL_OPEN_BOOST_LIST_OPEN = HostUrls.Host.APP_HOST_URL + "live/api/v2/app/ext/assist";
        URL_CLOSE_BOOST_LIST = HostUrls.Host.APP_HOST_URL + "live/api/v2/app/ext/assist/close";
        URL_BOOST_AWARD_RESULT = HostUrls.Host.INVITE_URL + "api/v1/app/inviteWinner";
        URL_SAVE_LOTTERY = HostUrls.Host.LIVE_URL + "api/v1/app/ext/lottery";
        URL_LOTTERY_ACTIVITY_LIST = HostUrls.Host.GAME_URL + "api/v1/lottery/activity/list";
        URL_LOTTERY_RECORD_LIST = HostUrls.Host.GAME_URL + "api/v1/lottery/winner/list";
        URL_RETRY_AWARD_PRIZE = HostUrls.Host.RECORD_URL + "api/v1/record/app/retry";
        URL_BOOST_LIST_CMS_CONFIG = HostUrls.Host.CMS_HOST_URL + "publish/999/invite_config.json";
        URL_LIVE_COUPON_LIST = HostUrls.Host.LIVE_URL + "api/v1/app/room/couponList";
        URL_LIVE_ADD_COUPON = HostUrls.Host.LIVE_URL + "api/v1/app/ext/coupon";
        // Remove is the add path plus /remove; both differ from URL_LIVE_COUPON_LIST, which sits
        // under room.
        URL_LIVE_REMOVE_COUPON = HostUrls.Host.LIVE_URL + "api/v1/app/ext/coupon/remove";
    }

}
