/*
 * Callbacks for room membership: entering, failing to join, exiting, kick outcomes, being forced
 * offline by a repeated login, user-level errors, and another user joining.
 */
package app.live.chat;

import com.daldenia.app.live.im.model.LiveUserInfo;

/**
 * 用户加入或离开房间回调
 */
public interface UserListener {

    /**
     * 加入房间成功回调
     */
    void onRoomEntered();

    /**
     * 加入房间失败
     */
    void onJoinFailed(int code, String msg);

    /**
     * 退出房间成功回调
     */
    void onRoomExited();

    /**
     * 将用户踢下线成功回调
     */
    void onLeft();

    /**
     * 将用户踢下线失败回调
     */
    void onKickFailed(int code, String msg);

    /**
     * 用于多端登录监听
     * 被挤下线(重复登录)
     */
    void onForceOffline();


    /**
     * Reports a user-level error as a code and a message.
     */
    void onUserError(int code, String msg);

    /**
     * 用户加入房间回调
     */
    void onUserJoined(LiveUserInfo info);

}
