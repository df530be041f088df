/*
 * Shared base for live messages, holding the SDK message, sender info, text, timestamp, offline
 * flag, bridge message and channel that subclasses fill in parseMessage.
 */
package com.daldenia.app.live.im.message;

import com.daldenia.app.live.im.model.LiveUserInfo;
import com.tencent.imsdk.v2.V2TIMMessage;

import model.BaseModel;

/**
 * 消息实体的父类
 *
 */

public abstract class LiveMessage implements ILiveMessage, BaseModel {

    public V2TIMMessage timMessage;
    public LiveUserInfo mMessageUserInfo;//消息的用户信息
    public String message;
    public long time;
    public boolean isOffline;
    public LiveBridgeMessage mBridgeMessage;
    public int channel = 0;

    public LiveBridgeMessage getBridgeMessage() {
        return mBridgeMessage;
    }

    @Override
    public String getChatMessage() {
        // setBridgeMessage must have been called first, since mBridgeMessage is read without a
        // null check.
        return mBridgeMessage.getC();
    }

    @Override
    public long getMessageTime() {
        // A time of 5 gives 5000 ms. A zero or negative time, such as an unset one, reads as the
        // current clock time.
        return time > 0 ? time * 1000 : System.currentTimeMillis();//TIMMessage里面是秒
    }

    @Override
    public void setMessageTime(long time) {
        this.time = time;
    }

    public LiveUserInfo getMessageUserInfo() {
        return mMessageUserInfo;
    }

    @Override
    public void setMessageUserInfo(LiveUserInfo messageUserInfo) {
        this.mMessageUserInfo = messageUserInfo;
    }

    @Override
    public boolean isOffline() {
        return isOffline;
    }

    @Override
    public void setOffline(boolean offline) {
        this.isOffline = offline;
    }

    @Override
    public void setUserProfile(String userId, String userName, String userAvatar) {
        // Replaces mMessageUserInfo with a new object instead of changing the existing one.
        mMessageUserInfo = new LiveUserInfo();
        mMessageUserInfo.setUserAvatar(userAvatar);
        mMessageUserInfo.setUserName(userName);
        mMessageUserInfo.setUserId(userId);
    }

    public void setBridgeMessage(LiveBridgeMessage mBridgeMessage) {
        this.mBridgeMessage = mBridgeMessage;
    }
}
