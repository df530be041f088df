/*
 * Runs when a reminder's alarm broadcast arrives: it reads the reminder id from the intent and
 * reloads the stored reminder through LocalMsgManager. It then posts a notification whose tap
 * target is chosen from the reminder, and for a one-time reminder it deletes the stored entry.
 */
package com.quarinex.component.remindmsg;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.quarinex.component.remindmsg.local.LocalMsg;

/**
 * Shows a reminder (LocalMsg) when its alarm goes off. Tapping it opens the reminder's jumpUrl
 * (as a VIEW intent inside the app), or just the app when it has none. A reminder that does not
 * repeat is then forgotten. Must be declared in the manifest.
 */
public class LocalMsgReceiver extends BroadcastReceiver {

    public static final String EXTRA_ID = "local_msg_id";
    private static final String CHANNEL_ID = "local_msg";

    @Override
    public void onReceive(Context context, Intent intent) {
        // 0 is the default for a missing extra; stored reminders never get id 0, so such a
        // broadcast finds nothing and returns.
        long id = intent.getLongExtra(EXTRA_ID, 0);
        LocalMsgManager manager = LocalMsgManager.getInstance(context);
        LocalMsg msg = manager.getLocalMsg(id);
        if (msg == null) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists only updates it, so this is safe to do on
            // every broadcast.
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "提醒", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open;
        if (!TextUtils.isEmpty(msg.getJumpUrl())) {
            open = new Intent(Intent.ACTION_VIEW, Uri.parse(msg.getJumpUrl()));
            // Restricting the VIEW intent to this package means the URL is handled only by the
            // app's own activities.
            open.setPackage(context.getPackageName());
        } else {
            // This may be null when the app has no launcher activity; then the notification gets
            // no tap action.
            open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(msg.getPushContent())
                .setAutoCancel(true);
        if (open != null) {
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The request code follows the reminder id, so the tap intents of different reminders
            // stay separate.
            builder.setContentIntent(PendingIntent.getActivity(context, (int) id, open,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        // The notification id is also the reminder id, so each firing of a repeating reminder
        // replaces its previous notification.
        nm.notify((int) id, builder.build());
        if (msg.getAlarmInterval() <= 0) {
            // A repeating reminder stays stored, so the next firing can still find it.
            manager.removeLocalMsg(id);
        }
    }
}
