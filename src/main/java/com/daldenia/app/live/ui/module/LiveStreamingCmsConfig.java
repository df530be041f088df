/*
 * Holds a nested Android section whose only value is the reminderInfo string. getAndroid returns
 * null until setAndroid is called with an object.
 */
package com.daldenia.app.live.ui.module;

import model.BaseModel;

public class LiveStreamingCmsConfig implements BaseModel {
    private AndroidConfig android;

    public AndroidConfig getAndroid() {
        return android;
    }

    public void setAndroid(AndroidConfig android) {
        this.android = android;
    }

    public static class AndroidConfig implements BaseModel {
        private String reminderInfo;

        public String getReminderInfo() {
            return reminderInfo;
        }

        public void setReminderInfo(String reminderInfo) {
            this.reminderInfo = reminderInfo;
        }
    }
}
