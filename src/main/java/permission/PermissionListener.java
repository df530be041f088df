package permission;

/**
 * Result of a PermissionManager request. grantResults holds PackageManager.PERMISSION_GRANTED or
 * PERMISSION_DENIED for each entry of permissions, in the same order. onResult comes when every
 * permission was granted, onDenied when at least one was refused.
 */
public interface PermissionListener {

    void onResult(String[] permissions, int[] grantResults);

    void onDenied(String[] permissions, int[] grantResults);
}
