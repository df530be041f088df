package download;

import transfer.TransferTask;

/**
 * Told on the main thread how one download goes: started, progress, then succeeded (with the
 * saved file in the task), failed (with a message) or cancelled.
 */
public interface DownloadListener {

    void onDownloadStarted(String taskId);

    void onDownloadProgress(String taskId, long currentSize, long totalSize, int progress);

    void onDownloadSucceed(String taskId, TransferTask callbackTask);

    void onDownloadFailed(String taskId, TransferTask callbackTask, String error);

    void onDownloadCanceled(String taskId);
}
