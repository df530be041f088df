package com.quarinex.fileupdownload.file.upload;

import android.text.TextUtils;

import fileupload.UploadHub;
import fileupload.UploadTask;
import uploadtask.UploadTaskInfo;

/**
 * A file waiting to be uploaded through an {@link UploadHub}. Subclasses name the file (path,
 * type, cloud name); this class queues it, hands it to the hub's upload manager and records the
 * outcome. Status: 0 waiting, 1 started, 2 uploading, 3 succeeded, 4 failed.
 * Results arrive through the UploadCallback methods and are passed on to the
 * {@link #onUploadSucceed(UploadTask)} / {@link #onUploadCanceled(UploadTask)} hooks with this
 * file as the task.
 */
public abstract class UploadFile implements UploadTask {

    protected final UploadHub uploadHub;
    protected volatile int uploadStatus;
    protected volatile int progress;
    private String taskId;
    private String uploadedUrl;
    private volatile boolean canceled;

    public UploadFile(UploadHub uploadHub) {
        this.uploadHub = uploadHub;
    }

    public void setDownloadStatus(int status) {
        this.uploadStatus = status;
    }

    /**
     * Queues the file and asks the hub's upload manager for a task. Without a manager (or when it
     * refuses the file) the upload fails at once.
     */
    @Override
    public void start() {
        canceled = false;
        setDownloadStatus(1);
        progress = 0;
        if (uploadHub == null) {
            onUploadFailed(-1, "no upload service");
            return;
        }
        uploadHub.addToQueue(this);
        String name = getCloudFileName();
        String id = TextUtils.isEmpty(name)
                ? uploadHub.createUploadTask(getFileType(), getFilePath(), this)
                : uploadHub.createUploadTaskWithName(getFileType(), getFilePath(), name, this);
        if (id == null) {
            onUploadFailed(-1, "upload could not be started");
        } else if (taskId == null) {
            taskId = id;
        }
    }

    @Override
    public void cancel() {
        if (uploadStatus == 3 || uploadStatus == 4) {
            return;
        }
        canceled = true;
        setDownloadStatus(4);
        if (uploadHub != null) {
            uploadHub.remove(this);
            uploadHub.notifyUploadChanged(this);
        }
        onUploadCanceled((UploadTask) this);
    }

    /**
     * The name to store the file under, or null to let the upload service name it.
     */
    @Override
    public String getCloudFileName() {
        return null;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public int getUploadStatus() {
        return uploadStatus;
    }

    @Override
    public int getProgress() {
        return progress;
    }

    /**
     * The url the file can be read from once uploaded; null before.
     */
    @Override
    public String getUrl() {
        return uploadedUrl;
    }

    /**
     * Whether the file should be sent in parts (large files such as videos). Plain files say no.
     */
    public boolean uploadSliceMode() {
        return false;
    }

    public boolean isSuccess() {
        return uploadStatus == 3;
    }

    public boolean isUploading() {
        return uploadStatus == 1 || uploadStatus == 2;
    }

    @Override
    public void onUploadTaskCreated(UploadTaskInfo task, String taskId) {
        this.taskId = taskId;
        notifyChanged();
    }

    @Override
    public void onUploadProgress(UploadTaskInfo task, long uploadBytes, long totalBytes, int progress) {
        if (canceled) {
            return;
        }
        setDownloadStatus(2);
        this.progress = progress;
        notifyChanged();
    }

    @Override
    public void onUploadFailed(int code, String tips) {
        setDownloadStatus(4);
        if (uploadHub != null) {
            uploadHub.markCompleted(this);
        }
        notifyChanged();
    }

    @Override
    public void onUploadSucceed(UploadTaskInfo task) {
        if (task != null) {
            uploadedUrl = task.url;
        }
        onUploadSucceed((UploadTask) this);
    }

    @Override
    public void onUploadCanceled(UploadTaskInfo task) {
        onUploadCanceled((UploadTask) this);
    }

    /**
     * Success hook: marks the file done and tells the hub. Subclasses that override it call super.
     */
    public void onUploadSucceed(UploadTask task) {
        if (canceled) {
            return;
        }
        progress = 100;
        setDownloadStatus(3);
        if (uploadHub != null) {
            uploadHub.markCompleted(this);
        }
        notifyChanged();
    }

    /**
     * Cancel hook; nothing to do here beyond what cancel() did.
     */
    public void onUploadCanceled(UploadTask task) {
    }

    private void notifyChanged() {
        if (uploadHub != null) {
            uploadHub.notifyUploadChanged(this);
        }
    }
}
