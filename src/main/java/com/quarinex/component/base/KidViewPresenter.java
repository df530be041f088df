/*
 * Presenter that holds one ActivityView between attachView and detachView and forwards loading and
 * login prompts to it. Each forwarding call is skipped while no view is attached.
 */
package com.quarinex.component.base;

import com.quarinex.component.dialog.LoadingDialog;
import com.quarinex.component.internal.InternalManager;

public class KidViewPresenter {

    public ActivityView view;

    public void attachView(ActivityView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public void hideLoading() {
        if (view != null) {
            // Passes null where showLoading passes a new LoadingDialog.
            view.showLoadingDialog(null);
        }
    }

    public void clearSession() {
        try {
            InternalManager.getInstance().getAppProxy().logout();
        } catch (Exception e) {
        }
    }

    public void notifyFirstLogin(int eventid, int code) {
        if (view != null) {
            view.firstLogin(eventid, code);
        }
    }

    public void showLoginPrompt(final int eventid, final int code) {
        if (view != null) {
            // The session is logged out before the login dialog appears; clearSession swallows any
            // exception thrown by logout.
            clearSession();
            view.showLoginDialog(eventid,code);
        }
    }

    public void showLoading() {
        if (view != null) {
            view.showLoadingDialog(new LoadingDialog());
        }
    }

}
