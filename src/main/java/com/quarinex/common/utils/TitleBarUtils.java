/*
 * Configures TitleBarLayout views for activities. Most overloads are thin shortcuts into
 * setupTitleBarFull, which sets title, white text, a background colour and optionally a 48dp back
 * button that finishes the activity, or into setupTitleBarWithClick, which leaves the background
 * alone and lets the caller supply the back button's click. setupPlainTitleBar, setupBlackTitleBar
 * and setupDarkStatusTitleBar set themselves up directly with their own text colour and back icon.
 * The last four methods all route to StatusBarHelper to paint a title area with a drawable.
 */
package com.quarinex.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quarinex.component.R;
import com.quarinex.component.util.ScreenUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarAction;
import com.quarinex.component.view.titlebar.TitleBarLayout;

/**
 * titlebar 配置
 */
public class TitleBarUtils {

    /**
     * Theme background, white title and a back button that finishes the activity, with no extra
     * action.
     */
    public static void setupTitleBar(TitleBarLayout titleBarLayout,
                                     Activity activity,
                                     String title) {

        setupTitleBarFull(titleBarLayout, activity, title,
                R.color.theme_title_bar_bg_color, null, true);
    }

    /**
     * 使用配置的颜色
     */
    public static void setupTitleBarWithColor(TitleBarLayout titleBarLayout,
                                              Activity activity,
                                              String title,
                                              int bgColor) {

        // bgColor must be a colour resource id, since setupTitleBarFull resolves it with
        // ContextCompat.getColor; a raw ARGB value would not resolve.
        setupTitleBarFull(titleBarLayout, activity, title, bgColor, null, true);
    }

