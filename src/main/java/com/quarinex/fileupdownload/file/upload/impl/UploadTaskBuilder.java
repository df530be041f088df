/*
 * Builds an UploadManager that posts files over HTTP with OkHttp. enqueue checks the file, reports
 * the task as created, and queues a FutureTask on one daemon worker thread. The map of queued ids
 * lets tasks that have not started yet be cancelled. upload sends the multipart form, retries on
 * failure, and reads the file's url from the JSON answer. Every callback is posted to the main
 * looper, so callbacks arrive in the order they were posted.
 */
package com.quarinex.fileupdownload.file.upload.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.quarinex.fileupdownload.file.KWFileType;
import com.quarinex.fileupdownload.file.upload.KWUploadVersion;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import fileupload.UploadCallback;
import fileupload.UploadManager;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import uploadtask.UploadTaskInfo;

/**
 * Makes the app's uploader for the file service. Each file is posted as multipart form data
 * ("file", with "appId", "bucket", "space", "sourceType", "category" and, for cloud uploads,
 * "folderId") to the server url, one file at a time on a background thread, and retried up to the
 * retry count. The answer's "url" (or data.url) is the file's address; an answer with only a
 * "path" (or data.path) is read from the CDN domain. Callbacks run on the main thread.
 */
public final class UploadTaskBuilder {

    private UploadTaskBuilder() {
    }

    /**
     * The built manager keeps this builder itself as its config and reads the fields at each
     * upload. Setter calls made after build() therefore apply to later uploads.
     */
    public static class Builder {
        private Context context;
        private int retryCount;
        private boolean debug;
        private String bucketName;
        private KWUploadVersion version = KWUploadVersion.DEFAULT;
        private String appId;
        private String serverUrl;
        private String cdnDomain;
        private String space;
        private String sourceType;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setBucketName(String bucketName) {
            this.bucketName = bucketName;
            return this;
        }

        public Builder setVersion(KWUploadVersion version) {
            // A null version falls back to DEFAULT because upload always sends version.name().
            this.version = version == null ? KWUploadVersion.DEFAULT : version;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder setCdnDomain(String cdnDomain) {
            this.cdnDomain = cdnDomain;
            return this;
        }

        public Builder setSpace(String space) {
            this.space = space;
            return this;
        }

        public Builder setSourceType(String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public UploadManager build() {
            return new HttpUploadManager(this);
        }
    }

    private static final class HttpUploadManager implements UploadManager {
        private static final String TAG = "Uploader";
        private final Builder config;
        private final OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        /**
         * A single thread, so files go up one at a time in queue order. The thread is a daemon so
         * it does not keep the process alive.
         */
        private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "file-upload");
            thread.setDaemon(true);
            return thread;
        });
        /**
         * Ids of tasks waiting to run. A task whose id is missing from the map when the worker
         * reaches it counts as cancelled.
         */
        private final Map<String, Future<?>> queued = new ConcurrentHashMap<>();
        private final Handler main = new Handler(Looper.getMainLooper());

        HttpUploadManager(Builder config) {
            this.config = config;
        }

        @Override
        public boolean isFileSupported(String filePath) {
            return !TextUtils.isEmpty(filePath) && new File(filePath).isFile();
        }

        @Override
        public boolean isUrlSupported(String filePath) {
            return filePath != null && (filePath.startsWith("http://") || filePath.startsWith("https://"));
        }

        @Override
        public String createUploadTask(KWFileType fileType, String filePath, UploadCallback callback) {
            return createUploadTaskWithName(fileType, filePath, null, callback);
        }

        @Override
        public String createUploadTaskWithName(KWFileType fileType, String filePath, String fileName, UploadCallback callback) {
            return enqueue(fileType, filePath, fileName, null, callback);
        }

        @Override
        public String createCloudUploadTask(KWFileType mimeType, String filePath, String folderId, UploadCallback callback) {
            return enqueue(mimeType, filePath, null, folderId, callback);
        }

        @Override
        public void cancelQueuedUploads() {
            // Affects only tasks not yet started: each finds its id gone and reports
            // onUploadCanceled. An upload that is already running continues.
            queued.clear();
        }

        @Override
        public boolean canUpload(KWFileType fileType, String filePath) {
            // True only for a non-null type, an existing regular file and a non-empty server url.
            // enqueue passes UN_KNOW for a null type, so the type check always passes there.
            return fileType != null && isFileSupported(filePath) && !TextUtils.isEmpty(config.serverUrl);
        }

        @Override
        public void release() {
            // shutdown still lets queued futures run, but with the map cleared each one only
            // reports cancellation.
            cancelQueuedUploads();
            executor.shutdown();
        }

