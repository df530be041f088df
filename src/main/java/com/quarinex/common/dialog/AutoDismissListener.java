/*
 * Dismisses an error dialog automatically after a countdown. startAutoDismiss needs
 * setDialogFragment and setDialogView to have been called first. It registers this object as the
 * dialog's second listener, so a dismissal from any source reaches onDismiss and cancels the
 * pending timer.
 */
package com.quarinex.common.dialog;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.KeyEvent;

import com.quarinex.common.base.BSBaseView2;

public class AutoDismissListener implements DialogListener {

    private BaseDialogFragment dialogFragment;

    private BSBaseView2 dialogView;

    private CountDownTimer countDownTimer;

    public static BSBaseView2 getDialogView(AutoDismissListener dismissListener) {
        return dismissListener.dialogView;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        cancelAutoDismiss();
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }

    /**
     * Returns without a timer when either reference is null or isAutoDismissErrorDialog returns
     * false. Any running timer is cancelled before the type check, so a repeat call replaces the
     * countdown instead of running two at once.
     */
    public void startAutoDismiss(long millisInFuture, long countDownInterval) {
        if (dialogFragment == null || dialogView == null) {
            return;
        }
        if (!dialogView.isAutoDismissErrorDialog()) {
            return;
        }
        cancelAutoDismiss();
        if (!(dialogFragment instanceof BaseErrorDialog)) {
            return;
        }
        ((BaseErrorDialog) dialogFragment).setSecondListener(this);
        // onTick is empty, so only the finish matters; with millisInFuture 3000 the dialog is
        // dismissed about three seconds after this call.
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (getDialogView(AutoDismissListener.this) != null) {
                    getDialogView(AutoDismissListener.this).dismissDialog();
                }
            }
        }.start();
    }

    /**
     * Clearing the field lets repeated dismissals and a later start see that no timer is pending.
     */
    public void cancelAutoDismiss() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void setDialogFragment(BaseDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    public void setDialogView(BSBaseView2 dialogView) {
        this.dialogView = dialogView;
    }
}
