package com.quarinex.component.remindmsg.local;

/**
 * A reminder a page asked the app to show later as a notification: at alarmTime (ms since the
 * epoch), again every alarmInterval ms when that is above 0. type groups reminders; with replace
 * set, a new one removes the waiting ones of its type. Tapping it opens jumpUrl (jumpType tells
 * how the page meant it; any non-empty URL is opened through the router).
 */
public class LocalMsg {

    private long id;
    private String pushContent;
    private long alarmTime;
    private long alarmInterval;
    private String type;
    private String jumpType;
    private String jumpUrl;
    private boolean replace;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public long getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public long getAlarmInterval() {
        return alarmInterval;
    }

    public void setAlarmInterval(long alarmInterval) {
        this.alarmInterval = alarmInterval;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public boolean isReplace() {
        return replace;
    }

    public void setReplace(boolean replace) {
        this.replace = replace;
    }
}
