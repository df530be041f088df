/*
 * Forwards fragment lifecycle callbacks to a delegate kept in each fragment's own cache map, under
 * a subclass-supplied key. The delegate is created on attach, which comes before the create and
 * view callbacks, and only when the fragment provides a cache and is a KidBaseFragment. Every
 * other callback just looks the delegate up and forwards to it. Destroy and detach leave the entry
 * in the cache, and a later attach replaces that entry when the stored delegate reports it is not
 * added.
 */
package com.quarinex.component.lifecycle;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.config2.CacheProvider;

import com.quarinex.component.base.KidBaseFragment;
import com.quarinex.component.lifecycle.delegate.FragmentDelegate;

import java.util.Map;

public abstract class KWBaseFragmentLifecycle extends FragmentManager.FragmentLifecycleCallbacks {
    /**
     * Null without a cache or key; the cast throws if the stored value under the key is not a
     * FragmentDelegate.
     */
    private FragmentDelegate getDelegate(Fragment fragment) {
        String key = getCacheKey();
        if (fragment instanceof CacheProvider && key!=null) {
            return (FragmentDelegate)getCache((CacheProvider) fragment).get(key);
        }
        return null;
    }

    @NonNull
    private Map<String, Object> getCache(CacheProvider fragment) {
        return fragment.provideCache();
    }

    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        FragmentDelegate delegate = getDelegate(f);
        if (delegate != null) {
            delegate.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        if (f instanceof CacheProvider) {
            FragmentDelegate delegate = getDelegate(f);
            String key = getCacheKey();
            if (key!=null) {
                boolean nullDelegate = delegate==null;
                // Example: nothing is cached, so notAdd is true and a delegate is created. A
                // cached delegate answering isAdded() false is replaced, while one answering true
                // is kept and receives this attach.
                boolean notAdd = nullDelegate ? true : !delegate.isAdded();
                if(notAdd){
                    Map<String, Object> cache = getCache((CacheProvider) f);
                    // A cache provider that is not a KidBaseFragment keeps whatever was cached,
                    // even a delegate that is not added, and that delegate still gets onAttach.
                    if(f instanceof KidBaseFragment) {
                        delegate = createDelegate((KidBaseFragment) f);
                        cache.put(key, delegate);
                    }
                }
            }
            if (delegate != null) {
                delegate.onAttach(context);
            }
        }
    }

    /**
     * Called only from onFragmentAttached, for fragments already known to be cache providers.
     */
    public abstract FragmentDelegate createDelegate(KidBaseFragment fragment);

    public abstract String getCacheKey();

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        FragmentDelegate delegate = getDelegate(f);
        if (delegate != null) {
            delegate.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        // The cache entry is not removed here or on detach; the next attach decides whether to
        // reuse it.
        FragmentDelegate delegate = getDelegate(f);
        if (delegate != null) {
            delegate.onDestroy();
        }
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        FragmentDelegate delegate = getDelegate(f);
        if (delegate != null) {
            delegate.onDetach();
        }
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        FragmentDelegate delegate = getDelegate(f);
        if (delegate != null) {
            delegate.onPause();
        }
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        FragmentDelegate delegate = getDelegate(f);
        if (delegate != null) {
            delegate.onResume();
        }
    }

    @Override
    public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
        FragmentDelegate delegate = getDelegate(f);
        if (delegate != null) {
            delegate.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        FragmentDelegate delegate = getDelegate(f);
        if (delegate != null) {
            delegate.onStart();
        }
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
        FragmentDelegate delegate = getDelegate(f);
        if (delegate != null) {
            delegate.onStop();
        }
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        // Forwards the fragment's newly created view together with the saved state.
        FragmentDelegate delegate = getDelegate(f);
        if (delegate != null) {
            delegate.onViewCreated(v, savedInstanceState);
        }
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        FragmentDelegate delegate = getDelegate(f);
        if (delegate != null) {
            delegate.onViewDestroyed();
        }
    }
}
