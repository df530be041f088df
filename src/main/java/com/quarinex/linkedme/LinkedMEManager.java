/*
 * Configures the LinkedME SDK through one shared instance. The fluent setters store the
 * application, callback, main and skipped activity names and debug switch, and initialize() must
 * run after them, since it throws when the application or main activity name is missing.
 * initialize() starts the SDK, calls S1 with false, and registers lifecycle callbacks whose resume
 * hook calls S1 with true 100 ms after each qualifying resume. LinkedMEMiddleActivity reads the
 * callback back through getCallback.
 */
package com.quarinex.linkedme;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class LinkedMEManager {
    /**
     * Null until setCallback; while null, the resume hook schedules nothing and
     * LinkedMEMiddleActivity drops the link url.
     */
    private LinkedMECallback callback;
    private Application application;
    private String mainActivityName;
    private String skipActivityName;
    private boolean debugEnabled;
    /**
     * Milliseconds of the last resume that scheduled the SDK call, taken when the call is
     * scheduled rather than when it runs; setLastResumeTime also writes it.
     */
    private long lastResumeTime;

    /**
     * Same instance on every call; the holder class, and with it the instance, is created on the
     * first call.
     */
    public static LinkedMEManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public void initialize() {
        if (application == null || TextUtils.isEmpty(mainActivityName)) {
            throw new IllegalArgumentException("LinkedME SDK application or mainActivityName is null");
        }

        // Debug mode adds the chained Q1 call on the object F0 returns; otherwise only F0 runs.
        if (debugEnabled) {
            com.microquation.linkedme.android.a_2.F0(application).Q1();
        } else {
            com.microquation.linkedme.android.a_2.F0(application);
        }
        // Starts with false; qualifying resumes later pass true, and LinkedMEMiddleActivity passes
        // false again after handling a link.
        com.microquation.linkedme.android.a_2.getInstance().S1(false);

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Compares the simple class name only, so a same-named activity in another package
                // is skipped too; with no skip name set, equals(null) is false and every activity
                // passes this check.
                if (!activity.getClass().getSimpleName().equals(skipActivityName)) {
                    if (callback != null && callback.isLogin()) {
                        activity.getWindow().getDecorView().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                com.microquation.linkedme.android.a_2.getInstance().S1(true);
                            }
                        }, 100);
                        lastResumeTime = System.currentTimeMillis();
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }
        });
    }

    public LinkedMEManager setApplication(Application application) {
        this.application = application;
        return this;
    }

    public LinkedMEManager setCallback(LinkedMECallback callback) {
        this.callback = callback;
        return LinkedMEManager.this;
    }

    public LinkedMECallback getCallback() {
        return callback;
    }

    public LinkedMEManager setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
        return this;
    }

    public LinkedMEManager setMainActivityName(String mainActivityName) {
        this.mainActivityName = mainActivityName;
        return this;
    }

    public LinkedMEManager setSkipActivityName(String skipActivityName) {
        this.skipActivityName = skipActivityName;
        return this;
    }


    public interface LinkedMECallback {

        /**
         * 判断用户是否已登录
         *
         * @return true已登录
         */
        boolean isLogin();

        /**
         * 处理给定的url
         *
         * @param url linkedme的参数中获取的url
         */
        void onUrlOpened(Activity activity, String url);

    }

    /**
     * Returns true after finishing the activity, so the caller can stop its own onCreate. It
     * finishes in two cases: a launcher start (MAIN action with LAUNCHER category) of an activity
     * that is not the task root, and any start whose intent carries
     * FLAG_ACTIVITY_BROUGHT_TO_FRONT, even at the task root.
     */
    public static boolean finishIfRedundantLaunch(final Activity activity) {
        if (!activity.isTaskRoot()) {
            // a launcher start of an activity that is not the task root is a duplicate launch
            final Intent intent = activity.getIntent();
            if (intent != null) {
                final String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    activity.finish();
                    return true;
                }
            }
        }
        boolean temp = (activity.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0;
        if (! temp) {
            return false;
        }
        activity.finish();
        return true;
    }

    /**
     * Static readers and writer for a given instance's fields; setLastResumeTime returns the time
     * it stored.
     */
    public static String skipActivityNameOf(LinkedMEManager instance) {
        return instance.skipActivityName;
    }

    public static LinkedMECallback callbackOf(LinkedMEManager instance) {
        return instance.callback;
    }

    public static long setLastResumeTime(LinkedMEManager instance, long time) {
        instance.lastResumeTime = time;
        return time;
    }

    public static class SingletonHolder {
        private static final LinkedMEManager INSTANCE = new LinkedMEManager();

        private SingletonHolder() {
        }

        public static LinkedMEManager getInstance() {
            return INSTANCE;
        }
    }
}
