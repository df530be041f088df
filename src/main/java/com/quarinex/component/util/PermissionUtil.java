package com.quarinex.component.util;

import android.app.Activity;

/** Hands permission results on to the requests made through {@link PermissionHelper}. */
public final class PermissionUtil {

    private PermissionUtil() {
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
