/*
 * Shows one text box with cancel and confirm buttons in a bottom dialog. newInstance stores the
 * title, text and two flags in the arguments. onCreateView reads them back to set the hint, text,
 * enabled state and keyboard type, and onStart pins the window to the bottom. The callback is a
 * plain field set through setCallBack, separate from the arguments. Both buttons close the dialog
 * after calling the callback, if one is set.
 */
package com.daldenia.app.poster.ui.dialog;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.linkkids_poster.R;
import com.quarinex.common.dialog.BaseDialogFragment;

import callback.TextEditCallback;

/**
 * Edits a text of the poster: the title as hint, the current text, "取消" and "确定". A number-only
 * dialog takes a decimal amount; one that is not editable only shows the text. "确定" hands the
 * text to the callback.
 */
public class PosterEditDialog extends BaseDialogFragment {

    private TextEditCallback callBack;

    public static PosterEditDialog newInstance(String title, String text, boolean numberOnly, boolean editable) {
        PosterEditDialog dialog = new PosterEditDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("text", text);
        bundle.putBoolean("numberOnly", numberOnly);
        bundle.putBoolean("editable", editable);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setCallBack(TextEditCallback callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments an empty Bundle is read instead, so the hint and text are null,
        // editable is true and numberOnly is false.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        View rootView = inflater.inflate(R.layout.decoration_poster_edit_dialog, container, false);
        // Makes the inflated root as wide as the screen, so the bottom dialog spans it.
        rootView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
        final EditText input = rootView.findViewById(R.id.et_content);
        input.setHint(arguments.getString("title"));
        input.setText(arguments.getString("text"));
        // The default of true applies only when the key is absent; newInstance always writes the
        // key, so its passed value is used.
        input.setEnabled(arguments.getBoolean("editable", true));
        if (arguments.getBoolean("numberOnly")) {
            // Otherwise the input type from the layout stays in force.
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        TextView cancel = rootView.findViewById(R.id.tv_cancel);
        TextView confirm = rootView.findViewById(R.id.tv_confirm);
        cancel.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onCancel();
            }
            dismissAllowingStateLoss();
        });
        confirm.setOnClickListener(v -> {
            String text = input.getText().toString();
            // Empty text is not passed on, yet the dialog still closes, so the callback receives
            // neither onConfirm nor onCancel. The text is not trimmed, so spaces alone count as
            // input.
            if (callBack != null && !TextUtils.isEmpty(text)) {
                callBack.onConfirm(text);
            }
            dismissAllowingStateLoss();
        });
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
        }
    }
}
