/*
 * Base presenter that joins a live room's chat and routes its events to the view. enterChatRoom
 * picks the user identity, requestSign fetches a user signature from the server, and
 * connectImClient reuses or builds the process-wide LiveImClient and registers this presenter as
 * its chat, message and connection listener. Incoming custom messages update counters, goods state
 * and room status on the view, while sendMessage pushes text to the IM and, for some anchors, to
 * the server. The client and a reference count are static, so shared presenters reuse one
 * connection and the last shared presenter destroyed disconnects it. Signature failures go to
 * SignFailureConsumer, whose retry dialog comes back through enterFromCallback.
 */
package com.daldenia.app.live.ui.mvp;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import retry.RetryWithDelay;

import com.alibaba.fastjson.JSON;
import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.function.model.LSLoginInfoModel;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.h5.event.Native2H5Event;
import com.quarinex.kidgroupchat.external.GoSocketAuthParam;
import com.daldenia.app.live.im.ImConfig;
import com.daldenia.app.live.im.message.ILiveMessage;
import com.daldenia.app.live.im.message.LiveBridgeMessage;
import com.daldenia.app.live.im.message.LiveCustomMessage;
import com.daldenia.app.live.im.message.LiveMessage;
import com.daldenia.app.live.im.message.LiveTextMessage;
import com.daldenia.app.live.im.model.LiveUserInfo;
import com.daldenia.app.live.ui.module.LiveEntity;
import com.daldenia.app.live.ui.module.LiveGooodsUpdate;
import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.app.live.ui.module.LiveRoomGoodsNew;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.module.params.LiveIMMsgParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.NonNull;
import app.live.chat.ChatRoomListener;
import app.live.chat.ConnectionListener;
import app.live.chat.LiveImClient;
import app.live.chat.MessageSendCallback;
import app.live.chat.UserListener;
import config.AppConfig;
import app.live.mvp.LiveLifecycleHandler;
import app.live3.LiveApiService;
import urls.ApiUrls;
import app.util3.LiveUtils;

/**
 * 聊天室相关操作
 *
 * 用法: 继承 LiveIMPresenter 实现 LiveIMPresenter#refreshGoodsList
 */
