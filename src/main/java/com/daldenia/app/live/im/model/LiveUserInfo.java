/*
 * Plain serializable holder for the user shown on a live chat message: an id, a display name and
 * an avatar string, all kept as text and set one by one through the setters.
 */
package com.daldenia.app.live.im.model;

import java.io.Serializable;

/**
 * 直播聊天消息里的用户信息：用户 id、昵称和头像
 */
public class LiveUserInfo implements Serializable {
    private String userId;
    private String userName;
    private String userAvatar;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }
}
