package app.live.publish;

import fileupload.UploadCallback;
import fileupload.UploadTask;

public interface LiveUploadCallback extends UploadCallback {
    @Override
    void onUploadTaskCreated(UploadTask task, String transmissionId);

    @Override
    void onUploadProgress(UploadTask task, long current, long total, int percent);

    @Override
    void onUploadCanceled(UploadTask task);
}
