/*
 * A TextView that trims the blank space the font metrics leave above the first line's glyphs and
 * below the last line's. After the normal measure, trimLineSpacing compares the font's top and
 * bottom with the ink bounds of the first and last lines. The top gap is moved into the top
 * padding, and the bottom gap is cut from the measured height. setText sets a flag so that the
 * first measure after new text runs a second pass with the new padding.
 */
package com.daldenia.app.poster.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class PosterNoSpaceTextView extends AppCompatTextView {
    private boolean needsRemeasure = false;

    public PosterNoSpaceTextView(Context context) {
        super(context);
    }

    public PosterNoSpaceTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PosterNoSpaceTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void trimLineSpacing(int widthMeasureSpec, int heightMeasureSpec) {
        String[] lines = getLinesText();

        TextPaint paint = getPaint();
        Rect rect = new Rect();

        String firstLine = lines[0];
        paint.getTextBounds(firstLine, 0, firstLine.length(), rect);
        Paint.FontMetricsInt fontMetricsInt = new Paint.FontMetricsInt();
        paint.getFontMetricsInt(fontMetricsInt);
        // Both values are relative to the baseline; font top -30 with ink top -22 gives -8,
        // shrinking the top padding by 8.
        int top = fontMetricsInt.top - rect.top;

        // The top is built from the padding offsets, not the current padding, so repeated passes
        // do not add up.
        setPadding(getLeftPaddingOffset(), top + getTopPaddingOffset(), getRightPaddingOffset(),
                getBottomPaddingOffset());

        String lastLine = lines[lines.length - 1];
        paint.getTextBounds(lastLine, 0, lastLine.length(), rect);
        // Font bottom 8 with ink bottom 2 gives 6, which is taken off the measured height.
        int bottom = fontMetricsInt.bottom - rect.bottom;

        setMeasuredDimension(getMeasuredWidth(),
                getMeasuredHeight() - bottom);
        // The flag is cleared before measuring again to stop the recursion after one extra pass.
        if (needsRemeasure) {
            needsRemeasure = false;
            measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Splits the text at the layout's line ends, so each entry keeps its trailing spaces or
     * newline.
     */
    private String[] getLinesText() {
        String[] lines = new String[getLineCount()];
        String text = getText().toString();
        Layout layout = getLayout();
        // lineEnd 是Index, 所以下一行的start 直接用
        for (int i = 0, start = 0; i < getLineCount(); i++) {
            int end = layout.getLineEnd(i);
            lines[i] = text.substring(start, end);
            start = end;
        }
        return lines;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        trimLineSpacing(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        needsRemeasure = true;
    }
}
