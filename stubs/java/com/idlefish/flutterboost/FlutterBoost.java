/* Stand-in for FlutterBoost (com.idlefish.flutterboost; not served by any registry). There is no
 * Flutter engine in this build, so no Dart page runs: 
 * setup makes the (Dart-less) engine, hands it to the callback so the app attaches its plugins,
 * keeps the route delegate (the app's ListenerRegistry), to which a Dart page's native route
 * request goes, and tracks the current activity. */
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import flutter.bridge.ListenerRegistry;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoost {

    /** gets the engine once it is made, to register plugins on it */
    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private ListenerRegistry delegate;
    private FlutterEngine engine;
    private WeakReference<Activity> current = new WeakReference<>(null);

    private FlutterBoost() {
    }

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void setup(Application application, ListenerRegistry delegate, Callback callback, FlutterBoostSetupOptions options) {
        if (engine != null) {
            return;
        }
        this.delegate = delegate;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (current.get() == activity) {
                    current = new WeakReference<>(null);
                }
            }
        });
        engine = new FlutterEngine(application);
        if (callback != null) {
            callback.onStart(engine);
        }
    }

    /** a Dart page asks to open a native page: the request goes to the app's route delegate */
    public void pushNativeRoute(FlutterBoostRouteOptions options) {
        delegate.addListener(options);
    }

    /** the engine made by setup (null before it) */
    public FlutterEngine getEngine() {
        return engine;
    }

    /** the activity created or resumed last, while it lives */
    public Activity currentActivity() {
        return current.get();
    }
}
