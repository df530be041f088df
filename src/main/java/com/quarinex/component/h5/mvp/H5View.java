package com.quarinex.component.h5.mvp;

/**
 * The H5 page as its presenter sees it.
 */
public interface H5View {

    /**
     * Shows a message the page raised with alert().
     */
    void onJsAlert(String message);

    /**
     * Closes the page (the page asked to, e.g. alert("com.daldenia.app.action.finish")).
     */
    void gofinish();

    void onScrollChanged(int l, int t, int oldl, int oldt);

    int getCheckInState();

    void setCheckInState(int checkInState);
}
