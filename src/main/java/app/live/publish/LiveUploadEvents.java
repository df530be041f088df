/*
 * Static receivers for the three events LiveUploadCallback forwards. Each gets the callback that
 * raised it, the task and the event's values.
 */
package app.live.publish;

import uploadtask.UploadTaskInfo;

public final class LiveUploadEvents {

    public static void notifyTaskCreated(LiveUploadCallback callback, UploadTaskInfo task, String taskId) {
    }

    public static void notifyProgress(LiveUploadCallback callback, UploadTaskInfo task, long current, long total, int percent) {
    }

    public static void notifyCanceled(LiveUploadCallback callback, UploadTaskInfo task) {
    }
}
