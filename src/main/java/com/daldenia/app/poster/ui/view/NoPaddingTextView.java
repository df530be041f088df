/*
 * Draws text by its measured glyph bounds, so the font's top and bottom padding is not drawn.
 * onMeasure lets the superclass build the Layout, measures the bounds of the whole string, copies
 * each layout line into lines and records the layout width once. It then sizes the view from those
 * values. onDraw reuses lines and textBounds from the last measure, so drawing depends on a
 * measure pass that found a ready Layout.
 */
package com.daldenia.app.poster.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 按文字实际边界逐行绘制、去掉字体上下留白的TextView
 */
public class NoPaddingTextView extends AppCompatTextView {
    private final String className = NoPaddingTextView.class.getSimpleName();

    private String[] lines;
    private Rect textBounds;
    private TextPaint textPaint;
    private int layoutWidth = -1;
    private float lineSpacingExtra = 0f;
    private float lineSpacingMultiplier = 1f;

    public NoPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context, attrs);
    }

    public NoPaddingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context, attrs);
    }

    /**
     * 提取行
     *
     * @param layout textview布局
     */
    private void extractLines(Layout layout) {
        // Each entry covers the layout's line range, so a line's text includes whatever getLineEnd
        // counts as part of it.
        lines = new String[layout.getLineCount()];
        for (int i = 0; i < layout.getLineCount(); i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            lines[i] = getText().subSequence(start, end).toString();
        }
    }

    /**
     * 测量大小
     */
    private int[] measureSize(int widthMeasureSpec, int heightMeasureSpec, int layoutWidth, int lineCount, int textHeight) {
        int widthSize;
        int heightSize;
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);

        if (wMode == MeasureSpec.EXACTLY) {
            widthSize = wSize;
        } else {
            // With no exact width, the view is the first layout width minus the left bound offset,
            // for example 300 - 4 = 296.
            widthSize = layoutWidth - textBounds.left; // 减去左侧偏移
        }

        if (hMode == MeasureSpec.EXACTLY) {
            heightSize = hSize;
        } else {
            if (lineCount > 1) {
                // The multiplier scales only the extra spacing, not the text height: 3 lines,
                // textHeight 40, extra 10, multiplier 1.5 gives (int)(10 * 1.5 * 2) + 40 * 3 =
                // 150.
                heightSize = (int) (lineSpacingExtra * lineSpacingMultiplier * (lineCount - 1)) + textHeight * lineCount;
            } else {
                // One line needs no gap, and a line count of zero gives height 0.
                heightSize = textHeight * lineCount;
            }
        }

        return new int[]{widthSize, heightSize};
    }

    /**
     * 初始化画笔和参数
     */
    private void initPaint(Context context, AttributeSet attrs) {
        textPaint = getPaint();
        textBounds = new Rect();
        // Spacing is read once here, so later line-spacing changes do not affect measuring or
        // drawing.
        lineSpacingExtra = getLineSpacingExtra();
        lineSpacingMultiplier = getLineSpacingMultiplier();
    }

    /**
     * 获取布局宽度，只记录第一次的值
     */
    private void captureLayoutWidth(Layout textLayout) {
        // Only the first measured width is kept, so later layouts with a different width do not
        // change the measured width.
        if (layoutWidth < 0) {
            layoutWidth = textLayout.getWidth();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // One height taken from the bounds of the whole string is used for every line.
        int textHeight = textBounds.bottom - textBounds.top;
        float finalLineHeight = textHeight + lineSpacingExtra * lineSpacingMultiplier;
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 0,
                    finalLineHeight * i - textBounds.top, textPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measure creates the Layout that the line splitting and width below read.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Layout not ready yet
        if (getLayout() == null) {
            return;
        }
        String text = TextUtils.isEmpty(getText()) ? "" : getText().toString();
        int textLength = text.length();

        // The bounds are the union of the whole text on one run, not per line.
        textPaint.getTextBounds(text, 0, textLength, textBounds);
        // Sizing
        textPaint.setTextSize(getTextSize());
        // The paint set here is the one onDraw uses, so text color follows the current state
        // color.
        textPaint.setColor(getCurrentTextColor());

        extractLines(getLayout());

        int textHeight = textBounds.bottom - textBounds.top;

        captureLayoutWidth(getLayout()); // saves the width on the first measure

        // The line count comes from the Layout, which matches the number of entries in lines.
        int[] measuredDimensions = measureSize(widthMeasureSpec, heightMeasureSpec, layoutWidth, getLayout().getLineCount(), textHeight);
        int measuredWidth = measuredDimensions[0], measuredHeight = measuredDimensions[1];
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
