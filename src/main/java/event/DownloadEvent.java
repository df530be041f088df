package event;

import com.quarinex.common.update.model.DownloadInfo;

/** Progress of the app update download, posted by the update DownloadService. */
public class DownloadEvent {

    private final DownloadInfo downloadInfo;

    public DownloadEvent(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }
}
