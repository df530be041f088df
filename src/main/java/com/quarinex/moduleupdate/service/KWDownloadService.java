/*
 * Runs an APK download as an Android service. onCreate posts a first notification. onStartCommand
 * reads the "link" and "wifi" extras and starts one download, and the downloader's range callback
 * feeds refreshProgress, which moves the notification's progress bar and sends a local broadcast.
 * On success, showDownloadComplete swaps in a tap-to-install notification and either opens the
 * installer at once or, in wifi mode, shows WifiDownloadActivity while the app is in the
 * foreground. On failure, cancelDownload broadcasts an error and removes the notification. Both
 * end paths stop the service, and all steps share the builder, manager, id and mode fields set up
 * in onCreate.
 */
package com.quarinex.moduleupdate.service;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quarinex.component.internal.InternalManager;
import com.quarinex.component.util.ViewUtils;
import com.quarinex.moduleupdate.ApkUtils;
import com.quarinex.moduleupdate.R;
import com.quarinex.moduleupdate.activity.WifiDownloadActivity;
import com.quarinex.moduleupdate.download.ApkDownloader;
import com.quarinex.moduleupdate.model.ApkProgressModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import app.listener2.RangeListener;

public class KWDownloadService extends Service {

    /**
     * One id is used for every notify and cancel call, so each update replaces the same
     * notification entry instead of adding a new one.
     */
    private final int notificationId = 10000;
    private final int maxProgress = 100;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Set from the "wifi" extra; it decides whether a toast appears at start and whether
     * completion opens the installer directly or goes through WifiDownloadActivity.
     */
    private boolean wifiMode;
    /**
     * Holds the URL of the running download; once it is non-empty, later onStartCommand calls do
     * not start another download.
     */
    private String link;

    @Override
    public void onCreate() {
        super.onCreate();
        //Notification::消息栏
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Both resource ids stay 0 when no module updater is registered, and are then passed to
        // setSmallIcon and getString as they are.
        int icon = 0;
        int name = 0;
        if (InternalManager.getInstance() != null && InternalManager.getInstance().getModuleUpdater() != null) {
            icon = InternalManager.getInstance().getModuleUpdater().getNotificationIcon();
            name = InternalManager.getInstance().getModuleUpdater().getNotificationTitle();
        }
        // From Android O, notifications need a channel, so one is created with this fixed id and
        // given to the builder; older versions use the builder without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 需要自己设置新的channelId、name、importance等通知渠道信息
            String channelId = "com.quarinex.moduleupdate.service";
            String channelName = getApplicationContext().getString(R.string.channel_name_version_update);
            createNotificationChannel(notificationManager, channelId, channelName);
            notificationBuilder = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(icon)
                    .setContentTitle(getString(name))
                    .setAutoCancel(true);
        } else {
            notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(icon)
                    .setContentTitle(getString(name))
                    .setAutoCancel(true);
        }
        // The notification is posted on create, before any download starts.
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * 新建通知渠道
     *
     * @param manager NotificationManager实例
     * @param id      渠道id 需要保证唯一
     * @param name    渠道名称
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(NotificationManager manager, String id, String name) {
        // Without a manager no channel is created, but the caller still builds with the channel
        // id.
        if (manager == null) {
            return;
        }
        // Low importance, lights and vibration off and a null sound keep the notification quiet
        // while it is updated many times.
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        //关闭呼吸灯
        channel.enableLights(false);
        //呼吸灯颜色
        channel.setLightColor(Color.RED);
        //关闭震动提醒
        channel.enableVibration(false);
        //锁屏时隐藏通知的敏感内容
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        //在长按桌面图标时显示此渠道的通知
        channel.setShowBadge(true);
        // 设置绕过免打扰模式
        channel.setBypassDnd(true);
        // 设置通知出现时的声音，默认通知是有声音的
        channel.setSound(null, null);
        // Creating a channel whose id already exists does not add a second channel.
        manager.createNotificationChannel(channel);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started service only: returning null means no client can bind to it.
        return null;
    }

