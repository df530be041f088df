/*
 * Keeps one process-wide list of activity lifecycle callbacks and registers or unregisters all of
 * them with a single Application in one pass. setApplication must be called before registerAll or
 * unregisterAll, because both use the stored application as soon as they reach a non-null
 * callback.
 */
package com.quarinex.component.lifecycle;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class ActivityCallbackManager {
    /**
     * Duplicates and nulls are accepted here; nulls are skipped later, and a duplicate is passed
     * to the Application once per entry.
     */
    private List<Application.ActivityLifecycleCallbacks> callbacks = new ArrayList<>();
    private Application application;

    private ActivityCallbackManager() {
    }

    public static ActivityCallbackManager getInstance() {
        return SingletonHolder.getManager();
    }

    public ActivityCallbackManager registerCallback(Application.ActivityLifecycleCallbacks callback){
        callbacks.add(callback);
        return this;
    }

    /**
     * Callbacks stay in the list after registering, so calling this twice passes each callback to
     * the Application twice.
     */
    public void registerAll(){
        if(callbacks!=null){
            for(Application.ActivityLifecycleCallbacks callback:callbacks){
                if(callback!=null){
                    application.registerActivityLifecycleCallbacks(callback);
                }
            }
        }
    }

    public ActivityCallbackManager setApplication(Application application) {
        this.application = application;
        return this;
    }

    public void unregisterAll(){
        if(callbacks!=null){
            for(Application.ActivityLifecycleCallbacks callback:callbacks){
                if(callback!=null){
                    application.unregisterActivityLifecycleCallbacks(callback);
                }
            }
            // After clearing, a later registerAll registers nothing until callbacks are added
            // again.
            callbacks.clear();
        }
    }

    /**
     * The instance is built when this holder class is first initialized, which the JVM does once,
     * on the first getManager call.
     */
    public static class SingletonHolder {
        private final static ActivityCallbackManager instance = new ActivityCallbackManager();

        private SingletonHolder() {
        }

        public static ActivityCallbackManager getManager() {
            return SingletonHolder.instance;
        }
    }
}
