/*
 * Bottom-anchored dialog for editing a free-text remark. The starting text comes from the
 * arguments, the field gets focus with the cursor at its end, and the soft keyboard is requested.
 * Confirm hands the current text to the callback.
 */
package com.daldenia.app.pos.pandian.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarinex.component.dialog.KidDialogFragment;
import com.quarinex.pandian.R;

import listener.InputResultListener;

public class PosInventoryEntryEditorDialog extends KidDialogFragment {

    private TextView cancelButton;
    private TextView confirmButton;
    private EditText inputEdit;
    private String remark;
    private InputResultListener callback;

    /**
     * The remark travels in the arguments, but the callback is kept only in a field. It is gone
     * after the dialog is recreated, and then confirm only dismisses.
     */
    public static PosInventoryEntryEditorDialog newInstance(String remark, InputResultListener callback) {
        PosInventoryEntryEditorDialog dialog = new PosInventoryEntryEditorDialog();
        Bundle bundle = new Bundle();
        bundle.putString("remark", remark);
        dialog.setArguments(bundle);
        dialog.callback = callback;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bottom dialog style, set before the dialog is created so that it applies.
        setStyle(STYLE_NO_FRAME, R.style.Pos_BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pos_inventory_entry_editor_dialog, container, false);
        cancelButton = view.findViewById(R.id.btnCancel);
        confirmButton = view.findViewById(R.id.btnConfirm);
        inputEdit = view.findViewById(R.id.et_view);
        // The minimum width is the full app display width, so the sheet spans the screen at the
        // bottom gravity set below.
        view.setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null or empty remark leaves the field empty and shows a placeholder hint; otherwise
        // the remark is filled in for editing.
        if (getArguments() != null) {
            remark = getArguments().getString("remark");
        }
        if (TextUtils.isEmpty(remark)) {
            inputEdit.setHint("说点什么~");
        } else {
            inputEdit.setText(remark);
        }
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Sends the text exactly as typed, which may be empty, without trimming.
                    callback.onResult(inputEdit.getText().toString());
                }
                dismissAllowingStateLoss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses and does not call onCancel, so the caller gets no signal
                // when an edit is abandoned.
                dismissAllowingStateLoss();
            }
        });
        // Puts the cursor after any filled-in remark before focus is requested.
        inputEdit.setSelection(inputEdit.getText().length());
        inputEdit.setSelectAllOnFocus(true);
        inputEdit.requestFocus();
        // Asks the window to show the keyboard when the dialog gains focus, alongside the direct
        // showSoftInput request below.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(inputEdit, 0);
        }
        inputMethodManager.showSoftInput(inputEdit, 0);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);// 软键盘显示
    }
}
