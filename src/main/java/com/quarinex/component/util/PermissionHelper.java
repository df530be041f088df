/*
 * Collects permissions through a fluent builder and checks which of them are still missing. For
 * those it asks the system under a generated request code, keeping the helper in a static map
 * until the result comes back. The static onRequestPermissionsResult takes the helper back out by
 * that code and turns the grant results into exactly one callback. PermissionRequest and
 * PermissionUtil only pass calls on to this class.
 */
package com.quarinex.component.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission requests: {@code PermissionHelper.with(activity).permission(...).request(callback)}.
 * Permissions already granted answer at once; otherwise the system dialog is shown, and the activity
 * hands its onRequestPermissionsResult to {@link #onRequestPermissionsResult(int, String[], int[])}.
 */
public final class PermissionHelper {

    /** Answer of a request: granted, denied, or denied with "don't ask again". */
    public interface Callback {
        void onGranted();

        void onDenied();

        void onDeniedForever();
    }

    /** Same answers as {@link Callback}, under the other naming. */
    public interface PermissionCallback {
        void onGranted();

        void onDenied();

        void onNeverAskAgain();
    }

    private static final int REQUEST_CODE_BASE = 0x5100;
    /**
     * This static map keeps each pending helper, and through it the activity and callback, alive
     * until its result arrives; it is guarded by synchronizing on itself.
     */
    private static final SparseArray<PermissionHelper> PENDING = new SparseArray<>();
    private static int sNextCode = 0;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private Callback callback;

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    public PermissionHelper permission(String... permissions) {
        if (permissions != null) {
            this.permissions.addAll(Arrays.asList(permissions));
        }
        return this;
    }

    /** Starts the request, answering through {@code callback}. */
    public void request(Callback callback) {
        this.callback = callback;
        start();
    }

    /** Starts the request, answering through {@code callback}. */
    public void callback(final PermissionCallback callback) {
        // Adapts the other callback type; onDeniedForever is reported as onNeverAskAgain, and a
        // null callback still runs the request.
        request(new Callback() {
            @Override
            public void onGranted() {
                if (callback != null) {
                    callback.onGranted();
                }
            }

            @Override
            public void onDenied() {
                if (callback != null) {
                    callback.onDenied();
                }
            }

            @Override
            public void onDeniedForever() {
                if (callback != null) {
                    callback.onNeverAskAgain();
                }
            }
        });
    }

    private void start() {
        // A finishing or null activity ends the request without calling any callback.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        // With nothing missing, including an empty permission list, onGranted runs synchronously,
        // no dialog is shown and nothing is put in PENDING.
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        int requestCode;
        synchronized (PENDING) {
            // Codes cycle through 256 values from 0x5100 to 0x51FF. For example, a counter of 257
            // gives 257 & 0xFF = 1, so the code is 0x5101; the mask also keeps the code in range
            // after the counter overflows.
            requestCode = REQUEST_CODE_BASE + (sNextCode++ & 0xFF);
            PENDING.put(requestCode, this);
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    /** Called from the activity's (or fragment's) onRequestPermissionsResult; other request codes are ignored. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper helper;
        synchronized (PENDING) {
            // Looking up and removing under the lock means each request code is dispatched at most
            // once; codes this class did not hand out are ignored.
            helper = PENDING.get(requestCode);
            if (helper == null) {
                return;
            }
            PENDING.remove(requestCode);
        }
        // The callback runs outside the lock, so it may start a new request without blocking.
        helper.dispatch(permissions, grantResults);
    }

    private void dispatch(String[] permissions, int[] grantResults) {
        if (callback == null) {
            return;
        }
        // An empty result array, which the system gives when the request was interrupted, counts
        // as not granted and ends in onDenied.
        boolean granted = grantResults != null && grantResults.length > 0;
        boolean forever = false;
        if (grantResults != null) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    // A denied permission for which no rationale should be shown is treated as
                    // denied with "don't ask again". One such permission makes the whole answer
                    // onDeniedForever, even if others were denied normally.
                    if (activity != null && permissions != null && i < permissions.length
                            && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                        forever = true;
                    }
                }
            }
        }
        if (granted) {
            callback.onGranted();
        } else if (forever) {
            callback.onDeniedForever();
        } else {
            callback.onDenied();
        }
    }
}
