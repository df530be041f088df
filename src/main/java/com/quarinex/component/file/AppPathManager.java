/*
 * Builds folders and file paths for the app's media in three tiers: app-private files, app-private
 * cache, and shared public media folders. The private tiers use the external root when
 * StorageUtils reports one and fall back to internal storage otherwise, creating nested business
 * and type folders on demand. The public tier instead returns null when no writable card is
 * available, and places files under a folder named after the package. Each path ends with the name
 * StorageUtils.buildFileName derives from the given extension.
 */
package com.quarinex.component.file;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class AppPathManager {
    /**
     * 文件夹：图片类型
     */
    public static final String PICTURE_FOLDER = "picture";

    /**
     * 文件夹：视频类型
     */
    public static final String VIDEO_FOLDER = "video";

    /**
     * 文件夹：音乐类型
     */
    public static final String MUSIC_FOLDER = "music";

    /**
     * 获取业务文件夹，默认存储在 sd 卡中
     * @param businessFolderName 业务文件夹名称
     */
    public static File getBusinessFolder(Context context, String businessFolderName, String folderName) {
        // A null external root means no card, so the internal files root is used instead.
        File rootFolder = StorageUtils.getExternalFilesRoot(context);
        if(rootFolder == null){
            // sd 卡不存在，存储位置在内存中
            rootFolder = StorageUtils.getInternalFilesRoot(context);
        }
        File file;
        // An empty or null business name puts folders directly under the root.
        if(TextUtils.isEmpty(businessFolderName)){
            file = rootFolder;
        } else {
            file = new File(rootFolder, businessFolderName);
        }
        // With no type folder, the business folder itself is created and returned, e.g. (ctx,
        // "ad", null) gives <root>/ad.
        if(TextUtils.isEmpty(folderName)){
            if(!file.exists()){
                file.mkdirs();
            }
            return file;
        }
        // Otherwise the type folder is nested inside, e.g. (ctx, "ad", "picture") gives
        // <root>/ad/picture, with missing parents created.
        File returnFolder = new File(file, folderName);
        if(!returnFolder.exists()){
            returnFolder.mkdirs();
        }
        return returnFolder;
    }

    /**
     * 获取文件路径
     * @param businessFolderName 业务文件夹，比如商圈，广告，购物车等
     * @param folderName 文件夹，图片/视频
     * @param fileName 文件后缀
     * @return 文件路径
     */
    public static String getFilePath(Context context, String businessFolderName, String folderName, String fileName) {
        File folder = getBusinessFolder(context, businessFolderName, folderName);
        // The folders exist by now, but the file itself is not created; only its path is returned.
        return folder.getAbsolutePath() + File.separator + StorageUtils.buildFileName(fileName);
    }

    /**
     * 获取缓存软件文件夹
     * @param businessFolderName 业务模块文件夹名称
     * @return 缓存软件文件夹
     */
    public static File getCacheFolder(Context context, String businessFolderName, String folderName){
        // Applies the same fallback and nesting rules as getBusinessFolder to the cache roots.
        File rootFolder = StorageUtils.getExternalCacheRoot(context);
        if(rootFolder == null){
            // sd 卡不存在，存储位置在内存中
            rootFolder = StorageUtils.getInternalCacheRoot(context);
        }
        File file;
        if(TextUtils.isEmpty(businessFolderName)){
            file = rootFolder;
        }else{
            file = new File(rootFolder, businessFolderName);
        }
        if(TextUtils.isEmpty(folderName)){
            if(!file.exists()){
                file.mkdirs();
            }
            return file;
        }
        File returnFolder = new File(file, folderName);
        if(!returnFolder.exists()){
            returnFolder.mkdirs();
        }
        return returnFolder;
    }

    /**
     * 获取缓存文件路径
     * @param businessFolderName 业务文件夹，比如商圈，广告，购物车等
     * @param folderName 文件夹，图片/视频
     * @param fileName 文件后缀
     * @return 缓存文件路径，和业务文件路径的区别是文件夹位置存储
     */
    public static String getCacheFilePath(Context context, String businessFolderName, String folderName, String fileName) {
        File folder = getCacheFolder(context, businessFolderName, folderName);
        return folder.getAbsolutePath() + File.separator + StorageUtils.buildFileName(fileName);
    }

    /**
     * 获取音乐缓存文件路径
     * @param businessFolderName 业务文件夹，比如商圈，广告，购物车等
     * @param fileExtensionName 文件扩展名
     * @return 音乐缓存路径，和业务文件路径的区别是文件夹位置存储
     */
    public static String getMusicFilePath(Context context, String businessFolderName, String fileExtensionName){
        // The media type is passed as the business folder and the caller's business name as the
        // sub folder, so the path becomes <cacheRoot>/music/<business>/<name>. An empty extension
        // falls back to .mp3.
        return getCacheFilePath(context, MUSIC_FOLDER, businessFolderName, TextUtils.isEmpty(fileExtensionName) ? ".mp3" : fileExtensionName);
    }

    /**
     * 获取图片缓存文件路径
     * @param businessFolderName 业务文件夹，比如商圈，广告，购物车等
     * @param fileExtensionName 文件扩展名
     * @return 图片缓存路径，和业务文件路径的区别是文件夹位置存储
     */
    public static String getPictureFilePath(Context context, String businessFolderName, String  fileExtensionName){
        // Uses the same layout under picture, with .jpg as the default extension.
        return getCacheFilePath(context, PICTURE_FOLDER, businessFolderName, TextUtils.isEmpty(fileExtensionName) ? ".jpg" : fileExtensionName);
    }

    /**
     * 获取视频缓存文件路径
     * @param businessFolderName 业务文件夹，比如商圈，广告，购物车等
     * @param fileExtensionName 文件扩展名
     * @return 视频缓存路径，和业务文件路径的区别是文件夹位置存储
     */
    public static String getVideoFilePath(Context context, String businessFolderName, String fileExtensionName){
        // Uses the same layout under video, with .mp4 as the default extension.
        return getCacheFilePath(context,VIDEO_FOLDER, businessFolderName, TextUtils.isEmpty(fileExtensionName) ? ".mp4" : fileExtensionName);
    }

    /**
     * 系统文件存储路径：
     *  Environment.DIRECTORY_DOWNLOADS,
     *  Environment.DIRECTORY_PICTURES,
     *  Environment.DIRECTORY_MUSIC,
     *  Environment.DIRECTORY_MOVIES,
     *  Environment.DIRECTORY_DCIM,
     */
    public static File getPackageFolder(Context context, String folderParamName, String subBusinessFolderName) {
        // Public folders need a mounted card and write access. Without either, the caller gets
        // null rather than an internal fallback.
        if (!StorageUtils.isSdCardMounted()) {
            // 如果 sd 卡不存在，不保存文件
            return null;
        }
        if (!StorageUtils.canWriteExternalStorage(context)) {
            return null;
        }
        File folder = StorageUtils.getPublicFolder(context, folderParamName);
        if (folder == null) {
            return null;
        }
        // 添加包名标识
        String packageName = context.getPackageName();
        // 如果包含了包名，就不处理了
        if (folder != null && !folder.getAbsolutePath().contains(packageName)) {
            folder = new File(folder, packageName);
        }
        // 拼接子业务模块文件夹
        if (!TextUtils.isEmpty(subBusinessFolderName)) {
            // The sub folder goes beneath the package folder, giving <public>/<package>/<sub>.
            folder = new File(folder, subBusinessFolderName);
        }
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    /**
     * Returns null whenever getPackageFolder does, so every public path getter below can return
     * null.
     */
    private static String buildFilePath(Context context, String folderParamName, String subBusinessFolderName, String fileParamName) {
        File folder = getPackageFolder(context, folderParamName, subBusinessFolderName);
        // 没有可用的存储文件夹时不生成路径
        if (folder == null) {
            return null;
        }
        return folder.getAbsolutePath() + File.separator + StorageUtils.buildFileName(fileParamName);
    }

    /**
     * Joins an existing folder with the generated file name without creating anything. A null
     * parent throws IllegalArgumentException.
     */
    public static String resolveFilePath(File parent, String fileParamName) {
        if (parent == null) {
            throw new IllegalArgumentException("KWAppPathManager getFilePath parent is null");
        }
        return parent.getAbsolutePath() + File.separator + StorageUtils.buildFileName(fileParamName);
    }

    public static String getDefaultMusicPath(Context context, String fileParamName) {
        // A null sub folder keeps the file directly in the package folder under the public music
        // directory.
        return getMusicPath(context, null, fileParamName);
    }
    public static String getMusicPath(Context context, String subBusinessFolderName, String fileParamName) {
        // An empty extension defaults to .mp3 before the shared builder runs.
        fileParamName = TextUtils.isEmpty(fileParamName) ? ".mp3" : fileParamName;
        return buildFilePath(context, Environment.DIRECTORY_MUSIC, subBusinessFolderName, fileParamName);
    }

    public static String getDefaultPicturePath(Context context, String fileParamName) {
        return getPicturePath(context, null, fileParamName);
    }

    public static String getPicturePath(Context context, String subBusinessFolderName, String fileParamName) {
        fileParamName = TextUtils.isEmpty(fileParamName) ? ".jpg" : fileParamName;
        // Pictures go to the public pictures directory, with .jpg as the default extension.
        return buildFilePath(context, Environment.DIRECTORY_PICTURES, subBusinessFolderName, fileParamName);
    }

    public static String getDefaultVideoPath(Context context, String fileParamName) {
        return getVideoPath(context, null, fileParamName);
    }

    public static String getVideoPath(Context context, String subBusinessFolderName, String fileParamName) {
        fileParamName = TextUtils.isEmpty(fileParamName) ? ".mp4" : fileParamName;
        // Videos go to the public movies directory, with .mp4 as the default extension.
        return buildFilePath(context, Environment.DIRECTORY_MOVIES, subBusinessFolderName, fileParamName);
    }
}
