/*
 * Gives each activity that is both a cache provider and a KidBaseActivity a ScreenshotDelegate
 * under a fixed key, and attaches no fragment callbacks.
 */
package com.quarinex.component.lifecycle;

import androidx.fragment.app.FragmentManager;

import com.quarinex.component.base.KidBaseActivity;
import com.quarinex.component.lifecycle.delegate.ActivityDelegate;
import com.quarinex.component.lifecycle.delegate.ScreenshotDelegate;

import java.util.List;

public class ScreenshotActivityLifecycle extends KWBaseActivityLifecycle {

    /**
     * Public and non-final: reassigning it changes the key for later lookups, so delegates stored
     * under the old key are no longer found.
     */
    public static String cacheKey = "kw_activity_screenshot_delegate";
    @Override
    public String getCacheKey() {
        return cacheKey;
    }

    @Override
    public ActivityDelegate createDelegate(KidBaseActivity activity) {
        return new ScreenshotDelegate(activity);
    }

    @Override
    public List<FragmentManager.FragmentLifecycleCallbacks> getFragmentCallbacks() {
        // Null makes the base class skip fragment registration.
        return null;
    }
}
