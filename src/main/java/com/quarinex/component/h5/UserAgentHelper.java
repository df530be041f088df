package com.quarinex.component.h5;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import config.AppConfig;

/**
 * The app's mark put before the web view's own user agent, so pages can tell they run inside the
 * app: "&lt;app code&gt;/&lt;version name&gt; ", e.g. "tlr/3.2.0 ".
 */
public final class UserAgentHelper {

    private UserAgentHelper() {
    }

    public static String getUserAgentPrefix(Context context) {
        String appCode = AppConfig.getWebViewUserAgent();
        if (TextUtils.isEmpty(appCode)) {
            appCode = context == null ? "app" : context.getPackageName();
        }
        String version = AppConfig.getVersionName();
        if (TextUtils.isEmpty(version) && context != null) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                version = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                version = null;
            }
        }
        return appCode + "/" + (TextUtils.isEmpty(version) ? "0" : version) + " ";
    }
}
