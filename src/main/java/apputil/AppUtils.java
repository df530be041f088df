package apputil;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * App helpers on the package manager.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** Whether an app of that package name is installed on the device. */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
