/*
 * Base MVP fragment that fulfils the view contract by handing each dialog, error and session call
 * to its host activity, cast to BSBaseActivity. Every call first requires that the fragment has an
 * activity and that the activity is not finishing. Otherwise nothing happens, and
 * isAutoDismissErrorDialog returns false. A host that is not a BSBaseActivity makes the cast throw
 * ClassCastException.
 */
package com.quarinex.common.base;

import com.quarinex.basic.base.mvp.ExBaseFragment;
import com.quarinex.common.dialog.BaseDialogFragment;
import com.quarinex.common.dialog.DialogListener;

public abstract class BSBaseFragment<V extends BSBaseView, P extends BSBasePresenter<V>> extends ExBaseFragment<V, P> implements BSBaseView {
    @Override
    public void showDialogFragment(BaseDialogFragment baseDialogFragment) {
        // Before attach or after detach getActivity returns null, so the call is dropped rather
        // than failing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((BSBaseActivity) getActivity()).showDialogFragment(baseDialogFragment);
        }
    }

    @Override
    public void dismissDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((BSBaseActivity) getActivity()).dismissDialog();
        }
    }

    @Override
    public void showErrorDialog(String content, DialogListener dialogListener) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((BSBaseActivity) getActivity()).showErrorDialog(content, dialogListener);
        }
    }

    @Override
    public void showError(String content) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((BSBaseActivity) getActivity()).showError(content);
        }
    }

    @Override
    public boolean isAutoDismissErrorDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            return ((BSBaseActivity) getActivity()).isAutoDismissErrorDialog();
        }
        // Fallback when there is no live host: errors then count as not auto-dismissed.
        return false;
    }

    @Override
    public void showErrorWithIcon(String content, int resId) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((BSBaseActivity) getActivity()).showErrorWithIcon(content, resId);
        }
    }

    @Override
    public void reLogin() {
        // The login route is opened through the activity's router, so the fragment needs no router
        // access of its own.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((BSBaseActivity) getActivity()).reLogin();
        }
    }

    @Override
    public void onSessionInvalid() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((BSBaseActivity) getActivity()).onSessionInvalid();
        }
    }

    @Override
    public void showErrorWithIconAndListener(String content, int resId, DialogListener dialogListener) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((BSBaseActivity) getActivity()).showErrorWithIconAndListener(content, resId, dialogListener);
        }
    }
}
