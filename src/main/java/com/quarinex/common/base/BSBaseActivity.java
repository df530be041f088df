/*
 * Abstract MVP base activity that implements the shared view contract by forwarding dialog and
 * error requests to a BaseDialogPresenter, which is created and attached in onCreate and detached
 * in onDestroy. Each forwarding method checks the presenter for null, so a call made before
 * onCreate is dropped. Loading indicators go to the inherited showLoadingDialog. reLogin and
 * onSessionInvalid both open the "login" route when a router exists. BSBaseFragment relies on
 * these methods by casting its host activity to this class.
 */
package com.quarinex.common.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.quarinex.basic.base.mvp.ExBaseActivity;
import com.quarinex.common.base.presenter.BaseDialogPresenter;
import com.quarinex.common.dialog.BaseDialogFragment;
import com.quarinex.common.dialog.BaseLoadingDialog;
import com.quarinex.common.dialog.DialogListener;
import com.quarinex.component.dialog.KidDialogFragment;
import com.quarinex.component.internal.InternalManager;
import com.quarinex.component.util.PermissionUtil;

public abstract class BSBaseActivity<V extends BSBaseView, P extends BSBasePresenter<V>> extends ExBaseActivity<V, P> implements BSBaseView {
    /**
     * Null until onCreate; onDestroy detaches it but keeps the reference, so later calls still
     * reach the detached presenter.
     */
    private BaseDialogPresenter dialogPresenter;

    @Override
    public void showDialogFragment(BaseDialogFragment baseDialogFragment) {
        if (dialogPresenter != null) {
            dialogPresenter.showDialogFragment(baseDialogFragment);
        }
    }

    @Override
    public void dismissDialog() {
        if (dialogPresenter != null) {
            dialogPresenter.dismissDialog();
        }
    }

    @Override
    public void showErrorDialog(String content, DialogListener dialogListener) {
        if (dialogPresenter != null) {
            dialogPresenter.showErrorDialog(content, dialogListener);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            getCurrentFocus();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void showError(String content) {
        if (dialogPresenter != null) {
            dialogPresenter.showError(content);
        }
    }

    @Override
    public void hideLoadingProgress() {
        super.hideLoadingProgress();
    }

    @Override
    public void showErrorWithIcon(String content, int resId) {
        if (dialogPresenter != null) {
            dialogPresenter.showErrorWithIcon(content, resId);
        }
    }

    @Override
    public void onBackPressed() {
        // onStateNotSaved tells the fragment machinery that state is no longer saved before back
        // handling runs; any Exception from either call is printed and swallowed instead of
        // crashing the activity.
        try {
            onStateNotSaved();
            super.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate and attached with this activity as its view.
        dialogPresenter = new BaseDialogPresenter();
        dialogPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialogPresenter != null) {
            dialogPresenter.detachView();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission result is passed on to PermissionUtil after the superclass has handled
        // it.
        PermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void reLogin() {
        // Does nothing when the manager or its router is null; onSessionInvalid opens the same
        // route.
        if (InternalManager.getInstance() != null && InternalManager.getInstance().getRouter() != null) {
            InternalManager.getInstance().getRouter().kwOpenRouter(activity, "login", null);
        }
    }

    @Override
    public void onSessionInvalid() {
        if (InternalManager.getInstance() != null && InternalManager.getInstance().getRouter() != null) {
            InternalManager.getInstance().getRouter().kwOpenRouter(activity, "login", null);
        }
    }

    /**
     * 显示默认的loadingDialog
     */
    @Override
    public void showLoadingProgress() {
        // Uses the instance returned by BaseLoadingDialog.getInstance, whereas
        // showLoadingWithMessage builds a new dialog for each message.
        showLoadingDialog(BaseLoadingDialog.getInstance());
    }

    @Override
    public void showErrorWithIconAndListener(String content, int resId, DialogListener dialogListener) {
        if (dialogPresenter != null) {
            dialogPresenter.showErrorWithIconAndListener(content, resId, dialogListener);
        }
    }

    @Override
    public boolean isAutoDismissErrorDialog() {
        // Fragments hosted here read this value through BSBaseFragment, so it is their answer too
        // unless a subclass overrides it.
        return false;
    }

    /**
     * Public wrapper that lets callers show their own KidDialogFragment through the inherited
     * loading-dialog handling.
     */
    public void showCustomLoadingDialog(KidDialogFragment dialog) {
        this.showLoadingDialog(dialog);
    }

    @Override
    public void showLoadingWithMessage(String message) {
        showLoadingDialog(BaseLoadingDialog.newInstance(message));
    }
}
