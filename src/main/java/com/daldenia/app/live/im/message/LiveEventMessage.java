package com.daldenia.app.live.im.message;

import model.BaseModel;

/**
 * The "value" of a live event message (enter, share, follow, buy, like): who did it and the text
 * shown for it in the chat.
 */
public class LiveEventMessage implements BaseModel {

    private String uid;
    private String nick_name;
    private String avatar;
    private String content;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
