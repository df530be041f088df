/*
 * Shows the three permission-related confirm dialogs, all under the fragment tag
 * "permission_dialog". Confirming the denied dialog opens this app's system settings page, and
 * confirming the location dialog opens the location settings. The rationale dialog differs: both
 * buttons report back through the ShouldRequest callback, so the permission request flow continues
 * either way.
 */
package com.quarinex.common.utils;

import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.quarinex.common.dialog.BaseConfirmDialog;
import com.daldenia.component.R;

import callback.ConfirmCallback;

/**
 * 权限弹框
 */
public class PermissionDialogs {
    /**
     * 显示拒绝授权后的弹窗
     */
    public static void showPermissionDeniedDialog(FragmentActivity activity) {
        BaseConfirmDialog.newInstance(activity.getString(R.string.permission_title),
                activity.getString(R.string.permission_denied_forever_message), true, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // Opens this app's system details page, where a permanently denied
                        // permission can be granted by hand.
                        PermissionUtils.launchAppDetailsSettings();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show(activity.getSupportFragmentManager(), "permission_dialog");
    }

    /**
     * 显示打开定位功能的弹窗
     */
    public static void showLocationSettingsDialog(FragmentActivity activity) {
        BaseConfirmDialog.newInstance(activity.getString(R.string.permission_title), activity.getString(R.string.permission_gps_message), true,
                new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent();
                        // Opens the system location source settings so the user can turn location
                        // services on.
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show(activity.getSupportFragmentManager(), "permission_dialog");
    }

    /**
     * 显示权限申请解释的弹窗
     */
    public static void showPermissionRationaleDialog(FragmentActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest callback) {
        // The third argument is false here while the other two dialogs pass true.
        BaseConfirmDialog.newInstance(activity.getString(R.string.permission_title),
                activity.getString(R.string.permission_rationale_message), false, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // again(true) lets PermissionUtils repeat the request; again(false) on
                        // cancel ends it as not granted.
                        callback.again(true);
                    }

                    @Override
                    public void onCancel() {
                        callback.again(false);
                    }
                }).show(activity.getSupportFragmentManager(), "permission_dialog");
    }
}
