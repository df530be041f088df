/*
 * Forwards each activity lifecycle callback to a delegate kept in that activity's own cache map,
 * under a key the subclass supplies. A delegate is created on the create callback, and only for an
 * activity that provides a cache and is a KidBaseActivity; on destroy it is removed from the
 * cache. The other callbacks only look the delegate up and forward to it. Subclasses also supply
 * fragment callbacks, which are attached to each FragmentActivity's fragment manager at creation.
 */
package com.quarinex.component.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.config2.CacheProvider;

import com.quarinex.component.base.KidBaseActivity;
import com.quarinex.component.lifecycle.delegate.ActivityDelegate;

import java.util.List;
import java.util.Map;

public abstract class KWBaseActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    public abstract String getCacheKey();

    /**
     * The true argument also delivers callbacks for nested child fragments; a null or empty list
     * registers nothing.
     */
    private void registerFragmentCallbacks(Activity activity){
        if(activity instanceof FragmentActivity){
            List<FragmentManager.FragmentLifecycleCallbacks> fragmentCallbacks = getFragmentCallbacks();
            if(fragmentCallbacks!=null&&fragmentCallbacks.size()>0){
                for(FragmentManager.FragmentLifecycleCallbacks callback:fragmentCallbacks){
                    ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks
                            (callback,true);
                }
            }
        }
    }

    /**
     * Returns null when the activity has no cache or the key is null; otherwise it returns the
     * stored value cast to ActivityDelegate, and the cast throws if another type sits under the
     * same key.
     */
    public ActivityDelegate getDelegate(Activity activity) {
        String key = getCacheKey();
        if (activity instanceof CacheProvider && key!=null) {
            return (ActivityDelegate)getCache((CacheProvider) activity).get(key);
        }
        return null;
    }

    @NonNull
    public Map<String, Object> getCache(CacheProvider activity) {
        return activity.provideCache();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if(activity instanceof CacheProvider) {
            ActivityDelegate delegate = getDelegate(activity);
            String key = getCacheKey();
            // A delegate already in the cache is reused; a new one is made only when none is
            // stored.
            if (delegate == null&&key!=null) {
                Map<String, Object> cache = getCache((CacheProvider) activity);
                // A cache provider that is not a KidBaseActivity gets no delegate, so each later
                // callback for it finds null and does nothing.
                if(activity instanceof KidBaseActivity) {
                    delegate = createDelegate((KidBaseActivity) activity);
                    cache.put(key, delegate);
                }
            }
            if (delegate != null) {
                delegate.onCreate(savedInstanceState);
            }
        }
        // Runs for every activity, whether or not it has a delegate.
        registerFragmentCallbacks(activity);
    }

    /**
     * Called only from onActivityCreated, with an activity already known to be a cache provider.
     */
    public abstract ActivityDelegate createDelegate(KidBaseActivity activity);

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityDelegate delegate = getDelegate(activity);
        if (delegate != null) {
            delegate.onDestroy();
            // The cast holds because getDelegate returns non-null only for a CacheProvider. Only
            // this key's entry is removed.
            getCache((CacheProvider) activity).remove(getCacheKey());
        }
    }

    /**
     * The paused, resumed, save-state, started and stopped handlers only forward to an existing
     * delegate and never create one.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        ActivityDelegate delegate = getDelegate(activity);
        if (delegate != null) {
            delegate.onPause();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityDelegate delegate = getDelegate(activity);
        if (delegate != null) {
            delegate.onResume();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        ActivityDelegate delegate = getDelegate(activity);
        if (delegate != null) {
            delegate.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityDelegate delegate = getDelegate(activity);
        if (delegate != null) {
            delegate.onStart();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ActivityDelegate delegate = getDelegate(activity);
        if (delegate != null) {
            delegate.onStop();
        }
    }

    public abstract List<FragmentManager.FragmentLifecycleCallbacks> getFragmentCallbacks();

}
