/*
 * Shows a small themed loading dialog whose 100 dp square content comes from
 * dialog_progressbar_small, with optional tip text, and passes dismissal on to an external
 * listener. Each onCreateDialog builds a new SmallLoadingDialog from the current tips, and the
 * inner dialog lays out its content in its own onCreate.
 */
package com.quarinex.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quarinex.component.R;
import com.quarinex.component.util.ScreenUtils;

/**
 * 小型的加载框
 */
public class LoadingDialogSmall extends KidDialogFragment {

    public String tips;

    /**
     * Replaced on every onCreateDialog; null until the first one.
     */
    public SmallLoadingDialog progressDialog;
    private DialogInterface.OnDismissListener dismissListener;

    public LoadingDialogSmall() {
        super();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // tips is copied into the inner dialog here, so a later setTips call does not reach a
        // dialog that is already built.
        progressDialog = new SmallLoadingDialog(getActivity(), tips);
        return progressDialog;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public class SmallLoadingDialog extends Dialog {

        public String tip;

        public SmallLoadingDialog(Context context, String tip) {
            // super(...) must come first, so tip is assigned after the themed constructor.
            // setupContent reads tip later, in onCreate.
            super(context, R.style.LoadingDialogSmall);
            this.tip = tip;
        }

        private void setupContent(final Context context) {

            this.setCancelable(true);
            this.setCanceledOnTouchOutside(false);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dialog_progressbar_small, null);
            TextView tvLoad = (TextView) view.findViewById(R.id.tv_load_dialog);
            // A null or empty tip keeps whatever text the layout defines.
            if (!TextUtils.isEmpty(tip)) {
                tvLoad.setText(tip);
            }
            int width = ScreenUtils.dp2px(context, 100.0F);
            // Both sides use the same converted 100 dp value, so the content is square.
            this.setContentView(view, new ViewGroup.LayoutParams(width, width));
        }

        /**
         * This constructor leaves tip null, so setupContent keeps the layout's default text.
         */
        public SmallLoadingDialog(Context context, int theme) {
            super(context, theme);
        }

        @Override
        public void dismiss() {
            super.dismiss();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setupContent(getContext());
        }

        @Override
        public void show() {
            super.show();
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // DialogFragment's own dismiss handling runs first, then the optional listener receives
        // the same dialog.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener ls) {
        this.dismissListener = ls;
    }
}
