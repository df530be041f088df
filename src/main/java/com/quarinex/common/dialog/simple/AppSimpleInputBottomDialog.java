/*
 * Shows a bottom-sheet dialog with a text input. `initData` looks up an `InputConfirmListener`
 * after the base setup runs. On confirm, the dialog passes its own `value` and the trimmed input
 * text to that listener before the base confirm handling runs.
 */
package com.quarinex.common.dialog.simple;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quarinex.component.R;
import com.quarinex.component.dialog.KidDialogFragment;

public class AppSimpleInputBottomDialog extends AppBaseInputDialog {

    /**
     * Set in `initData` from `findListener`. If it stays null, confirming skips the callback and
     * only runs the base confirm.
     */
    public InputConfirmListener confirmListener;

    @Override
    public int getLayoutId() {
        return R.layout.app_simple_input_dialog_layout;
    }

    @Override
    public void onConfirm() {

        if (confirmListener != null) {
            // A null `value` is sent as an empty string, and the input is trimmed, so typing "
            // abc " delivers "abc".
            confirmListener.onInputConfirmed(value == null ? "" : value, editText.getText().toString().trim());
        }

        // Runs after the callback, so the listener receives the text before the base confirm logic
        // executes.
        super.onConfirm();
    }

    @Override
    public void bindData(Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle arguments, Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
        this.confirmListener = KidDialogFragment.findListener(this, InputConfirmListener.class);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Applied after `super.initView`, so this background is set on the root view last.
        view.setBackgroundResource(R.drawable.common_dialog_bottom_bg);

    }

    public static final class SimpleInputBuilder extends BaseBuilder<SimpleInputBuilder> {

        @Override
        public AppSimpleInputBottomDialog createDialog() {
            // Passes the builder's collected `arguments` to the new dialog, so the base class can
            // read them in `initData`.
            AppSimpleInputBottomDialog dialog = new AppSimpleInputBottomDialog();
            dialog.setArguments(arguments);
            return dialog;
        }

    }

    public interface InputConfirmListener {

        /**
         * `value` is never null when called from `onConfirm`; `input` is the field text with
         * surrounding whitespace removed.
         */
        void onInputConfirmed(String value, String input);

    }


}
