package fileupload;

import uploadtask.UploadTaskInfo;

/**
 * 任务回调接口。
 * 使用场景：需要知道上传任务进度、结果时，通过接口回调
 * 回调接口分为两大部分：1、任务创建回调 2、上传任务执行回调
 */
public interface UploadCallback {

    /**
     * 任务创建成功回调接口。
     */
    void onUploadTaskCreated(UploadTaskInfo task, String taskId);

    /**
     * 任务上传过程回调接口。
     */
    void onUploadProgress(UploadTaskInfo task, long uploadBytes, long totalBytes, int progress);

    /**
     * 任务上传失败回调接口。
     */
    void onUploadFailed(int code, String tips);

    /**
     * 任务上传成功回调接口。
     */
    void onUploadSucceed(UploadTaskInfo task);

    /**
     * 任务取消上传回调接口。
     */
    void onUploadCanceled(UploadTaskInfo task);

}
