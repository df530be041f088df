/*
 * Replaces a span of text with a rounded, left-to-right gradient badge and draws the text inside
 * it 2dp smaller. getSize measures the text, stores the badge width in textWidth and returns it;
 * draw reads that stored width, so the layout's getSize call must come before draw. draw paints
 * the gradient into a bitmap as tall as the font's ascent-to-descent span, places it at the
 * baseline's ascent, then draws the text over it.
 */
package app.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.text.style.ReplacementSpan;

import app.ui.DisplayUtils;

public class GradientRoundSpan extends ReplacementSpan {

    public static final int MODE_GRADIENT = 1;

    private int startColor;
    private int endColor;
    private int textColor;
    private int textWidth;
    private int radius;
    private float savedTextSize;
    private int padding;


    public GradientRoundSpan(int startColo, int endColor, int textColor, int radius, int padding) {
        this.startColor = startColo;
        this.endColor = endColor;
        this.textColor = textColor;
        this.radius = radius;
        this.padding = padding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        paint.setColor(textColor);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(x, y + paint.ascent(), x + textWidth, y + paint.descent());
        // Needs a textWidth above zero from getSize, since a bitmap cannot have zero width.
        Bitmap bitmap = Bitmap.createBitmap(textWidth, (int) (paint.descent() - paint.ascent()), Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);

        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
        gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // Eight values give every corner the same x and y radius.
        gradient.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        gradient.setBounds(0, 0, textWidth, (int) (paint.descent() - paint.ascent()));
        gradient.draw(bitmapCanvas);
        canvas.drawBitmap(bitmap, x, y + paint.ascent(), paint);
        paint.setColor(textColor);
        // The paint is shared with the rest of the line, so its size is saved here and restored
        // once the text is drawn.
        savedTextSize = paint.getTextSize();
        paint.setTextSize(paint.getTextSize() - DisplayUtils.dpToPx(2.0F));
        // Example: textWidth 100, shrunken text 60 and radius 10 give centerPadding (100 - 80) / 2
        // = 10, so the text starts at x + 20.
        float textWidth = paint.measureText(text, start, end);
        //计算文字左右边距
        float centerPadding = ((float) this.textWidth - (int) (textWidth + radius * 2)) / 2.0F;
        // The baseline is raised by one pixel.
        canvas.drawText(text, start, end, x + radius + centerPadding, y - 1, paint);
        paint.setTextSize(savedTextSize);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        float measureText = paint.measureText(text, start, end);
        // Badge width is the full-size text plus one radius, e.g. 80 + 10 = 90; draw later centres
        // the smaller text within it.
        textWidth = (int) (measureText + radius * 1);
        return textWidth;
    }
}
