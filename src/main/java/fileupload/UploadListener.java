/*
 * Listener told of each task change, along with the hub reporting it.
 */
package fileupload;

public interface UploadListener {
    void onUploadChanged(UploadHub uploadHub, UploadTask task);
}
