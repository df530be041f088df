package permission;

import android.content.pm.PackageManager;

/**
 * Answer of a {@link PermissionRequest}: onResult gets every requested permission with its
 * result (PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED); by default it hands on to
 * onGranted when all were granted, else to onDenied.
 */
public interface PermissionCallback {

    default void onResult(String[] permissions, int[] grantResults) {
        boolean granted = grantResults != null && grantResults.length > 0;
        if (grantResults != null) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            onGranted(permissions, grantResults);
        } else {
            onDenied(permissions, grantResults);
        }
    }

    default void onGranted(String[] permissions, int[] grantResults) {
    }

    default void onDenied(String[] permissions, int[] grantResults) {
        onFailed(permissions, grantResults);
    }

    /** Another name of onDenied. */
    default void onFailed(String[] permissions, int[] grantResults) {
    }
}
