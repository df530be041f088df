/*
 * Shows a bottom sheet with a title and one input field, configured from arguments. A BaseBuilder
 * subclass writes the title, starting text, preset value, length limit and input type into its
 * Bundle. initData copies them into public fields, and initView applies them to views found by the
 * base_ui_input_* ids, wiring the cancel and confirm views. Both taps hide the keyboard before
 * dismissing; subclasses override onConfirm to read editText first.
 */
package com.quarinex.common.dialog.simple;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quarinex.common.dialog.BaseBottomSheetDialog;
import com.quarinex.component.R;

/**
 * Bottom input dialog: a title, one input field and cancel / confirm. The texts, the length limit
 * and the input type come from the arguments a BaseBuilder fills. Subclasses give the layout
 * (with the base_ui_input_* ids) and react to onConfirm.
 */
public abstract class AppBaseInputDialog extends BaseBottomSheetDialog {

    /**
     * Keys shared by BaseBuilder, which writes them, and initData, which reads them.
     */
    static final String KEY_TITLE = "input_title";
    static final String KEY_CONTENT = "input_content";
    static final String KEY_VALUE = "input_value";
    static final String KEY_MAX_LENGTH = "input_max_length";
    static final String KEY_INPUT_TYPE = "input_type";

    /** Preset value handed back with the input (e.g. which field is edited); may be null. */
    public String value;
    public String title;
    public String content;
    /**
     * Zero, the default, means no length filter is set.
     */
    public int maxLength;
    /**
     * Plain text unless the arguments carry another type.
     */
    public int inputType = InputType.TYPE_CLASS_TEXT;
    public TextView titleView;
    public EditText editText;

    @Override
    public void initData(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        // Base data setup runs first; the fields below are then filled from the arguments.
        super.initData(arguments, savedInstanceState);
        // With no arguments every field keeps its default: null texts, no length limit, plain text
        // input.
        if (arguments != null) {
            value = arguments.getString(KEY_VALUE);
            title = arguments.getString(KEY_TITLE);
            content = arguments.getString(KEY_CONTENT);
            maxLength = arguments.getInt(KEY_MAX_LENGTH, 0);
            inputType = arguments.getInt(KEY_INPUT_TYPE, InputType.TYPE_CLASS_TEXT);
        }
    }

    @Override
    public void initView(@Nullable View view) {
        // No view means nothing to bind, and editText stays null, which hideKeyboard checks.
        if (view == null) {
            return;
        }
        titleView = view.findViewById(R.id.base_ui_input_title);
        editText = view.findViewById(R.id.base_ui_input_edit);
        // Each of the ids is optional; a layout without one of them simply skips that part.
        if (titleView != null) {
            titleView.setText(title);
            // An empty title hides the view instead of leaving a blank line.
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
        if (editText != null) {
            editText.setInputType(inputType);
            if (maxLength > 0) {
                // Replaces any filters set in the layout. Example: 20 lets no more than 20
                // characters be typed or pasted.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
            if (!TextUtils.isEmpty(content)) {
                editText.setText(content);
                // Puts the cursor after the preset text so typing appends to it.
                editText.setSelection(editText.getText().length());
            }
            // Focus only; the keyboard itself is not opened here.
            editText.requestFocus();
        }
        View cancel = view.findViewById(R.id.base_ui_input_cancel);
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCancel();
                }
            });
        }
        View confirm = view.findViewById(R.id.base_ui_input_confirm);
        if (confirm != null) {
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onConfirm();
                }
            });
        }
    }

    /**
     * Confirm tapped: the keyboard goes away and the dialog closes. Subclasses read the input
     * before calling super.
     */
    public void onConfirm() {
        // Hides the keyboard first, while editText is still attached and has a window token.
        hideKeyboard();
        dismissAllowingStateLoss();
    }

    public void onCancel() {
        hideKeyboard();
        dismissAllowingStateLoss();
    }

    /**
     * Without an input field or a context there is no keyboard to close, so nothing happens.
     */
    private void hideKeyboard() {
        if (editText != null && getContext() != null) {
            InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    /**
     * Fills the dialog's arguments; createDialog (or build) makes the dialog.
     */
    @SuppressWarnings("unchecked")
    public abstract static class BaseBuilder<T extends BaseBuilder<T>> {

        /**
         * One Bundle per builder; each setter writes into it, and a later call to the same setter
         * overwrites the earlier value.
         */
        protected final Bundle arguments = new Bundle();

        public T setTitle(String title) {
            arguments.putString(KEY_TITLE, title);
            // The unchecked cast to the subclass type keeps chained calls on the concrete builder.
            return (T) this;
        }

        /**
         * Text the input starts with.
         */
        public T setContent(String content) {
            arguments.putString(KEY_CONTENT, content);
            return (T) this;
        }

        public T setValue(String value) {
            arguments.putString(KEY_VALUE, value);
            return (T) this;
        }

        public T setMaxLength(int maxLength) {
            arguments.putInt(KEY_MAX_LENGTH, maxLength);
            return (T) this;
        }

        /**
         * Numbers, decimals allowed.
         */
        public T setNumberInputType() {
            // Digits plus a decimal point; the last call among the input-type setters wins since
            // both write the same key.
            arguments.putInt(KEY_INPUT_TYPE,
                    InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            return (T) this;
        }

        /**
         * The remark style: free text over several lines.
         */
        public T applyStyle() {
            // Multi-line plain text.
            arguments.putInt(KEY_INPUT_TYPE,
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            return (T) this;
        }

        /**
         * Same as applyStyle, giving the remark style.
         */
        public T applyDefaults() {
            return applyStyle();
        }

        /**
         * Each concrete builder makes its own dialog type here.
         */
        public abstract AppBaseInputDialog createDialog();

        /**
         * Same as createDialog.
         */
        public AppBaseInputDialog build() {
            return createDialog();
        }
    }
}
