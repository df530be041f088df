/* Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc, not served by any registry): only the members the live split-screen code calls. */
package com.qiniu.droid.rtc;

/** A room member: id and the user data given when joining. */
public class QNRTCUser {
    private final String userId;
    private final String userData;

    public QNRTCUser(String userId, String userData) {
        this.userId = userId;
        this.userData = userData;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserData() {
        return userData;
    }
}
