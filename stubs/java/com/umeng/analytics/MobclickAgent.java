/*
 * Stand-in for Umeng analytics (com.umeng.umsdk:common). The real SDK reports to Umeng's servers,
 * which no run here may reach, and its class files do not pass the JVM's verifier under
 * Robolectric. The app only tells it that the process is about to end; this plain stand-in writes
 * that to the log.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    /** Called before the app ends its own process, so that pending statistics could be saved. */
    public static void onKillProcess(Context context) {
        Log.i("MobclickAgent", "process ends: " + context.getPackageName());
    }
}
