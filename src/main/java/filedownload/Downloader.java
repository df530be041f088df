package filedownload;

import android.os.Handler;
import android.os.Looper;

import com.quarinex.fileupdownload.file.KWFileType;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import download.DownloadListener;
import transfer.TransferTask;

/**
 * Downloads a file (blocking; call it off the main thread).
 */
public interface Downloader {

    /** saves the content of url into target and returns target */
    File download(String url, File target) throws IOException;

    /**
     * Saves the content of url into the file at path on a background thread; listener is told on
     * the main thread.
     */
    default void download(KWFileType fileType, final String url, final String path, final DownloadListener listener) {
        final String taskId = UUID.randomUUID().toString();
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onDownloadStarted(taskId));
        new Thread(() -> {
            try {
                File file = download(url, new File(path));
                final TransferTask task = new TransferTask(taskId, url, file.getPath());
                final long size = file.length();
                main.post(() -> {
                    listener.onDownloadProgress(taskId, size, size, 100);
                    listener.onDownloadSucceed(taskId, task);
                });
            } catch (IOException e) {
                main.post(() -> listener.onDownloadFailed(taskId, new TransferTask(taskId, url, path), e.getMessage()));
            }
        }, "download-" + taskId).start();
    }
}
