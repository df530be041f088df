package com.daldenia.app.live.ui.mvp;

import android.text.TextUtils;

import app.live.mvp.LiveLifecycleHandler;
import toast.ToastUtils;
import callback.ConfirmCallback;

import com.quarinex.basic.app.UVBaseApplication;
import com.quarinex.common.dialog.BaseConfirmDialog;

/**
 * Shows an error as a confirm dialog when canRetry is true, and otherwise as a toast, in which
 * case confirmText and callback are ignored.
 */
public final class BoostCustomAwardDialogHelper {

    public static void showErrorDialog(IBoostListCustomAwardContract.View view, String errMsg, String confirmText, LiveLifecycleHandler callback, boolean canRetry) {
        if (canRetry) {
            // Confirm calls callback.onStop and cancel calls callback.onStart. A null callback
            // makes both buttons do nothing here.
            ConfirmCallback confirmCallback = new ConfirmCallback() {

                @Override
                public void onConfirm() {
                    if (callback != null) {
                        callback.onStop();
                    }
                }

                @Override
                public void onCancel() {
                    if (callback != null) {
                        callback.onStart();
                    }
                }
            };
            BaseConfirmDialog.Builder builder = new BaseConfirmDialog.Builder()
                    .setTitle("提示")
                    .setMessage(errMsg)
                    .setCallback(confirmCallback);
            // A null or empty confirmText hides the confirm button. Otherwise confirmText becomes
            // the button text; the dialog title stays fixed.
            if (TextUtils.isEmpty(confirmText)){
                builder.setShowConfirm(false);
            }else {
                builder.setConfirmText(confirmText);
            }
            view.showConfirmDialog(builder.build());
        } else {
            ToastUtils.show(UVBaseApplication.instance, errMsg);
        }
    }

    /***
     * 以“重试”为按钮文字显示提示
     */
    public static void showRetryDialog(IBoostListCustomAwardContract.View view, String errMsg ,LiveLifecycleHandler callback, boolean canRetry) {
        view.showDialogWithTitle( errMsg, "重试",callback,canRetry);
    }


}
