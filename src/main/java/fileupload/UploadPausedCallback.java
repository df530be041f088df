/*
 * Extends the upload callbacks with a notice that a task was paused.
 */
package fileupload;

import uploadtask.UploadTaskInfo;

/**
 * 扩展任务回调接口。
 */
public interface UploadPausedCallback extends UploadCallback {
    void onUploadPaused(UploadTaskInfo task);
}
