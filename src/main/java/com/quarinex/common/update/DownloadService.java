/*
 * Fetches the update APK over HTTP on a worker thread and reports each step as an event on the
 * event bus. onStartCommand reads the UpdateInfo extra and either starts the notifier or passes
 * the info to startDownload. startDownload resolves the target file, sets the downloading flag and
 * starts the thread that runs download. download streams the body into a ".part" file beside the
 * target, renames it when complete, and posts progress, finished, failed or cancelled through
 * post. The volatile currentCall is shared with onDestroy, which cancels it so the worker reports
 * a cancellation.
 */
package com.quarinex.common.update;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.quarinex.common.update.model.DownloadInfo;
import com.quarinex.common.update.model.UpdateInfo;
import com.quarinex.component.eventbus.EventBusHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import app.update.UpdateConstants;
import app.update.notify.UpdateNotifier;
import event.DownloadEvent;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the update APK named in the UpdateInfo extra ("key_download_info") and reports progress as
 * {@link DownloadEvent}s (DownloadInfo state 1 progress, 2 finished, 3 failed, 4 cancelled).
 * Action "quarinex.update.DWONLOAD_START" starts the download (one at a time); action
 * "quarinex.update.DWONLOAD_NOTIFICATION" shows the progress in a notification, which opens the
 * installer when the file is complete. The service stops itself when the download ends.
 */
public class DownloadService extends Service {

    public static final String EXTRA_DOWNLOAD_INFO = "key_download_info";
    public static final String ACTION_START = "quarinex.update.DWONLOAD_START";
    public static final String ACTION_NOTIFICATION = "quarinex.update.DWONLOAD_NOTIFICATION";

    public static final int STATE_PROGRESS = 1;
    public static final int STATE_FINISHED = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_CANCELLED = 4;

    /**
     * The call in flight, written by the worker thread and read by onDestroy on the main thread,
     * so it is volatile. It is null between downloads.
     */
    private volatile Call currentCall;
    /**
     * True from the moment startDownload starts the worker until the worker ends. While it is set,
     * a second ACTION_START is ignored.
     */
    private volatile boolean downloading;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }
        // The extra is read for both actions, but only the start action uses it. A missing extra,
        // or one of another type, becomes null.
        Object extra = intent.getSerializableExtra(EXTRA_DOWNLOAD_INFO);
        UpdateInfo info = extra instanceof UpdateInfo ? (UpdateInfo) extra : null;
        if (ACTION_NOTIFICATION.equals(intent.getAction())) {
            UpdateNotifier.getInstance(getApplicationContext()).start();
        } else if (ACTION_START.equals(intent.getAction()) && info != null && !downloading) {
            startDownload(info);
        }
        // START_NOT_STICKY: if the process is killed, the service is not recreated and the
        // download is not resumed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // The call is copied to a local so the worker's finally cannot null it between the check
        // and the cancel. Cancelling makes the blocking execute or read throw IOException, which
        // download reports as STATE_CANCELLED.
        Call call = currentCall;
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }

    private void startDownload(final UpdateInfo info) {
        final String url = info.getDownlink();
        final File target = apkFile(info);
        // An empty download link, or a folder that cannot be created, fails at once without
        // starting a thread, and the service stops itself.
        if (TextUtils.isEmpty(url) || target == null) {
            post(url, null, 0, STATE_FAILED);
            stopSelf();
            return;
        }
        // The flag is set on the calling thread before the worker starts, so a start delivered
        // right after this one already sees it.
        downloading = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(url, target);
                } finally {
                    // finally runs whether download returns or throws an unchecked exception, so
                    // the flag is always cleared and the service always stopped.
                    downloading = false;
                    stopSelf();
                }
            }
        }, "update-download").start();
    }

    private void download(String url, File target) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        // Bytes go to "<apk>.part" first, so a half-written download never sits under the final
        // name that the notification opens.
        File part = new File(target.getPath() + ".part");
        currentCall = client.newCall(new Request.Builder().url(url).build());
        try (Response response = currentCall.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                post(url, null, 0, STATE_FAILED);
                return;
            }
            // contentLength is -1 when the server sends no length. Every progress value is then 0,
            // so only one progress event is posted.
            long total = body.contentLength();
            long done = 0;
            int lastProgress = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    // An event goes out only when the whole percent changes, so there are at most
                    // 101 progress events. Example: total 2,000,000 and done 1,015,000 give
                    // 1,015,000*100/2,000,000 = 50.
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        post(url, target.getAbsolutePath(), progress, STATE_PROGRESS);
                    }
                }
            }
            // An older file with the same name is removed first so the new download takes its
            // place.
            if (target.exists()) {
                target.delete();
            }
            if (!part.renameTo(target)) {
                post(url, null, 0, STATE_FAILED);
                return;
            }
            post(url, target.getAbsolutePath(), 100, STATE_FINISHED);
        } catch (IOException e) {
            part.delete();
            Call call = currentCall;
            post(url, null, 0, call != null && call.isCanceled() ? STATE_CANCELLED : STATE_FAILED);
        } finally {
            // Cleared in every outcome, so an onDestroy after the download has nothing to cancel.
            currentCall = null;
        }
    }

    /** The APK file for this version, in the app's own download folder (shared through the FileProvider). */
    private File apkFile(UpdateInfo info) {
        // getExternalFilesDir returns null when external storage is unavailable; internal
        // files/apk is used then.
        File dir = getExternalFilesDir("apk");
        if (dir == null) {
            dir = new File(getFilesDir(), "apk");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The version name is used, or the version code when the name is empty. Formatted through
        // APK_FILE_NAME_PATTERN, this means the same version always maps to the same file.
        String version = !TextUtils.isEmpty(info.getVersionname()) ? info.getVersionname()
                : String.valueOf(info.getVersioncode());
        return new File(dir, String.format(UpdateConstants.APK_FILE_NAME_PATTERN, version));
    }

    /**
     * Each event carries a new DownloadInfo. filePath is null for failed and cancelled events, and
     * the absolute target path for progress and finished ones.
     */
    private void post(String url, String filePath, int progress, int state) {
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.setDownloadUrl(url);
        downloadInfo.setFilePath(filePath);
        downloadInfo.setProgress(progress);
        downloadInfo.setState(state);
        EventBusHelper.post(new DownloadEvent(downloadInfo));
    }
}
