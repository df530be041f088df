package com.quarinex.component.util;

import android.app.Activity;

/** Other name of {@link PermissionHelper}: {@code PermissionRequest.with(activity).permission(...).request(callback)}. */
public final class PermissionRequest {

    /** The answers of a request; the same as {@link PermissionHelper.Callback}. */
    public interface Callback extends PermissionHelper.Callback {
    }

    private PermissionRequest() {
    }

    public static PermissionHelper with(Activity activity) {
        return PermissionHelper.with(activity);
    }
}
