/*
 * Extends the upload queue's manager contract with lookup by file path, queuing and completion
 * tracking of UploadTask objects, and bulk listing and clearing of queued and completed tasks.
 */
package app.upload3;

import java.util.List;

import fileupload.UploadCallback;
import fileupload.UploadTask;

public interface UploadManager extends uploadqueue.UploadManager {
    void setListener(UploadCallback listener);
    void remove(UploadTask uploadTask);
    void clearAll();
    List<UploadTask> getAllUploads();
    List<UploadTask> getCompletedUploads();
    List<UploadTask> getQueuedUploads();
    UploadTask getQueuedUpload(String filePath);
    boolean addToQueue(UploadTask uploadTask);
    UploadTask getCompletedUpload(String filePath);
    void markCompleted(UploadTask uploadTask);
}
