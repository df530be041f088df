/*
 * Builds a configured socket client for the group chat and turns its message stream into
 * GoimListener callbacks. create assembles a KidSocketConfig, a KidSocketClient and a
 * GroupInstrumentWrapper, and returns null if any step throws. startConnect subscribes to the
 * client's messages on the Android main thread and then connects. Type 8 carries the
 * authentication reply, 200 and 400 map to onConnecting and onConnectFailed, and every other
 * MessageBean goes to onMessage. disconnect disposes the subscription and stops the client, and
 * sendMessage wraps text and a version into a MessageInfo.
 */
package com.quarinex.kidgroupchat;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.quarinex.kidgosocket.core.KidSocketClient;
import com.quarinex.kidgosocket.core.KidSocketConfig;
import com.quarinex.kidgroupchat.external.GoSocketAuthBuilder;

import socket.client.SocketClientListener;
import goim.AuthResponse;
import goim.GoimConstants;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import app.protocol.MessageBean;
import app.protocol.MessageInfo;
import app.socket.SocketClient;

import java.util.Map;

import listener.GoimListener;
import logging.SocketConstants;

public abstract class GroupChatClient {

    private Disposable subscription;
    private GoimListener listener;

    /**
     * Returns null when building fails; GoSocketManager.connect checks for that before starting.
     */
    public static GroupChatClient create(boolean debug, Context context, String ip, int port, GoimListener listener) {
        GroupChatClient groupChatClient = buildClient(debug, context, ip, port);
        if (groupChatClient == null) {
            return null;
        }
        groupChatClient.listener = listener;
        return groupChatClient;
    }

    /**
     * Debug mode picks the debug host URL, heartbeat and idle time from GoimConstants. Any
     * exception makes this return null, including the KidSocketException thrown when the wrapper's
     * builder lacks a client or context.
     */
    private static GroupChatClient buildClient(boolean debug, Context context, String ip, int port) {
        try {
            KidSocketConfig config = new KidSocketConfig.ConfigBuilder()
                    .setSocketHost(ip, port)
                    .setHostUrl(debug ? GoimConstants.HOST_URL_DEBUG : GoimConstants.HOST_URL_RELEASE)
                    .setHeartSeconds(debug ? GoimConstants.HEART_SECONDS_DEBUG : GoimConstants.HEART_SECONDS_RELEASE)
                    .setMaxIdleTime(debug ? GoimConstants.MAX_IDLE_TIME_DEBUG : GoimConstants.MAX_IDLE_TIME_RELEASE)
                    .setChannelVersion(GoimConstants.CHANNEL_VERSION)
                    .setSocketAssist(new BaseGroupSocketConfig() {
                        @Override
                        public void registerClasses(Map<String, Class<?>> messageClassMap) {
                        }

                        @Override
                        public String getAuthMsg() {
                            // Built fresh on each call, so it reads the user provider and the
                            // stored socket key as they are at that moment.
                            return GoSocketAuthBuilder.buildAuthJson(context);
                        }
                        @Override
                        public boolean isAutoReconnect() {
                            return false;
                        }
                        @Override
                        public int getReconnectRatio() {
                            return 1;
                        }
                        @Override
                        public void onError(String errMsg, Throwable e) {
                            // Logs only in debug mode. The two texts are joined with no separator:
                            // "reconnect error" plus an exception message "timeout" logs
                            // "reconnect errortimeout".
                            if (debug) {
                                String msg = "";
                                if (errMsg != null) {
                                    msg = msg + errMsg;
                                }
                                if (e != null && e.getMessage() != null) {
                                    msg = msg + e.getMessage();
                                }
                                SocketConstants.log(msg, e);
                            }
                        }
                    })
                    .build();
            KidSocketClient client = new KidSocketClient.ClientBuilder()
                    .setConfig(config)
                    .setInstrumentId(GoimConstants.INSTRUMENT_ID)
                    .build();
            SocketClient socketClient = new GroupInstrumentWrapper.Builder()
                    .setInstrument(client)
                    .setContext(context).build();
            return new GroupChatClient() {
                @Override
                public SocketClient getInstrument() {
                    return socketClient;
                }
            };
        } catch (Exception e) {
            return null;
        }
    }


    public abstract SocketClient getInstrument();

    public void startConnect() {
        // The previous subscription is disposed so repeated calls do not deliver each message
        // twice.
        if (subscription != null) {
            subscription.dispose();
        }
        SocketClient instrument = this.getInstrument();
        if (instrument != null) {
            SocketClientListener assist = instrument.config().getSocketAssist();
            this.subscription = instrument.getMessages().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (!(o instanceof MessageBean)) {
                                return;
                            }
                            try {
                                MessageBean messageBean = (MessageBean) o;
                                int what = messageBean.getType();
                                if (8 == what) {
                                    // 认证回执消息,需要解析
                                    String responseMsg = messageBean.getDataMessage();
                                    AuthResponse response = null;
                                    try {
                                        response = JSON.parseObject(responseMsg, AuthResponse.class);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Reached when the text is not valid AuthResponse JSON or
                                    // parses to null. The raw text becomes the message, so a
                                    // failure log shows what arrived.
                                    if (response == null) {
                                        response = AuthResponse.create();
                                        response.setMessage(responseMsg);
                                    }
                                    // On success the response message goes to onConnected, which
                                    // GoSocketManager stores as the socket key for the next auth
                                    // JSON. On failure the client is stopped rather than retried
                                    // here.
                                    if (response.isSuccess()) {
                                        assist.onError("认证成功", null);
                                        // 认证成功
                                        getListener(GroupChatClient.this).onConnected(response.getMessage());
                                    } else {
                                        assist.onError("认证失败, 断开连接:" + response.getMessage(), null);
                                        getInstrument().stop();
                                    }
                                    return;
                                }
                                if (200 == what) {
                                    assist.onError("正在连接中...", null);
                                    // 正在连接中
                                    getListener(GroupChatClient.this).onConnecting();
                                    return;
                                }
                                if (400 == what) {
                                    assist.onError("连接失败", null);
                                    String errMessage = messageBean.getDataMessage();
                                    getListener(GroupChatClient.this).onConnectFailed(400, errMessage);
                                    return;
                                }
                                // Every type not handled above reaches onMessage, including the
                                // 300 that the scheduler posts on disconnect.
                                getListener(GroupChatClient.this).onMessage(messageBean);
                            } catch (Throwable e) {
                                assist.onError("链接异常", e);
                            }
                        }
                    });
            // 执行连接
            instrument.connect();
        }
    }

    private static GoimListener getListener(GroupChatClient groupChatClient) {
        return groupChatClient.listener;
    }

    /**
     * The subscription is disposed before stop, so anything emitted while stopping no longer
     * reaches the listener.
     */
    public void disconnect() {
        if (subscription != null) {
            subscription.dispose();
        }
        SocketClient client = this.getInstrument();
        if (client != null) {
            client.stop();
        }
    }

    /**
     * GoSocketManager.sendToServer calls this with version 12. getInstrument must not return null
     * here; the instance built by create returns the wrapper.
     */
    public void sendMessage(int version, String message) {
        final int messageVersion = version;
        final String dataMessage = message;
        this.getInstrument().sendPacket(new MessageInfo() {
            @Override
            public int getVersion() {
                return messageVersion;
            }

            @Override
            public String getDataMessage() {
                return dataMessage;
            }
        });
    }
}
