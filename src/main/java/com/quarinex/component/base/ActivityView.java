package com.quarinex.component.base;

import com.quarinex.component.dialog.KidDialogFragment;

import provider.ContextProvider;

/**
 * What KidViewPresenter asks of the activity it is attached to, on top of the page template.
 */
public interface ActivityView extends ContextProvider {

    /**
     * Shows dialog as the single loading dialog; null hides the current one.
     */
    void showLoadingDialog(KidDialogFragment dialog);

    /**
     * Tells the user the session ended and offers to sign in again.
     */
    void showLoginDialog(int eventId, int code);

    /**
     * Opens the login page for a request that needs a signed-in user.
     */
    void firstLogin(int eventId, int code);
}
