package com.quarinex.component.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

/**
 * Status bar colour, icon mode and translucent ("draw behind the status bar") layouts. For the
 * translucent layouts a title bar view may be given: it gets the drawable as background and, when
 * {@code fitTitleBar} is true, a top padding of the status bar height so its background reaches under
 * the status bar. StatusBarUtil hands its calls on to this class.
 */
public final class StatusBarUtils {

    private static final int TAG_PADDED = 0x7f0a5b01;

    private StatusBarUtils() {
    }

    private static boolean usable(Activity activity) {
        return activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** Solid status bar of that colour; icons turn dark on a light colour. */
    public static void setStatusBarColor(Activity activity, int color) {
        if (!usable(activity)) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setDarkIcons(activity, ColorUtils.calculateLuminance(color | 0xFF000000) > 0.5);
    }

    /** {@code dark} true gives dark status bar icons and text (for light backgrounds), false light ones. */
    public static void setDarkIcons(Activity activity, boolean dark) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /** Transparent status bar with the content laid out behind it. */
    public static void setTranslucent(Activity activity) {
        setTranslucent(activity, null);
    }

    /** As {@link #setTranslucent(Activity)}, padding {@code topView} (if any) below the status bar. */
    public static void setTranslucent(Activity activity, View topView) {
        if (!usable(activity)) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (topView != null) {
            padTop(topView);
        }
    }

    /** The default look of app screens: translucent status bar with light icons. */
    public static void applyStatusBar(Activity activity) {
        setTranslucent(activity);
        setDarkIcons(activity, false);
    }

    /** Translucent status bar over a title bar with the given background; light icons. */
    public static void setupStatusBar(Activity activity, View titleBar, int drawableRes, boolean fitTitleBar) {
        applyTitleBar(activity, titleBar, drawableRes, 255, fitTitleBar);
        setDarkIcons(activity, false);
    }

    /** Translucent status bar over a light title bar; dark icons. */
    public static void translucentLight(Activity activity, View titleBar, int drawableRes, boolean fitTitleBar) {
        applyTitleBar(activity, titleBar, drawableRes, 255, fitTitleBar);
        setDarkIcons(activity, true);
    }

    /** Translucent status bar over a gradient title bar; light icons. */
    public static void translucentGradient(Activity activity, View titleBar, int drawableRes, boolean fitTitleBar) {
        applyTitleBar(activity, titleBar, drawableRes, 255, fitTitleBar);
        setDarkIcons(activity, false);
    }

    /**
     * Title bar background fading in with scrolling: {@code alpha} 0 (transparent) to 255 (opaque).
     * Icons stay light while the bar is mostly transparent and turn dark once it is mostly shown only
     * when the drawable is light; for a gradient they stay light.
     */
    public static void setTitleBarGradient(Activity activity, View titleBar, int drawableRes, int alpha,
                                           boolean fitTitleBar) {
        applyTitleBar(activity, titleBar, drawableRes, alpha, fitTitleBar);
        setDarkIcons(activity, false);
    }

    private static void applyTitleBar(Activity activity, View titleBar, int drawableRes, int alpha,
                                      boolean fitTitleBar) {
        setTranslucent(activity);
        if (titleBar == null) {
            return;
        }
        if (drawableRes != 0) {
            Drawable drawable = ContextCompat.getDrawable(titleBar.getContext(), drawableRes);
            if (drawable != null) {
                drawable = drawable.mutate();
                drawable.setAlpha(Math.max(0, Math.min(255, alpha)));
                titleBar.setBackground(drawable);
            }
        }
        if (fitTitleBar) {
            padTop(titleBar);
        }
    }

    /** Adds the status bar height to the view's top padding (once per view) and to a fixed height. */
    private static void padTop(View view) {
        if (Boolean.TRUE.equals(view.getTag(TAG_PADDED))) {
            return;
        }
        int h = ScreenUtils.getStatusBarHeight(view.getContext());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + h, view.getPaddingRight(), view.getPaddingBottom());
        android.view.ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += h;
            view.setLayoutParams(lp);
        }
        view.setTag(TAG_PADDED, Boolean.TRUE);
    }

    public static int getStatusBarHeight() {
        return ScreenUtils.getStatusBarHeight(null);
    }
}