        private String enqueue(KWFileType type, String filePath, String fileName, final String folderId, final UploadCallback callback) {
            final KWFileType fileType = type == null ? KWFileType.UN_KNOW : type;
            if (!canUpload(fileType, filePath)) {
                // A rejected file is reported as failed on the main thread and gets no task id, so
                // the method returns null.
                post(() -> {
                    if (callback != null) {
                        callback.onUploadFailed(-1, "file cannot be uploaded: " + filePath);
                    }
                });
                return null;
            }
            final File file = new File(filePath);
            final String taskId = UUID.randomUUID().toString();
            final UploadTaskInfo task = new UploadTaskInfo(taskId, filePath,
                    TextUtils.isEmpty(fileName) ? file.getName() : fileName, fileType);
            // Posted before the task is queued, so on the main thread onUploadTaskCreated always
            // comes before that task's result callbacks.
            post(() -> {
                if (callback != null) {
                    callback.onUploadTaskCreated(task, taskId);
                }
            });
            FutureTask<Void> future = new FutureTask<>(() -> {
                if (queued.remove(taskId) == null) {
                    post(() -> {
                        if (callback != null) {
                            callback.onUploadCanceled(task);
                        }
                    });
                    return;
                }
                upload(task, file, folderId, callback);
            }, null);
            // The id must be in the map before execute. If the worker ran first, it would find no
            // id and report the upload as cancelled.
            queued.put(taskId, future);
            executor.execute(future);
            return taskId;
        }

        private void upload(final UploadTaskInfo task, File file, String folderId, final UploadCallback callback) {
            String error = null;
            int code = -1;
            // retryCount 2 gives attempts 0, 1 and 2, three posts in all. A negative count still
            // gives one attempt.
            for (int attempt = 0; attempt <= Math.max(0, config.retryCount); attempt++) {
                // The body is rebuilt for each attempt, and each request reads the file from disk
                // again.
                MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", task.fileName, RequestBody.create(MediaType.parse("application/octet-stream"), file))
                        .addFormDataPart("category", task.fileType.getCategory());
                addPart(body, "appId", config.appId);
                addPart(body, "bucket", config.bucketName);
                addPart(body, "space", config.space);
                addPart(body, "sourceType", config.sourceType);
                addPart(body, "version", config.version.name());
                addPart(body, "folderId", folderId);
                Request request = new Request.Builder().url(serverUrl()).post(body.build()).build();
                try (Response response = client.newCall(request).execute()) {
                    code = response.code();
                    // The answer is read in full before the response closes. A failure status
                    // skips parsing and counts as a failed attempt.
                    String text = response.body() == null ? "" : response.body().string();
                    String url = response.isSuccessful() ? fileUrl(text) : null;
                    if (!TextUtils.isEmpty(url)) {
                        task.url = url;
                        final long length = file.length();
                        // Progress is reported only once, as 100 at the end, together with success
                        // in a single main-thread post.
                        post(() -> {
                            if (callback != null) {
                                callback.onUploadProgress(task, length, length, 100);
                                callback.onUploadSucceed(task);
                            }
                        });
                        return;
                    }
                    error = "upload failed: HTTP " + code;
                } catch (IOException | RuntimeException e) {
                    error = "upload failed: " + e.getMessage();
                }
                if (config.debug) {
                    Log.d(TAG, task.filePath + " attempt " + (attempt + 1) + ": " + error);
                }
            }
            // The failure carries the status code of the last attempt that got an HTTP response,
            // or -1 if none did. The error text comes from the final attempt.
            final int failCode = code;
            final String tips = error;
            post(() -> {
                if (callback != null) {
                    callback.onUploadFailed(failCode, tips);
                }
            });
        }

        private String serverUrl() {
            String url = config.serverUrl;
            return url.startsWith("http://") || url.startsWith("https://") ? url : "https://" + url;
        }

        private String fileUrl(String answer) {
            // Any answer that is not JSON ends in null, which upload treats as a failed attempt
            // and retries.
            try {
                JSONObject json = new JSONObject(answer);
                JSONObject data = json.optJSONObject("data");
                // A top-level url wins over data.url, so {"data":{"url":"u"}} gives u only when
                // there is no top-level url.
                String url = json.optString("url", data == null ? "" : data.optString("url", ""));
                if (!TextUtils.isEmpty(url)) {
                    return url;
                }
                String path = json.optString("path", data == null ? "" : data.optString("path", ""));
                if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(config.cdnDomain)) {
                    return "https://" + config.cdnDomain + (path.startsWith("/") ? "" : "/") + path;
                }
            } catch (Exception ignored) {
            }
            return null;
        }

        private static void addPart(MultipartBody.Builder body, String name, String value) {
            // Empty or null settings are left out of the form rather than sent as empty fields.
            if (!TextUtils.isEmpty(value)) {
                body.addFormDataPart(name, value);
            }
        }

        private void post(Runnable runnable) {
            main.post(runnable);
        }
    }
}
