/*
 * Partial ChatChannel that holds a chat id, a name, a conversation and the listener registered
 * through setMessageListener. It leaves connect, send, release and receive to subclasses.
 */
package app.live.chat2;

import app.live.chat.ChatRoomListener;

import com.tencent.imsdk.v2.V2TIMConversation;

public abstract class BaseChatChannel implements ChatChannel {
    public V2TIMConversation conversation;
    public String chatId;
    public String chatName;
    public ChatRoomListener messageListener;

    public BaseChatChannel(String chatId) {
        this.chatId = chatId;
    }

    public String getChatId() {
        return chatId;
    }

    @Override
    public void setMessageListener(ChatRoomListener chatRoomListener) {
        messageListener = chatRoomListener;
    }
}
