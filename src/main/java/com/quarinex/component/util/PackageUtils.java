/*
 * Reads facts about installed packages through PackageManager: meta-data strings, icons, labels,
 * signatures, version code and name, and whether a package runs in the foreground. Each getCurrent
 * or isCurrent method passes the context's own package name to the matching lookup, so both forms
 * share one code path. Lookups catch NameNotFoundException, print its stack trace and return null,
 * or -1 for version codes, instead of rethrowing. getAppInfo gathers several of these facts at
 * once into the AppInfo holder through buildAppInfo.
 */
package com.quarinex.component.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.util.List;

public class PackageUtils {


    /**
     * 读取应用 meta-data 中 metaName 对应的字符串值
     */
    public static String getMetaData(Context mContext, String metaName) {
        // Stays null unless a meta-data bundle exists and holds a string under metaName.
        String channel = null;
        try {
            PackageManager pm = mContext.getPackageManager();
            // GET_META_DATA is needed for appInfo.metaData to be filled; without it the bundle is
            // null and every key returns null.
            ApplicationInfo appInfo = pm.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                // Bundle.getString gives null when the key is absent or holds a non-string value,
                // such as a numeric meta-data value.
                channel = appInfo.metaData.getString(metaName);
            }
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }

        return channel;
    }

    public static Drawable getCurrentPackageIcon(Context context) {
        return getPackageIcon(context, context.getPackageName());
    }

    public static Drawable getPackageIcon(Context context, String packageName) {
        // An empty or null name returns null before any PackageManager call.
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            PackageManager pm = context.getPackageManager();
            // Flags 0 suffice here because the icon comes from applicationInfo, which is filled in
            // without extra flags.
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            return (pi != null) ? pi.applicationInfo.loadIcon(pm) : null;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static AppInfo getCurrentAppInfo(Context context) {
        return getAppInfo(context, context.getPackageName());
    }

    /**
     * Unlike getPackageIcon and getAppName, packageName is not checked for emptiness here; an
     * unknown package prints its stack trace and yields null.
     */
    public static AppInfo getAppInfo(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            return buildAppInfo(pm, pi);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getCurrentAppName(Context context) {
        return getAppName(context, context.getPackageName());
    }

    public static String getAppName(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            // loadLabel returns a CharSequence, so toString turns it into the String this method
            // returns.
            return (pi != null) ? pi.applicationInfo.loadLabel(pm).toString() : null;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getCurrentPackageName(Context context) {
        return context.getPackageName();
    }

    public static Signature[] getCurrentSignatures(Context context) {
        return getSignatures(context, context.getPackageName());
    }


    public static Signature[] getSignatures(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            // GET_SIGNATURES is needed for pi.signatures to be filled in.
            PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return (pi != null) ? pi.signatures : null;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int getCurrentVersionCode(Context context) {
    	return getVersionCode(context, context.getPackageName());
    }

    /**
     * Returns -1 for an empty name or an unknown package, so callers must treat -1 as not found
     * rather than as a real version.
     */
    public static int getVersionCode(Context context, String packageName) {
    	if (TextUtils.isEmpty(packageName)) {
    		return -1;
    	}
    	try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
			return (pi != null) ? pi.versionCode : -1;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
        return -1;
	}


    public static String getCurrentVersionName(Context context) {
    	return getVersionName(context, context.getPackageName());
    }

    /**
     * Returns null for an empty name or an unknown package, and versionName itself may also be
     * null.
     */
    public static String getVersionName(Context context, String packageName) {
    	if (TextUtils.isEmpty(packageName)) {
    		return null;
    	}
    	try {
    		PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
    		return (pi != null) ? pi.versionName : null;
    	} catch (NameNotFoundException e) {
    		e.printStackTrace();
    	}
    	return null;
    }

    @SuppressWarnings("deprecation")
    public static boolean isCurrentAppInForeground(Context context) {
    	return isAppInForeground(context, context.getPackageName());
    }

    /**
     * 判断APP是否在前台运行
     */
    @SuppressWarnings("deprecation")
	public static boolean isAppInForeground(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks for a foreground process of the package. A null or empty list gives false.
        List<RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        if (processInfos == null) {
            return false;
        }
        for (RunningAppProcessInfo processInfo : processInfos) {
            // Only a process whose name equals packageName exactly counts, so a foreground process
            // named like "pkg:remote" does not make this return true.
            if (processInfo.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && processInfo.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Value holder for one package; buildAppInfo fills every field at construction and the setters
     * allow later changes.
     */
    public static class AppInfo {

        private Drawable icon;
        private String packageName;
        private String packagePath;
        private String name;
        private String versionName;
        private int versionCode;
        private boolean system;

        public AppInfo(String name, Drawable icon, String packageName, String packagePath, String versionName,
                       int versionCode, boolean system) {
            // Each argument goes through its setter, so any check added to a setter also applies
            // at construction.
            super();
            setName(name);
            setIcon(icon);
            setPackageName(packageName);
            setPackagePath(packagePath);
            setVersionName(versionName);
            setVersionCode(versionCode);
            setSystem(system);
        }

        public Drawable getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPackagePath() {
            return packagePath;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public boolean isSystem() {
            return system;
        }

        public void setIcon(Drawable icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPackageName(String packagName) {
            this.packageName = packagName;
        }

        public void setPackagePath(String packagePath) {
            this.packagePath = packagePath;
        }

        public void setSystem(boolean system) {
            this.system = system;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
    }

    /**
     * Null inputs give null instead of an exception; otherwise each field is copied from the
     * PackageInfo and its ApplicationInfo.
     */
    private static AppInfo buildAppInfo(PackageManager packageManager, PackageInfo packageInfo) {
        if (packageManager == null || packageInfo == null) {
            return null;
        }
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;

        String name = applicationInfo.loadLabel(packageManager).toString();
        Drawable icon = applicationInfo.loadIcon(packageManager);
        String packageName = packageInfo.packageName;
        // sourceDir is the file path of the installed package's base APK.
        String packagePath = applicationInfo.sourceDir;
        String versionName = packageInfo.versionName;
        int versionCode = packageInfo.versionCode;
        // Tests only the FLAG_SYSTEM bit, so other flags set alongside it do not affect the
        // result.
        boolean system = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        return new AppInfo(name, icon, packageName, packagePath, versionName, versionCode, system);
    }
}
