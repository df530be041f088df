package callback;

import app.downloadcore.DownloadListener2;

import util.Logger;

/**
 * Download listener for the monitor's Excel rules file: only the finished download matters, so
 * onSuccess hands the saved file's path to onComplete; start and progress are ignored and errors
 * are only logged.
 */
public abstract class ExcelCallback implements DownloadListener2 {

    /** the downloaded (or already present) file's path */
    public abstract void onComplete(String path);

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSuccess(String filePath) {
        onComplete(filePath);
    }

    @Override
    public void onError(String msg) {
        Logger.log("excel download failed: " + msg);
    }
}
