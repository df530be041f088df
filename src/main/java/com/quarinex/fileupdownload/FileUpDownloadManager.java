package com.quarinex.fileupdownload;

import android.app.Application;
import android.content.Context;

import com.quarinex.basic.app.UVBaseApplication;
import com.quarinex.fileupdownload.file.upload.KWUploadVersion;

import filedownload.Downloader;
import fileupload.UploadManager;

/**
 * Holds the app's file uploader. The app hands in a TaskFactory at start; the uploader is made
 * through it on first use (default source, business type and bucket, {@link #DEFAULT_RETRY_COUNT}
 * retries) and then reused.
 */
public class FileUpDownloadManager {

    static final int DEFAULT_RETRY_COUNT = 2;
    private static final FileUpDownloadManager INSTANCE = new FileUpDownloadManager();

    private Application application;
    private TaskFactory taskFactory;
    private UploadManager uploadManager;
    private Downloader downloader;

    /** makes uploaders and downloaders; supplied by the app */
    public interface TaskFactory {
        UploadManager createUploadTask(Context context, String sourceType, String businessType, String bucketName, int retryCount, KWUploadVersion kwUploadVersion, boolean debug);

        Downloader createDownloadTask(Context context, boolean debug);
    }

    private FileUpDownloadManager() {
    }

    public static FileUpDownloadManager getInstance() {
        return INSTANCE;
    }

    public synchronized FileUpDownloadManager init(Application application) {
        this.application = application;
        return this;
    }

    public synchronized FileUpDownloadManager setTaskFactory(TaskFactory taskFactory) {
        this.taskFactory = taskFactory;
        uploadManager = null;
        downloader = null;
        return this;
    }

    /** the uploader, or null before a TaskFactory is set */
    public synchronized UploadManager getUploadManager() {
        if (uploadManager == null && taskFactory != null) {
            uploadManager = taskFactory.createUploadTask(application, null, null, null,
                    DEFAULT_RETRY_COUNT, KWUploadVersion.DEFAULT, UVBaseApplication.Companion.isDebug());
        }
        return uploadManager;
    }

    /** the downloader, or null before a TaskFactory is set */
    public synchronized Downloader getDownloadManager() {
        if (downloader == null && taskFactory != null) {
            downloader = taskFactory.createDownloadTask(application, UVBaseApplication.Companion.isDebug());
        }
        return downloader;
    }
}
