package com.quarinex.component.file;

import java.io.File;

/**
 * Deletes files the app made (e.g. a partly downloaded file).
 */
public final class FileRemover {

    private FileRemover() {
    }

    /**
     * Deletes the file or the folder with all it holds; true when nothing is left at path.
     */
    public static boolean delete(String path) {
        if (path == null) {
            return true;
        }
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return !file.exists() || file.delete();
    }
}
