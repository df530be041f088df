package com.daldenia.app.pos.pandian.util;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * BigDecimal for amount strings from the stock-take beans: null, empty or unparsable text counts
 * as zero instead of throwing.
 */
public class NotNullBigDecimal extends BigDecimal {

    public NotNullBigDecimal(String val) {
        super(parse(val));
    }

    public NotNullBigDecimal(int val) {
        super(val);
    }

    public NotNullBigDecimal(double val) {
        super(val);
    }

    private static String parse(String val) {
        if (TextUtils.isEmpty(val)) return "0";
        String text = val.trim();
        try {
            new BigDecimal(text);
            return text;
        } catch (NumberFormatException e) {
            return "0";
        }
    }
}
