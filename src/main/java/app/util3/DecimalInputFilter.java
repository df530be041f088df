/*
 * Filters amount input to digits and one point, with no digit after a lone zero and at most
 * decimalDigits digits after the point. Each edit is checked against the current text before it is
 * applied.
 */
package app.util3;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * 控制金额输入框的数字输入，默认保留小数 2 位
 */

public class DecimalInputFilter extends DigitsKeyListener {

    private static final String TAG = "MoneyValueFilter";
    /**
     * Defaults to 2 fraction digits; setDecimalDigits changes it and returns this for chaining.
     */
    private int decimalDigits = 2;

    public DecimalInputFilter() {
        // No sign; a decimal point is allowed.
        super(false, true);
    }

    public DecimalInputFilter setDecimalDigits(int digits){
        this.decimalDigits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // 系统默认过滤根据getAccepted特定字符
        CharSequence superFilter = super.filter(source, start, end, dest, dstart, dend);
        // When the digit filter changes the input, the checks below run on its output from index
        // 0.
        if (superFilter != null) {
            source = superFilter;
            start = 0;
            end = superFilter.length();
        }


        int inputLen = end - start;
        // An empty insertion, such as a deletion, passes through.
        if (inputLen == 0) {
            return source;
        }

        //一次性输入一个小数点的处理
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        }

        if (source.toString().equals(".")) {
            // 小数点不受此限制
        } else {
            // 金额 0 后面只能跟 小数点
            if (dest.toString().equals("0")) {
                return "";
            }
        }

        int dlen = dest.length();
        // With a point before the cursor, the fraction digits after insertion are
        // dlen-(i+1)-(dend-dstart)+inputLen. Typing "4" after "12.3" gives 2 and is accepted.
        // Typing "5" after "12.34" gives 3 and is rejected.
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                // 原先有小数点，检查小数位数
                return dlen-(i+1) - (dend - dstart) + inputLen <= decimalDigits?new SpannableStringBuilder(source, start, end):"";
            }
        }
        // 输入内容中含小数点时，检查小数位数
        for (int i = start; i < end; i++) {
            String sourceStr = source.toString();
            if (sourceStr.charAt(i) == '.') {
                if ((dlen - dend) + (end - (i + 1)) > decimalDigits) {
                    return "";
                }
                break;
            }
        }

        return new SpannableStringBuilder(source, start, end);
    }

}
