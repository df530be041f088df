package transfer;

/**
 * One file transfer (a download): its id, the remote URL and the local file's path.
 */
public class TransferTask {

    public final String taskId;
    public final String url;
    public final String localPath;

    public TransferTask(String taskId, String url, String localPath) {
        this.taskId = taskId;
        this.url = url;
        this.localPath = localPath;
    }
}