    /**
     * Shared worker for the setupTitleBar* shortcuts; bgColor is a colour resource id and
     * actionLeft, when non-null, is added through addAction.
     */
    public static void setupTitleBarFull(TitleBarLayout titleBarLayout,
                                         final Activity activity,
                                         String title,
                                         int bgColor,
                                         TitleBarAction actionLeft,
                                         boolean isNavigation) {

        titleBarLayout.setTitle(title);
        titleBarLayout.setTitleTextColor(Color.WHITE);
        // The resource id is resolved against the activity's context here, so the colour follows
        // its theme resources.
        titleBarLayout.setBackgroundColor(ContextCompat.getColor(activity, bgColor));

        if (isNavigation) {
            // Width and icon are set before the listener; all back buttons in this class use the
            // same 48dp width.
            titleBarLayout.setNavigationWidth(ScreenUtils.dp2px(activity, 48f));
            titleBarLayout.setNavigationIcon(R.drawable.ls_icon_back);
            titleBarLayout.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The default back button finishes the activity outright instead of going
                    // through back-press handling.
                    activity.finish();
                }
            });
        }

        if (actionLeft != null) {
            titleBarLayout.addAction(actionLeft);
        }
    }

    /**
     * 设置bar实现
     */
    public static void setupTitleBarWithNav(TitleBarLayout titleBarLayout,
                                            Activity activity,
                                            String title,
                                            int backgroundColor,
                                            boolean isNavigation) {

        // Same as setupTitleBarWithColor but lets the caller hide the back button.
        setupTitleBarFull(titleBarLayout, activity, title, backgroundColor, null, isNavigation);
    }

    public static void setupTitleBarWithAction(TitleBarLayout titleBarLayout,
                                               Activity activity,
                                               String title,
                                               TitleBarAction action) {

        // Theme background with one extra action and the finishing back button.
        setupTitleBarFull(titleBarLayout, activity, title,
                R.color.theme_title_bar_bg_color, action, true);
    }

    public static void setupTitleBarWithActionNav(TitleBarLayout titleBarLayout,
                                                  Activity activity,
                                                  String title,
                                                  TitleBarAction action,
                                                  boolean isNavigation) {

        // Theme background, optional action and a back button that can be hidden.
        setupTitleBarFull(titleBarLayout, activity, title,
                R.color.theme_title_bar_bg_color, action, isNavigation);
    }

    public static void setupTitleBarNav(TitleBarLayout titleBarLayout,
                                        Activity activity,
                                        String title,
                                        boolean isNavigation) {
        // Theme background with no action and a back button that can be hidden.
        setupTitleBarFull(titleBarLayout, activity, title,
                R.color.theme_title_bar_bg_color, null, isNavigation);
    }

    /**
     * 带返回的标题栏
     */
    public static void setupBackTitleBar(TitleBarLayout titleBarLayout, final Activity activity, String title) {
        // Back goes through onBackPressed rather than finish, so the activity's own back handling
        // still runs.
        setupTitleBarBackPress(titleBarLayout, activity, title, null, true);
    }

    /**
     * 带返回的标题栏(可自定义是否显示返回按钮和右侧按钮)
     */
    public static void setupTitleBarWithClick(TitleBarLayout titleBarLayout,
                                              final Activity activity,
                                              String title,
                                              View.OnClickListener clickListener,
                                              TitleBarAction actionRight,
                                              boolean isNavigation) {

        // Unlike setupTitleBarFull, no background colour is set here, so the layout keeps whatever
        // it already has.
        titleBarLayout.setTitle(title);
        titleBarLayout.setTitleTextColor(Color.WHITE);

        if (isNavigation) {
            titleBarLayout.setNavigationWidth(ScreenUtils.dp2px(activity, 48f));
            titleBarLayout.setNavigationIcon(R.drawable.ls_icon_back);
            // clickListener is installed as given; if it is null the back icon still shows.
            titleBarLayout.setNavigationOnClickListener(clickListener);
        }

        if (actionRight != null) {
            titleBarLayout.addAction(actionRight);
        }
    }

    public static void setupTitleBarBackPress(TitleBarLayout titleBarLayout,
                                              final Activity activity,
                                              String title,
                                              TitleBarAction action,
                                              boolean isNavigation) {
        // Wraps onBackPressed in a listener and reuses setupTitleBarWithClick, so the bar keeps
        // its existing background.
        setupTitleBarWithClick(titleBarLayout, activity, title, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        }, action, isNavigation);

    }

    /**
     * 普通标题（可自定义）
     */
    public static void setupPlainTitleBar(TitleBarLayout titleBarLayout,
                                          final Activity activity,
                                          String title,
                                          TitleBarAction action,
                                          boolean isNavigation) {

        // Same result as setupTitleBarFull minus the background colour.
        titleBarLayout.setTitle(title);
        titleBarLayout.setTitleTextColor(Color.WHITE);

        if (isNavigation) {
            titleBarLayout.setNavigationWidth(ScreenUtils.dp2px(activity, 48f));
            titleBarLayout.setNavigationIcon(R.drawable.ls_icon_back);
            titleBarLayout.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }

        if (action != null) {
            titleBarLayout.addAction(action);
        }
    }

    /**
     * 黑色标题栏（可自定义）
     */
    public static void setupBlackTitleBar(TitleBarLayout titleBarLayout,
                                          final Activity activity,
                                          String title,
                                          TitleBarAction actionRight,
                                          boolean isNavigation) {

        titleBarLayout.setTitle(title);
        // Black text paired with a black back icon, for light backgrounds.
        titleBarLayout.setTitleTextColor(Color.BLACK);//色彩

        if (isNavigation) {
            titleBarLayout.setNavigationWidth(ScreenUtils.dp2px(activity, 48f));
            titleBarLayout.setNavigationIcon(R.drawable.title_back_black);//黑色返回按钮
            titleBarLayout.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }

        if (actionRight != null) {
            titleBarLayout.addAction(actionRight);
        }
    }

    /**
     * 深色标题栏
     */
    public static void setupDarkStatusTitleBar(TitleBarLayout titleBarLayout, final Activity activity, String title, TitleBarAction actionRight, boolean isNavigation) {
        // Title colour comes from a theme resource instead of a fixed white or black.
        titleBarLayout.setTitle(title);
        titleBarLayout.setTitleTextColor(activity.getResources().getColor(R.color.theme_title_bar_text_color));
        // Switches the status bar to dark mode even when no back button is shown.
        StatusBarHelper.setDarkMode(activity);
        if (isNavigation) {
            titleBarLayout.setNavigationWidth(ScreenUtils.dp2px(activity, 48f));
            titleBarLayout.setNavigationIcon(R.drawable.ls_icon_back_black);
            // The divider colour is set only together with the back button, so a bar without
            // navigation keeps its existing divider.
            titleBarLayout.setDividerColor(activity.getResources().getColor(R.color.theme_primary_cutoff_color));
            titleBarLayout.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }

        if (actionRight != null) {
            titleBarLayout.addAction(actionRight);
        }
    }

    /**
     * setupTitleBar with an action and a choice of the back button: the theme colour and a back
     * button that finishes the activity.
     */
    public static void setupTitleBar(TitleBarLayout titleBarLayout,
                                     Activity activity,
                                     String title,
                                     TitleBarAction action,
                                     boolean isNavigation) {
        // Same as setupTitleBarWithActionNav; kept as a shorter overload name.
        setupTitleBarWithActionNav(titleBarLayout, activity, title, action, isNavigation);
    }

    public static void initTitleBar(TitleBarLayout titleBarLayout,
                                    Activity activity,
                                    String title,
                                    TitleBarAction action,
                                    boolean isNavigation) {
        // Another name for setupTitleBarWithActionNav, with identical behaviour.
        setupTitleBarWithActionNav(titleBarLayout, activity, title, action, isNavigation);
    }

    /**
     * The back button runs clickListener instead of finishing the activity.
     */
    public static void initTitleBar(TitleBarLayout titleBarLayout,
                                    Activity activity,
                                    String title,
                                    View.OnClickListener clickListener,
                                    TitleBarAction actionRight,
                                    boolean isNavigation) {
        // Delegates unchanged, so the background is left as it is.
        setupTitleBarWithClick(titleBarLayout, activity, title, clickListener, actionRight, isNavigation);
    }

    /**
     * Paints a title layout (and the transparent status bar above it) with a drawable resource;
     * fit pads the layout by the status bar height.
     */
    public static void applyBackground(Activity activity, View titleLayout, int drawableRes, boolean fit) {
        StatusBarHelper.setStatusBarBackground(activity, titleLayout, drawableRes, fit);
    }

    public static void applyGradientBackground(Activity activity, View titleLayout, int drawableRes, boolean fit) {
        // Identical to applyBackground; the name alone does not make the drawable a gradient.
        applyBackground(activity, titleLayout, drawableRes, fit);
    }

    public static void setPlainTitleBar(Activity activity, View titleLayout, int drawableRes, boolean fit) {
        // Identical to applyBackground.
        applyBackground(activity, titleLayout, drawableRes, fit);
    }

    public static void setGradientTitleBar(Activity activity, View titleLayout, int drawableRes, boolean fit) {
        // Identical to applyBackground.
        applyBackground(activity, titleLayout, drawableRes, fit);
    }
}
