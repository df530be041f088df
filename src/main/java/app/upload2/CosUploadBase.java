/*
 * Base for starting uploads on the COS client. Subclasses send the request, and createListener
 * wraps the upload task and the caller's callback in a listener. That listener turns COS callbacks
 * into cancel, failure, progress and success calls. On success, the task's url is set from the
 * result's source url before the callback runs. A result of an unexpected type is reported as a
 * failure with code 0 and the file path.
 */
package app.upload2;

import com.quarinex.fileupdownload.file.upload.impl.CosUploadManager;
import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;

import fileupload.UploadCallback;
import fileupload.UploadStarter;
import fileupload.UploadTask;

public abstract class CosUploadBase implements UploadStarter {
    /**
     * Subclasses reach the COS client through this field to send their requests.
     */
    public CosUploadManager uploader;

    public CosUploadBase(CosUploadManager uploader) {
        this.uploader = uploader;
    }

    public IUploadTaskListener createListener(final UploadTask uploadTask, final UploadCallback uploadCallback) {
        return new UploadTaskListener(uploadTask, uploadCallback);
    }

    public static class UploadTaskListener implements IUploadTaskListener {

        private UploadTask task;
        private UploadCallback callback;

        public UploadTaskListener(UploadTask task, UploadCallback callback) {
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void onCancel(COSRequest cosRequest, COSResult cosResult) {
            // Each listener method skips its work when no callback was given, so a null callback
            // makes the upload silent.
            if (callback != null) {
                callback.onUploadCanceled(task);
            }
        }

        @Override
        public void onFailed(COSRequest cosRequest, COSResult cosResult) {
            if (callback != null) {
                if (cosResult instanceof PutObjectResult) {
                    PutObjectResult result = (PutObjectResult) cosResult;
                    // The failure message joins the file type with the COS message, so
                    // task.fileInfo must be non-null.
                    callback.onUploadFailed(result.code, task.fileInfo.getFileType() + "上传失败：" + result.msg);
                } else {
                    callback.onUploadFailed(0, task.fileInfo.getFileType() + "上传失败：" + task.filePath);
                }
            }
        }

        @Override
        public void onProgress(COSRequest cosRequest, long complete, long target) {
            // The percentage is computed in floating point and then truncated. For example, 512 of
            // 2048 bytes gives 25.
            long progress = (long) (complete * 100 / (target * 1f));
            if (callback != null) {
                callback.onUploadProgress(task, complete, target, (int) progress);
            }
        }

        @Override
        public void onSuccess(COSRequest cosRequest, COSResult cosResult) {
            if (callback != null) {
                // Only a PutObjectResult carries the uploaded url, so any other result type is
                // reported as a failure even though COS signalled success.
                if (cosResult instanceof PutObjectResult) {
                    PutObjectResult result = (PutObjectResult) cosResult;
                    task.url = result.source_url;
                    callback.onUploadSucceed(task);
                } else {
                    callback.onUploadFailed(0, task.fileInfo.getFileType() + "上传失败：" + task.filePath);
                }
            }
        }
    }

}
