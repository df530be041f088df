/*
 * Helpers for app files. getAppDir builds a per-package folder under a StorageUtils disk directory
 * and creates it when it is absent. pathToUri turns an existing local path into a file Uri.
 * renameFile moves a file to a new path and reports the outcome as a boolean.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.quarinex.component.file.StorageUtils;

import java.io.File;

public class FileUtils {
    public static File getAppDir(Context context, String diskDir, String appDir) {
        // Both storage checks must pass before any path is built, and either one failing returns
        // null, so callers must handle a missing directory.
        if (!StorageUtils.isStorageAvailable()) {
            return null;
        }
        if (!StorageUtils.isStorageWritable(context)) {
            return null;
        }
        File sdcardDir = StorageUtils.getDiskDir(context, diskDir);
        String packageName = context.getPackageName();
        // The layout is diskDir/<package name>/<appDir>; an empty or null appDir stops at the
        // package folder.
        File dir = new File(sdcardDir, packageName);
        if (!TextUtils.isEmpty(appDir)) {
            dir = new File(dir, appDir);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 本地图片地址转本地图片URI
     *
     * @param path 图片的本地路径
     * @return 失败返回null
     */
    public static Uri pathToUri(String path) {
        Uri uri = null;
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                uri = Uri.fromFile(file);
            }
        }
        return uri;
    }


    /**
     * 根据指定路径修改文件的文件名
     *
     * @param filePath 原文件的路径
     * @param newName  改后的文件路径
     */
    public static boolean renameFile(String filePath, String newName) {
        boolean result = true;
        try {
            File file = new File(filePath);
            // newName is treated as a full path, so a bare name resolves against the process
            // working directory, not the source file's folder.
            File newFile = new File(newName);
            result = file.renameTo(newFile);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }
}
