/*
 * Prepares native scanner support on specific devices. It first copies the bundled scan asset
 * folder into the app's files directory when a listed file is missing there. Only when model,
 * Android release and manufacturer match one of two fixed profiles does it pass a model flag to
 * other classes, including PrinterCommands. It then loads the matching GPIO native library from
 * the copied folder and makes one further call. The copy must run first, because System.load reads
 * the library from the extracted path.
 */
package app.printer2;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

public class ScanLibraryInstaller {

    /**
     * 实现库文件的初始化
     */
    public static void initScanner(Context context) {
        // Runs on every device, before the profile check, so the files are in place before any
        // load.
        extractAssetsIfNeeded(context, "scan");
        boolean is8610v442SW = android.os.Build.MODEL.equals("8610")
                && android.os.Build.VERSION.RELEASE.equals("4.4.2")
                && android.os.Build.MANUFACTURER.equals("SW");
        // Both msm8909 and msm8909_512 count as this profile, and only this profile passes true as
        // the flag.
        boolean ismsm8909 = (android.os.Build.MODEL.equals("msm8909") || android.os.Build.MODEL.equals("msm8909_512"))
                && android.os.Build.VERSION.RELEASE.equals("5.1.1")
                && android.os.Build.MANUFACTURER.equals("unknown");
        if (is8610v442SW || ismsm8909) {
            com.obm.mylibrary.c_2.r(ismsm8909, context);
            com.obm.mylibrary.b_2.setNew7s(ismsm8909);
            PrinterCommands.setNew7s(ismsm8909);
            com.obm.mylibrary.a_2.setNew7s(ismsm8909);
            String apkRoot = context.getFilesDir().getPath();
            // Only arm64-v8a gets the 64 library; every other ABI loads the plain one.
            if ("arm64-v8a".equals(Build.CPU_ABI)) {
                System.load(apkRoot + "/scan/libsetGPIO64.obm");
            } else {
                System.load(apkRoot + "/scan/libsetGPIO.obm");
            }
            com.obm.mylibrary.c_2.j();
        }
    }

    /**
     * 目標目錄缺少檔案時，將assets目錄的檔案複製到files目錄內
     */
    private static void extractAssetsIfNeeded(Context context, String srcDirName) {
        // The path ends with a slash so file names can be appended directly.
        String targetPath = context.getFilesDir().toString() + "/" + srcDirName
                + "/";
        boolean assetsNeedToBeExtracted = false;
        try {
            // Only the top-level names under the asset folder are checked against the files
            // directory.
            String[] fileNameList = context.getAssets().list(srcDirName);
            if (fileNameList != null) {
                for (int i = 0; i < fileNameList.length; ++i) {
                    File targetFile = new File(targetPath + fileNameList[i]);
                    if (!targetFile.exists()) {

                        assetsNeedToBeExtracted = true;
                        break;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (assetsNeedToBeExtracted) {
            // One missing file triggers a copy of the whole folder, rewriting files that already
            // exist.
            copyAssets(context, srcDirName, targetPath);
        }
    }

    private static void copyAssets(Context context, String sourceName,
                                   String targetName) {
        try {
            String[] fileNames = context.getAssets().list(sourceName);
            // AssetManager.list gives an empty array for a plain file, so an empty listing is
            // handled as a file to copy.
            if (fileNames.length > 0) { // directory
                File directory = new File(targetName);
                directory.mkdirs();

                for (String fileName : fileNames) {
                    // At the top level targetName already ends in a slash, so child paths contain
                    // a double slash, which the file system reads as one.
                    copyAssets(context, sourceName + "/" + fileName, targetName
                            + "/" + fileName);
                }
            } else { // file
                InputStream is = context.getAssets().open(sourceName);
                try {
                FileOutputStream fos = new FileOutputStream(
                        new File(targetName));
                // The nested finally blocks close the output and then the input even when a read
                // or write throws.
                try {
                byte[] buffer = new byte[1024];
                int byteCount = 0;
                while ((byteCount = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, byteCount);
                }
                fos.flush();
                } finally {
                    fos.close();
                }
                } finally {
                    is.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads an Android system property by reflection on the hidden SystemProperties class.
     */
    private static String getSystemProperty(String prop,
                                            String defaultValue) {
        String value = defaultValue;
        try {
            Class c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            // An empty string is passed as the property fallback, so defaultValue comes back only
            // when the reflection itself throws.
            value = (String) (get.invoke(c, prop, ""));
        } catch (Exception e) {

        }
        return value;
    }
}
