/*
 * Wraps one LiveChatManager built from the given config and forwards login, logout, messaging,
 * history and listener registration to it; login starts the manager by calling init. Each method
 * checks the manager for null first, because disconnect destroys it and drops the reference. After
 * that, every call is a no-op, getLoginState returns 0 and getToken returns null, and only a new
 * LiveImClient gives a working manager again.
 */
package app.live.chat;

import org.jetbrains.annotations.NotNull;

import com.daldenia.app.live.im.ImConfig;
import com.daldenia.app.live.im.LiveChatManager;
import com.daldenia.app.live.im.message.ILiveMessage;
import com.daldenia.app.live.im.message.LiveMessage;

/**
 * im 客户端
 */
public class LiveImClient {

    private LiveChatManager client;

    public LiveImClient(@NotNull ImConfig imConfig) {
        client = new LiveChatManager(imConfig);
    }

    /**
     * 连接im服务器
     */
    public void login() {
        if (client != null) {
            client.init();
        }
    }

    /**
     * 获取登录状态
     */
    public int getLoginState() {
        if (client != null) {
            return client.getLoginState();
        }

        // Fallback once disconnect has released the manager.
        return 0;
    }

    /**
     * 退出直播间
     */
    public void logout() {
        if (client != null) {
            client.logout();
        }
    }

    /**
     * relogin into room
     */
    public void relogin() {
        if (client != null) {
            client.relogin();
        }
    }

    /**
     * 断开所有链接
     */
    public void disconnect() {
        // Destroy runs at most once: after the reference is nulled, a second disconnect finds null
        // and does nothing.
        if (client != null) {
            client.destroy();
            client = null;
        }
    }

    /**
     * 重新获取离线消息
     */
    public void getOfflineMessage() {
        if (client != null) {
            client.getOfflineMessage();
        }
    }

    /**
     * 消息发送
     *
     * @param message 消息实体
     */
    public void sendLiveMessage(LiveMessage message) {
        if (client != null) {
            client.sendMessage(message);
        }
    }

    public void loadHistory(ILiveMessage iLiveMessage, MessageSendCallback callback) {
        if (client != null) {
            client.loadHistory(iLiveMessage, callback);
        }
    }

    public String getToken() {
        // Null when the manager is gone or has no chat config; otherwise the token held in that
        // config.
        return client != null && client.getChatConfig() != null ? client.getChatConfig().getToken() : null;
    }

    /**
     * 添加消息监听
     *
     * @param messageListener 消息监听
     */
    public void addMessageListener(ChatRoomListener messageListener) {
        if (client != null) {
            client.addMessageListener(messageListener);
        }
    }

    /**
     * 移除消息监听
     *
     * @param messageListener 消息监听
     */
    public void removeMessageListener(ChatRoomListener messageListener) {
        if (client != null) {
            client.removeMessageListener(messageListener);
        }
    }

    /**
     * This registers a UserListener, while addChatListener below registers the ConnectionListener.
     */
    public void addConnectionListener(UserListener userListener) {
        if (client != null) {
            client.addConnectionListener(userListener);
        }
    }

    public void removeConnectionListener(UserListener userListener) {
        if (client != null) {
            client.removeConnectionListener(userListener);
        }
    }

    public void addChatListener(ConnectionListener listener) {
        if (client != null) {
            client.addChatListener(listener);
        }
    }


    public void removeChatListener(ConnectionListener listener) {
        if (client != null) {
            client.removeChatListener(listener);
        }
    }

}
