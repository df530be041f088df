package app.officialaccounts.publish;

import fileupload.UploadTask;

/**
 * Static helpers; the callback to notify comes in as a parameter.
 */
public final class TopicUploadEvents {

    public static void notifyTaskCreated(TopicUploadCallback callback, UploadTask task, String taskId) {
    }

    public static void notifyProgress(TopicUploadCallback callback, UploadTask task, long current, long total, int percent) {
    }

    public static void notifyCanceled(TopicUploadCallback callback, UploadTask task) {
    }
}
