/*
 * Restricts an Android text field to whole numbers between min and max, either bound being allowed
 * as the larger.
 */
package app.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 过滤输入范围在min和max之间的数字
 */

public class IntRangeInputFilter implements InputFilter {
    private int min, max;

    /**
     * Integer.parseInt throws NumberFormatException here if either string is not an integer.
     */
    public IntRangeInputFilter(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    public IntRangeInputFilter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        try {
            // Builds the text the field would hold after this edit; for example, dest "12" with
            // the cursor at 2 and source "3" gives "123".
            String newVal = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            int input = Integer.parseInt(newVal);
            // Returning null keeps the edit as typed; any other outcome replaces the inserted text
            // with "" and so drops it.
            if (inRange(min, max, input))
                return null;
        } catch (Exception nfe) {
        }
        return "";
    }

    /**
     * Because each keystroke is checked on its own, a partial number outside the range, such as 5
     * when min is 10, is refused.
     */
    private boolean inRange(int from, int to, int value) {
        // Accepts the bounds in either order: min 10 with max 1 checks 1 to 10. Equal bounds fall
        // to the second branch and allow only that value.
        return to > from ? value >= from && value <= to : value >= to && value <= from;
    }
}
