/*
 * Contract for a chat connection, with methods to connect through a V2TIMCallback, send a
 * LiveMessage, register a listener, accept an incoming message and release.
 */
package app.live.chat2;

import app.live.chat.ChatRoomListener;

import com.daldenia.app.live.im.message.ILiveMessage;
import com.daldenia.app.live.im.message.LiveMessage;
import com.tencent.imsdk.v2.V2TIMCallback;

public interface ChatChannel {
    void connect(V2TIMCallback callback);

    void sendMessage(LiveMessage message);

    void setMessageListener(ChatRoomListener listener);

    void release();

    void onMessageReceived(ILiveMessage message);
}
