package com.daldenia.app.pda.dialog;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.quarinex.common.dialog.simple.AppSimpleInputBottomDialog;

import java.math.BigDecimal;

import toast.ToastUtils;

/**
 * Bottom input dialog for a PDA amount: the simple input dialog with a numeric keyboard and an
 * upper bound. An empty input, a value that is not a number, a negative value or one above the
 * maximum is refused with a toast and the dialog stays open; an accepted value goes to the host's
 * {@link AppSimpleInputBottomDialog.InputConfirmListener} as plain digits (a whole number without
 * ".0").
 */
public class PdaAmountInputBottomDialog extends AppSimpleInputBottomDialog {

    private static final String KEY_MAX_VALUE = "pda_amount_max_value";
    private static final String KEY_AMOUNT_TYPE = "pda_amount_input_type";

    /** Whole numbers only. */
    public static final String INPUT_TYPE_NUMBER = "number";
    /** Numbers with decimals. */
    public static final String INPUT_TYPE_MONEY = "money";

    private double maxValue = Double.MAX_VALUE;
    private String amountType = INPUT_TYPE_NUMBER;

    @Override
    public void initData(@Nullable Bundle arguments, Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
        if (arguments != null) {
            maxValue = arguments.getDouble(KEY_MAX_VALUE, Double.MAX_VALUE);
            String type = arguments.getString(KEY_AMOUNT_TYPE);
            if (!TextUtils.isEmpty(type)) {
                amountType = type;
            }
        }
        inputType = INPUT_TYPE_MONEY.equals(amountType)
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                : InputType.TYPE_CLASS_NUMBER;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        if (editText != null && maxValue != Double.MAX_VALUE) {
            editText.setHint("最多" + plain(maxValue));
        }
    }

    @Override
    public void onConfirm() {
        String text = editText == null || editText.getText() == null ? "" : editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show(getContext(), "请输入数量");
            return;
        }
        double amount;
        try {
            amount = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            ToastUtils.show(getContext(), "请输入正确的数量");
            return;
        }
        if (amount < 0) {
            ToastUtils.show(getContext(), "数量不能小于0");
            return;
        }
        if (amount > maxValue) {
            ToastUtils.show(getContext(), "数量不能大于" + plain(maxValue));
            return;
        }
        editText.setText(plain(amount));
        super.onConfirm();
    }

    private static String plain(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    public static final class Builder extends BaseBuilder<Builder> {

        public Builder setMaxValue(double maxValue) {
            arguments.putDouble(KEY_MAX_VALUE, maxValue);
            return this;
        }

        /**
         * {@link #INPUT_TYPE_NUMBER} or {@link #INPUT_TYPE_MONEY}.
         */
        public Builder setInputType(String type) {
            arguments.putString(KEY_AMOUNT_TYPE, type);
            return this;
        }

        /**
         * Text the input starts with.
         */
        public Builder setDefaultText(String text) {
            return setContent(text);
        }

        @Override
        public PdaAmountInputBottomDialog createDialog() {
            PdaAmountInputBottomDialog dialog = new PdaAmountInputBottomDialog();
            dialog.setArguments(arguments);
            return dialog;
        }

        @Override
        public PdaAmountInputBottomDialog build() {
            return createDialog();
        }
    }
}
