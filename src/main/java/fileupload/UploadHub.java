/*
 * Joins the task store and upload manager contracts with listener registration, change
 * notification and status checks that judge every task at once.
 */
package fileupload;

/**
 * 文件上传控制中心类。
 * 核心功能：创建任务，管理任务，注册任务回调
 */
public interface UploadHub extends uploadqueue.UploadManager, UploadManager {

    /**
     * 是否还有未结束的任务
     */
    boolean hasActiveUploads();

    /**
     * 在上传任务状态改变时，对注册回调响应。
     */
    void notifyUploadChanged(UploadTask task);

    /**
     * 是否所有任务都已结束
     */
    boolean isAllFinished();

    /**
     * 添加上传状态监听。
     */
    void addListener(UploadListener listener);

    /**
     * Counterpart to addListener; unregisters a status listener.
     */
    void removeListener(UploadListener listener);

    /**
     * 获取上传控制类。
     */
    UploadManager getUploadManager();

    /**
     * 判断所以任务是否失败
     */
    boolean isAllFailed();

    /**
     * 是否所有任务都已上传完成且url为空
     */
    boolean isAllUploadedWithUrl();
}
