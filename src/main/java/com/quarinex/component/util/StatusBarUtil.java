package com.quarinex.component.util;

import android.app.Activity;
import android.view.View;

/** Other name of {@link StatusBarUtils}; hands every call on to it. */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /** {@code darkMode} true gives dark status bar icons, false light ones. */
    public static void setStatusBarDarkMode(Activity activity, boolean darkMode) {
        StatusBarUtils.setDarkIcons(activity, darkMode);
    }

    /** Dark icons, for a light status bar. */
    public static void setLightStatusBar(Activity activity) {
        StatusBarUtils.setDarkIcons(activity, true);
    }

    public static void setColor(Activity activity, int color) {
        StatusBarUtils.setStatusBarColor(activity, color);
    }

    public static void setStatusBarDrawable(Activity activity, View titleBar, int drawableRes, boolean fitTitleBar) {
        StatusBarUtils.setupStatusBar(activity, titleBar, drawableRes, fitTitleBar);
    }

    /** As {@link #setStatusBarDrawable}, with a transparent title bar drawable. */
    public static void setStatusBarDrawableTranslucent(Activity activity, View titleBar, int drawableRes,
                                                       boolean fitTitleBar) {
        StatusBarUtils.setupStatusBar(activity, titleBar, drawableRes, fitTitleBar);
    }

    public static int getStatusBarHeight() {
        return StatusBarUtils.getStatusBarHeight();
    }
}
