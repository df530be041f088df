/*
 * Drains the shared print queue one job at a time. onStartCommand posts the foreground
 * notification and calls printNext unless a job is already running. Each printer callback calls
 * printNext again, and an empty queue ends the run with stopSelf. The printing flag stops a second
 * start from beginning a parallel chain while a job is in flight.
 */
package com.quarinex.printer.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.quarinex.printer.base.model.OrderListBean;
import com.quarinex.printer.luanch.PrinterLauncher;

import toast.ToastUtils;
import printer.PrinterCallback;
import printerapi.Printer;
import printqueue.PrintQueueProvider;

/**
 * The print service that H5 pages start (action "com.quarinex.lsgc.print") after putting a job in
 * the print queue: it prints the queued jobs one after another on the selected printer
 * (PrinterLauncher) and stops when the queue is empty. A failed job is told in a toast.
 */
public class PrintService extends Service {

    private static final int NOTIFICATION_ID = 3418262;
    private static final String CHANNEL_SUFFIX = ".print";

    private boolean printing;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForegroundNotification();
        // A start that arrives mid-job only shows the notification; the running chain will poll
        // the newly queued job itself.
        if (!printing) {
            printNext();
        }
        // The system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    private void printNext() {
        OrderListBean job = PrintQueueProvider.getMTQueue().poll();
        if (job == null) {
            printing = false;
            stopSelf();
            return;
        }
        printing = true;
        Printer printer = PrinterLauncher.getPrinter();
        // With no printer the job is dropped with a toast and the next one is tried, so a device
        // with no usable printer empties the whole queue.
        if (printer == null) {
            ToastUtils.show(this, "打印失败：没有可用的打印机");
            printNext();
            return;
        }
        printer.printText(job.getPrintBeans(), new PrinterCallback() {
            @Override
            public void onSuccess() {
                printNext();
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.show(PrintService.this, "打印失败：" + message);
                printNext();
            }

            @Override
            public void onPrinting() {
            }
        });
    }

    private void startForegroundNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        String channelId = getPackageName() + CHANNEL_SUFFIX;
        // Channels exist only from Android O, where a notification without a registered channel is
        // not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId, "打印",
                    NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setContentTitle("正在打印")
                .build();
        startForeground(NOTIFICATION_ID, notification);
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it is only ever started.
        return null;
    }
}
