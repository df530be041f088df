package span;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

/**
 * A label drawn over a rounded background that runs from startColor to endColor, the label's
 * text in textColor. size is the label's text size in px; padding the space left and right of
 * the text (weight 1 = a quarter of the size, 0 = none); radius the corner radius (half the
 * size unless given).
 */
public class GradientSpan extends ReplacementSpan {

    private final int startColor;
    private final int endColor;
    private final int textColor;
    private final float size;
    private final float padding;
    private final float radius;

    public GradientSpan(int startColor, int endColor, int textColor, int size, int padding) {
        this(startColor, endColor, textColor, size, padding, size / 2);
    }

    public GradientSpan(int startColor, int endColor, int textColor, int size, int padding, int radius) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.textColor = textColor;
        this.size = size;
        this.padding = padding >= 0 ? size * padding / 4f : size / 4f;
        this.radius = radius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(labelPaint(paint).measureText(text, start, end) + 2 * padding);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        Paint label = labelPaint(paint);
        float width = label.measureText(text, start, end) + 2 * padding;
        float centre = (top + bottom) / 2f;
        RectF box = new RectF(x, centre - size * 0.7f, x + width, centre + size * 0.7f);
        Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
        background.setShader(new LinearGradient(box.left, 0, box.right, 0, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(box, radius, radius, background);
        label.setColor(textColor);
        Paint.FontMetrics metrics = label.getFontMetrics();
        canvas.drawText(text, start, end, x + padding, centre - (metrics.ascent + metrics.descent) / 2, label);
    }

    private Paint labelPaint(Paint paint) {
        Paint label = new Paint(paint);
        label.setTextSize(size);
        return label;
    }
}
