package com.quarinex.component.util.statusbar;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.quarinex.component.R;

/**
 * Status bar styling for pages with a title bar. The usual call makes the status bar transparent,
 * lets the page draw behind it, paints the title bar with a drawable or colour resource (at the
 * given alpha, 0..255) and, when fitTitleBar is true, pads the title bar by the status bar height
 * so its content stays below the status bar. The many method names callers use all hand on to
 * {@link #setStatusBarBackground(Activity, View, int, int, boolean)}.
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    /**
     * The main body, see the class comment. With no title bar the status bar itself takes the
     * resource's colour at the given alpha; below full alpha the page draws behind it.
     */
    public static void setStatusBarBackground(Activity activity, View titleBar, int resId,
                                              int alpha, boolean fitTitleBar) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        alpha = Math.max(0, Math.min(255, alpha));
        if (titleBar == null) {
            int color = resolveColor(activity, resId);
            window.setStatusBarColor(ColorUtils.setAlphaComponent(color,
                    Color.alpha(color) * alpha / 255));
            setDrawBehindStatusBar(window, alpha < 255 || Color.alpha(color) < 255);
            return;
        }
        window.setStatusBarColor(Color.TRANSPARENT);
        setDrawBehindStatusBar(window, true);
        if (resId != 0) {
            Drawable drawable = ContextCompat.getDrawable(activity, resId);
            if (drawable != null) {
                drawable = drawable.mutate();
                drawable.setAlpha(alpha);
                titleBar.setBackground(drawable);
            }
        }
        if (fitTitleBar) {
            fitStatusBar(titleBar);
        }
    }

    public static void setStatusBarBackground(Activity activity, View titleBar, int resId,
                                              boolean fitTitleBar) {
        setStatusBarBackground(activity, titleBar, resId, 255, fitTitleBar);
    }

    public static void setStatusBar(Activity activity, View titleBar, int resId, boolean fit) {
        setStatusBarBackground(activity, titleBar, resId, 255, fit);
    }

    public static void setStatusBar(Activity activity, View titleBar, int resId, int alpha,
                                    boolean fit) {
        setStatusBarBackground(activity, titleBar, resId, alpha, fit);
    }

    public static void setStatusBarDrawable(Activity activity, View titleBar, int resId,
                                            boolean fit) {
        setStatusBarBackground(activity, titleBar, resId, 255, fit);
    }

    public static void setStatusBarDrawable(Activity activity, View titleBar, int resId, int alpha,
                                            boolean fit) {
        setStatusBarBackground(activity, titleBar, resId, alpha, fit);
    }

    public static void setupStatusBar(Activity activity, View titleBar, int resId, boolean fit) {
        setStatusBarBackground(activity, titleBar, resId, 255, fit);
    }

    public static void setupStatusBar(Activity activity, View titleBar, int resId, int alpha,
                                      boolean fit) {
        setStatusBarBackground(activity, titleBar, resId, alpha, fit);
    }

    public static void setTitleBarBackground(Activity activity, View titleBar, int resId,
                                             boolean fit) {
        setStatusBarBackground(activity, titleBar, resId, 255, fit);
    }

    public static void setTitleBarGradient(Activity activity, View titleBar, int resId,
                                           boolean fit) {
        setStatusBarBackground(activity, titleBar, resId, 255, fit);
    }

    public static void applyStatusBar(Activity activity, View titleBar, int resId, boolean fit) {
        setStatusBarBackground(activity, titleBar, resId, 255, fit);
    }

    public static void setGradientTitleBar(Activity activity, View titleBar, int resId, int alpha,
                                           boolean fit) {
        setStatusBarBackground(activity, titleBar, resId, alpha, fit);
    }

    public static void setStatusBarBackgroundAlpha(Activity activity, View titleBar, int resId,
                                                   int alpha, boolean fit) {
        setStatusBarBackground(activity, titleBar, resId, alpha, fit);
    }

    /**
     * colorRes is a colour (or drawable) resource painted behind the title bar and status bar.
     */
    public static void setStatusBarColor(Activity activity, View titleBar, int colorRes,
                                         boolean fit) {
        setStatusBarBackground(activity, titleBar, colorRes, 255, fit);
    }

    public static void setStatusBarColor(Activity activity, View titleBar, int colorRes, int alpha,
                                         boolean fit) {
        setStatusBarBackground(activity, titleBar, colorRes, alpha, fit);
    }

    /**
     * Status bar in colorRes at alpha; a given view is fitted below the status bar.
     */
    public static void setStatusBarColor(Activity activity, int alpha, int colorRes, View fitView) {
        setStatusBarBackground(activity, null, colorRes, alpha, false);
        if (fitView != null) {
            setDrawBehindStatusBar(activity.getWindow(), true);
            fitStatusBar(fitView);
        }
    }

    /**
     * The title bar takes drawableRes; statusBarColor, when not fully transparent, tints the
     * status bar strip above it.
     */
    public static void setupStatusBarColor(Activity activity, View titleBar, int drawableRes,
                                           @ColorInt int statusBarColor, boolean fit) {
        setStatusBarBackground(activity, titleBar, drawableRes, 255, fit);
        if (activity != null && Color.alpha(statusBarColor) > 0) {
            activity.getWindow().setStatusBarColor(statusBarColor);
        }
    }

    /**
     * Dark status bar icons and text, for light title bars.
     */
    public static void setDarkMode(Activity activity) {
        setLightStatusBar(activity, true);
    }

    /**
     * Light (white) status bar icons and text, for dark or coloured title bars.
     */
    public static void setLightMode(Activity activity) {
        setLightStatusBar(activity, false);
    }

    private static void setLightStatusBar(Activity activity, boolean darkContent) {
        if (activity == null || activity.getWindow() == null
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkContent) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    private static void setDrawBehindStatusBar(Window window, boolean behind) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (behind) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Pads the view by the status bar height, once; a fixed height grows by the same amount.
     */
    private static void fitStatusBar(View view) {
        if (Boolean.TRUE.equals(view.getTag(R.id.base_ui_statusbar_fitted))) {
            return;
        }
        int height = getStatusBarHeight(view.getResources());
        view.setTag(R.id.base_ui_statusbar_fitted, Boolean.TRUE);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                view.getPaddingRight(), view.getPaddingBottom());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += height;
            view.setLayoutParams(lp);
        }
    }

    @ColorInt
    private static int resolveColor(Activity activity, int resId) {
        if (resId == 0) {
            return Color.TRANSPARENT;
        }
        try {
            return ContextCompat.getColor(activity, resId);
        } catch (Resources.NotFoundException e) {
            // A drawable resource has no single colour; the status bar stays transparent.
            return Color.TRANSPARENT;
        }
    }
}
