/*
 * Serves as the single upload hub. Queue and bookkeeping calls are forwarded to a task store,
 * while file checks, task creation and release go to the upload manager passed in. The constructor
 * passes the hub itself to the store's setListener, and notifyUploadChanged fans each change out
 * to the registered UploadListeners. The status checks each scan getAllUploads and judge tasks
 * only by their numeric status.
 */
package fileupload;

import android.text.TextUtils;

import com.quarinex.fileupdownload.file.KWFileType;

import java.util.ArrayList;
import java.util.List;

public class UploadHubImpl implements UploadHub {

    /**
     * Handles file checks, task creation and release; may be null, and the create methods then
     * return null.
     */
    private UploadManager uploadManager;
    /**
     * Holds queued and completed tasks; never null after construction, since a default store is
     * built when none is given.
     */
    private uploadqueue.UploadManager taskStore;
    /**
     * Changed and read only under this object's lock; add refuses duplicates.
     */
    private ArrayList<UploadListener> listeners;

    public UploadHubImpl(UploadManager uploadManager) {
        this(null, uploadManager);
    }

    public UploadHubImpl(uploadqueue.UploadManager taskStore, UploadManager uploadManager) {
        this.uploadManager = uploadManager;
        listeners = new ArrayList<>();
        this.taskStore = (taskStore != null) ? taskStore : new app.upload3.UploadManagerImpl();
        // Must come after the taskStore assignment, because setListener forwards to that field.
        setListener(this);
    }

    @Override
    public boolean addToQueue(UploadTask task) {
        return taskStore.addToQueue(task);
    }


    @Override
    public List<UploadTask> getQueuedUploads() {
        return taskStore.getQueuedUploads();
    }

    @Override
    public List<UploadTask> getCompletedUploads() {
        return taskStore.getCompletedUploads();
    }

    @Override
    public List<UploadTask> getAllUploads() {
        return taskStore.getAllUploads();
    }

    @Override
    public void remove(UploadTask task) {
        taskStore.remove(task);
    }

    @Override
    public void markCompleted(UploadTask task) {
        taskStore.markCompleted(task);
    }

    @Override
    public void setListener(UploadHub listener) {
        taskStore.setListener(listener);
    }

    @Override
    public void clearAll() {
        taskStore.clearAll();
    }

    @Override
    public UploadTask getQueuedUpload(String taskId) {
        return taskStore.getQueuedUpload(taskId);
    }

    @Override
    public UploadTask getCompletedUpload(String taskId) {
        return taskStore.getCompletedUpload(taskId);
    }

    @Override
    public boolean isAllFinished() {
        int failedCount = 0;
        int allFinishCount = 0;
        List<UploadTask> tasks = getAllUploads();
        // 状态 3、4 计为已结束，状态 4 另行计数
        for (UploadTask task : tasks) {
            if (task.getUploadStatus() == 4 ||
                    task.getUploadStatus() == 3) {
                allFinishCount++;
            }
            if (task.getUploadStatus() == 4) {
                failedCount++;
            }
        }
        // True only when every task has status 3 or 4 and at least one has status 4: [3, 4] gives
        // true, [3, 3] gives false, and an empty list gives 0 of 0 with no 4, so false.
        return allFinishCount == tasks.size() && failedCount > 0;
    }

    /**
     * Stops at the first task with status 0, 1 or 2; an empty list gives false.
     */
    @Override
    public boolean hasActiveUploads() {
        // 状态 0、1、2 的任务视为尚未结束
        for (UploadTask task : getAllUploads()) {
            if (task.getUploadStatus() == 1 ||
                    task.getUploadStatus() == 2 ||
                    task.getUploadStatus() == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isAllFailed() {
        List<UploadTask> tasks = getAllUploads();
        boolean allFailed = true;
        for (UploadTask task : tasks) {
            if (task.getUploadStatus() != 3) {
                allFailed = false;
            }
        }
        return allFailed;
    }

    @Override
    public synchronized void notifyUploadChanged(UploadTask task) {
        for (UploadListener listener : listeners) {
            listener.onUploadChanged(this, task);
        }
    }

    @Override
    public synchronized void addListener(UploadListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public synchronized void removeListener(UploadListener listener) {
        listeners.remove(listener);
    }

    @Override
    public UploadManager getUploadManager() {
        return uploadManager;
    }

    @Override
    public boolean isFileSupported(String filePath) {
        return uploadManager.isFileSupported(filePath);
    }

    @Override
    public boolean isUrlSupported(String filePath) {
        return uploadManager.isUrlSupported(filePath);
    }

    @Override
    public String createUploadTask(KWFileType fileType, String filePath, UploadCallback callback) {
        // Yields null instead of a task ID when no upload manager was supplied.
        if (uploadManager != null) {
            return uploadManager.createUploadTask(fileType, filePath, callback);
        }
        return null;
    }

    @Override
    public String createUploadTaskWithName(KWFileType fileType, String filePath, String fileName, UploadCallback callback) {
        if (uploadManager != null) {
            return uploadManager.createUploadTaskWithName(fileType, filePath, fileName, callback);
        }
        return null;
    }

    @Override
    public void cancelQueuedUploads() {
        // Each queued task is cancelled before it is removed from the store, and the list the
        // store returned is then cleared as well.
        List<UploadTask> uploadTasks = getQueuedUploads();
        if (uploadTasks != null) {
            for (UploadTask task : uploadTasks) {
                task.cancel();
                taskStore.remove(task);
            }
            uploadTasks.clear();
        }
    }

    @Override
    public boolean canUpload(KWFileType fileType, String filePath) {
        return uploadManager.canUpload(fileType, filePath);
    }

    @Override
    public void release() {
        // Releases the manager, if present, before emptying the store.
        if (uploadManager != null) {
            uploadManager.release();
        }
        clearAll();
    }

    @Override
    public String createCloudUploadTask(KWFileType mimeType, String filePath, String folderId, UploadCallback callback) {
        if (uploadManager != null) {
            return uploadManager.createCloudUploadTask(mimeType, filePath, folderId, callback);
        }
        return null;
    }

    @Override
    public boolean isAllUploadedWithUrl() {
        // True only when every task has an empty URL and status 4; the loop stops at the first
        // other task, and an empty list gives true.
        boolean isAllUploadedWithUrl = true;
        for (UploadTask task : getAllUploads()) {
            if (TextUtils.isEmpty(task.getUrl()) && task.getUploadStatus() == 4) {
                continue;
            } else {
                isAllUploadedWithUrl = false;
                break;
            }
        }
        return isAllUploadedWithUrl;
    }
}
