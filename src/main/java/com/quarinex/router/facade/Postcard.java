package com.quarinex.router.facade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.quarinex.router.Router;
import com.quarinex.router.facade.callback.NavCallback;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One navigation: the path as given to Router.build, the route key resolved from it, and the
 * extras that go to the target (as Intent extras or Fragment arguments).
 */
public final class Postcard {

    private String path;
    private String destinationKey;
    private Class<?> destination;
    private final Bundle extras = new Bundle();
    /** Transition options for startActivity; no caller sets any, so this stays null. */
    private Bundle optionsBundle;
    private boolean skip;

    public Postcard(String path) {
        this.path = path;
    }

    /**
     * The path as given to build() (after any interceptor rewrote it), e.g. a full URL.
     */
    public String getPath() {
        return path;
    }

    /**
     * Replaces the path; the router resolves the route key again from the new path.
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The route key the path resolved to, e.g. "minehomepage" for
     * "https://app.store.example?cmd=minehomepage".
     */
    public String getDestinationKey() {
        return destinationKey;
    }

    public void setDestinationKey(String destinationKey) {
        this.destinationKey = destinationKey;
    }

    /**
     * The class the key was found for, or null before lookup or when the key is unknown.
     */
    public Class<?> getDestination() {
        return destination;
    }

    public void setDestination(Class<?> destination) {
        this.destination = destination;
    }

    /**
     * Never null; the query parameters of a URL path are already in it. Changes to the returned
     * Bundle go with the navigation.
     */
    public Bundle getExtras() {
        return extras;
    }

    public Bundle getOptionsBundle() {
        return optionsBundle;
    }

    public boolean isSkip() {
        return skip;
    }

    /**
     * Resolve only: no interceptors, no degrade service, and an Activity target is not started.
     * A Fragment target is still created and returned from navigation().
     */
    public Postcard skip() {
        this.skip = true;
        return this;
    }

    public Postcard with(Bundle bundle) {
        if (bundle != null) {
            extras.putAll(bundle);
        }
        return this;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withLong(String key, long value) {
        extras.putLong(key, value);
        return this;
    }

    public Postcard withSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public Postcard withParcelable(String key, Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }

    public Postcard withParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
        extras.putParcelableArrayList(key, value);
        return this;
    }

    /**
     * Starts an Activity target and returns null, or returns a new instance of a Fragment target.
     */
    public Object navigation(Context context) {
        return Router.getInstance().navigation(context, this, -1, null);
    }

    /**
     * Like navigation(Context), but an Activity target is started for a result.
     */
    public Object navigation(Activity activity, int requestCode) {
        return Router.getInstance().navigation(activity, this, requestCode, null);
    }

    public Object navigation(Context context, NavCallback callback) {
        return Router.getInstance().navigation(context, this, -1, callback);
    }
}
