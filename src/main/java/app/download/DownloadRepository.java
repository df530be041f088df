/*
 * Declares a store of download tasks that keeps queued and completed tasks apart, with lookups by
 * URL, enqueueing, marking a task completed, removal, clearing and listener registration.
 */
package app.download;

import java.util.List;

import app.downloadcore.DownloadListener2;
import app.downloadcore.DownloadTask;

public interface DownloadRepository {

    void addListener(DownloadListener2 listener);

    List<DownloadTask> getAllDownloads();

    List<DownloadTask> getCompletedDownloads();

    List<DownloadTask> getQueuedDownloads();

    DownloadTask findCompleted(String url);

    DownloadTask findQueued(String url);

    /**
     * The boolean result tells callers whether the task was accepted.
     */
    boolean enqueue(DownloadTask task);

    void markCompleted(DownloadTask task);

    void remove(DownloadTask task);

    void clear();
}
