/*
 * Draws a span's text on a rounded background of its own width. getSize adds one corner radius of
 * padding per side to the measured text and stores the result; draw uses it for the background and
 * to centre the text, which is drawn 2 dp smaller.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import app.ui.DisplayUtils;

/**
 * 圆角背景标签span
 */
public class RoundedTagSpan extends ReplacementSpan {

    private int backgroundColor;
    private int textColor;
    private int cornerRadius;
    /**
     * Set only by getSize, so each instance should tag one piece of text, because draw reads
     * whatever the latest getSize stored.
     */
    private int textWidth;
    private float savedTextSize;

    public RoundedTagSpan(int backgroundColor, int textColor, int cornerRadius) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;

    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        float textX = x + cornerRadius;
        // 绘制圆角矩形
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);
        RectF backgroundRect = new RectF(x, y + paint.ascent(), x + textWidth, y + paint.descent());
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, paint);

        // 绘制文字
        paint.setColor(textColor);
        savedTextSize = paint.getTextSize();
        paint.setTextSize(paint.getTextSize() - DisplayUtils.dpToPx(2.0F));
        float measureText = paint.measureText(text, start, end);
        // Centres the smaller text: with textWidth 56, radius 8 and a measured width of 36, the
        // offset is 8 plus (56 minus 52) over 2, so the text starts 10 px from x.
        canvas.drawText(text, start, end, textX + ((float) textWidth - (int) (measureText + cornerRadius * 2)) / (float) 2, y, paint);
        paint.setTextSize(savedTextSize);
    }


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // 文本宽度加上左右边距
        textWidth = (int) (paint.measureText(text, start, end) + cornerRadius * 2);
        return textWidth;
    }

}
