/*
 * Reports whether a whole string is one character repeated at least twice: aaa is true, while a,
 * aab, empty and null are false.
 */
package app.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RepeatCharValidator {

    private static final String REPEAT_PATTERN = "^((.)\\2+)$";

    public static boolean isRepeatedChars(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        Pattern p = Pattern.compile(REPEAT_PATTERN);
        Matcher m = p.matcher(str);

        return m.find();
    }

}
