package app.downloadcore;

/**
 * Progress of one file download: onStart, onProgress with the percentage done (0-100), then
 * onSuccess with the saved file's path or onError with a message for the user.
 */
public interface DownloadListener2 {

    void onStart();

    void onProgress(int progress);

    void onSuccess(String filePath);

    void onError(String msg);
}
