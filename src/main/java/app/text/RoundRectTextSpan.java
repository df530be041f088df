/*
 * Replaces a span of text with a solid rounded rectangle and draws the text on it 2dp smaller. The
 * constructor's diameter is kept as padding and serves as both the corner radius and the side
 * margin; getSize stores in textWidth the width that draw needs.
 */
package app.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import app.ui.DisplayUtils;

public class RoundRectTextSpan extends ReplacementSpan {

    private int backgroundColor;
    private int textColor;
    private int textWidth;
    private int padding;
    private float savedTextSize;

    public RoundRectTextSpan(int backgroundColor, int textColor, int diameter) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.padding = diameter;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(x, y + paint.ascent(), x + textWidth, y + paint.descent());
        // padding is used for both corner radii.
        canvas.drawRoundRect(rectF, padding, padding, paint);
        paint.setColor(textColor);
        savedTextSize = paint.getTextSize();
        paint.setTextSize(paint.getTextSize() - DisplayUtils.dpToPx(2.0F));
        // Example: getSize measuring 60 with padding 8 stores 76; if the smaller text measures 54,
        // centerPadding is (76 - 70) / 2 = 3 and the text starts at x + 11.
        float textWidth = paint.measureText(text, start, end);
        //计算文字左右边距
        float centerPadding = ((float) this.textWidth - (int) (textWidth + padding * 2)) / 2.0F;
        canvas.drawText(text, start, end, x + padding + centerPadding, y, paint);
        // Restores the shared paint's size for the text after the span.
        paint.setTextSize(savedTextSize);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        float measureText = paint.measureText(text, start, end);
        textWidth = (int) (measureText + padding * 2);
        return textWidth;
    }
}
