/*
 * Drives a live-room screen: it loads room info for a token, joins the IM group, shows local enter
 * and announcement messages, and loads goods, statistics and CMS config, passing each result to
 * the attached view. Requests pick their URL from ApiUrls by bizType, unwrap the LiveEntity data
 * and, in most callbacks, check isViewAttached before touching the view, because responses can
 * arrive after the view has gone. updateUser has to run first: it sets roomId, which later calls
 * read, and roomInfo, which startPlay and sendAnnouncementMessage use. refreshGoodsList caches
 * goodsInfo and goodsList, and updateGoods and queryGoods then change those cached objects in
 * place once the server call succeeds. isPlayback, set by the constructor or setStreamer, decides
 * which room-info URL is used, which stream URL goes to the view, whether enter and announcement
 * messages appear, and whether CMS config is loaded.
 */
package com.daldenia.app.live.ui.mvp;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import network.ServiceFactory;
import urls.ApiUrls;
import app.live3.LiveApiService;
import app.rtc.SignalMessage;
import retry.RetryWithDelay;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.quarinex.basic.utils.preferences.Preferences;
import com.quarinex.common.cookie.CookieManager;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.model.BaseDataEntity4;
import com.quarinex.common.net.bean.AppBean4Cms;
import com.quarinex.common.net.host.HostUrls;
import com.daldenia.app.live.im.message.LiveBridgeMessage;
import com.daldenia.app.live.im.message.LiveCustomMessage;
import com.daldenia.app.live.im.message.LiveEventMessage;
import com.daldenia.app.live.im.message.LiveMessage;
import com.daldenia.app.live.im.message.LiveTextMessage;
import com.daldenia.app.live.im.model.LiveUserInfo;
import com.daldenia.app.live.ui.module.LiveCmsConfig;
import com.daldenia.app.live.ui.module.LiveEntity;
import com.daldenia.app.live.ui.module.LiveMerchatInfo;
import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.app.live.ui.module.LiveRoomGoodsNew;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.module.LiveRoomState;
import com.daldenia.app.live.ui.module.LiveRoomStatisticsInfo;
import com.daldenia.app.live.ui.module.LiveStreamingCmsConfig;
import com.daldenia.app.live.ui.module.LiveStreamingStart;
import com.daldenia.app.live.ui.module.params.LiveGoodsActiveParam;
import com.daldenia.app.live.ui.module.params.LiveGoodsRecommendParam;
import com.daldenia.app.live.ui.service.LiveServer;

