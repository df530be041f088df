package permission;

import android.Manifest;

import com.blankj.utilcode.constant.PermissionConstants;

/**
 * Runtime permissions by group.
 */
public final class PermissionGroups {

    /** Reading and writing shared storage (saving pictures and videos to the gallery). */
    public static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private PermissionGroups() {
    }

    /** The permissions of a group named as in PermissionConstants (e.g. "CALENDAR", "CAMERA"). */
    public static String[] of(String group) {
        return PermissionConstants.getPermissions(group);
    }
}
