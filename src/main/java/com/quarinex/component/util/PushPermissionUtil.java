package com.quarinex.component.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/** When to ask the user to turn on notifications, and the way to the system settings for it. */
public final class PushPermissionUtil {

    private PushPermissionUtil() {
    }

    /** Notifications are off and the home-screen prompt was not answered yet. */
    public static boolean shouldShowPushNotifyDialog(Context context) {
        return !NotificationUtil.isNotificationEnabled(context) && !SettingsUtil.isPushNotifyDialogHandled(context);
    }

    /** Notifications are off and the prompt for other screens was not answered yet. */
    public static boolean shouldShowSecondaryPushNotifyDialog(Context context) {
        return !NotificationUtil.isNotificationEnabled(context)
                && !SettingsUtil.isSecondaryPushNotifyDialogHandled(context);
    }

    /** Opens the app's notification settings, or its details page where that screen is missing. */
    public static void openNotificationSettings(Context context) {
        if (context == null) {
            return;
        }
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(details);
        }
    }
}
