/*
 * Starts uploading a task with the given sign info, reporting through the callback.
 */
package fileupload;

import com.quarinex.fileupdownload.http.KWUploadSignInfo;

import uploadtask.UploadTaskInfo;

public interface UploadStarter {
    /**
     * 开始上传
     */
    void startUpload(UploadTaskInfo task, KWUploadSignInfo signInfo, UploadCallback callback);
}
