package com.quarinex.component.util;

import android.content.Context;

import com.quarinex.basic.utils.preferences.Preferences;

import app.config4.PreferenceKeys;

/** User settings kept in the app's preferences: the live danmu switch and the push-permission prompts. */
public final class SettingsUtil {

    private static final String FILE = "app_settings";

    private SettingsUtil() {
    }

    /** Whether live comments (danmu) are shown; on unless the user turned them off. */
    public static boolean isDanMuOpen(Context context) {
        return Preferences.getBoolean(context, FILE, PreferenceKeys.danmuSwitchKey, true);
    }

    public static boolean getDanMuStatus(Context context) {
        return isDanMuOpen(context);
    }

    public static void setDanMuOpen(Context context, boolean open) {
        Preferences.putBoolean(context, FILE, PreferenceKeys.danmuSwitchKey, open);
    }

    /** Whether the home-screen "turn on notifications" prompt was already answered. */
    public static boolean isPushNotifyDialogHandled(Context context) {
        return Preferences.getBoolean(context, FILE, PreferenceKeys.homePushNotifyKey, false);
    }

    public static void setPushNotifyDialogHandled(Context context, boolean handled) {
        Preferences.putBoolean(context, FILE, PreferenceKeys.homePushNotifyKey, handled);
    }

    /** Whether the prompt shown on other screens was already answered. */
    public static boolean isSecondaryPushNotifyDialogHandled(Context context) {
        return Preferences.getBoolean(context, FILE, PreferenceKeys.otherPushNotifyKey, false);
    }

    public static void setSecondaryPushNotifyDialogHandled(Context context, boolean handled) {
        Preferences.putBoolean(context, FILE, PreferenceKeys.otherPushNotifyKey, handled);
    }
}
