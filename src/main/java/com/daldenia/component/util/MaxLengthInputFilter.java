package com.daldenia.component.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * An input length limit that tells the user why typing stops: input past maxLength characters is
 * cut (as InputFilter.LengthFilter does) and the given message is shown as a toast.
 */
public class MaxLengthInputFilter extends InputFilter.LengthFilter {

    private final Context context;
    private final String message;

    public MaxLengthInputFilter(Context context, int maxLength, String message) {
        super(maxLength);
        this.context = context == null ? null : context.getApplicationContext();
        this.message = message;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence result = super.filter(source, start, end, dest, dstart, dend);
        // null means the input is kept whole; anything else means it was cut.
        if (result != null && context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        return result;
    }
}
