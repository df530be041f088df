package com.quarinex.component.h5.mvp;

import android.text.TextUtils;

import java.lang.ref.WeakReference;

/**
 * Presenter of an H5 page: hands the page's requests (alerts, closing, scrolling) to the attached
 * view, and keeps the channel configuration the page last sent. Calls made while no view is
 * attached are dropped.
 */
public class H5Presenter {

    private WeakReference<H5View> viewRef;
    private String channelConfig;

    public void attachView(H5View view) {
        viewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public H5View getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }

    public void finishPage() {
        H5View view = getView();
        if (view != null) {
            view.gofinish();
        }
    }

    public void showAlert(String message) {
        H5View view = getView();
        if (view != null && !TextUtils.isEmpty(message)) {
            view.onJsAlert(message);
        }
    }

    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        H5View view = getView();
        if (view != null) {
            view.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * The page's channel configuration (a JSON text); null clears it.
     */
    public void setChannelConfig(String channelConfig) {
        this.channelConfig = channelConfig;
    }

    public String getChannelConfig() {
        return channelConfig;
    }
}
