/*
 * Supplies static data-binding adapters that put amounts, titles and progress onto views, with no
 * state of their own. Amount strings pass through buildSuffixSpan, which shows '--' for empty
 * input and shrinks a trailing suffix character. Titles go through setTextWithIcon, which posts a
 * check to isEllipsized and shows an info icon only when the text was cut.
 */
package com.daldenia.app.home.binding_adapter;

import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import app.util.FormatUtils;

import com.daldenia.app.home.ui.view.SemicircleProgressView;

import annotation.AdapterKeep;

public class ViewBindingAdapters {

    /**
     * Returns '--' for null or empty input. Otherwise the whole string must match the pattern: it
     * must end in '%' or one of the two other characters listed. Then only the last character gets
     * a RelativeSizeSpan. For example, "85%" with 0.66 spans index 2 to 3, so the percent sign
     * draws at 66% of the text size, while "1200" gets no span.
     */
    private static SpannableString buildSuffixSpan(String value, float textSizeProportion) {
        if (TextUtils.isEmpty(value)) {
            return new SpannableString("--");
        }
        SpannableString spannableString = new SpannableString(value);
        String suffixRegex = ".*(%|万|人)$";
        if (value.matches(suffixRegex)) {
            RelativeSizeSpan smallSizeSpan = new RelativeSizeSpan(textSizeProportion);
            spannableString.setSpan(smallSizeSpan, value.length() - 1, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * True only when an ellipsize mode other than MARQUEE is set and at least one laid-out line
     * has a non-zero ellipsis count. A null view, no mode, MARQUEE, or a view with no Layout yet
     * all give false.
     */
    public static boolean isEllipsized(TextView textView) {
        if(textView == null) {
            return false;
        } else {
            TruncateAt ellipsize = textView.getEllipsize();
            if(ellipsize != null && !TruncateAt.MARQUEE.equals(ellipsize)) {
                Layout layout = textView.getLayout();
                if(layout == null) {
                    return false;
                } else {
                    for(int line = 0; line < layout.getLineCount(); ++line) {
                        if(layout.getEllipsisCount(line) > 0) {
                            return true;
                        }
                    }

                    return false;
                }
            } else {
                return false;
            }
        }
    }

    @AdapterKeep
    @BindingAdapter(requireAll = false, value = {"binding_amount_with_suffix", "binding_amount_with_suffix_text_size"})
    public static void setAmountWithSuffix(TextView textView, String value, float textSize) {
        if (!TextUtils.equals(value, textView.getText())) {
            SpannableString spannableString = buildSuffixSpan(value, textSize);
            textView.setText(spannableString);
        }
    }

    @AdapterKeep
    @BindingAdapter(requireAll = false, value = {"binding_set_order_sale_value"})
    public static void setOrderSaleValue(TextView textView, String value) {
        // Null or empty shows '--'; any other value is handed to FormatUtils.formatAmount and its
        // result is shown.
        if (TextUtils.isEmpty(value)) {
            textView.setText("--");
        } else {
            textView.setText(FormatUtils.formatAmount(value));
        }
    }

    @AdapterKeep
    @BindingAdapter(requireAll = false, value = {"binding_updateCircularProgressView"})
    public static void setCircularProgress(SemicircleProgressView progressView, int progress) {
        progressView.setProgress(progress);
    }

    @AdapterKeep
    @BindingAdapter(requireAll = true, value = {
            "binding_updateCms52001Text",
            "binding_updateCms52001TextIcon"
    })
    public static void setTextWithIcon(TextView textView, String text, final Drawable icon) {
        // requireAll is true, so this runs only when a layout sets both attributes. An empty new
        // text never clears a view that already shows text, and the early return also leaves the
        // current icon untouched.
        if (TextUtils.isEmpty(text) && !TextUtils.isEmpty(textView.getText())) {
            return;
        } else {
            textView.setText(text);
        }
        // the icon is shown only once layout tells whether the text got ellipsized
        textView.post(new Runnable() {
            @Override
            public void run() {
                if (isEllipsized(textView)) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
        });
    }


}
