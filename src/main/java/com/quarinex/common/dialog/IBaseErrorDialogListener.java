package com.quarinex.common.dialog;

/**
 * Listener of the error dialog pages show through showErrorDialog: told of the dialog's keys,
 * showing and dismissal.
 */
public interface IBaseErrorDialogListener extends DialogListener {
}
