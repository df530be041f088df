/*
 * Collects permissions for one context, then request() either answers the callback at once or asks
 * the user through PermissionUtils and answers afterwards. In both paths, results() reads each
 * permission's current state from the context, and the callback's onResult decides granted or
 * denied. The callback is read when request() runs, so callback() must be set before it.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission request:
 * {@code PermissionRequest.fromActivity(activity).permissions(...).callback(callback).request()}
 * (setCallback is another name of callback). Permissions
 * already granted answer at once; otherwise the system asks the user (through utilcode's
 * PermissionUtils, which needs no result hand-off from the activity) and the callback gets each
 * permission's result.
 */
public final class PermissionRequest {

    private final Context context;
    /**
     * Grows with every permissions() call; duplicates are kept, and each gets its own result slot.
     */
    private final List<String> permissions = new ArrayList<>();

    private PermissionRequest(Context context) {
        this.context = context;
    }

    public static PermissionRequest with(Activity activity) {
        return new PermissionRequest(activity);
    }

    /** Same as {@link #with(Activity)}. */
    public static PermissionRequest fromActivity(Activity activity) {
        return with(activity);
    }

    public static PermissionRequest fromFragment(Fragment fragment) {
        // getContext() can be null for a detached fragment; request() then answers at once with
        // every result denied.
        return new PermissionRequest(fragment.getContext());
    }

    public PermissionRequest permissions(String... permissions) {
        if (permissions != null) {
            this.permissions.addAll(Arrays.asList(permissions));
        }
        return this;
    }

    private PermissionCallback callback;

    public PermissionRequest callback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Starts the request. */
    public void request() {
        // Kept in locals so the later answer uses the callback and permission list as they were at
        // this call.
        final PermissionCallback callback = this.callback;
        final String[] requested = permissions.toArray(new String[0]);
        // An empty list counts as all granted, so the callback gets empty arrays, and the default
        // PermissionCallback.onResult then takes the onDenied path.
        if (context == null || allGranted(requested)) {
            if (callback != null) {
                callback.onResult(requested, results(requested));
            }
            return;
        }
        PermissionUtils.permission(requested)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> granted) {
                        answer();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                        answer();
                    }

                    // Ignores PermissionUtils' lists and reports the state re-read from the
                    // context.
                    private void answer() {
                        if (callback != null) {
                            callback.onResult(requested, results(requested));
                        }
                    }
                })
                .request();
    }

    /** Same as {@link #callback(PermissionCallback)}. */
    public PermissionRequest setCallback(PermissionCallback callback) {
        return callback(callback);
    }

    private boolean allGranted(String[] requested) {
        for (int result : results(requested)) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private int[] results(String[] requested) {
        int[] results = new int[requested.length];
        for (int i = 0; i < requested.length; i++) {
            // A null context gives DENIED for every entry, so results hold only GRANTED or DENIED.
            results[i] = context != null
                    && ContextCompat.checkSelfPermission(context, requested[i]) == PackageManager.PERMISSION_GRANTED
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        return results;
    }
}
