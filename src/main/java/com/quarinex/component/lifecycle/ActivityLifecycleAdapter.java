package com.quarinex.component.lifecycle;

/**
 * ActivityLifecycleCallbacks with empty bodies, so a subclass overrides only what it needs; the
 * same as ActivityLifecycleCallbacksAdapter under the name the group chat socket uses.
 */
public abstract class ActivityLifecycleAdapter extends ActivityLifecycleCallbacksAdapter {
}
