/*
 * Reports whether the app may post notifications, using NotificationManagerCompat. A null context
 * yields false.
 */
package com.quarinex.component.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Notification permission state of the app. */
public final class NotificationUtil {

    private NotificationUtil() {
    }

    public static boolean isNotificationEnabled(Context context) {
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