    @SuppressLint("CheckResult")
    private void startDownload(String url) {
        // Called by the downloader with byte counts; turns them into a whole percentage and passes
        // changed values on to refreshProgress.
        RangeListener listener = new RangeListener() {
            @Override
            public void onRangeChanged(long currentSize, long totalSize, boolean done) {
                // Multiplying before dividing keeps the integer result exact, e.g. 2,500,000 of
                // 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25.
                int progress = (int) (100 * currentSize / totalSize);
                // While the stored value is still 0, every callback is forwarded; after that only
                // a changed percentage is, so many callbacks at 25 cause one update.
                if (lastProgress == 0 || progress != lastProgress) {
                    lastProgress = progress;
                    ApkProgressModel model = new ApkProgressModel();
                    model.setTotalFileSize(totalSize);
                    model.setCurrentFileSize(currentSize);
                    model.setProgress(progress);
                    refreshProgress(model);
                }
            }
        };
        // The file name comes from the URL with ".apk" appended, placed in the app's download
        // directory, so one URL maps to one file.
        String fileName = ApkUtils.getFileNameFromUrl(url).concat(".apk");
        File dest = new File(ApkUtils.getDownloadDir(this), fileName);
        String host = ApkUtils.getHost(url);
        ApkDownloader downloader = new ApkDownloader(host, listener);
        // The download runs on the computation scheduler and results arrive on the main thread,
        // where the handlers post notifications and start activities.
        downloader
                .download(url, dest)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        showDownloadComplete(file);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Any download error ends the service through cancelDownload; the
                        // throwable itself is not passed on.
                        cancelDownload();
                    }
                });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only a start with a non-null intent while link is empty begins a download; repeated
        // start commands during a download do nothing.
        if (intent != null && TextUtils.isEmpty(link)) {
            link = intent.getStringExtra("link");
            wifiMode = intent.getBooleanExtra("wifi", false);
            startDownload(link);
            if (wifiMode) {
                InternalManager.getInstance().getToast().show(this, R.string.update_text_new_version_toast);
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed; the recreated
        // instance receives a null intent unless start requests are pending, and the check above
        // skips a null intent.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Removing the app's task clears the notification; the download is not stopped here.
        notificationManager.cancel(notificationId);
    }

    public int lastProgress = 0;

    private void refreshProgress(ApkProgressModel progressModel) {
        // Listeners get the percentage first, then the notification shows the bar and a text of
        // current size over total size, both formatted by ApkUtils.
        broadcastProgress(progressModel, false);
        notificationBuilder.setProgress(100, progressModel.getProgress(), false);
        notificationBuilder.setContentText(ApkUtils.formatFileSize(progressModel.getCurrentFileSize()) + "/" + ApkUtils.formatFileSize(progressModel.getTotalFileSize()));
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * Download完成
     */
    private void showDownloadComplete(File file) {
        // A new model set to 100 is broadcast, so listeners see completion even if the last range
        // callback reported less.
        ApkProgressModel model = new ApkProgressModel();
        model.setProgress(100);
        broadcastProgress(model, false);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The file becomes a content Uri through ViewUtils, with the intent passed along, and is
        // typed as an APK so a package installer handles it.
        Uri uri = ViewUtils.getUriForFile(getApplicationContext(), intent, file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        PendingIntent pIntent = PendingIntent.getActivity(this, 0,
                intent, 0);
        notificationBuilder.setContentIntent(pIntent);
        //取消进度条
        notificationManager.cancel(notificationId);
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setContentText(getString(R.string.update_text_download_done));
        //更换最后的通知内容
        notificationManager.notify(notificationId, notificationBuilder.build());
        // In wifi mode the installer is not opened directly: WifiDownloadActivity starts only when
        // the app is not in the background, otherwise only the tappable notification remains.
        if (wifiMode) {
            if (!InternalManager.getInstance().getAppProxy().isAppOnBackground()) {
                WifiDownloadActivity.start(this, file);
            }
        } else {
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is needed because the activity is started from a service, which has no
            // activity task of its own.
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri installUri = ViewUtils.getUriForFile(getApplicationContext(), installIntent, file);
            installIntent.setDataAndType(installUri, "application/vnd.android.package-archive");
            startActivity(installIntent);
        }
        // The service stops after completion, so a later start runs onCreate again with an empty
        // link.
        stopSelf();
    }


    /**
     * 取消下载
     */
    private void cancelDownload() {
        // An error broadcast carries no "content" extra, which lets receivers tell failure from
        // progress.
        broadcastProgress(new ApkProgressModel(), true);
        notificationManager.cancel(notificationId);
        stopSelf();
    }

    private void broadcastProgress(ApkProgressModel progressModel, boolean isError) {
        // The action is the package name plus a fixed suffix, e.g.
        // "com.example.app_config_action_apk_progress", so receivers must register this exact
        // string.
        Intent resultIntent = new Intent(String.format("%s_config_action_apk_progress", getPackageName()));
        if (!isError) {
            resultIntent.putExtra("content", String.valueOf(progressModel.getProgress()));
        }
        // LocalBroadcastManager keeps the broadcast inside this app's process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);
    }
}
