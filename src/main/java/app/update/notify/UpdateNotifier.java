/*
 * Shows the progress of an app-update download as a notification driven by DownloadEvent posts
 * from the event bus. start registers for events and posts an indeterminate ongoing notification;
 * handleDownloadInfo then updates it, on completion replaces it with a tap-to-install notification
 * and opens the installer, on failure shows an error, and on cancel removes it. Each terminal
 * state calls release, which unregisters and drops the singleton so the next getInstance builds a
 * new one. The builder made in start is reused by the progress and failure branches, so start must
 * run first.
 */
package app.update.notify;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.quarinex.common.update.model.DownloadInfo;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.util.PackageUtils;
import com.daldenia.component.R;

import java.io.File;

import event.DownloadEvent;

/**
 * 更新通知消息的管理器
 *
 */
public class UpdateNotifier {

    /**
     * Replaced by each show method and then mutated in place by handleDownloadInfo; it is null
     * until start runs.
     */
    private NotificationCompat.Builder builder;
    private static UpdateNotifier instance;
    private NotificationManager notificationManager;
    private Context context;
    /**
     * One id for every post, so each notify replaces the previous notification instead of
     * stacking.
     */
    private static final int NOTIFICATION_ID = 1;

    public UpdateNotifier(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
    }

    /**
     * From Android 8 a notification needs an existing channel, so the channel is created first;
     * setProgress(100, 0, true) shows an indeterminate bar until the first progress event.
     */
    private void showProgressNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //如果是android8.0以上,可以配置渠道信息,比如渠道名称, 优先级
            String channelName = context.getString(R.string.channel_name_version_update);
            String channelId = "com.quarinex.common.update.notify.NotifyManager";
            createChannel(notificationManager, channelId, channelName);
            builder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText("正在下载")
                    .setContentTitle(PackageUtils.getCurrentAppName(context))
                    .setOngoing(true);
        } else {
            builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText("正在下载")
                    .setContentTitle(PackageUtils.getCurrentAppName(context))
                    .setOngoing(true);
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(),
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        builder.setProgress(100, 0, true);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Low importance with sound and vibration off keeps progress updates quiet; creating a channel
     * whose id already exists does not add a second one.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createChannel(NotificationManager notificationManager, String channelId, String channelName) {
        if (notificationManager == null) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
        channel.enableLights(false);
        channel.enableVibration(false);
        channel.setLightColor(Color.RED);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        channel.setShowBadge(true);
        channel.setBypassDnd(true);
        channel.setSound(null, null);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Two intents are built for the same APK: one behind the notification so the user can install
     * later, and one started at once.
     */
    private void showDownloadComplete(String filePath) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = context.getString(R.string.channel_name_version_update);
            String channelId = "com.quarinex.common.update.notify.NotifyManager";
            createChannel(notificationManager, channelId, channelName);
            builder = new NotificationCompat.Builder(context, channelId).setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText("下载成功")
                    .setContentTitle(PackageUtils.getCurrentAppName(context))
                    .setAutoCancel(true);
        } else {
            builder = new NotificationCompat.Builder(context).setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText("下载成功")
                    .setContentTitle(PackageUtils.getCurrentAppName(context))
                    .setAutoCancel(true);
        }
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start even when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(getFileUri(context, intent, file), "application/vnd.android.package-archive");
        builder.setContentIntent(PendingIntent
                .getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        notificationManager.notify(NOTIFICATION_ID, builder.build());
        // 安装应用
        intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(getFileUri(context, intent, file),"application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 根据intent和file获取文件uri
     */
    private Uri getFileUri(Context context, Intent intent, File file) {
        Uri fileUri = Uri.parse("");
        if (context == null || file == null) {
            return fileUri;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 7.0版本以上 设置Uri
            fileUri = FileProvider.getUriForFile(
                    context, PackageUtils.getCurrentPackageName(UpdateNotifier.this.context) + ".provider", file);
            if (intent != null) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }

    /**
     * The context is only used when the first instance is created; later calls ignore it until
     * release clears the singleton.
     */
    public static synchronized UpdateNotifier getInstance(Context context) {
        if (instance == null) {
            instance = new UpdateNotifier(context);
        }
        return instance;
    }

    /**
     * 下载结束时调用release去释放这个单例
     */
    public void release() {
        EventBusHelper.unregister(this);
        instance = null;
    }

    public void start() {
        // Must precede any download events, because handleDownloadInfo uses the builder that
        // showProgressNotification creates.
        EventBusHelper.register(UpdateNotifier.this);
        showProgressNotification();
    }

    /**
     * 消息回调的处理在这里
     */
    public void handleDownloadInfo(DownloadInfo data) {
        if (data == null) {
            return;
        }
        // States: 1 progress, 2 finished, 3 failed, 4 cancelled; any other value is ignored. For
        // example progress 42 sets the text to 下载进度：42% and a determinate bar at 42 of 100.
        switch (data.getState()) {
            case 1: //进度。
                // At 100 percent a tap on the notification also dismisses it.
                if (data.getProgress() == 100) {
                    builder.setAutoCancel(true);
                }
                builder.setContentText("下载进度：" + data.getProgress() + "%");
                builder.setProgress(100, data.getProgress(), false);
                notificationManager.notify(NOTIFICATION_ID, builder.build());
                break;
            case 2:
                // The progress notification is removed first; showDownloadComplete then posts a
                // new one under the same id.
                notificationManager.cancel(NOTIFICATION_ID);
                showDownloadComplete(data.getFilePath());
                release();
                break;
            case 3://失败
                builder.setAutoCancel(true);
                builder.setOngoing(false);
                // Zero max and progress remove the bar, and dropping ongoing lets the user swipe
                // the failure notice away.
                builder.setProgress(0, 0, false);
                builder.setContentText("下载失败, 请检查网络");
                notificationManager.notify(NOTIFICATION_ID, builder.build());
                release();
                break;
            case 4://取消。
                builder.setAutoCancel(true);
                notificationManager.cancel(NOTIFICATION_ID);
                release();
                break;
            default:
                break;
        }


    }

    /**
     * Events without download info are dropped before reaching handleDownloadInfo.
     */
    public void onEventMainThread(DownloadEvent event) {

        DownloadInfo data = event.getDownloadInfo();
        if (data == null) {
            return;
        }
        handleDownloadInfo(data);
    }
}
