/*
 * Shows a cancelable, indeterminate ProgressDialog whose message is tips, or the base_loading
 * string when tips is null or empty.
 */
package com.quarinex.component.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quarinex.component.R;

/**
 * 注释：loading 加载框.
 */
public class LoadingDialog extends KidDialogFragment {

    public String tips;

    public LoadingDialog() {
        super();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        // tips is read only here, when the dialog is built, so setTips must be called before the
        // dialog is created to take effect.
        if (TextUtils.isEmpty(tips)) {
            progressDialog.setMessage(getString(R.string.base_loading));
        } else {
            progressDialog.setMessage(tips);
        }
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);

        return progressDialog;
    }

    public void setTips(String tips)
    {
        this.tips=tips;
    }
}
