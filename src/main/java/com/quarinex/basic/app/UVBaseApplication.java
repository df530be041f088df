package com.quarinex.basic.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Application base of the app. Keeps the debug flags, the running instance, the stack of live
 * activities (through ActivityLifecycleCallbacks) and an application-scoped ViewModelStore.
 * Subclasses put their start-up work into {@link #_onCreate(boolean)}, which onCreate calls with
 * whether this process is the app's main process.
 */
public class UVBaseApplication extends Application implements ViewModelStoreOwner {

    /**
     * The running application. Set in the constructor so that code running before onCreate can
     * already read it.
     */
    public static UVBaseApplication instance;

    /**
     * Static accessors, called from Java as {@code UVBaseApplication.Companion.xxx()}.
     */
    public static final Companion Companion = new Companion();

    private static boolean DEBUG = false;
    private static boolean DEBUG_ABLE = false;

    private final List<Activity> activities = new ArrayList<>();
    private final ViewModelStore appViewModelStore = new ViewModelStore();
    private ViewModelProvider appViewModelProvider;

    public UVBaseApplication() {
        instance = this;
    }

    public static UVBaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityTracker());
        _onCreate(isMainProcess());
    }

    /**
     * Start-up hook for subclasses; called once from onCreate.
     *
     * @param isMainProcess true when this process carries the package name (the main process)
     */
    public void _onCreate(boolean isMainProcess) {
    }

    /**
     * True when the current process name equals the package name, or when the name cannot be
     * found (then there is no sign of a secondary process).
     */
    public boolean isMainProcess() {
        String name = getCurrentProcessName(this);
        return name == null || name.equals(getPackageName());
    }

    public static String getCurrentProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            if (name != null && name.length() > 0) {
                return name;
            }
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
            if (infos != null) {
                int pid = android.os.Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : infos) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        return null;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return appViewModelStore;
    }

    /**
     * Provider of view models that live as long as the application.
     */
    public ViewModelProvider getAppViewModelProvider() {
        if (appViewModelProvider == null) {
            appViewModelProvider = new ViewModelProvider(this,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(this));
        }
        return appViewModelProvider;
    }

    /**
     * Tells the observers of {@link AppViewModel#getLoginEvent()} that the login state changed.
     */
    public void updateLoginEvent(boolean login) {
        AppViewModel viewModel = getAppViewModelProvider().get(AppViewModel.class);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            viewModel.getLoginEvent().setValue(login);
        } else {
            viewModel.getLoginEvent().postValue(login);
        }
    }

    /**
     * The most recently created activity that is still alive, or null.
     */
    public Activity getTopActivity() {
        synchronized (activities) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i);
                if (!activity.isFinishing()) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * Finishes every live activity, newest first.
     */
    public void finishAllActivity() {
        List<Activity> copy;
        synchronized (activities) {
            copy = new ArrayList<>(activities);
        }
        for (int i = copy.size() - 1; i >= 0; i--) {
            Activity activity = copy.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            synchronized (activities) {
                activities.remove(activity);
                activities.add(activity);
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            // a resumed activity is the top one
            synchronized (activities) {
                if (activities.remove(activity)) {
                    activities.add(activity);
                }
            }
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            synchronized (activities) {
                activities.remove(activity);
            }
        }
    }

    /**
     * Static members as Kotlin callers see them and Java callers reach through {@code Companion}.
     */
    public static final class Companion {
        private Companion() {
        }

        public boolean isDebug() {
            return DEBUG;
        }

        public void setDEBUG(boolean debug) {
            DEBUG = debug;
        }

        public void setDEBUG_ABLE(boolean debugAble) {
            DEBUG_ABLE = debugAble;
        }

        public UVBaseApplication getInstance() {
            return instance;
        }
    }
}
