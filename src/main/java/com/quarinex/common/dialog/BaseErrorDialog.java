/*
 * Shows an error message with an optional icon in a frameless dialog fragment. The create methods
 * store the text and icon in the fragment arguments. onCreateView inflates and binds the views,
 * and onActivityCreated then copies the arguments into them and installs the fragment itself as
 * the dialog's key, dismiss and show listener. Those callbacks forward to listener, and dismissal
 * also reaches secondListener, which AutoDismissListener uses to stop its timer.
 */
package com.quarinex.common.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quarinex.component.R;

/**
 * 网络等错误处理Dialog
 */
public class BaseErrorDialog extends BaseDialogFragment
        implements DialogInterface.OnKeyListener, DialogInterface.OnDismissListener, DialogInterface.OnShowListener {

    @BindView(2238)
    public ImageView ivErrorIcon;

    @BindView(2484)
    public TextView tvErrorMessage;
    public DialogListener listener;
    /**
     * Only dismissal is forwarded here; key and show events go to listener alone.
     */
    public DialogListener secondListener;

    public Unbinder unbinder;

    /**
     * Passes -1 as the icon, which onActivityCreated treats as no icon because only positive
     * resource ids are applied.
     */
    public static BaseErrorDialog create(String msg) {
        return createWithIcon(msg, -1);
    }

    public static BaseErrorDialog createWithIcon(String msg, int icon) {
        BaseErrorDialog dialog = new BaseErrorDialog();
        Bundle bundle = new Bundle();
        bundle.putString("message", msg);
        bundle.putInt("icon", icon);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The listener is kept only in a field, not in the arguments bundle, so a fragment rebuilt
     * from its arguments has no listener.
     */
    public static BaseErrorDialog createWithListener(String msg, int icon, DialogListener listener) {
        BaseErrorDialog dialog = new BaseErrorDialog();
        Bundle bundle = new Bundle();
        bundle.putString("message", msg);
        bundle.putInt("icon", icon);
        dialog.setArguments(bundle);
        dialog.setListener(listener);
        return dialog;
    }

    /**
     * Runs after onCreateView, so the bound views already exist. The layout's own icon and text
     * stay in place when the icon is zero or negative or the message is null or empty.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            String message = bundle.getString("message");
            int icon = bundle.getInt("icon");
            if (icon > 0) {
                ivErrorIcon.setImageResource(icon);
            }
            if (!TextUtils.isEmpty(message)) {
                tvErrorMessage.setText(message);
            }
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(this);
            dialog.setOnDismissListener(this);
            dialog.setOnShowListener(this);
            // A touch outside the dialog dismisses it, which also runs onDismiss and both
            // listeners.
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogNoFrame);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_dialog_base_error, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView; unbinding clears the view fields, so nothing may
        // touch them after this.
        unbinder.unbind();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss(dialog);
        }
        if (secondListener != null) {
            secondListener.onDismiss(dialog);
        }
    }

    /**
     * Returning false when there is no listener leaves the key to the dialog's default handling.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (listener != null) {
            return listener.onKey(dialog, keyCode, event);
        }
        return false;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (listener != null) {
            listener.onShow(dialog);
        }
    }

    /**
     * Bound to the close view; dismissAllowingStateLoss avoids an exception when the click arrives
     * after the fragment state has been saved.
     */
    @OnClick(2235)
    public void onViewClicked() {
        dismissAllowingStateLoss();
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public void setSecondListener(DialogListener listener) {
        secondListener = listener;
    }
}
