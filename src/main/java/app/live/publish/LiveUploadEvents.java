package app.live.publish;

import fileupload.UploadTask;

/**
 * Static helpers; the callback to notify is passed in rather than stored.
 */
public final class LiveUploadEvents {

    public static void notifyTaskCreated(LiveUploadCallback callback, UploadTask task, String taskId) {
    }

    public static void notifyProgress(LiveUploadCallback callback, UploadTask task, long current, long total, int percent) {
    }

    public static void notifyCanceled(LiveUploadCallback callback, UploadTask task) {
    }
}
