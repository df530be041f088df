/*
 * Stand-in for Tencent Bugly's crash reporting (com.tencent.bugly:crashreport). The real SDK sends
 * reports to Tencent's servers as soon as it starts, which no run here may do, so this plain
 * stand-in keeps the settings the app gives it and writes caught exceptions to the log instead.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public final class CrashReport {

    private static final String TAG = "CrashReport";

    private static volatile String appId;
    private static volatile String appChannel;
    private static volatile String userId;

    private CrashReport() {
    }

    /** Options of a start; the app only creates one. */
    public static class UserStrategy {
        public UserStrategy(Context context) {
        }
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        CrashReport.appId = appId;
    }

    public static void setAppChannel(Context context, String channel) {
        appChannel = channel;
    }

    public static void setUserId(Context context, String id) {
        userId = id;
    }

    public static void postCatchedException(Throwable throwable) {
        Log.e(TAG, "app " + appId + ", channel " + appChannel + ", user " + userId, throwable);
    }
}
