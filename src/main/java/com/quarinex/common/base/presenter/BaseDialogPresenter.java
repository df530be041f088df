/*
 * Keeps at most one dialog fragment on screen for the attached view and closes it automatically
 * through an AutoDismissListener. Every show path, including the error helpers, ends in
 * showDialogFragment. That method first dismisses the current dialog, then shows the new one
 * through the activity's support fragment manager, then starts the auto-dismiss timer. attachView
 * creates the listener, and detachView dismisses the dialog and cancels the timer, so dialogs
 * belong to the attach–detach window.
 */
package com.quarinex.common.base.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.quarinex.basic.base.mvp.ExBasePresenterImpl;
import com.quarinex.common.base.BSBaseView;
import com.quarinex.common.base.BSBaseView2;
import com.quarinex.common.dialog.AutoDismissListener;
import com.quarinex.common.dialog.BaseDialogFragment;
import com.quarinex.common.dialog.BaseErrorDialog;

/**
 * 带有对话框基类
 */
public class BaseDialogPresenter extends ExBasePresenterImpl<BSBaseView> implements BSBaseView2 {

    /**
     * The dialog currently shown; it is assigned just before show and cleared by dismissDialog
     * after a successful dismiss.
     */
    private BaseDialogFragment dialogFragment;
    /**
     * Created anew on each attachView; while it is null, startDialogTimer returns without starting
     * a timer.
     */
    private AutoDismissListener dialogHelper;

    @Override
    public void attachView(BSBaseView bsBaseView) {
        super.attachView(bsBaseView);
        dialogHelper = new AutoDismissListener();
    }

    @Override
    public void detachView() {
        super.detachView();
        dismissDialog();
        if (dialogHelper != null) {
            dialogHelper.cancelAutoDismiss();
        }
    }

    @Override
    public void showDialogFragment(BaseDialogFragment baseDialog) {
        // Dismissing first means a new dialog replaces the old one instead of stacking on it,
        // which the single dialogFragment field could not track.
        dismissDialog();
        if (baseDialog != null && isViewAttached()) {
            // Only views that are AppCompatActivity instances can show dialogs here, because the
            // fragment manager comes from casting provideContext() to AppCompatActivity; any other
            // view returns silently.
            if (!(getView() instanceof AppCompatActivity)) {
                return;
            }
            try {
                this.dialogFragment = baseDialog;
                baseDialog.show(((AppCompatActivity) getView().provideContext()).getSupportFragmentManager(), null);
                // Reached only when show did not throw, so a failed show starts no timer.
                startDialogTimer();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void showErrorDialog(final String errorMsg, com.quarinex.common.dialog.DialogListener listener) {
        // Passes -1 as the icon id, the same value showError uses.
        showErrorWithIconAndListener(errorMsg, -1, listener);

    }

    @Override
    public void showError(final String errorMsg) {
        showErrorWithIcon(errorMsg, -1);
    }

    @Override
    public boolean isAutoDismissErrorDialog() {
        if (isViewAttached()) {
            return getView().isAutoDismissErrorDialog();
        }
        return false;
    }

    /**
     * 显示带图标的错误
     *
     * @param errorMsg 提示文字
     * @param errorIcon 图标id
     */
    @Override
    public void showErrorWithIcon(final String errorMsg, final int errorIcon) {
        showDialogFragment(BaseErrorDialog.createWithIcon(errorMsg, errorIcon));
    }

    /**
     * 显示带图标点击监听的错误
     *
     * @param errorMsg 提示文字
     * @param errorIcon 图标id
     * @param listener 对话框事件
     */
    @Override
    public void showErrorWithIconAndListener(final String errorMsg, final int errorIcon, final com.quarinex.common.dialog.DialogListener listener) {
        showDialogFragment(BaseErrorDialog.createWithListener(errorMsg, errorIcon, listener));
    }

    @Override
    public void dismissDialog() {
        // dismissAllowingStateLoss lets the dismiss go through even after the activity has saved
        // its state, where a plain dismiss would throw IllegalStateException.
        if (dialogFragment != null && dialogFragment.isAdded()) {
            try {
                dialogFragment.dismissAllowingStateLoss();
                dialogFragment = null;
            } catch (Exception e) {

            }
        }
    }

    private void startDialogTimer() {
        if (dialogHelper == null) {
            return;
        }
        // The listener is handed this presenter and the current fragment before it is started with
        // 3000L and 1000L.
        dialogHelper.setDialogView(this);
        dialogHelper.setDialogFragment(dialogFragment);
        dialogHelper.startAutoDismiss(3000L, 1000L);
    }
}
