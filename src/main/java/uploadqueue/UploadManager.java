package uploadqueue;

import java.util.List;

import fileupload.UploadHub;
import fileupload.UploadTask;

/**
 * The store of upload tasks an UploadHub keeps: tasks waiting or running (queued) and tasks that
 * have ended (completed), each found by its key (the task's file path in app.upload3's store).
 */
public interface UploadManager {

    /**
     * Returns false when the task was not added (e.g. one for the same key is already there).
     */
    boolean addToQueue(UploadTask task);

    List<UploadTask> getQueuedUploads();

    List<UploadTask> getCompletedUploads();

    List<UploadTask> getAllUploads();

    void remove(UploadTask task);

    /** moves a task from the queue to the completed tasks */
    void markCompleted(UploadTask task);

    void clearAll();

    UploadTask getQueuedUpload(String taskId);

    UploadTask getCompletedUpload(String taskId);

    /**
     * The hub the store tells about changes. A store that reports no changes of its own (the
     * hub's tasks report theirs) ignores it.
     */
    default void setListener(UploadHub listener) {
    }
}
