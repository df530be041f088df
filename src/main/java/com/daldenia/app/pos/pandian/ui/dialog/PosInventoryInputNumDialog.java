/*
 * Reuses the parent dialog and adds - and + buttons that change the box by one. Each step reads
 * the current text, parses it with NotNullBigDecimal, adds the delta and raises any result below
 * zero to zero. It then writes the result back with the cursor at the end.
 */
package com.daldenia.app.pos.pandian.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.daldenia.app.pos.pandian.util.NotNullBigDecimal;
import com.quarinex.pandian.R;

import java.math.BigDecimal;

import listener.InputResultListener;

/**
 * Amount input dialog with - and + buttons beside the box; the amount never goes below zero.
 */
public class PosInventoryInputNumDialog extends PosInventoryInputDialog {

    /**
     * Declared again so the factory returns this subclass; the dialog it builds has no filter.
     */
    public static PosInventoryInputNumDialog createWithoutFilter(String title, String hint, String content,
                                                                 String inputType, InputResultListener listener) {
        PosInventoryInputNumDialog dialog = new PosInventoryInputNumDialog();
        dialog.setup(title, hint, content, inputType, null, listener);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View minus = view.findViewById(R.id.pandian_input_minus);
        View plus = view.findViewById(R.id.pandian_input_plus);
        minus.setVisibility(View.VISIBLE);
        plus.setVisibility(View.VISIBLE);
        minus.setOnClickListener(v -> step(BigDecimal.ONE.negate()));
        plus.setOnClickListener(v -> step(BigDecimal.ONE));
    }

    private void step(BigDecimal delta) {
        String text = inputEdit.getText().toString().trim();
        // Empty text counts as 0, and text NotNullBigDecimal cannot parse also becomes 0. For
        // example, "2.5" plus one gives 3.5, and "abc" plus one gives 1.
        BigDecimal value = new NotNullBigDecimal(TextUtils.isEmpty(text) ? "0" : text).add(delta);
        // Holds the value at zero: "0.5" minus one is -0.5, which is written back as 0.
        if (value.signum() < 0) value = BigDecimal.ZERO;
        // toPlainString keeps exponent forms such as 1E+3 out of the box.
        inputEdit.setText(value.toPlainString());
        inputEdit.setSelection(inputEdit.getText().length());
    }
}
