package com.daldenia.app.live.im.message;

import com.quarinex.kidgroupchat.external.GoSocketMessage;
import com.daldenia.app.live.im.model.LiveUserInfo;
import com.tencent.imsdk.v2.V2TIMMessage;

import model.BaseModel;

/**
 * 消息实体的父类
 */
public interface ILiveMessage extends BaseModel {

    /**
     * 是否离线消息
     *
     * @return
     */
    boolean isOffline();

    /**
     * 设置为离线消息
     *
     * @param offline
     */
    void setOffline(boolean offline);

    /**
     * 消息被解析成最终的数据
     */
    void parseMessage(V2TIMMessage timMessage, GoSocketMessage socketMessage);

    /**
     * 获取到即将发送的TIMMessage消息
     *
     * @return
     */
    V2TIMMessage generateMessage();

    /**
     * 聊天消息体
     *
     * @return
     */
    String getChatMessage();

    /**
     * 消息时间戳
     *
     * @return
     */
    long getMessageTime();

    /**
     * 消息缓存时间戳
     *
     * @param time
     */
    void setMessageTime(long time);

    /**
     * 设置消息的用户头像信息
     *
     * @param messageUserInfo
     */
    void setMessageUserInfo(LiveUserInfo messageUserInfo);

    /**
     * 设置消息的用户头像信息
     *
     * @param userId
     * @param userName
     * @param userAvatar
     */
    void setUserProfile(String userId, String userName, String userAvatar);
}
