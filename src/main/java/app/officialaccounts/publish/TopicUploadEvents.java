/*
 * Static receivers for three upload events, each taking the TopicUploadCallback involved, the task
 * and, where relevant, an id or progress figures.
 */
package app.officialaccounts.publish;

import uploadtask.UploadTaskInfo;

public final class TopicUploadEvents {

    public static void notifyTaskCreated(TopicUploadCallback callback, UploadTaskInfo task, String taskId) {
    }

    public static void notifyProgress(TopicUploadCallback callback, UploadTaskInfo task, long current, long total, int percent) {
    }

    public static void notifyCanceled(TopicUploadCallback callback, UploadTaskInfo task) {
    }
}
