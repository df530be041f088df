package com.quarinex.component.function.dialog;

import android.app.Activity;
import android.view.View;

/**
 * Host-supplied confirm dialogs (ComponentHost.getDialoger). ConfirmDialog hands its texts and
 * button actions here first.
 */
public interface Dialoger {

    /**
     * @return true when the host showed its own dialog
     */
    boolean showConfirmDialog(Activity activity, String title, String message, String positiveText,
                              View.OnClickListener positiveListener, String negativeText,
                              View.OnClickListener negativeListener);
}
