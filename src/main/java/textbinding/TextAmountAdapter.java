package textbinding;

import android.widget.TextView;

/**
 * Data-binding helper for quantity and amount texts: the number is shown without the zeros
 * after the decimal point ("1.500" shows "1.5", "2.00" shows "2", "100" stays "100"); null
 * shows nothing. An unchanged text is not set again.
 */
public final class TextAmountAdapter {

    private TextAmountAdapter() {
    }

    public static void setAmount(TextView textView, String amount) {
        String text = trimTrailingZeros(amount);
        if (!text.contentEquals(textView.getText())) {
            textView.setText(text);
        }
    }

    /** Same as {@link #setAmount(TextView, String)}. */
    public static void setText(TextView textView, String amount) {
        setAmount(textView, amount);
    }

    private static String trimTrailingZeros(String value) {
        StringBuilder sb = new StringBuilder(value == null ? "" : value);
        while ((sb.indexOf(".") >= 0 && sb.length() > 0 && sb.charAt(sb.length() - 1) == '0')
                || (sb.length() > 0 && sb.charAt(sb.length() - 1) == '.')) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }
}
