/*
 * Foreground service whose only work is to post an ongoing, low-importance notification when
 * created and to remove it when destroyed. onStartCommand returns START_NOT_STICKY, so the system
 * doesn't recreate the service after killing its process, and onBind returns null, so it can be
 * started but not bound.
 */
package com.daldenia.app.live.stream.rtmp.pili;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

/**
 * 直播推流期间的保活服务：以前台服务和常驻通知让进程在切到后台时继续推流。
 * Started and stopped by LiveManager; must be declared in the manifest.
 */
public class KeepAppAliveService extends Service {
    private static final String CHANNEL_ID = "live_keep_alive";
    private static final int NOTIFICATION_ID = 0x11A5;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per service instance; further start requests only reach onStartCommand.
        startForeground(NOTIFICATION_ID, buildNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // true removes the notification together with the foreground state.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private Notification buildNotification() {
        Notification.Builder builder;
        // From API 26 a notification needs a channel; it is created on the first build and reused
        // afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "直播", NotificationManager.IMPORTANCE_LOW));
            }
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        // The app's own launcher icon serves as the small icon.
        return builder.setSmallIcon(getApplicationInfo().icon)
                .setContentTitle("正在直播")
                .setContentText("直播进行中，请勿关闭应用")
                .setOngoing(true)
                .build();
    }
}