import config.AppConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LivePresenter extends LiveIMPresenter<ILiveContract.View> implements ILiveContract.LivePresenter2 {

    private static final String TAG = "LivePresenter";

    /**
     * 直播是否开启商品
     */
    private boolean goodsEnabled;

    /**
     * isPlayback goes to the superclass. bizType picks the ApiUrls entry for almost every later
     * request and is also formatted into the report URL.
     */
    public LivePresenter(String bizType,boolean goodsEnabled,boolean isPlayback) {
        super(isPlayback);
        this.api = ServiceFactory.create(LiveApiService.class);
        this.bizType = bizType;
        this.goodsEnabled = goodsEnabled;
    }

    /**
     * 发送进入直播间的消息
     */
    public static void dispatchEnterEvent(LivePresenter presenter) {
        // Static entry point to the private sender. The view is used without an attachment check,
        // so the caller must make sure it is attached, as the updateUser subscriber does.
        presenter.sendEnterEventMessage();
    }

    /**
     * 发送公告消息
     */
    public static void dispatchAnnouncement(LivePresenter presenter) {
        presenter.sendAnnouncementMessage();
    }

    @SuppressLint("CheckResult")
    @Override
    public void stopLive() {
        // Calls startLiveStreaming on URL_STREAMING_START for the current roomId. A non-empty
        // rule_auth_token in the response is stored in CookieManager before refreshView runs, and
        // the view is refreshed even when no token came back.
        this.api.startLiveStreaming(ApiUrls.get(bizType).URL_STREAMING_START,roomId).compose(getDefaultTransformer())
                .retryWhen(new RetryWithDelay(3, 1000))
                .subscribe(new Consumer<LiveEntity<LiveStreamingStart>>() {
                    @Override
                    public void accept(LiveEntity<LiveStreamingStart> streamingStartLiveEntity) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (streamingStartLiveEntity != null
                                && streamingStartLiveEntity.getData() != null
                                && !TextUtils.isEmpty(streamingStartLiveEntity.getData().getRule_auth_token())) {
                            CookieManager.getInstance().put("rule_auth_token", streamingStartLiveEntity.getData().getRule_auth_token());
                        }
                        getView().refreshView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The raw throwable message is shown with no prefix, unlike the room and
                        // goods requests below.
                        getView().showError(throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadData() {
        // Calls checkLiveAuth on URL_STREAMING_END for roomId and passes the Boolean data
        // unchanged to setLivingState; roomId must already have been set by updateUser.
        api.checkLiveAuth(ApiUrls.get(bizType).URL_STREAMING_END,roomId).compose(getDefaultTransformer())
                .retryWhen(new RetryWithDelay(3, 1000))
                .subscribe(new Consumer<LiveEntity<Boolean>>() {
                    @Override
                    public void accept(LiveEntity<Boolean> booleanLiveEntity) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().setLivingState(booleanLiveEntity.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showError(throwable.getMessage());
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 点赞
    @Override
    public void openRoom(String token) {
        // This and the five reporters below each send one action with the value 1 through
        // reportAction, which ignores both result and error, so the view gets no feedback.
        reportAction(token, "like", 1);
    }

    // 评论
    @Override
    public void handleMessage(String token) {
        reportAction(token, "comment", 1);
    }

    // 分享
    @Override
    public void openLink(String token) {
        reportAction(token, "share", 1);
    }

    // 关注
    @Override
    public void showMessage(String token) {
        reportAction(token, "follow", 1);
    }

    // 购买
    @Override
    public void sendComment(String token) {
        reportAction(token, "buy", 1);
    }

    // 进入
    @Override
    public void saveRecord(String token) {
        reportAction(token, "enter", 1);
    }

    @SuppressLint("CheckResult")
    @Override
    public void startPlay() {
        // Exact, case-sensitive match: only "b2c" and "S2b2c" use the room-state endpoint and its
        // status field. Every other bizType, "B2b" and "RTC" among them, reads activity_status
        // from room info fetched with the app's configured platform number.
        if ("b2c".equals(bizType) || "S2b2c".equals(bizType)) {
            api.getLiveRoomState(ApiUrls.get(bizType).URL_ROOM_STATE,roomId)
                    .compose(getTransformer(false))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 1000))
                    .map(new Function<LiveEntity<LiveRoomState>, LiveRoomState>() {
                        @Override
                        public LiveRoomState apply(LiveEntity<LiveRoomState> liveRoomStateLiveEntity) throws Exception {
                            return liveRoomStateLiveEntity.getData();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<LiveRoomState>() {
                        @Override
                        public void accept(LiveRoomState liveRoomState) throws Exception {
                            if (!isViewAttached()) {
                                return;
                            }
                            // A status of 23 calls onRoomJoin with the start time and the roomInfo
                            // cached by updateUser, not this response; any other status shows
                            // follow tips with the play URL.
                            if (liveRoomState.getStatus() == 23) {
                                getView().onRoomJoin(liveRoomState.getStart_time(), roomId, roomInfo);
                            } else {
                                getView().showFollowTips(liveRoomState.getPlay_url());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (!isViewAttached()) {
                                return;
                            }
                            getView().showError("查询直播状态失败：" + throwable.getMessage());
                        }
                    });
        } else {
            String platformNum = AppConfigManager.getInstance().getPlatformNum();
            api.getLiveRoomInfo(ApiUrls.get(bizType).URL_ROOM_INFO, roomId, platformNum)
                    .compose(getTransformer(false))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 1000))
                    .map(new Function<LiveEntity<LiveRoomInfo>, LiveRoomInfo>() {
                        @Override
                        public LiveRoomInfo apply(LiveEntity<LiveRoomInfo> liveRoomInfoLiveEntity) throws Exception {
                            return liveRoomInfoLiveEntity.getData();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<LiveRoomInfo>() {
                        @Override
                        public void accept(LiveRoomInfo liveRoomInfo) throws Exception {
                            if (!isViewAttached()) {
                                return;
                            }
                            // Same rule as the room-state branch, applied to activity_status;
                            // onRoomJoin again receives the cached roomInfo field, not
                            // liveRoomInfo.
                            if (liveRoomInfo.getActivity_status() == 23) {
                                getView().onRoomJoin(liveRoomInfo.getStart_time(), roomId, roomInfo);
                            } else {
                                getView().showFollowTips(liveRoomInfo.getPlay_url());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (!isViewAttached()) {
                                return;
                            }
                            getView().showError("查询直播状态失败：" + throwable.getMessage());
                        }
                    });
        }
    }

    /**
     * Builds an event_enter message with the logged-in user's name and hands it straight to the
     * view; nothing is sent over the network here.
     */
    private void sendEnterEventMessage() {
        LiveCustomMessage message = new LiveCustomMessage();
        message.mType = "event_enter";
        LiveEventMessage enterMessage = new LiveEventMessage();
        enterMessage.setNick_name(AppConfigManager.getInstance().getLsLoginInfoModel().getName());
        enterMessage.setContent("进入直播间");
        message.mEventMessage = enterMessage;
        getView().showMessage(message);
    }

    private void sendAnnouncementMessage() {
        // Depends on roomInfo having been set by updateUser; a null or empty description shows no
        // announcement at all.
        if (TextUtils.isEmpty(roomInfo.getDesc())) {
            return;
        }
        LiveBridgeMessage bridgeMessage = new LiveBridgeMessage();
        bridgeMessage.setC(roomInfo.getDesc());
        bridgeMessage.setR(-1);
        LiveMessage liveMessage = new LiveTextMessage();
        // The bridge message is kept both as fastjson text in the message field and as the object
        // itself, under the fixed sender name 公告.
        liveMessage.message = JSON.toJSONString(bridgeMessage);
        liveMessage.setBridgeMessage(bridgeMessage);
        LiveUserInfo userInfo = new LiveUserInfo();
        userInfo.setUserName("公告");
        liveMessage.setMessageUserInfo(userInfo);
        getView().showMessage(liveMessage);
    }

    @SuppressLint("CheckResult")
    @Override
    public void updateUser(final String token, final String platformNum) {
        // roomId is set synchronously before any request, so the goods, statistics and config
        // calls at the end of this method already use the new token. Those calls start right away
        // and do not wait for room info to arrive.
        this.roomId = token;
        String roomInfoUrl = ApiUrls.get(bizType).URL_ROOM_INFO;
        // In playback mode room info comes from URL_ROOM_INFO_RMTP instead of URL_ROOM_INFO.
        if (this.isPlayback) {
            roomInfoUrl = ApiUrls.get(bizType).URL_ROOM_INFO_RMTP;
        }
        // A null or empty platformNum falls back to the app's configured one. The error consumer
        // keeps the caller's original value, so a retry resolves the fallback again.
        String realPlatformNum = TextUtils.isEmpty(platformNum) ? AppConfigManager.getInstance().getPlatformNum() : platformNum;
        api.getLiveRoomInfo(roomInfoUrl, token, realPlatformNum)
                .compose(getTransformer(true))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 1000))
                .map(new Function<LiveEntity<LiveRoomInfo>, LiveRoomInfo>() {
                    @Override
                    public LiveRoomInfo apply(LiveEntity<LiveRoomInfo> liveRpEntity) throws Exception {
                        return liveRpEntity.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LiveRoomInfo, LiveRoomInfo>() {
                    @Override
                    public LiveRoomInfo apply(LiveRoomInfo roomInfoResult) throws Exception {
                        if (!isViewAttached()) {
                            return roomInfoResult;
                        }
                        // roomInfo is cached on the main thread before the subscriber runs, so
                        // enterRoomIfLive, the announcement and a later startPlay all see the new
                        // value. If the view has detached, the result passes through uncached.
                        roomInfo = roomInfoResult;
                        getView().setRoomInfo(roomInfoResult);
                        // A null role is reported to the view as role type 0.
                        getView().setRoleInfo(roomInfo.getRole() == null ? 0 : roomInfo.getRole().getRole_type());
                        // Playback mode hands the push URL to showNotice; otherwise the play URL
                        // is used.
                        getView().showNotice(isPlayback ? roomInfoResult.getPush_url() : roomInfoResult.getPlay_url());
                        return roomInfoResult;
                    }
                })
                .subscribe(new Consumer<LiveRoomInfo>() {
                    @Override
                    public void accept(LiveRoomInfo LiveRoomInfo) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The IM app id and group come from this response, not from the cached
                        // field.
                        enterRoomIfLive(LiveRoomInfo.getIm_app_id(), LiveRoomInfo.getIm_group());
                        // 直播员角色不发进入通知和公告
                        if (roomInfo.getRole() == null && !isPlayback) {
                            // The enter event reaches the view before the announcement.
                            dispatchEnterEvent(LivePresenter.this);
                            dispatchAnnouncement(LivePresenter.this);
                        }
                    }
                }, new LiveRoomInfoErrorConsumer(this, token, platformNum));

        // For every bizType except exactly "RTC", goods (when enabled) and statistics are loaded
        // as well; both CMS configs are loaded only in playback mode. These requests run in
        // parallel with the room-info request.
        if (!"RTC".equals(bizType)) {
            refreshGoodsList();
            getRoomStatisticsInfo();
            loadStreamingConfig();
            loadCmsConfig();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void refreshGoodsList() {

        if (!goodsEnabled) {
            return;
        }

        String baseGoodsUrl = ApiUrls.get(bizType).URL_ROOM_GOODS;
        api.getRoomGoodsByToken(baseGoodsUrl,roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 1000))
                .map(new Function<LiveEntity<LiveRoomGoodsNew>, LiveRoomGoodsNew>() {
                    @Override
                    public LiveRoomGoodsNew apply(LiveEntity<LiveRoomGoodsNew> entity) throws Exception {
                        // A null payload becomes an empty LiveRoomGoodsNew so the subscriber can
                        // read version and active list without null checks; failed requests still
                        // reach the error consumer.
                        return entity.getData() == null ? new LiveRoomGoodsNew() : entity.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveRoomGoodsNew>() {
                    @Override
                    public void accept(LiveRoomGoodsNew list) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // goodsInfo, goodsVersion and goodsList are replaced together. The list
                        // comes from the superclass's getSellableGoods with a null argument, and
                        // updateGoods and queryGoods later change these same objects.
                        goodsInfo = list;
                        goodsVersion = list.getVersion();
                        goodsList = getSellableGoods(null);
                        getView().showGoods(goodsInfo, goodsList, list.getActive_list());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showError("获取商品列表失败：" + throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void getRoomStatisticsInfo() {
        api.getLiveRoomStatistics(ApiUrls.get(bizType).URL_ROOM_STATISTICS_INFO, roomId)
                .compose(getTransformer(false))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 1000))
                .map(new Function<LiveEntity<LiveRoomStatisticsInfo>, LiveRoomStatisticsInfo>() {
                    @Override
                    public LiveRoomStatisticsInfo apply(LiveEntity<LiveRoomStatisticsInfo> entity) throws Exception {
                        return entity.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveRoomStatisticsInfo>() {
                    @Override
                    public void accept(LiveRoomStatisticsInfo list) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // enterNum is cached on the presenter as well as shown.
                        enterNum = list.getEnter_num();
                        getView().setRoomStatisticsInfo(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showError("获取直播统计信息失败：" + throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void updateGoods(List<Integer> goodsIds) {
        // The body carries roomId as the token together with the full list of ids to activate.
        LiveGoodsActiveParam activeParam = new LiveGoodsActiveParam();
        activeParam.setToken(roomId);
        activeParam.setList(goodsIds);
        api.activateGoods(ApiUrls.get(bizType).URL_ROOM_GOOD_ACTIVE, activeParam)
                .compose(getDefaultTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 1000))
                .map(new Function<LiveEntity, LiveEntity>() {
                    @Override
                    public LiveEntity apply(LiveEntity liveRpEntity) throws Exception {
                        // The caches are changed in the map step, on an io thread, only after the
                        // server call has succeeded; a failed call leaves them untouched.
                        if (goodsInfo != null) {
                            goodsInfo.setActive_list(goodsIds);
                        }
                        if (goodsList != null) {
                            // With "B2b", every item's active flag is rewritten: ids [5] on items
                            // 5 and 7 give 5 "true" and 7 "false". For other bizTypes only
                            // matching items are set to "true", so item 7 keeps its previous flag.
                            if ("B2b".equals(bizType)) {
                                for (LiveRoomGoods goods : goodsList) {
                                    goods.setActive(String.valueOf(goodsIds.contains(goods.getGoods_id())));
                                }
                            } else {
                                for (LiveRoomGoods goods : goodsList) {
                                    if (goodsIds.contains(goods.getGoods_id())) {
                                        goods.setActive("true");
                                    }
                                }
                            }
                        }
                        return liveRpEntity;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveEntity>() {
                    @Override
                    public void accept(LiveEntity liveRpEntity) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The activated ids are passed on to showOnlineUsers.
                        getView().showOnlineUsers(goodsIds);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showError("修改商品讲解状态失败：" + throwable.getMessage());
                    }
                });
    }

    @Override
    public List<LiveRoomGoods> getCacheGoods() {
        // Returns the cached list itself, so a caller that edits it also changes what updateGoods
        // and queryGoods modify.
        return goodsList;
    }

    @Override
    public LiveRoomGoodsNew getLiveRoomGoodsNew() {
        return goodsInfo;
    }

    @Override
    public void queryGoods(final List<Integer> goodsIds) {
        LiveGoodsRecommendParam param = new LiveGoodsRecommendParam();
        param.setToken(roomId);
        param.setList(goodsIds);
        // The URL comes from LiveServer and does not depend on bizType.
        api.recommendGoods(LiveServer.URL_LIVE_GOODS_RECOMMEND, param)
                .compose(getDefaultTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 1000))
                .map(new Function<LiveEntity, LiveEntity>() {
                    @Override
                    public LiveEntity apply(LiveEntity liveRpEntity) throws Exception {
                        // goodsList must already have been loaded by refreshGoodsList; if it is
                        // null the loop throws and the 商品置顶失败 error is shown. Each item's top flag
                        // is set by membership, so ids [3] on items 3 and 8 give 3 true and 8
                        // false.
                        for (LiveRoomGoods goods : goodsList) {
                            goods.setTop(goodsIds.contains(goods.getGoods_id()));
                        }
                        return liveRpEntity;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveEntity>() {
                    @Override
                    public void accept(LiveEntity liveRpEntity) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The recommended ids are passed on to showWatchers.
                        getView().showWatchers(goodsIds);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showError("商品置顶失败：" + throwable.getMessage());
                    }
                });
    }

    public void checkRtcUser(final SignalMessage message) {
        String platformNum = AppConfigManager.getInstance().getPlatformNum();
        // The signal message is held only to be handed back with the verdict.
        api.getLiveStatusCode(LiveServer.URL_LIVE_RTC_USER_CHECK, roomId, platformNum)
                .compose(getTransformer(false))
                .retryWhen(new RetryWithDelay(3, 1000))
                .subscribe(new Consumer<LiveEntity<Integer>>() {
                    @Override
                    public void accept(LiveEntity<Integer> liveEntity) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Only a data value of exactly 2 grants permission; a null payload or any
                        // other code gives false. A failed request also gives false, so the view
                        // receives a verdict either way.
                        boolean isRtcUser = liveEntity.getData() != null && liveEntity.getData().intValue() == 2;
                        getView().showPermission(isRtcUser, message);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showPermission(false, message);
                    }
                });
    }

    @Override
    public void setStreamer(boolean streamer) {
        // Writes isPlayback, which later calls read. To affect URL choice and config loading, it
        // has to be called before updateUser.
        this.isPlayback = streamer;
    }

    public void reportAction(String token, String type, Object value) {
        // For token "abc", type "like" and value 1, the JSON body is
        // {"token":"abc","actions":{"like":1}}.
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("token", token);
        Map<String, Object> data = new HashMap<>();
        data.put(type, value);
        bodyMap.put("actions", data);
        // URL_REPORT is used as a format template with bizType as its argument.
        String reportUrl = String.format(ApiUrls.get(bizType).URL_REPORT,bizType);
        api.uploadLiveText(reportUrl,
                new Gson().toJson(bodyMap))
                .compose(getTransformer(false))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<LiveEntity<String>>() {
                    @Override
                    public void accept(LiveEntity<String> success) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * 获取直播配置
     */
    private void loadCmsConfig() {
        // Runs only in playback mode; otherwise the view never receives CMS config.
        if (!isPlayback) {
            return;
        }
        // The file name is built from the app's CMS URL tag appended to the CMS host URL.
        String url = HostUrls.ServerHostUrls.cmsHostUrl + String.format("publish/999/liveroom_config_%s_android.json", AppConfig.getAppCmsUrlTag());
        api.getLiveCmsConfig(url).compose(getTransformer(false))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<AppBean4Cms<LiveCmsConfig>>() {
                    @Override
                    public void accept(AppBean4Cms<LiveCmsConfig> appBean4Cms) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (appBean4Cms != null) {
                            getView().setCmsConfigInfo(appBean4Cms.getData());
                            // The CMS data is shown and also stored in Preferences under
                            // LIVE_CMS_CONFIG_FILE_NAME. No main-thread observeOn is applied, so
                            // both steps run on an io thread.
                            Preferences.put("LIVE_CMS_CONFIG_FILE_NAME", appBean4Cms.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * 获取直播配置信息
     */
    private void loadStreamingConfig() {
        if (!isPlayback) {
            return;
        }
        // Unlike loadCmsConfig, this uses a fixed file name and delivers its result on the main
        // thread.
        String url = HostUrls.ServerHostUrls.cmsHostUrl + "publish/999/liveroom_config.json";
        api.getStreamingCmsConfig(url).compose(getTransformer(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AppBean4Cms<LiveStreamingCmsConfig>>() {
                    @Override
                    public void accept(AppBean4Cms<LiveStreamingCmsConfig> appBean4Cms) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // A null wrapper is skipped. A null getData() is still passed to
                        // setStreamingInfo, and errors are ignored.
                        if (appBean4Cms != null) {
                            getView().setStreamingInfo(appBean4Cms.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * 网络请求 获取店铺简称
     */
    @SuppressLint("CheckResult")
    private void loadShortName() {
        // Fetches merchant info for the configured platform number and maps it to
        // content.result.shortName; a missing level throws inside map, and the empty error
        // consumer then drops the failure.
        api.getMerchantInfo(LiveServer.URL_GET_SHORT_NAME, AppConfigManager.getInstance().getPlatformNum())
                .compose(getTransformer(false))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 1000))
                .map(new Function<BaseDataEntity4<LiveMerchatInfo>, String>() {
                    @Override
                    public String apply(BaseDataEntity4<LiveMerchatInfo> merchatInfoBaseDataEntity4) throws Exception {
                        return merchatInfoBaseDataEntity4.getContent().getResult().getShortName();
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String shortName) throws Exception {
                        // If room info has not loaded yet, the short name is dropped rather than
                        // cached.
                        if (roomInfo != null) {
                            roomInfo.setShortName(shortName);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

}
