/*
 * Keeps a socket connection alive from a started service that runs in the foreground. On creation
 * it observes the app-wide login event with no lifecycle owner. Every value it emits, true or
 * false, re-posts the foreground notification and asks GoSocketManager to connect. The
 * notification is built per API level: API 18 to 25 also start a helper service, and API 26 and up
 * use a named channel. onDestroy undoes the setup in turn: it cancels the notification, drops the
 * observer and closes the socket client.
 */
package com.quarinex.kidgroupchat.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.Observer;

import com.quarinex.basic.app.AppViewModel;
import com.quarinex.basic.app.UVBaseApplication;
import com.quarinex.kidgroupchat.external.GoSocketManager;
import com.daldenia.component.gosocket.R;

public class GoSocketService extends Service {

    /**
     * Shared by this service and ForegroundGuardService, which both post their foreground
     * notifications under this id; onDestroy cancels it.
     */
    private static final int NOTIFICATION_ID = 3418261;
    private static final String SOCKET_SUFFIX = ".socket";
    /**
     * Kept so onDestroy can remove this exact instance. observeForever has no lifecycle owner, so
     * without removal the observer would keep this service referenced and keep reacting to login
     * events.
     */
    private Observer<Boolean> loginObserver;

    @Override
    public void onCreate() {
        super.onCreate();
        observeLoginEvent();
    }

    private void observeLoginEvent() {
        UVBaseApplication.Companion.getInstance().getAppViewModelProvider().get(AppViewModel.class).getLoginEvent()
                .observeForever(loginObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean login) {
                // The emitted value itself is ignored, so both login and logout refresh the
                // notification and call connect.
                refreshForeground(GoSocketService.this);
                GoSocketManager.getInstance().connect(GoSocketService.this);
            }
        });
    }

    public static void refreshForeground(GoSocketService service) {
        service.startForegroundNotification();
    }

    private void startForegroundNotification() {
        // Below API 18 and from 18 to 25 an empty Notification is posted; only the 18 to 25 range
        // also starts the guard service.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            //Android4.3以下
            startForeground(NOTIFICATION_ID, new Notification());
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            //Android4.3 - Android8.0，另启动 ForegroundGuardService
            startForeground(NOTIFICATION_ID, new Notification());
            startService(new Intent(this, ForegroundGuardService.class));
        } else {
            //Android8.0以上，创建"正在运行"的通知渠道后启动前台通知
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // The channel id is the package name plus ".socket", e.g. com.example.app gives
                // com.example.app.socket. Creating a channel again with the same id does not add a
                // second channel.
                String channelId = channelId(this);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String channelName;
                    GoSocketManager.UserInfoProvider userInfoProvider = GoSocketManager.getInstance().userInfoProvider;
                    if (userInfoProvider != null) {
                        // The channel label is the provider's app name, or the app_name string
                        // resource when no provider is set, followed by the suffix 正在运行.
                        channelName = userInfoProvider.getAppName();
                    } else {
                        channelName = this.getResources().getString(R.string.app_name);
                    }
                    NotificationChannel mChannel = new NotificationChannel(channelId, channelName + "正在运行", NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(mChannel);
                }

                // The builder is given only the channel and sets no title, text or icon.
                Notification notification = new NotificationCompat.Builder(this, channelId).build();
                startForeground(NOTIFICATION_ID, notification);
            }
        }
    }

    private static String channelId(Context context) {
        return context.getPackageName() + SOCKET_SUFFIX;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the incoming
        // intent is not read.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
        if (loginObserver != null) {
            UVBaseApplication.Companion.getInstance().getAppViewModelProvider().get(AppViewModel.class).getLoginEvent()
                    .removeObserver(loginObserver);
        }
        // The observer is already removed at this point, so no further login event can call
        // connect on this service after the client is closed.
        GoSocketManager.closeClient();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    /**
     * API 18 - 25 上启动前台通知后立即将其移除并停止自身
     */
    public static class ForegroundGuardService extends Service {
        public ForegroundGuardService() {
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            startForeground(NOTIFICATION_ID, new Notification());
            stopForeground(true);
            stopSelf();
            // The service has already asked to stop, so the returned start mode is the default one
            // from Service.
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
