/*
 * Callbacks that BaseErrorDialog forwards its key, dismiss and show events to; onKey returns true
 * to consume the key.
 */
package com.quarinex.common.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import listener.BaseListener;

public interface DialogListener extends BaseListener {

    boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event);

    void onDismiss(DialogInterface dialog);

    void onShow(DialogInterface dialog);
}
