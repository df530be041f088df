/*
 * Starts an asynchronous COS put of a local file. It uses the bucket and authorization from the
 * sign info and a COS path derived from the file path. The task's buildWithConstructor flag
 * chooses between filling the request through its long constructor or through setters. Both
 * branches use a listener from createListener and the same asynchronous call.
 */
package app.upload2;

import com.quarinex.fileupdownload.file.upload.impl.CosUploadManager;
import com.quarinex.fileupdownload.http.KWUploadSignInfo;
import com.quarinex.fileupdownload.util.UploadUtil;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.task.listener.IUploadTaskListener;

import fileupload.UploadCallback;
import fileupload.UploadTask;

public class CosUploadTask extends CosUploadBase {

    public CosUploadTask(CosUploadManager uploader) {
        super(uploader);
    }

    @Override
    public void startUpload(UploadTask uploadTask, KWUploadSignInfo signInfo, UploadCallback callback) {

        if (uploadTask.buildWithConstructor) {
            IUploadTaskListener listener = createListener(uploadTask, callback);
            // The constructor form also passes null, false and -1 for arguments that the setter
            // form leaves unset. Both forms set insert-only to "0".
            PutObjectRequest request = new PutObjectRequest(null, signInfo.getBucket(), UploadUtil.getCosPath(uploadTask.filePath), uploadTask.filePath, false, null, -1, "0", signInfo.getAuthorization(), listener);
            uploader.cosService.cosClient.putObjectAsyn(request);
        } else {
            IUploadTaskListener listener = createListener(uploadTask, callback);
            // The setter form must set the listener before putObjectAsyn, or upload results would
            // reach no callback.
            PutObjectRequest request = new PutObjectRequest();
            request.setBucket(signInfo.getBucket());
            request.setCosPath(UploadUtil.getCosPath(uploadTask.filePath));
            request.setSrcPath(uploadTask.filePath);
            request.setInsertOnly("0");
            request.setSign(signInfo.getAuthorization());
            request.setListener(listener);
            uploader.cosService.cosClient.putObjectAsyn(request);
        }

    }

}
