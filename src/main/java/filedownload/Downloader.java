package filedownload;

import java.io.File;
import java.io.IOException;

/**
 * Downloads a file (blocking; call it off the main thread).
 */
public interface Downloader {

    /** saves the content of url into target and returns target */
    File download(String url, File target) throws IOException;
}
