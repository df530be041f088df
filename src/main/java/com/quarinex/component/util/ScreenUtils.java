/*
 * Converts dp, sp and px using the display metrics of a given context, or of Utils.getApp() when
 * the context is null. It reads display and window sizes and adjusts an activity's orientation and
 * status bar color.
 */
package com.quarinex.component.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.Utils;

/**
 * Screen sizes and unit conversion. The no-argument sizes use the application context; the
 * "screen" sizes are the full display, the "app" sizes the area the app may draw in.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    private static DisplayMetrics metrics(Context context) {
        // A null context falls back to the application context.
        Context ctx = context != null ? context : Utils.getApp();
        return ctx.getResources().getDisplayMetrics();
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel. For example,
        // 10dp at density 2.75 is 27.5, which becomes 28.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context)) + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        // The SP unit scales with the user's font size setting as well as density, so the result
        // can differ from dpToPx for the same number.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context)) + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        // This is the inverse of dpToPx. For example, 100px at density 3 is 33.3, which rounds to
        // 33; a negative px is not rounded symmetrically.
        return (int) (px / metrics(context).density + 0.5f);
    }

    /** Full width of the display in pixels. */
    public static int getScreenWidth(Context context) {
        Point p = realSize(context);
        // When the real size is unavailable, this falls back to the metrics of the resources,
        // which may leave out the system bars.
        return p != null ? p.x : metrics(context).widthPixels;
    }

    /** Full height of the display in pixels, system bars included. */
    public static int getScreenHeight(Context context) {
        Point p = realSize(context);
        return p != null ? p.y : metrics(context).heightPixels;
    }

    public static int getScreenWidth() {
        return getScreenWidth(null);
    }

    public static int getScreenHeight() {
        return getScreenHeight(null);
    }

    /** Width the app may draw in, in pixels. */
    public static int getAppScreenWidth() {
        return metrics(null).widthPixels;
    }

    /** Height the app may draw in (without the navigation bar), in pixels. */
    public static int getAppScreenHeight() {
        return metrics(null).heightPixels;
    }

    @SuppressWarnings("deprecation")
    private static Point realSize(Context context) {
        Context ctx = context != null ? context : Utils.getApp();
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return null;
        }
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        // A zero size is reported as null, so callers fall back to the display metrics.
        return point.x > 0 && point.y > 0 ? point : null;
    }

    public static void setScreenPortrait(Activity activity) {
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // Below Lollipop the status bar color cannot be set, so the call does nothing.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent status flag must be cleared and the system-bar-backgrounds flag set, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = (context != null ? context : Utils.getApp()).getResources();
        // The height is read from the framework's own dimension resource by name; if the lookup
        // finds nothing, the result is 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
