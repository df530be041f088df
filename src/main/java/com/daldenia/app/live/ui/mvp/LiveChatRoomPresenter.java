/*
 * Drives the live chat room screen. openLink stores the room id, loads room info with retries,
 * passes it to the view, joins the IM group through enterRoomIfLive, sets the viewer's role, and
 * starts the statistics request. The roomId field that openLink sets is read by
 * getRoomStatisticsInfo, so statistics depend on openLink having run first. A room-info failure
 * goes to RoomInfoErrorConsumer, whose dialog can call openLink again. forbidUser mutes one
 * account, reportAction sends action counts and ignores the reply, and onReconnected asks the view
 * to fetch messages missed while offline.
 */
package com.daldenia.app.live.ui.mvp;

import android.annotation.SuppressLint;

import urls.ApiUrls;
import network.ServiceFactory;
import app.live3.LiveApiService;
import retry.RetryWithDelay;

import com.google.gson.Gson;
import com.quarinex.basic.app.UVBaseApplication;
import com.quarinex.common.function.AppConfigManager;
import com.daldenia.app.live.ui.module.LiveEntity;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.module.LiveRoomStatisticsInfo;
import com.daldenia.app.live.ui.module.params.LiveForbiddenParam;
import com.daldenia.app.live.ui.service.LiveServer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveChatRoomPresenter extends LiveIMPresenter<ILiveChatRoomContract.View> implements ILiveChatRoomContract.ChatRoomPresenter {
    /**
     * Passes true to the parent constructor. The bizType given here picks the URL set used by
     * every request through ApiUrls.getUrls(bizType), and it also fills the report URL template.
     */
    public LiveChatRoomPresenter(String bizType) {
        super(true);
        this.api = ServiceFactory.create(LiveApiService.class);
        this.bizType = bizType;
    }


    @Override
    public void refreshGoodsList() {
    }

    @Override
    public void forbidUser(String activitId, String account) {

        LiveForbiddenParam param = new LiveForbiddenParam();
        // If activitId is not a number, the exception is only printed, the activity id stays
        // unset, and the mute request is still sent.
        try {
            param.setActivity_id(Integer.parseInt(activitId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request carries a member list, but this always puts exactly one account in it.
        List<String> list = new ArrayList<>(1);
        list.add(account);

        param.setMembers_account(list);
        // The duration is 60 in debug builds and 86400 otherwise, and 86400 matches one day
        // counted in seconds.
        param.setShut_up_time(UVBaseApplication.Companion.isDebug() ? 60 : 60 * 60 * 24);//禁言一天

        // Runs the request on the io scheduler and handles the result on the main thread. Both
        // outcomes report the same account to updateStatus, with true on success and false on
        // failure, so the view can update that user's row.
        api.forbidLiveUser(LiveServer.URL_LIVE_FORBIDDEN_POST_MSG, param)
                .compose(defaultTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveEntity>() {
                    @Override
                    public void accept(LiveEntity entity) throws Exception {
                        // The response may come back after the screen has detached, so both
                        // handlers stop here instead of touching a missing view.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showToast("禁言成功");
                        getView().updateStatus(true, account);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showToast("禁言失败：" + throwable.getMessage());
                        getView().updateStatus(false, account);
                    }
                });

    }

    @Override
    public void handleMessage(String roomId) {
        // Each handled message reports one "comment" action for the room.
        reportAction(roomId, "comment", 1);
    }

    /**
     * 直播统计
     */
    public void reportAction(String roomId, String key, Object optional) {

        // Builds the JSON body as token plus a nested actions map. For example,
        // handleMessage("r1") sends {"token":"r1","actions":{"comment":1}}.
        Map<String, Object> reportData = new HashMap<>();
        reportData.put("token", roomId);
        Map<String, Object> numData = new HashMap<>();
        numData.put(key, optional);
        reportData.put("actions", numData);

        // URL_REPORT is a format template filled with bizType. Both subscribe handlers are empty,
        // so a failed report is dropped without any feedback to the view.
        api.uploadLiveText(String.format(ApiUrls.getUrls(bizType).URL_REPORT, bizType), new Gson().toJson(reportData))
                .compose(resultTransformer(false))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<LiveEntity<String>>() {
                    @Override
                    public void accept(LiveEntity<String> entity) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

    }

    @Override
    public void onReconnected() {
        // The parent's reconnect handling runs before the view is asked for the messages it
        // missed.
        super.onReconnected();
        if (!isViewAttached()) {
            return;
        }
        getView().getOfflineMessage();
    }

    /**
     * 获取统计信息
     */
    @SuppressLint("CheckResult")
    public void getRoomStatisticsInfo() {

        // Uses the roomId field set in openLink. RetryWithDelay is given 3 and 1000 and decides
        // whether a failed request is subscribed again.
        api.getLiveRoomStatistics(ApiUrls.getUrls(bizType).URL_ROOM_STATISTICS_INFO, roomId)
                .compose(resultTransformer(false))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 1000))
                .map(new Function<LiveEntity<LiveRoomStatisticsInfo>, LiveRoomStatisticsInfo>() {
                    @Override
                    public LiveRoomStatisticsInfo apply(LiveEntity<LiveRoomStatisticsInfo> liveRoomStatisticsInfoApi4AppEntity) throws Exception {
                        return liveRoomStatisticsInfoApi4AppEntity.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveRoomStatisticsInfo>() {
                    @Override
                    public void accept(LiveRoomStatisticsInfo data) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Keeps the enter count in the presenter state as well as passing the
                        // whole object to the view.
                        enterNum = data.getEnter_num();
                        getView().setRoomStatisticsInfo(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showToast("获取直播统计信息失败：" + throwable.getMessage());
                    }
                });


    }


    @SuppressLint("CheckResult")
    @Override
    public void openLink(String roomId) {
        // Stores the id before any request starts, because getRoomStatisticsInfo, called at the
        // end of this method, reads this field.
        LiveChatRoomPresenter.this.roomId = roomId;
        // isPlayback chooses between the playback room-info URL and the live one.
        String roomInfoURL = isPlayback ? ApiUrls.getUrls(bizType).URL_ROOM_INFO_RMTP : ApiUrls.getUrls(bizType).URL_ROOM_INFO;

        api.getLiveRoomInfo(roomInfoURL, roomId, AppConfigManager.getInstance().getPlatformNum())
                .compose(resultTransformer(true))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 1000))
                .map(new Function<LiveEntity<LiveRoomInfo>, LiveRoomInfo>() {
                    @Override
                    public LiveRoomInfo apply(LiveEntity<LiveRoomInfo> resp) throws Exception {

                        return resp.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LiveRoomInfo, LiveRoomInfo>() {
                    @Override
                    public LiveRoomInfo apply(LiveRoomInfo data) throws Exception {
                        // This map runs on the main thread and stores roomInfo before the
                        // subscriber below reads roomInfo.getRole(). When the view is detached, it
                        // passes the data on without storing it.
                        if (!isViewAttached()) {
                            return data;
                        }
                        roomInfo = data;
                        getView().setRoomInfo(roomInfo);
                        if (!isPlayback) {
                        }
                        return data;
                    }
                })
                .subscribe(new Consumer<LiveRoomInfo>() {
                    @Override
                    public void accept(LiveRoomInfo data) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        //直播时聊天室
                        enterRoomIfLive(data.getIm_app_id(), data.getIm_group());

                        // A missing role is shown to the view as role type 0.
                        if ( roomInfo.getRole() ==null) {

                            getView().setRoleInfo(0);
                            if (!isPlayback) {
                            }
                        } else {

                            getView().setRoleInfo(roomInfo.getRole().getRole_type());
                        }
                    }
                }, new RoomInfoErrorConsumer(this, roomId));

        // The statistics request starts right away, in parallel with the room-info request, not
        // after it finishes.
        getRoomStatisticsInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
