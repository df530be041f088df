/*
 * Manages one live-room group chat over the V2TIM SDK. connect joins the group named by chatId and
 * asks the SDK to quit every other joined group. sendMessage posts a LiveMessage to that group,
 * and release quits it. Join, send and quit outcomes are reported through LiveUtils.sendImEvent
 * with the shared LiveChatManager's chat config, and join and send results also reach the
 * inherited messageListener. Incoming messages reach the same listener through onMessageReceived.
 * With an empty chatId, connect and release return early.
 */
package com.daldenia.app.live.im.chat;

import android.text.TextUtils;

import com.daldenia.app.live.im.LiveChatManager;
import com.daldenia.app.live.im.message.ILiveMessage;
import com.daldenia.app.live.im.message.LiveMessage;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import app.live.chat2.BaseChatChannel;
import app.util3.LiveUtils;

import java.util.List;

/**
 * 直播房间群聊管理
 * 加群、退群、发送消息
 */
public class LiveGroupChannel extends BaseChatChannel {

    public static final String TAG = "a";

    /**
     * Within this class it is used only to supply getChatConfig for event reports.
     */
    public LiveChatManager liveIm;

    public LiveGroupChannel(LiveChatManager liveIm, String chatId) {
        super(chatId);
        this.liveIm = liveIm;
    }

    /**
     * 退出指定的群，加群前用于退出其他群
     *
     * @param tim
     * @param chatId
     * @param quitGroupCallback
     */
    public static void quitGroupOf(LiveGroupChannel tim, String chatId, final V2TIMCallback quitGroupCallback) {
        // Quits whatever group ID is passed, which need not be tim's own chatId.
        tim.quitGroup2(chatId, quitGroupCallback);
    }


    private void quitGroup2(String chatId, final V2TIMCallback quitGroupCallback) {
        //退出群聊
        V2TIMManager.getInstance().quitGroup(chatId, quitGroupCallback);
    }


    @Override
    public void connect(final V2TIMCallback connectCallback) {
        // Returns before any SDK call, so connectCallback gets neither onSuccess nor onError.
        if (TextUtils.isEmpty(chatId)) {
            return;
        }

        //退出所有其他群聊
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> v2TIMGroupInfos) {
                if (v2TIMGroupInfos == null || v2TIMGroupInfos.size() == 0) {
                    return;
                }
                // Every joined group other than chatId is quit, and the quit results are ignored.
                for (V2TIMGroupInfo info : v2TIMGroupInfos) {
                    if (!TextUtils.equals(chatId, info.getGroupID())) {
                        LiveGroupChannel.this.quitGroupOf(LiveGroupChannel.this, info.getGroupID(), new V2TIMCallback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(int code, String desc) {

                            }
                        });
                    }

                }
            }

            @Override
            public void onError(int code, String desc) {

            }
        });

        // The join is issued right after the list request without waiting for it or for the quits,
        // so they run concurrently with the join.
        V2TIMManager.getInstance().joinGroup(chatId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                //加群成功
                LiveUtils.sendImEvent("event_entergroup", "success", liveIm.getChatConfig());
                if (connectCallback != null) {
                    connectCallback.onSuccess();
                }
                if (messageListener != null) {
                    messageListener.onReconnected();
                }

            }

            @Override
            public void onError(int code, String desc) {
                LiveUtils.sendImEvent("event_entergroup", "errorCode: " + code + "; errorMsg: " + desc, liveIm.getChatConfig());
                if (connectCallback != null) {
                    connectCallback.onError(code, desc);
                }
                // For code 10013 the caller has already received onError above and now also
                // receives onSuccess, and the listener gets onReconnected instead of
                // onLoginFailed. Any other code ends in onLoginFailed.
                if (code == 10013) {
                    //已经在群里面，尝试拉去历史和重新登录监听
                    if (connectCallback != null) {
                        connectCallback.onSuccess();
                    }
                    if (messageListener != null) {
                        messageListener.onReconnected();
                    }
                } else {
                    if (messageListener != null) {
                        messageListener.onLoginFailed(code, desc);
                    }
                }
            }
        });

    }

    /**
     * 发送消息到当前群
     */
    @Override
    public void sendMessage(final LiveMessage liveMessage) {
        V2TIMMessage timMessage = liveMessage.generateMessage();
        // LiveCustomMessage and LiveUnKnownMessage always return null here, so sending them does
        // nothing and triggers no listener call or event.
        if (timMessage == null) {
            return;
        }
        // chatId is passed as the group ID with no single receiver, so the message goes to the
        // whole group.
        V2TIMManager.getMessageManager().sendMessage(timMessage, null, chatId, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                if (messageListener != null) {
                    messageListener.onReconnectFailed(code, desc);
                }
                LiveUtils.sendImEvent("event_sendmessage", "errorCode: " + code + "; errorMsg: " + desc, liveIm.getChatConfig());
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                // The SDK timestamp is in seconds, and getMessageTime multiplies it by 1000, so
                // 120 is read back as 120000 ms.
                liveMessage.setMessageTime(v2TIMMessage.getTimestamp());
                // Keeps the sent SDK message reachable through the public timMessage field.
                liveMessage.timMessage = v2TIMMessage;
                if (messageListener != null) {
                    messageListener.onReconnecting();
                }
            }

            @Override
            public void onProgress(int i) {
            }
        });
    }

    @Override
    public void release() {
        if (TextUtils.isEmpty(chatId)) {
            return;
        }
        final V2TIMCallback quitGroupCallback = new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                LiveUtils.trackEventWithValue(TAG, "quitGroup" + "  code = " + code + " desc = " + desc);
                LiveUtils.sendImEvent("event_quitgroup", "errorCode: " + code + "; errorMsg: " + desc, liveIm.getChatConfig());
            }

            @Override
            public void onSuccess() {
                LiveUtils.trackEventWithValue(TAG, " quitGroup");
                LiveUtils.sendImEvent("event_quitgroup", "success", liveIm.getChatConfig());

            }
        };
        // Only the group in chatId is quit. Both outcomes are logged with trackEventWithValue and
        // as an event_quitgroup event.
        quitGroup2(chatId, quitGroupCallback);
    }


    public V2TIMConversation getConversation() {
        // A cached conversation is returned before chatId is checked.
        if (conversation != null) {
            return conversation;
        }
        if (TextUtils.isEmpty(chatId)) {
            return null;
        }
        if (conversation == null) {
            // Group conversation IDs carry the "group_" prefix. The lookup is asynchronous, so the
            // field is set only when onSuccess fires, and this call may return null until then.
            V2TIMManager.getConversationManager().getConversation("group_" + chatId, new com.tencent.imsdk.v2.V2TIMValueCallback<V2TIMConversation>() {
                @Override
                public void onSuccess(V2TIMConversation found) {
                    conversation = found;
                }

                @Override
                public void onError(int code, String desc) {
                }
            });

        }
        return conversation;
    }

    @Override
    public void onMessageReceived(ILiveMessage message) {
        // Without a listener, incoming messages are dropped.
        if (messageListener != null) {
            messageListener.onMessage(message);
        }
    }

}
