/*
 * Wraps one photo file as an UploadFile and reads its outcome from uploadStatus: 3 counts as
 * success, 4 as failure, and anything else as still uploading. A pre-uploaded task takes its file
 * path as its URL, is given status 3 through setDownloadStatus and ignores start. onUploadSucceed
 * stores the returned URL before the parent handles the success.
 */
package app.upload4;

import com.quarinex.fileupdownload.file.KWFileType;
import com.quarinex.fileupdownload.file.upload.UploadFile;

import fileupload.UploadHubImpl;

import uploadtask.UploadTaskInfo;

// 图片上传任务
public class PhotoUploadTask extends UploadFile {

    public String filePath;

    public String url;

    private boolean preUploaded = false;      // 是否预先上传过

    public PhotoUploadTask(UploadHubImpl provider, String filePath, boolean preUploaded) {
        super(provider);
        this.filePath = filePath;
        // 已预先上传时直接以文件路径作为地址并标记为成功
        this.preUploaded = preUploaded;
        if (preUploaded) {
            url = filePath;
            setDownloadStatus(3);
        }
    }

    public void retry() {
        // Resets the status to 0 and starts again; for a pre-uploaded task, start does nothing.
        setDownloadStatus(0);
        start();
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public KWFileType getFileType() {
        return KWFileType.PHOTO;
    }

    @Override
    public String getUrl() {
        // Gives an empty string unless uploadStatus reads 3, so the URL is exposed only after
        // success.
        return uploadStatus == 3 ? url : "";
    }

    public boolean isFail() {
        return uploadStatus == 4;
    }

    @Override
    public boolean isSuccess() {
        return uploadStatus == 3;
    }

    @Override
    public boolean isUploading() {
        return !(isSuccess() || isFail());
    }

    @Override
    public void onUploadSucceed(UploadTaskInfo task) {
        url = task.url;
        super.onUploadSucceed(task);
    }

    @Override
    public void start() {
        if (!preUploaded) {
            super.start();
        }
    }

    @Override
    public String getCloudFileName() {
        return null;
    }

    @Override
    public void onUploadCanceled(UploadTaskInfo task) {

    }
}
