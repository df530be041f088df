package fileupload;

import com.quarinex.fileupdownload.file.KWFileType;

/**
 * 任务接口。
 * 核心功能：任务启动、终止
 */
public interface UploadTask extends UploadCallback {

    /**
     * 开始任务。
     */
    void start();

    /**
     * 终止任务。
     */
    void cancel();

    /**
     * 获取任务ID。
     */
    String getTaskId();

    /**
     * 获取文件类型。
     */
    KWFileType getFileType();

    /**
     * 获取文件地址。
     */
    String getFilePath();

    /**
     * 获取上传任务状态。
     */
    int getUploadStatus();

    /**
     * 获取上传任务进度。
     */
    int getProgress();

    /**
     * 获取上传成功后的URL。
     */
    String getUrl();

    /**
     * 获取上传到云端的文件名
     */
    String getCloudFileName();

}