public abstract class LiveIMPresenter<V extends ILiveIMContract.View> extends BSBasePresenterImpl<V>
        implements ILiveIMContract.LiveIMPresenter, UserListener, ChatRoomListener, ConnectionListener {
    /**
     * Counts live shared presenters: the constructor increments it only when shared is true, and
     * onDestroy decrements it, disconnecting the static client once it reaches zero or below.
     */
    private static AtomicInteger refCount = new AtomicInteger(0);
    /**
     * One client for the whole process, so every presenter instance sees and replaces the same
     * connection; dialog handlers read it through getImClient so they act on whichever client is
     * current.
     */
    private static LiveImClient imClient;
    public LiveApiService api;
    public String bizType;
    public LiveRoomInfo roomInfo;
    public String roomId;
    /**
     * 是否直播回放
     */
    public boolean isPlayback;
    public List<LiveRoomGoods> goodsList;
    public LiveRoomGoodsNew goodsInfo;
    public String enterNum;
    public String goodsVersion;
    /**
     * Only shared presenters take part in the reference count, listener removal on destroy and
     * enterRoomIfLive.
     */
    public boolean shared;

    public LiveIMPresenter(boolean shared) {
        this.shared = shared;
        if (this.shared) {
            refCount.incrementAndGet();
        }
    }

    public static LiveImClient getImClient() {
        return imClient;
    }

    /**
     * Static bridge that lets same-package handlers such as RetryEnterAction reach the private
     * enterChatRoom.
     */
    public static void enterFromCallback(LiveIMPresenter presenter, int appId, String chatId) {
        presenter.enterChatRoom(appId, chatId);
    }

    /**
     * 刷新商品列表
     */
    public abstract void refreshGoodsList();

    @SuppressLint("CheckResult")
    private void requestSign(int appId, String chatId, LiveUserInfo userInfo) {
        // The signature URL is chosen by bizType, and a missing user info sends an empty user id.
        // The request is retried through RetryWithDelay(3, 1000); success is switched to the main
        // thread before connecting, because connectImClient reads the view.
        api.getUserLiveStatus(ApiUrls.getByBizType(bizType).URL_USER_SIG, userInfo != null ? userInfo.getUserId() : "")
                .compose(getTransformer(false))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 1000))
                .map(new Function<LiveEntity<String>, String>() {
                    @Override
                    public String apply(LiveEntity<String> stringLiveEntity) throws Exception {
                        return stringLiveEntity.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String sign) throws Exception {
                                   connectImClient(appId, chatId, sign, userInfo, roomInfo);
                               }
                           }

                        , new SignFailureConsumer(this, appId, chatId));
    }

    @SuppressLint("CheckResult")
    private void enterChatRoom(int appId, String chatId) {
         // Entering needs both a login model and a logged-in state; otherwise the view's message
         // list is cleared instead.
         if (AppConfigManager.getInstance().getLsLoginInfoModel() != null && AppConfigManager.getInstance().isLogin()) {
            // Without room info there is no identity or role to use, so nothing happens.
            if (roomInfo == null) return;

            LiveUserInfo userInfo = new LiveUserInfo();
            LSLoginInfoModel userBaseInfo = AppConfigManager.getInstance().getLsLoginInfoModel();
            // With no room role the login user's id and name are used; with a role, the role's id
            // and nick name are used. The avatar always comes from the login model.
            if (roomInfo.getRole() == null) {
                userInfo.setUserId(userBaseInfo.getUserId());
                userInfo.setUserName(userBaseInfo.getName());
                userInfo.setUserAvatar(userBaseInfo.getPicUrl());
            } else {
                userInfo.setUserId(roomInfo.getRole().getId());
                userInfo.setUserName(roomInfo.getRole().getNick_name());
                userInfo.setUserAvatar(userBaseInfo.getPicUrl());
            }

            requestSign(appId, chatId, userInfo);
        } else {
            if (!isViewAttached()) return;
            getView().clearMessages();
        }
    }

    /**
     * 拼装SocketAuth
     *
     * @return SocketAuth
     */
    private String buildSocketAuthJson(LiveRoomInfo roomInfo, String userId) {
        int mid = LiveUtils.parseIntSafe(userId);
        int token = LiveUtils.parseIntSafe(roomInfo.getActivity_id());
        int accept = LiveUtils.parseIntSafe(roomInfo.getPid());
        int tenantId = LiveUtils.parseIntSafe(roomInfo.getP_tenant_id());

        int platform = LiveUtils.parseIntSafe(AppConfig.getPlatformNum());

        GoSocketAuthParam result = new GoSocketAuthParam();
        GoSocketAuthParam.GoimAuthEntity authEntity = new GoSocketAuthParam.GoimAuthEntity();
        result.setGoim_auth(authEntity);
        authEntity.setMid(mid);
        authEntity.setKey("");
        authEntity.setRoom_id("live://" + token);
        authEntity.setPlatform(AppConfig.getAppCode());
        authEntity.addAccepts(token);

        return JSON.toJSONString(result);
    }

    /**
     * appId 0 or an empty chatId does nothing. The static client is reused when its getToken()
     * equals roomId, and then only this presenter's listeners are added. Otherwise the old client
     * is disconnected and a new one is built and logged in.
     */
    private void connectImClient(int appId, String chatId, String sign, LiveUserInfo userInfo, @NonNull LiveRoomInfo roomInfo) {
        // The view check matters because the new-client branch takes the application context from
        // the view.
        if (appId == 0 || TextUtils.isEmpty(chatId)) return;

        if (!isViewAttached()) return;
        if (imClient != null && TextUtils.equals(roomId, imClient.getToken())) {
            imClient.addChatListener(this);
            imClient.addMessageListener(this);
            imClient.addConnectionListener(this);
            // On reuse, offline messages are fetched only when the login state is anything other
            // than 1.
            if (imClient.getLoginState() != 1) {
                imClient.getOfflineMessage();
            }

        } else {

            if (imClient != null) {
                imClient.disconnect();
            }
            // A room without a role connects with role type 0.
            int roleType = roomInfo.getRole() == null ? 0 : roomInfo.getRole().getRole_type();

            roomInfo.getIm_server();

            // The token is set to roomId, which is the value the reuse check compares against on
            // the next connect.
            ImConfig imConfig = new ImConfig.ImConfigBuilder()
                    .setAppId(appId)
                    .setToken(roomId)
                    .setChatId(chatId)
                    .setChatType("Group")
                    .setContext(getView().provideContext().getApplicationContext())
                    .setUserInfo(userInfo)
                    .setUserSig(sign)
                    .setStreamer(isPlayback)
                    .setRoleType(roleType)
                    .setActivityId(roomInfo.getActivity_id())
                    .build();

            // Listeners are registered before login so callbacks fired during login reach this
            // presenter.
            imClient = new LiveImClient(imConfig);
            imClient.addChatListener(this);
            imClient.addMessageListener(this);
            imClient.addConnectionListener(this);

            imClient.login();
        }
    }

    /**
     * 推送状态
     */
    public void postActivityStatus(String activityIdStr, int status) {
        // enter_num carries the latest online count stored by the notice_online_user message, or
        // null if none has arrived. A JSONException is only printed, and no event is posted.
        JSONObject statusJson = new JSONObject();
        try {
            statusJson.put("activity_id", activityIdStr);
            statusJson.put("activity_status", status);
            statusJson.put("enter_num", enterNum);
            EventBusHelper.post(new Native2H5Event("updateStreamActivityStatus", statusJson));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void enterRoomIfLive(int appId, String easemobChatId) {
        if (!shared) {
            return;
        }
        // Status 11 or below enters; a room marked 23 by notice_stream_end does not.
        if (roomInfo != null && roomInfo.getActivity_status() <= 11) {
            enterChatRoom(appId, easemobChatId);
        }
    }

    @Override
    public void sendMessage(String message, int replyType) {
        // With no client the message is neither sent nor shown locally.
        if (imClient == null) return;

        LiveBridgeMessage bridgeMessage = new LiveBridgeMessage();
        // A null message stays null; anything else is trimmed of surrounding whitespace before
        // sending.
        bridgeMessage.setC(message == null ? message : message.trim());
        bridgeMessage.setR(replyType);
        bridgeMessage.setSn(roomInfo != null ? roomInfo.getTenant_name() : "");
        bridgeMessage.setT(getSubType());
        LiveMessage liveMessage = new LiveTextMessage();
        // The text sent is the JSON of the bridge message, so receivers get content, reply type,
        // tenant name and sub type together.
        liveMessage.message = JSON.toJSONString(bridgeMessage);
        liveMessage.setBridgeMessage(bridgeMessage);
        // 发送一份到 IM
        imClient.sendLiveMessage(liveMessage);
        // 发完IM再调接口
        if ("S2b2c".equals(bizType) && AppConfig.isTlrApp() && roomInfo != null && roomInfo.getRole() != null) {
            if (roomInfo.getRole().getRole_type() == 1) {
                sendMessageToServer(liveMessage.message);
            }
        }

        if (!isViewAttached()) return;
        // The message is shown locally right after the send call, without waiting on any IM
        // result.
        getView().showMessage(liveMessage);
    }

    /**
     * Only role type 1 gets a non-zero type. For example, role 1 with sub type 1 gives 10, and
     * with sub type 2 or 3 gives 20 in the Tlr or Lker app and 10 in the Thb app. Sub type 0,
     * other sub types and other roles give 0.
     */
    private int getSubType() {
        int type = 0;
        int activitySubType = 0;
        if (roomInfo != null) {
            activitySubType = roomInfo.getActivity_sub_type();
        }
        int roleType = 0;
        if (roomInfo != null && roomInfo.getRole() != null) {
            roleType = roomInfo.getRole().getRole_type();
        }

        if (roleType == 1) {
            switch (activitySubType) {
                case 0:
                    break;
                case 1:
                    type = 10;
                    break;
                case 2:
                case 3:
                    if (AppConfig.isTlrApp() || AppConfig.isLkerApp()) {
                        type = 20;
                    } else if (AppConfig.isThbApp()) {
                        type = 10;
                    }
                    break;
                default:
                    break;
            }
        }
        return type;
    }

    public void sendLiveMessage(ILiveMessage imMessage, MessageSendCallback callback) {
        if (imClient != null) {
            // When the login state is 1, the method returns without calling loadHistory or the
            // callback.
            if (imClient.getLoginState() == 1) {
                return;
            }
            // The wrapper forwards each result to the caller's callback when one is given. On
            // error it also shows a retry dialog whose stop action disconnects the current client.
            imClient.loadHistory(imMessage, new MessageSendCallback() {
                @Override
                public void onSent(ILiveMessage message) {
                    if (callback != null) {
                        callback.onSent(message);
                    }
                }

                @Override
                public void onError(int code, String description) {
                    if (callback != null) {
                        callback.onError(code, description);
                    }
                    if (!isViewAttached()) return;
                    getView().showDialogWithTitle("登录聊天室失败：[" + code + "-" + description + "]", "重新登录", new LiveLifecycleHandler() {
                        @Override
                        public void onStop() {
                            if (getImClient() != null) {
                                getImClient().disconnect();
                            }
                        }
                    }, true);
                }

                @Override
                public void onSuccess(List<ILiveMessage> messages) {
                    if (callback != null) {
                        callback.onSuccess(messages);
                    }
                }
            });
        }
    }

    private void sendMessageToServer(String message) {
        // The single message is wrapped in a one-item msg_list tagged with the room's IM group.
        LiveIMMsgParam param = new LiveIMMsgParam();
        param.setFrom_im_group(roomInfo.getIm_group());
        List<String> strList = new ArrayList<>();
        strList.add(message);
        param.setMsg_list(strList);
        api.sendImMessage(ApiUrls.getByBizType(bizType).URL_SEND_MSG, param)
                .compose(getTransformer(false))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<LiveEntity>() {
                    @Override
                    public void accept(LiveEntity leiveResultEntity) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    public void onConnected() {
        if (!isViewAttached()) return;
    }

    @Override
    public void onDisconnected(int errorCode, String errorMessage) {
        if (isViewAttached()) {
            // The dialog has no button text or handler, so it only informs.
            getView().showDialogWithTitle("聊天室断开：[" + errorCode + "-" + errorMessage + "]", null, null, false);
        }
    }

    @Override
    public void onReconnecting() {
         
    }

    @Override
    public void onReconnected() {
         
    }

    @Override
    public void onReconnectFailed(int errorCode, String errorMessage) {
         

    }

    @Override
    public void onRoomEntered() {
         

    }

    @Override
    public void onRoomExited() {
         

    }

    @Override
    public void onJoinFailed(int errorCode, String errorMessage) {
        if (isViewAttached()) {
            // Closing this dialog disconnects the current client rather than rejoining directly.
            getView().showDialogWithTitle("登录聊天室失败：[" + errorCode + "-" + errorMessage + "]", "重新登录", new LiveLifecycleHandler() {
                @Override
                public void onStop() {
                    if (getImClient() != null) {
                        getImClient().disconnect();
                    }
                }
            }, true);
        }
    }

    @Override
    public void onLeft() {
         

    }

    @Override
    public void onLoginFailed(int errorCode, String errorMessage) {
        if (isViewAttached()) {
            // Here the stop action logs out instead of disconnecting.
            getView().showDialog("加入聊天室失败：[" + errorCode + "-" + errorMessage + "]", new LiveLifecycleHandler() {
                @Override
                public void onStop() {
                    if (getImClient() != null) {
                        getImClient().logout();
                    }
                }
            }, true);
        }
    }

    @Override
    public void onKickFailed(int errorCode, String errorMessage) {
         

    }

    @Override
    public void onUserError(int errorCode, String errorMessage) {
         

    }

    @Override
    public void onForceOffline() {
        if (isViewAttached()) {
            getView().showDialogWithTitle("该用户在另一终端设备登录，是否重新登录",
                    "重新登录", new LiveLifecycleHandler() {
                        @Override
                        public void onStop() {
                            if (getImClient() != null) {
                                getImClient().disconnect();
                            }
                        }
                    }, true);
        }
    }

    @Override
    public void onUserJoined(LiveUserInfo userInfo) {
        if (isViewAttached()) {
            // The dialog's stop action requests a fresh signature with the room's IM app id and IM
            // group, which leads back through connectImClient.
            getView().showDialogWithTitle("用户签名失效，是否重新登录",
                    "重新登录", new LiveLifecycleHandler() {
                        @Override
                        public void onStop() {
                            if (roomInfo != null) {
                                requestSign(roomInfo.getIm_app_id(), roomInfo.getIm_group(), userInfo);
                            }
                        }
                    }, true);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void onMessage(ILiveMessage msg) {
        if (!isViewAttached()) return;

        if (msg instanceof LiveCustomMessage) {
            LiveCustomMessage message = (LiveCustomMessage) msg;
            final String mType = message.mType;
            // Counter notices pass the raw message text straight to the matching view setter.
            switch (mType) {
                case "notice_follower":
                    getView().setFollowNum(message.message);
                    break;
                case "notice_like":
                    getView().setZanNum(message.message);
                    break;
                case "notice_online_user_uv":
                    getView().setWatchUserNum(message.message);
                    break;
                case "notice_online_user_real":
                    getView().setOnlineNum(message.message);
                    break;
                case "notice_online_user":
                    // The online count is also kept in enterNum so postActivityStatus can report
                    // it.
                    enterNum = message.message;
                    getView().setWatchNum(message.message);

                    break;
                case "notice_goods_update":
                    boolean isRefresh;
                    // Playback and role type 1 always refresh. Other viewers refresh only when the
                    // payload differs from goodsVersion, so goodsVersion "5" with message "5"
                    // skips the refresh.
                    if (isPlayback || (roomInfo != null && roomInfo.getRole() != null && roomInfo.getRole().getRole_type() == 1)) {
                        isRefresh = true;
                    } else
                        isRefresh = !TextUtils.equals(goodsVersion, message.message);
                    if (isRefresh) {
                        refreshGoodsList();
                    }
                    break;
                case "notice_stream_start":
                    if (roomInfo != null) {
                        // Returning leaves onMessage, so playback viewers get no follow tip.
                        if (isPlayback) return;
                        getView().showFollowTips(roomInfo.getPlay_url());
                    }
                    break;
                case "notice_stream_end":
                    // 直播结束
                    if (roomInfo != null) {
                        // Status 23 marks the room ended, which also stops later enterRoomIfLive
                        // calls from entering.
                        roomInfo.setActivity_status(23);
                        postActivityStatus(this.roomInfo.getActivity_id(), 23);
                    }

                    if (roomInfo != null) {
                        if (isPlayback) return;
                        getView().onRoomJoin(roomInfo.getStart_time(), roomId, roomInfo);
                    }
                    break;
                case "notice_goods_active_update":
                    // Playback and role type 1 ignore active-goods updates entirely.
                    if (isPlayback || (roomInfo != null && roomInfo.getRole() != null && roomInfo.getRole().getRole_type() == 1)) {
                        return;
                    }

                    LiveGooodsUpdate update = JSON.parseObject(message.message, LiveGooodsUpdate.class);
                    boolean needUpdate;
                    if (update != null) {
                        // A payload that cannot be parsed into an update forces a full refresh; a
                        // version mismatch does too.
                        needUpdate = !TextUtils.equals(goodsVersion, update.getData_version());
                    } else {
                        needUpdate = true;
                    }
                    if (needUpdate) {
                        refreshGoodsList();
                    } else {
                        // With matching versions only the active flags change. Each goods gets
                        // "true" or "false" by whether the id list contains its goods id, and a
                        // null or empty list sets every flag to "false".
                        List<Integer> idList = update.getId_list();
                        if (goodsList != null) {
                            if (idList != null && !idList.isEmpty()) {
                                for (LiveRoomGoods goods : goodsList) {
                                    goods.setActive(String.valueOf(idList.contains(goods.getGoods_id())));
                                }
                            } else {
                                for (LiveRoomGoods goods : goodsList) {
                                    goods.setActive(String.valueOf(false));
                                }
                            }
                            if (!isViewAttached()) return;
                            getView().showOnlineUsers(idList);
                        }
                    }
                    break;
                case "event_share":
                case "event_like":
                case "event_buy":
                case "event_follow":
                    getView().showMessage(message);
                    break;
                case "event_enter":
                    LiveUserInfo userInfo = message.getMessageUserInfo();
                    LSLoginInfoModel userBaseInfo = AppConfigManager.getInstance().getLsLoginInfoModel();
                    // Enter events are shown for other users only; if either user record is
                    // missing the event is still shown.
                    if (userInfo == null || userBaseInfo == null || !TextUtils.equals(userInfo.getUserId(), userBaseInfo.getUserId()))
                        getView().showMessage(message);
                    break;
                default:
                    break;
            }
        } else if (msg instanceof LiveTextMessage) {
            getView().showMessage(msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Non-shared presenters skip this cleanup, so only shared presenters unregister and count
        // down.
        if (shared) {
            if (imClient != null) {
                imClient.removeChatListener(this);
                imClient.removeMessageListener(this);
                imClient.removeConnectionListener(this);
            }
            // The last shared presenter to be destroyed disconnects the client and clears the
            // static reference, so the next connect builds a new one.
            if (refCount.decrementAndGet() <= 0) {
                if (imClient != null) {
                    imClient.disconnect();
                    imClient = null;
                }
            }
        }
    }

    /**
     * 移除 obj_type 不是 1、2、3 的商品，goodsInfo 为 null 时不做处理
     *
     * @return 修改后的对象
     */
    public LiveRoomGoodsNew pruneGoods() {
        if (goodsInfo != null) {
            if (goodsInfo.getParent_list() != null && !goodsInfo.getParent_list().isEmpty()) {
                // Removal goes through the iterator so the list can shrink while it is being
                // walked. Both lists are changed in place on goodsInfo, and the same object is
                // returned.
                Iterator<LiveRoomGoods> iterator = goodsInfo.getParent_list().iterator();
                while (iterator.hasNext()) {
                    LiveRoomGoods dataParent = iterator.next();
                    if ((1 == dataParent.getObj_type() || 2 == dataParent.getObj_type()
                            || 3 == dataParent.getObj_type())) {
                    } else {
                        iterator.remove();
                    }
                }
            }
            if (goodsInfo.getList() != null && !goodsInfo.getList().isEmpty()) {
                Iterator<LiveRoomGoods> iterator = goodsInfo.getList().iterator();
                while (iterator.hasNext()) {
                    LiveRoomGoods data = iterator.next();
                    if ((1 == data.getObj_type() || 2 == data.getObj_type()
                            || 3 == data.getObj_type())) {
                    } else {
                        iterator.remove();
                    }
                }
            }
        }
        return goodsInfo;
    }

    public List<LiveRoomGoods> getSellableGoods(List<LiveRoomGoods> goods) {
        // A null goodsInfo gives an empty list. Parent items come first, then list items, each
        // kept only for obj_type 1, 2 or 3. For example, parents [type 1, type 4] and list [type
        // 2] give [type 1 item, type 2 item].
        List<LiveRoomGoods> result = new ArrayList<>();
        if (goodsInfo != null) {
            if (goodsInfo.getParent_list() != null && !goodsInfo.getParent_list().isEmpty()) {
                for (LiveRoomGoods dataParent : goodsInfo.getParent_list()) {
                    if ((1 == dataParent.getObj_type() || 2 == dataParent.getObj_type()
                            || 3 == dataParent.getObj_type())) {
                        result.add(dataParent);
                    }
                }
            }
            // A non-null argument replaces goodsInfo's list before filtering, so the stored goods
            // change as a side effect.
            if (goods != null) {
                goodsInfo.setList(goods);
            }
            if (goodsInfo.getList() != null && !goodsInfo.getList().isEmpty()) {
                for (LiveRoomGoods data : goodsInfo.getList()) {
                    if ((1 == data.getObj_type() || 2 == data.getObj_type()
                            || 3 == data.getObj_type())) {
                        result.add(data);
                    }
                }
            }
        }
        return result;
    }
}
