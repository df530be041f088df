/*
 * A singleton that sets up the live streaming and RTC environments once and keeps a background
 * keep-alive service in step with the app's foreground state. attach stores the application
 * context, runs the SDK initialisation on its first call only, and registers a single state
 * listener. Going to the background starts the service; returning to the foreground or destroying
 * every activity stops it. attach must be called before any state change, because starting the
 * service uses appContext.
 */
package com.daldenia.app.live;

import android.content.Context;
import android.content.Intent;

import com.quarinex.basic.app.UVBaseApplication;
import com.daldenia.app.live.stream.rtmp.pili.KeepAppAliveService;
import com.daldenia.app.live.utils.AppForegroundMonitor;
import com.qiniu.droid.rtc.QNLogLevel;
import com.qiniu.droid.rtc.QNRTCEnv;
import com.qiniu.pili.droid.streaming.StreamingEnv;

public class LiveManager {
    private Context appContext;
    /**
     * Guards the SDK initialisation so that repeated attach calls run it only once.
     */
    private boolean initialized;
    /**
     * Makes stopKeepAlive do nothing when no start has been recorded.
     */
    private boolean serviceRunning;
    private Intent serviceIntent;
    private AppForegroundMonitor.AppStateListener stateListener;


    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, which happens on the first getInstance
         * call.
         */
        public static LiveManager instance = new LiveManager();

        private InstanceHolder() {}
    }

    public static LiveManager getInstance() {
        return InstanceHolder.instance;
    }

    private LiveManager() {
    }

    public void attach(Context context) {
        // Stores the application context, so a passed-in Activity is not retained.
        appContext = context.getApplicationContext();
        if (!initialized) {
            initialized = true;
            initStreaming(appContext);
            initRtc(appContext);
        }
        // Runs on every attach call, but the null check lets it register only once.
        registerStateListener();
    }

    private void registerStateListener() {
        if (stateListener == null) {
            stateListener = new AppForegroundMonitor.AppStateListener() {
                @Override
                public void onForeground() {
                    stopKeepAliveFrom(LiveManager.this);
                }

                @Override
                public void onAllDestroyed() {
                    stopKeepAliveFrom(LiveManager.this);
                }

                @Override
                public void onBackground() {
                    startKeepAliveFrom(LiveManager.this);
                }
            };
            // Registers against UVBaseApplication.instance, not against the context given to
            // attach.
            AppForegroundMonitor.register(UVBaseApplication.instance, stateListener);
        }
    }

    public static void initStreaming(Context context) {
        StreamingEnv.init(context.getApplicationContext());
        StreamingEnv.setLogLevel(2);
    }

    public static void initRtc(Context context) {
        QNRTCEnv.setLogLevel(QNLogLevel.VERBOSE);

        QNRTCEnv.init(context.getApplicationContext());
        // The RTC log file is written only when the app reports a debug build.
        QNRTCEnv.setLogFileEnabled(UVBaseApplication.Companion.isDebug());
    }


    public static void startKeepAliveFrom(LiveManager manager) {
        manager.startKeepAlive();
    }

    public static void stopKeepAliveFrom(LiveManager manager) {
        manager.stopKeepAlive();
    }

    private void startKeepAlive() {
        if (serviceIntent == null) {
            serviceIntent = new Intent(appContext, KeepAppAliveService.class);
        }
        // A repeated background event calls startService again with the same intent.
        appContext.startService(serviceIntent);
        serviceRunning = true;
    }

    private void stopKeepAlive() {
        if (serviceRunning) {
            appContext.stopService(serviceIntent);
            // Dropping the intent means the next start builds a new one.
            serviceIntent = null;
            serviceRunning = false;
        }
    }
}
