/*
 * Static helpers that show BaseConfirmDialog instances for permission and confirmation flows.
 * showConfirmDialog and showConfirmDialogNotCancelable display through a BSBaseView2 and map
 * confirm to LiveLifecycleHandler.onStop; only the cancelable one maps cancel to onStart. The
 * other three build a dialog from permission strings and show it in the activity's fragment
 * manager under one tag. Their confirm opens the app details settings or the location settings
 * screen, or passes the rationale answer back to PermissionUtils.
 */
package com.daldenia.app.live.ui.dialog;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.quarinex.common.base.BSBaseView2;
import com.quarinex.common.dialog.BaseConfirmDialog;
import com.daldenia.component.live.R;

import callback.ConfirmCallback;
import app.live.mvp.LiveLifecycleHandler;

public class PermissionDialogs {


    public static void showConfirmDialog(BSBaseView2 baseView, String content, String confirmText, LiveLifecycleHandler lifecycleHandler) {

        ConfirmCallback confirmCallback = new ConfirmCallback() {
            @Override
            public void onConfirm() {

                // The handler may be null, and in that case both callbacks do nothing.
                if (null != lifecycleHandler) {
                    lifecycleHandler.onStop();
                }

            }

            @Override
            public void onCancel() {

                if (null != lifecycleHandler) {
                    lifecycleHandler.onStart();
                }
            }
        };

        BaseConfirmDialog.Builder builder = new BaseConfirmDialog.Builder().setTitle("提示").setContent(content).setCallback(confirmCallback);
        // A null or empty confirmText hides the confirm button; any other value replaces its
        // label.
        if (TextUtils.isEmpty(confirmText)) {

            builder.setConfirmVisible(false);
        } else {
            builder.setConfirmText(confirmText);
        }
        baseView.showDialogFragment(builder.build());
    }

    public static void showPermissionDeniedDialog(final FragmentActivity activity) {
        BaseConfirmDialog dialog = BaseConfirmDialog.newInstance(activity.getString(R.string.permission_title),
                activity.getString(R.string.permission_denied_forever_message),
                true, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                // Opens the system details page for this app, where the user can grant permissions
                // that were permanently denied.
                PermissionUtils.launchAppDetailsSettings();
            }

            @Override
            public void onCancel() {

            }
        });
        // All three permission dialogs share the "permission_dialog" tag.
        dialog.show(activity.getSupportFragmentManager(), "permission_dialog");
    }

    public static void showLocationSettingsDialog(final FragmentActivity activity) {
        BaseConfirmDialog dialog = BaseConfirmDialog.newInstance(activity.getString(R.string.permission_title),
                activity.getString(R.string.permission_gps_message),
                true, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Started from the given activity with no result requested, so nothing
                        // here reacts when the user returns from settings.
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        dialog.show(activity.getSupportFragmentManager(), "permission_dialog");

    }

    public static void showRationaleDialog(final FragmentActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest listener) {
        BaseConfirmDialog dialog = BaseConfirmDialog.newInstance(activity.getString(R.string.permission_title),
                activity.getString(R.string.permission_rationale_message),
                true, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // Passing true tells PermissionUtils to go on with the request; passing
                        // false on cancel ends it.
                        listener.again(true);
                    }

                    @Override
                    public void onCancel() {
                        listener.again(false);
                    }
                });
        dialog.show(activity.getSupportFragmentManager(), "permission_dialog");
    }

    public static void showConfirmDialogNotCancelable(BSBaseView2 baseView, String content, LiveLifecycleHandler lifecycleHandler) {

        ConfirmCallback confirmCallback = new ConfirmCallback() {
            @Override
            public void onConfirm() {

                if (null != lifecycleHandler) {
                    lifecycleHandler.onStop();
                }

            }

            @Override
            public void onCancel() {

            }
        };

        // The dialog is marked not cancelable and onCancel is empty, so unlike showConfirmDialog a
        // cancel never calls onStart on the lifecycle handler.
        BaseConfirmDialog.Builder builder = new BaseConfirmDialog.Builder().setTitle("提示").setCancelable(false).setContent(content).setCallback(confirmCallback);
        baseView.showDialogFragment(builder.build());

    }


}
