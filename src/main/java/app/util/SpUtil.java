package app.util;

import com.blankj.utilcode.util.Utils;
import com.quarinex.basic.utils.preferences.Preferences;

/**
 * String settings of the app's own accounts and config (login info, platform number, launch and
 * app-setting config), kept in their own preference file.
 */
public final class SpUtil {

    public static final String FILE_NAME = "ls_sp_config";

    private SpUtil() {
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return Preferences.getString(Utils.getApp(), FILE_NAME, key, defValue);
    }

    public static void put(String key, String value) {
        Preferences.putString(Utils.getApp(), FILE_NAME, key, value);
    }

    public static boolean contains(String key) {
        return Preferences.contains(Utils.getApp(), FILE_NAME, key);
    }

    public static void remove(String key) {
        Preferences.remove(Utils.getApp(), FILE_NAME, key);
    }
}
