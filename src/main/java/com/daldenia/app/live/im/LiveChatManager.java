/*
 * Bridges two live-chat transports, the Tencent IM SDK and a GoSocket push connection, into one
 * chat channel for a single live room. init() first sets up the SDK, then logs in, then registers
 * the socket listener. A successful login joins the channel and pulls the latest history page.
 * Messages from both paths are filtered to the current room, turned into LiveMessage objects, run
 * through processMessage and handed to the shared BaseChatChannel, which reports them to the
 * registered ChatRoomListeners. The `channel` field of each message decides which transport may
 * deliver it.
 */
package com.daldenia.app.live.im;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quarinex.component.util.LogUtil;
import com.quarinex.kidgroupchat.external.GoSocketManager;
import com.quarinex.kidgroupchat.external.GoSocketMessage;
import com.daldenia.app.live.im.chat.LiveGroupChannel;
import com.daldenia.app.live.im.message.ILiveMessage;
import com.daldenia.app.live.im.message.LiveBridgeMessage;
import com.daldenia.app.live.im.message.LiveCustomMessage;
import com.daldenia.app.live.im.message.LiveMessage;
import com.daldenia.app.live.im.message.LiveTextMessage;
import com.daldenia.app.live.im.message.LiveUnKnownMessage;
import com.daldenia.app.live.im.model.LiveUserInfo;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import listener.GoimListener;
import app.protocol.MessageBean;
import app.live.chat2.BaseChatChannel;
import app.live.chat2.NoOpChatChannel;
import app.live.chat.ChatRoomListener;
import app.live.chat.ChatRoomListenerList;
import app.live.chat.ConnectionListener;
import app.live.chat.ConnectionListenerList;
import app.live.chat.MessageSendCallback;
import app.live.chat.UserListener;
import app.live.chat.UserListenerList;
import app.util3.LiveUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LiveChatManager extends V2TIMAdvancedMsgListener {

    private static final String TAG = "b";

    /**
     * 连接状态Callback的封装类
     */
    private final ConnectionListenerList chatListeners = new ConnectionListenerList();

    /**
     * 消息Callback的封装类
     */
    private final ChatRoomListenerList messageListener = new ChatRoomListenerList();

    /**
     * 用户Callback的封装类
     */
    private final UserListenerList connectionListeners = new UserListenerList();

    //聊天管道
    private BaseChatChannel chat;

    //登录状态： 0 离线， 1 登录中， 2 已登录
    private int loginState = 0;

    /**
     * Kept so destroy() can unregister the same instance from the GoSocketManager singleton.
     */
    private GoimListener goimListener;

    /**
     * 连接状态Callback
     *
     * @param listener
     */
    public void addChatListener(ConnectionListener listener) {
        chatListeners.add(listener);
    }

    /**
     * 用户Callback
     *
     * @param listener
     */
    public void addConnectionListener(UserListener listener) {
        connectionListeners.add(listener);
    }

    /**
     * 消息Callback
     *
     * @param listener
     */
    public void addMessageListener(ChatRoomListener listener) {
        messageListener.add(listener);
    }

    /**
     * The sender's user info from the config is stamped on the message before it goes out. If no
     * channel exists yet, because the group was never joined, the message is dropped silently.
     */
    public void sendMessage(LiveMessage msg) {
        msg.setMessageUserInfo(chatConfig != null ? chatConfig.getUserInfo() : null);
        if (this.chat != null) {
            chat.sendMessage(msg);
        }
    }

    @androidx.annotation.NonNull
    private final ImConfig chatConfig;

    public ImConfig getChatConfig() {
        return chatConfig;
    }

    public int getLoginState() {
        return loginState;
    }

    //解析混合系统消息，文本和自定义
    private LiveMessage parseTimMessage(V2TIMMessage message, boolean isOffline) {
        // The message type follows the SDK element type: text becomes LiveTextMessage, custom
        // becomes LiveCustomMessage, and anything else becomes LiveUnKnownMessage.
        if (message == null) return null;

        LiveMessage liveMessage = null;
        int elemType = message.getElemType();
        if (elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            liveMessage = new LiveTextMessage();
        } else if (elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            liveMessage = new LiveCustomMessage();
        } else {
            liveMessage = new LiveUnKnownMessage();
        }

        liveMessage.setUserProfile(message.getSender(), message.getNickName(), message.getFaceUrl());
        // A null second argument tells parseMessage that the source is the SDK message, not a
        // socket message.
        liveMessage.parseMessage(message, null);
        liveMessage.setMessageTime(message.getTimestamp());
        liveMessage.setOffline(isOffline);
        // The raw SDK message is kept so loadHistory can use this message as the paging anchor.
        liveMessage.timMessage = message;

        return liveMessage;
    }

    /**
     * Logs in again with the user id and sig stored in the config, for example after a kick or an
     * expired sig set loginState to 0.
     */
    public void relogin() {
        if (chatConfig == null) return;

        LiveUserInfo userInfo = chatConfig.getUserInfo();
        String userId = userInfo != null ? userInfo.getUserId() : null;
        login2(userId, chatConfig.getUserSig());
    }

    /**
     * Pushes the configured nickname and avatar to the SDK profile. It runs after each successful
     * login and skips the call when the config has no user info.
     */
    private void updateSelfProfile() {
        LiveUserInfo userInfo = chatConfig.getUserInfo();
        if (userInfo == null) return;

        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(userInfo.getUserName());
        info.setFaceUrl(userInfo.getUserAvatar());

        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (connectionListeners != null)
                    connectionListeners.onLeft();
            }

            @Override
            public void onError(int code, String desc) {
                if (connectionListeners != null) {
                    connectionListeners.onUserError(code, desc);
                }
                LiveUtils.sendImEvent("event_updateprofile", "errorCode: " + code + "; errorMsg: " + desc, chatConfig);
            }
        });
    }

    public LiveChatManager(@androidx.annotation.NonNull ImConfig chatConfig) {
        this.chatConfig = chatConfig;
    }

    /**
     * Without a context the SDK cannot be set up, so nothing starts. The SDK listener and the
     * message listener are attached in initSdk before login2 runs, so they are in place for events
     * that come during login.
     */
    public void init() {
        if (chatConfig.getContext() == null) return;

        initSdk();
        loginWithUserInfo();
        registerGoimListener();
    }

    //推送消息监听
    private void registerGoimListener() {
        goimListener = new GoimListener() {
            @Override
            public void onChanged(MessageBean data) {
                // Types 3 and 8 are ignored, and type 13 is only logged. None of them are parsed.
                switch (data.getType()) {
                    case 3:
                    case 8:
                        return;
                    case 13:
                        LogUtil.log("LiveChatManager.onChanged : " + data.getDataMessage());
                        return;
                }

                GoSocketMessage goSocketMessage = null;
                // A parse failure is caught and leaves the message null, so the push is dropped by
                // the next check.
                try {
                    goSocketMessage = JSON.parseObject(data.getDataMessage(), GoSocketMessage.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (goSocketMessage == null) return;

                //只处理当前的group 消息
                if (!TextUtils.equals(goSocketMessage.room_id, chatConfig.getActivity_id())) return;

                switch (data.getType()) {
                    // Only socket messages whose channel is 1 reach the channel. processMessage
                    // may return null, for example for an offline notice, and that ends handling
                    // here.
                    case 4:
                        LiveMessage liveMessage = parseSocketMessage(goSocketMessage);
                        liveMessage = processMessage(liveMessage);
                        if (liveMessage == null) return;
                        if (liveMessage.channel != 1) return;

                        if (chat != null) {
                            chat.onMessageReceived(liveMessage);
                        }
                        break;
                }
            }

            @Override
            public void onConnectSuccess(String s) {
                GoSocketManager.getInstance().sendToServer("");
                GoSocketManager.getInstance().sendToServer("live://" + chatConfig.getActivity_id());
                LogUtil.log("liveChatManager goim onConnectSuccess");
                LiveUtils.sendImEvent("event_onConnected_goim", "", chatConfig);
            }

            @Override
            public void onConnectFailed(int i, String s) {
                LogUtil.log("liveChatManager goim onConnectFailed");
                LiveUtils.sendImEvent("event_onDisconnected_goim", "errorCode: " + i + "; errorMsg: " + s, chatConfig);
            }

            @Override
            public void onConnecting() {
                LogUtil.log("liveChatManager goim onConnecting");
            }
        };

        GoSocketManager.getInstance().addListener(goimListener);
    }

    //初始化sdk
    private void initSdk() {
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        // The SDK log level and the app id from the config are passed straight into initSDK.
        config.setLogLevel(4);

        V2TIMManager.getInstance().initSDK(chatConfig.getContext(),
                chatConfig.getAppId(), config, new V2TIMSDKListener() {
                    @Override
                    public void onConnectFailed(int code, String error) {
                        if (chatListeners != null) {
                            chatListeners.onDisconnected(code, error);
                        }
                        LiveUtils.sendImEvent("event_onDisconnected", "errorCode: " + code + "; errorMsg: " + error, chatConfig);
                    }

                    @Override
                    public void onConnectSuccess() {
                        if (chatListeners != null) {
                            chatListeners.onConnected();
                        }
                        LiveUtils.sendImEvent("event_onConnected", "", chatConfig);
                    }

                    @Override
                    public void onConnecting() {

                    }

                    @Override
                    public void onKickedOffline() {
                        // A kick or an expired sig resets loginState to 0. The app must call
                        // relogin() to restore the session, because the code here does not log in
                        // again by itself.
                        loginState = 0;
                        if (connectionListeners != null) {
                            connectionListeners.onForceOffline();
                        }
                        LiveUtils.sendImEvent("event_forceoffline", "", chatConfig);
                    }

                    @Override
                    public void onSelfInfoUpdated(V2TIMUserFullInfo info) {

                    }

                    @Override
                    public void onUserSigExpired() {
                        loginState = 0;
                        if (connectionListeners != null) {
                            connectionListeners.onUserJoined(chatConfig.getUserInfo());
                        }
                        LiveUtils.sendImEvent("event_usersigexpired", "", chatConfig);
                    }
                });

        // Registers this object so the SDK calls onRecvNewMessage. destroy() removes it again.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(this);
    }

    //登录
    private void loginWithUserInfo() {
        //登录
        LiveUserInfo userInfo = chatConfig.getUserInfo();
        String userId = userInfo != null ? userInfo.getUserId() : null;
        login2(userId, chatConfig.getUserSig());
    }

    /**
     * loginState is 1 while the async login is running. Its callbacks move it to 2 or 0.
     */
    private void login2(String userId, String sign) {
        loginState = 1;
        V2TIMManager.getInstance().login(userId, sign, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The order on success: mark logged in, sync the profile, notify listeners, then
                // join the group. joinGroup in turn fetches the latest history page.
                loginState = 2;
                updateSelfProfile();
                if (connectionListeners != null) {
                    connectionListeners.onRoomEntered();
                }
                //登录成功后加入群组
                joinGroup();
                LiveUtils.sendImEvent("event_login", "success", chatConfig);
            }

            @Override
            public void onError(int code, String error) {
                loginState = 0;
                if (connectionListeners != null) {
                    connectionListeners.onJoinFailed(code, error);
                }
                LiveUtils.sendImEvent("event_login", "errorCode: " + code + "; errorMsg: " + error, chatConfig);
            }
        });
    }

    /**
     * The logout is async, so loginState only becomes 0 when the success callback runs. If logout
     * fails, loginState stays unchanged and listeners get onKickFailed.
     */
    public void logout() {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                loginState = 0;
                if (connectionListeners != null) {
                    connectionListeners.onRoomExited();
                }
                LiveUtils.sendImEvent("event_logout", "success", chatConfig);
            }

            @Override
            public void onError(int code, String error) {
                if (connectionListeners != null) {
                    connectionListeners.onKickFailed(code, error);
                }
                LiveUtils.sendImEvent("event_logout", "errorCode: " + code + "; errorMsg: " + error, chatConfig);
            }
        });
    }

    //加入群组
    public void joinGroup() {
        if (chat == null) {
            initChat();
        }

        chat.connect(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                //加入群组后获取离线消息
                getOfflineMessage();
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * 根据类型创建对应的ChatChannel
     */
    private void initChat() {
        // Only the exact string "Group" gives a real LiveGroupChannel. Any other value, null
        // included, gives a NoOpChatChannel with the same chat id.
        if (TextUtils.equals(chatConfig.getChatType(), "Group")) {
            chat = new LiveGroupChannel(this, chatConfig.getChatId());
        } else {
            chat = new NoOpChatChannel(chatConfig.getChatId());
        }

        chat.setMessageListener(messageListener);
    }

    public void removeChatListener(ConnectionListener listener) {
        chatListeners.remove(listener);
    }

    public void removeConnectionListener(UserListener listener) {
        connectionListeners.remove(listener);
    }

    public void removeMessageListener(ChatRoomListener listener) {
        messageListener.remove(listener);
    }

    /**
     * The order: stop socket pushes, send the empty socket payload, release the channel, start the
     * async logout, then detach the SDK message listener. The channel object is released but stays
     * assigned.
     */
    public void destroy() {
        if (goimListener != null) {
            GoSocketManager.getInstance().removeListener(goimListener);
        }
        GoSocketManager.getInstance().sendToServer("");
        if (chat != null) {
            chat.release();
        }

        logout();

        V2TIMManager.getMessageManager().removeAdvancedMsgListener(this);
    }

    @Override
    public void onRecvNewMessage(V2TIMMessage message) {
        // Live SDK messages are marked online, so notice events pass through processMessage.
        LiveMessage liveMessage = handleTimMessage(message, false);
        if (liveMessage != null && chat != null) {
            chat.onMessageReceived(liveMessage);
        }
    }

    /**
     * Common filter for live and history SDK messages. It returns null when no channel exists,
     * when the message belongs to another group, or when processMessage drops it.
     */
    private LiveMessage handleTimMessage(V2TIMMessage message, boolean offline) {
        if (chat == null) return null;

        if (!TextUtils.equals(message.getGroupID(), chat.getChatId()))
            return null;

        LiveUtils.trackEventWithValue(TAG, " onNewMessages  " + message.toString());
        String nick = message.getNickName();
        String icon = message.getFaceUrl();

        LiveMessage liveMessage = parseTimMessage(message, offline);
        liveMessage = processMessage(liveMessage);

        // offline notice messages are dropped by processMessage
        if (liveMessage == null) return null;

        // Messages with a channel other than 0 are taken from the SDK only while the socket is
        // disconnected. The socket path itself forwards only channel 1.
        if (liveMessage.channel != 0 && GoSocketManager.getInstance().isConnected()) {
            return null;
        }

        return liveMessage;
    }

    /**
     * Loads an older page of 20 group messages before the SDK message stored in the given
     * LiveMessage. If the argument has no stored SDK message, the anchor is null and the page
     * starts from the newest messages.
     */
    public void loadHistory(ILiveMessage message, MessageSendCallback messageSendCallback) {
        if (chat == null) return;

        V2TIMMessage timMessage = message instanceof LiveMessage ?
                ((LiveMessage) message).timMessage : null;

        V2TIMManager.getMessageManager().getGroupHistoryMessageList(chat.getChatId(), 20, timMessage,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> msgs) {
                        // A null list gives no callback at all. An empty list still reports
                        // onSuccess with an empty result.
                        if (msgs == null) return;
                        LiveUtils.trackEventWithValue(TAG, "offline message size : " + msgs.size());

                        List<V2TIMMessage> reverse = new ArrayList<>(msgs);
                        Collections.reverse(reverse);

                        // The first element of the reversed page, which is the last one the SDK
                        // returned, is wrapped in a bare LiveTextMessage. The caller can pass it
                        // back to loadHistory as the next anchor.
                        if (!reverse.isEmpty() && messageSendCallback != null) {
                            LiveMessage lastMessage = new LiveTextMessage();
                            lastMessage.timMessage = reverse.get(0);
                            messageSendCallback.onSent(lastMessage);
                        }

                        List<ILiveMessage> liveMessages = new ArrayList<>();
                        for (V2TIMMessage msg : reverse) {
                            // History messages are marked offline, so processMessage drops
                            // notice-type custom messages from them.
                            LiveMessage chatMessage = handleTimMessage(msg, true);
                            if (chatMessage != null) {
                                liveMessages.add(chatMessage);
                            }
                        }

                        if (messageSendCallback != null) {
                            messageSendCallback.onSuccess(liveMessages);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LiveUtils.trackEventWithValue(TAG, "offline  code =  " + code + "  desc =  " + desc);
                        LiveUtils.sendImEvent("event_gethistorymessage", "errorCode: " + code + "; errorMsg: " + desc, chatConfig);
                        if (messageSendCallback != null) {
                            messageSendCallback.onError(code, desc);
                        }
                    }
                });
    }

    /**
     * Fetches the newest 20 group messages with a null anchor. They go straight into the channel
     * in the reversed order, with no caller callback; failures are only logged and reported as an
     * event.
     */
    public void getOfflineMessage() {
        if (chat == null) return;

        V2TIMManager.getMessageManager().getGroupHistoryMessageList(chat.getChatId(), 20, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> msgs) {
                        if (msgs == null) return;
                        LiveUtils.trackEventWithValue(TAG, "offline message size : " + msgs.size());

                        List<V2TIMMessage> reverse = new ArrayList<>(msgs);
                        Collections.reverse(reverse);

                        for (V2TIMMessage msg : reverse) {
                            LiveMessage chatMessage = handleTimMessage(msg, true);
                            if (chatMessage != null) {
                                chat.onMessageReceived(chatMessage);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LiveUtils.trackEventWithValue(TAG, "offline  code =  " + code + "  desc =  " + desc);
                        LiveUtils.sendImEvent("event_gethistorymessage", "errorCode: " + code + "; errorMsg: " + desc, chatConfig);
                    }
                });
    }

    //解析通道messagePacket消息
    private LiveMessage parseSocketMessage(GoSocketMessage message) {
        // msg_type 2 gives a custom message, and every other socket type gives an unknown message.
        // Socket messages are always treated as online.
        if (message == null) return null;

        LiveMessage liveMessage;
        if (message.msg_type == 2) {
            liveMessage = new LiveCustomMessage();
        } else {
            liveMessage = new LiveUnKnownMessage();
        }

        liveMessage.parseMessage(null, message);
        liveMessage.setOffline(false);
        return liveMessage;
    }

    /**
     * Applies per-type rules after parsing and may return null or a different object. A null input
     * returns null, because neither instanceof check matches.
     */
    private LiveMessage processMessage(LiveMessage liveMessage) {
        if (liveMessage instanceof LiveCustomMessage) {
            LiveCustomMessage customMessage = (LiveCustomMessage) liveMessage;
            // mType must not be null, because a switch on a null String throws
            // NullPointerException.
            switch (customMessage.mType) {
                case "event_enter":
                case "event_buy":
                case "notice_goods_active_update":
                case "notice_goods_update":
                case "event_share":
                case "event_follow":
                case "event_like":
                case "notice_like":
                case "notice_follower":
                case "notice_online_user_uv":
                case "notice_online_user_real":
                case "notice_online_user":
                case "notice_stream_start":
                case "notice_stream_end":
                    // These event and notice types only matter live. A copy from history, marked
                    // offline, is replaced with null and dropped.
                    if (customMessage.isOffline) {
                        liveMessage = null;
                    }
                    break;
                // A forwarded message is turned into a text message. It keeps the original sender
                // info and offline flag, and its payload is parsed as a bridge message.
                case "forward_msg":
                    LiveMessage textMessage = new LiveTextMessage();
                    textMessage.setMessageUserInfo(customMessage.getMessageUserInfo());

                    textMessage.setOffline(liveMessage.isOffline);
                    try {
                        LiveBridgeMessage bridgeMessage = JSON.parseObject(customMessage.message, LiveBridgeMessage.class);
                        textMessage.setBridgeMessage(bridgeMessage);

                    } catch (Exception error) {
                        error.printStackTrace();
                    }

                    liveMessage = textMessage;
                    break;
                default:
                    break;
            }
        } else if (liveMessage instanceof LiveTextMessage) {
            LiveTextMessage textMessage = (LiveTextMessage) liveMessage;
            try {
                // A plain text body is also tried as bridge JSON. On failure the text message is
                // returned unchanged.
                LiveBridgeMessage bridgeMessage = JSON.parseObject(textMessage.message, LiveBridgeMessage.class);
                textMessage.setBridgeMessage(bridgeMessage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return liveMessage;
    }
}
