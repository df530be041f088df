package uploadtask;

import com.quarinex.fileupdownload.file.KWFileType;

/**
 * One upload: its id, the local file, its kind, and once uploaded the url it can be read from.
 */
public class UploadTaskInfo {

    public final String taskId;
    public final String filePath;
    public final String fileName;
    public final KWFileType fileType;
    public volatile String url;

    public UploadTaskInfo(String taskId, String filePath, String fileName, KWFileType fileType) {
        this.taskId = taskId;
        this.filePath = filePath;
        this.fileName = fileName;
        this.fileType = fileType;
    }
}
