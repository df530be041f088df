package com.daldenia.app.pos.pandian.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Shows stock-take errors (unknown barcode, plan closed, department mismatch) in one dialog at a
 * time, so a burst of scans does not stack dialogs. Observes the screen's lifecycle and closes
 * the dialog when the screen is destroyed.
 */
public class PanDianErrorUtil implements DefaultLifecycleObserver {

    private AlertDialog dialog;

    /** Shows the message the presenter passed as tag. */
    public void handleError(Activity activity, String tag) {
        showError(activity, tag);
    }

    public void showError(Activity activity, String message) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(message)) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.setMessage(message);
            return;
        }
        dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("确定", (d, which) -> d.dismiss())
                .create();
        dialog.show();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
