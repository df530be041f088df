/*
 * Reports when the app enters or leaves the foreground by counting started activities through the
 * application's lifecycle callbacks. It also reports when the last created activity is destroyed.
 * Each transition is passed to the listener given to register, and foreground and background moves
 * are also stored in a static state that getCurrentState reads.
 */
package com.daldenia.app.live.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.quarinex.component.lifecycle.ActivityLifecycleCallbacksAdapter;

/**
 * app前后台监听
 */

public class AppForegroundMonitor {

    /**
     * app在前台
     */
    public static final int STATE_FOREGROUND = 0;
    /**
     * app在后台
     */
    public static final int STATE_BACKGROUND = 1;

    /**
     * This value is shared by every registered callback. Before any activity starts it holds 0,
     * which reads as STATE_FOREGROUND.
     */
    private static int currentState;

    /**
     * 监听app前后台切换
     */
    public static void register(Application application,
                                final AppStateListener listener){
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter() {

            // These counters belong to this callback instance, so each register call keeps its own
            // counts.
            private int startedCount = 0;
            private int createdCount = 0;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                createdCount++;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Only the move from zero to one started activity counts as entering the
                // foreground. For example, when one activity opens another, the new one starts
                // before the old one stops, so the count goes 1, 2, 1 and no event fires.
                if(startedCount == 0){
                    setCurrentState(STATE_FOREGROUND);
                    listener.onForeground();
                }
                startedCount++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                if (startedCount == 0){
                    setCurrentState(STATE_BACKGROUND);
                    listener.onBackground();
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                createdCount--;
                // This depends only on created and destroyed activities, not on how many are
                // started.
                if (createdCount == 0){
                    listener.onAllDestroyed();
                }
            }
        });
    }

    public interface AppStateListener {
        void onForeground();
        void onAllDestroyed();
        void onBackground();
    }

    public static int setCurrentState(int state) {
        currentState = state;
        return currentState;
    }

    public static int getCurrentState() {
        return currentState;
    }
}
