/*
 * Upload task for one photo, built on UploadFile. A cached task treats its filePath as an
 * already-uploaded address: the constructor copies it into url and sets status 3, and start()
 * skips the upload. Otherwise super.start() uploads, and onUploadSucceed stores the server url.
 * getUrl returns url only while uploadStatus is 3, and any status other than 3 or 4 counts as
 * uploading.
 */
package app.upload;

import com.quarinex.fileupdownload.file.KWFileType;
import com.quarinex.fileupdownload.file.upload.UploadFile;

import fileupload.UploadHubImpl;
import uploadtask.UploadTaskInfo;

public class PhotoUploadTask extends UploadFile {

    private boolean cached;
    public String filePath;
    public String url;


    public PhotoUploadTask(UploadHubImpl uploadHub, String filePath, boolean cached) {
        super(uploadHub);
        this.filePath = filePath;
        this.cached = cached;
        if (cached) {
            this.url = filePath;
            // 3: 上传成功
            this.setDownloadStatus(3);
        }
    }

    /**
     * For a cached task the overridden start() does nothing, so retry only resets the status to 0.
     */
    public void retry() {
        // 0: 待上传
        this.setDownloadStatus(0);
        this.start();
    }

    @Override
    public String getFilePath() {
        return this.filePath;
    }

    @Override
    public KWFileType getFileType() {
        return KWFileType.PHOTO;
    }

    @Override
    public String getUrl() {
        // Before success or after failure this returns an empty string, never null.
        return this.uploadStatus == 3 ? this.url : "";
    }

    @Override
    public String getCloudFileName() {
        return null;
    }

    // 4: 上传失败
    public boolean isFail() {
        return this.uploadStatus == 4;
    }

    @Override
    public boolean isSuccess() {
        // 缓存上传成功 同样处理
        return this.uploadStatus == 3;
    }

    @Override
    public boolean isUploading() {
        // True for status 0 and for any other code besides 3 and 4.
        return !isSuccess() && !isFail();
    }

    @Override
    public void onUploadSucceed(UploadTaskInfo uploadTask) {
        // Assigned before the super call so url is already set while super.onUploadSucceed runs.
        this.url = uploadTask.url;
        super.onUploadSucceed(uploadTask);
    }

    /**
     * Empty override, so the superclass's cancel handling does not run.
     */
    @Override
    public void onUploadCanceled(UploadTaskInfo uploadTask) {

    }

    @Override
    public void start() {
        if (!cached) {
            super.start();
        }
    }
}
