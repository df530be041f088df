/*
 * Interface declaring only dialog and error display calls, whether plain, with a listener or with
 * an icon resource id; it has no loading or login methods.
 */
package com.quarinex.common.base;

import com.quarinex.common.dialog.BaseDialogFragment;
import com.quarinex.common.dialog.DialogListener;

public interface BSBaseView2 {
    void showDialogFragment(BaseDialogFragment baseDialogFragment);

    void dismissDialog();

    void showErrorDialog(String content, DialogListener dialogListener);

    void showError(String content);

    boolean isAutoDismissErrorDialog();

    void showErrorWithIcon(String content, int resId);

    void showErrorWithIconAndListener(String content, int resId, DialogListener dialogListener);
}
