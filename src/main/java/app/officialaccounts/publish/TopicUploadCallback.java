/*
 * Redeclares three UploadCallback methods without bodies, so every implementer must supply all
 * three, unlike LiveUploadCallback's forwarding defaults.
 */
package app.officialaccounts.publish;

import fileupload.UploadCallback;
import uploadtask.UploadTaskInfo;

public interface TopicUploadCallback extends UploadCallback {
    @Override
    void onUploadTaskCreated(UploadTaskInfo task, String transmissionId);

    @Override
    void onUploadProgress(UploadTaskInfo task, long current, long total, int percent);

    @Override
    void onUploadCanceled(UploadTaskInfo task);
}
