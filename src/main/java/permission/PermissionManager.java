/*
 * Builds and runs one permission request for an activity: with() makes the builder, permission()
 * and callback() fill it, and request() hands the permissions to utilcode's PermissionUtils.
 * Whatever PermissionUtils reports, report() re-reads each permission's state from the system and
 * calls onResult when all are granted or onDenied otherwise.
 */
package permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

/**
 * Asks for runtime permissions from a page:
 * {@code PermissionManager.with(activity).permission(...).callback(listener).request()}.
 * Permissions already granted answer at once; otherwise the system dialog is shown.
 */
public class PermissionManager {

    private final Activity activity;
    private String[] permissions = new String[0];
    private PermissionListener listener;

    private PermissionManager(Activity activity) {
        this.activity = activity;
    }

    public static PermissionManager with(Activity activity) {
        return new PermissionManager(activity);
    }

    public PermissionManager permission(String... permissions) {
        // Null becomes an empty array, so request() returns early instead of failing; a later call
        // replaces the earlier permissions rather than adding to them.
        this.permissions = permissions == null ? new String[0] : permissions;
        return this;
    }

    public PermissionManager callback(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public void request() {
        // With no activity or no permissions, nothing is asked and the listener is never called.
        if (activity == null || permissions.length == 0) {
            return;
        }
        // Both outcomes go through report(), so the listener sees the live system state, not
        // PermissionUtils' lists.
        PermissionUtils.permission(permissions).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                report();
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                report();
            }
        }).request();
    }

    private void report() {
        if (listener == null) {
            return;
        }
        // Results match permissions by index; for example, camera granted and storage refused
        // gives [GRANTED, DENIED] and onDenied.
        int[] results = new int[permissions.length];
        boolean allGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            results[i] = ContextCompat.checkSelfPermission(activity, permissions[i]);
            if (results[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            listener.onResult(permissions, results);
        } else {
            listener.onDenied(permissions, results);
        }
    }
}
