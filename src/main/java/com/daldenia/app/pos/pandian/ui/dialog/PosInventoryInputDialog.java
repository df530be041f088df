/*
 * Collects one line of input and passes it to an InputResultListener. create stores the settings
 * in fields through setup. onCreateView inflates the layout and centres the window with the
 * keyboard shown. onViewCreated then fills the title, hint, text, filter and buttons from those
 * fields. The settings are held only in fields, so setup must run before the view is created.
 * Subclasses reuse setup, isNumber and inputEdit.
 */
package com.daldenia.app.pos.pandian.ui.dialog;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarinex.component.dialog.KidDialogFragment;
import com.quarinex.pandian.R;

import listener.InputResultListener;

/**
 * Centred input dialog of the stock-take screens (shelf number, counted amount). inputType
 * "number" opens a decimal keypad, anything else a text keyboard. Confirm hands the text to the
 * listener and closes; cancel calls onCancel and closes.
 */
public class PosInventoryInputDialog extends KidDialogFragment {

    protected String title;
    protected String hint;
    protected String content;
    protected String inputType;
    protected InputFilter filter;
    protected InputResultListener listener;
    protected EditText inputEdit;

    /**
     * Builds the dialog and passes every setting to setup; filter and listener may be null.
     */
    public static PosInventoryInputDialog create(String title, String hint, String content, String inputType,
                                                 InputFilter filter, InputResultListener listener) {
        PosInventoryInputDialog dialog = new PosInventoryInputDialog();
        dialog.setup(title, hint, content, inputType, filter, listener);
        return dialog;
    }

    public static PosInventoryInputDialog createWithoutFilter(String title, String hint, String content,
                                                              String inputType, InputResultListener listener) {
        return create(title, hint, content, inputType, null, listener);
    }

    protected void setup(String title, String hint, String content, String inputType, InputFilter filter,
                         InputResultListener listener) {
        this.title = title;
        this.hint = hint;
        this.content = content;
        this.inputType = inputType;
        this.filter = filter;
        this.listener = listener;
    }

    /**
     * Only the exact lowercase string "number" selects numeric mode; null or any other value means
     * text.
     */
    protected boolean isNumber() {
        return "number".equals(inputType);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pandian_input_dialog, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.CENTER);
            // Asks for the soft keyboard as soon as the window shows, together with the
            // requestFocus call in onViewCreated.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView titleText = view.findViewById(R.id.pandian_input_title);
        inputEdit = view.findViewById(R.id.pandian_input_edit);
        titleText.setText(title);
        // A null or empty title hides the title view rather than leaving a blank line.
        titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        inputEdit.setHint(hint);
        inputEdit.setInputType(isNumber()
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                : InputType.TYPE_CLASS_TEXT);
        // The given filter replaces any filters the layout set on the box.
        if (filter != null) inputEdit.setFilters(new InputFilter[]{filter});
        if (content != null) {
            inputEdit.setText(content);
            // Puts the cursor after the preset text; for example, content "12.5" leaves the cursor
            // at index 4.
            inputEdit.setSelection(inputEdit.getText().length());
        }
        inputEdit.requestFocus();
        view.findViewById(R.id.pandian_input_cancel).setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
            // Closes without the state-loss check, so a tap after the host has saved its state
            // does not throw.
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.pandian_input_confirm).setOnClickListener(v -> {
            String text = inputEdit.getText().toString().trim();
            // Only numeric mode refuses empty input; it shows a toast and keeps the dialog open.
            // Text mode passes even an empty string. The text is trimmed first, so spaces alone
            // count as empty.
            if (isNumber() && TextUtils.isEmpty(text)) {
                Toast.makeText(v.getContext(), R.string.pandian_input_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            if (listener != null) listener.onResult(text);
            dismissAllowingStateLoss();
        });
    }
}
