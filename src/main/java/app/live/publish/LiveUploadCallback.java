/*
 * Gives default bodies to three UploadCallback methods, each forwarding its arguments and this
 * callback to the matching static method of LiveUploadEvents. Implementers override any of them to
 * replace the forwarding.
 */
package app.live.publish;

import fileupload.UploadCallback;
import uploadtask.UploadTaskInfo;

public interface LiveUploadCallback extends UploadCallback {
    @Override
    default void onUploadTaskCreated(UploadTaskInfo task, String transmissionId) {
        LiveUploadEvents.notifyTaskCreated(this, task, transmissionId);
    }

    @Override
    default void onUploadProgress(UploadTaskInfo task, long current, long total, int percent) {
        LiveUploadEvents.notifyProgress(this, task, current, total, percent);
    }

    @Override
    default void onUploadCanceled(UploadTaskInfo task) {
        LiveUploadEvents.notifyCanceled(this, task);
    }
}
