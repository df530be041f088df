package fileupload;

import com.quarinex.fileupdownload.file.KWFileType;

/**
 * The create methods return the new task ID, and progress and results go to the callback passed
 * in.
 */
public interface UploadManager {

    /**
     * 检测文件能否进行上传操作。
     */
    boolean isFileSupported(String filePath);

    /**
     * 检测文件能否进行上传操作。
     */
    boolean isUrlSupported(String filePath);

    /**
     * 传入文件信息，生成上传任务。
     *
     * @param fileType   文件类型。
     * @param filePath   文件地址。
     * @param callback   上传响应信息。
     * @return 文件上传任务ID。
     */
    String createUploadTask(KWFileType fileType, String filePath, UploadCallback callback);

    /**
     * Same as {@link #createUploadTask(KWFileType, String, UploadCallback)}.
     */
    default String upload(KWFileType fileType, String filePath, UploadCallback callback) {
        return createUploadTask(fileType, filePath, callback);
    }

    /**
     * 传入文件信息，生成上传任务。
     *
     * @param fileType   文件类型。
     * @param filePath   文件地址。
     * @param fileName   文件名。
     * @param callback   上传响应信息。
     * @return 文件上传任务ID。
     */
    String createUploadTaskWithName(KWFileType fileType, String filePath, String fileName, UploadCallback callback);

    /**
     * 取消等待区的任务队列。
     */
    void cancelQueuedUploads();

    /**
     * 判断文件是否能上传
     */
    boolean canUpload(KWFileType fileType, String filePath);

    /**
     * Frees resources held by the manager; UploadHubImpl calls this before clearing its task
     * store.
     */
    void release();

    /**
     * 上传云空间
     */
    String createCloudUploadTask(KWFileType mimeType, String filePath, String folderId, UploadCallback callback);

}
