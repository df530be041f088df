/*
 * Callback contract for a chat room client: one method delivers incoming messages, and the others
 * report a login failure and each stage of reconnecting (in progress, failed or succeeded).
 */
package app.live.chat;

import com.daldenia.app.live.im.message.ILiveMessage;

public interface ChatRoomListener {

    /**
     * 消息接收回调
     *
     * @param message 消息
     */
    void onMessage(ILiveMessage message);


    /**
     * 登录失败回调
     */
    void onLoginFailed(int code, String msg);

    /**
     * 重连回调
     */
    void onReconnecting();

    /**
     * 重连失败回调
     */
    void onReconnectFailed(int code, String msg);

    /**
     * 重连成功回调
     */
    void onReconnected();

}
