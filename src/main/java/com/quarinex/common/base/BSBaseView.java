package com.quarinex.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quarinex.basic.base.mvp.ExBaseView;
import com.quarinex.common.dialog.BaseDialogFragment;
import com.quarinex.common.dialog.IBaseErrorDialogListener;

/**
 * The page contract every BS presenter talks to: the ExBaseView calls (context, loading, toast,
 * finish, reLogin) plus the dialog and error calls of BSBaseView2.
 * <p>
 * The older TLR pages and some presenters use other names for the same calls (showErrorDialog,
 * showConfirmDialog, hideErrorDialog, login, finishActivity...). Those names are kept here and
 * hand on to the members above, so BSBaseActivity/BSBaseFragment pages answer them too;
 * TLRBaseActivity/TLRBaseFragment override them with their own bodies.
 */
public interface BSBaseView extends ExBaseView, BSBaseView2 {

    default void showErrorDialog(String errorMsg) {
        showError(errorMsg);
    }

    default void showErrorDialog(String errorMsg, int errorIcon) {
        showErrorWithIcon(errorMsg, errorIcon);
    }

    default void showErrorDialog(String errorMsg, IBaseErrorDialogListener listener) {
        showErrorDialog(errorMsg, -1, listener);
    }

    /**
     * An icon of -1 means no icon, as in BaseDialogPresenter.
     */
    default void showErrorDialog(String errorMsg, int errorIcon, IBaseErrorDialogListener listener) {
        showErrorWithIconAndListener(errorMsg, errorIcon, listener);
    }

    default void showErrorDialog(BaseDialogFragment dialogFragment) {
        showDialogFragment(dialogFragment);
    }

    /**
     * Shows a built confirm dialog; the same call as showDialogFragment.
     */
    default void showConfirmDialog(BaseDialogFragment dialog) {
        showDialogFragment(dialog);
    }

    /**
     * Shows a built dialog; the same call as showDialogFragment.
     */
    default void showDialog(BaseDialogFragment dialog) {
        showDialogFragment(dialog);
    }

    default void hideErrorDialog() {
        dismissDialog();
    }

    default void showLoadingProgress(String message) {
        showLoadingWithMessage(message);
    }

    /** A one-line message to the user, as a toast. */
    default void showMessage(String message) {
        showToast(message);
    }

    default void showToast(String message, int icon) {
        showMessage(message, icon);
    }

    default void login() {
        reLogin();
    }

    default void finishActivity() {
        finishPage();
    }

    default void finishAllActivity() {
        finishAllPages();
    }

    default void finishActivityForResult(int resultCode, Intent data) {
        setResultAndFinish(resultCode, data);
    }

    /**
     * Sets the page's result without closing it. An activity page answers with Activity.setResult;
     * for a fragment page the result goes to its host activity.
     */
    default void setResult(int resultCode, Intent data) {
        Context context = provideContext();
        if (context instanceof Activity) {
            ((Activity) context).setResult(resultCode, data);
        }
    }
}
