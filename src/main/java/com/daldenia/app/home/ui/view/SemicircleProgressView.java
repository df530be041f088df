/*
 * The constructor prepares three paints sized by screen density, setProgress stores a clamped
 * value and asks for a redraw, and onDraw fits the arc into the padded area. The same bounds drive
 * the grey track, the blue part and the centred text, so all three stay aligned at any size.
 */
package com.daldenia.app.home.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Half-ring gauge of a brand's target progress on the employee-target card: a grey upper half
 * circle with the reached part (0–100 %) drawn over it in blue, and the percentage in the middle.
 */
public class SemicircleProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    /**
     * Always 0 to 100, because setProgress clamps the value before storing it.
     */
    private int progress;

    public SemicircleProgressView(Context context) {
        this(context, null);
    }

    public SemicircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SemicircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        // 4 dp wide; the round caps reach half a stroke past each end of the arc.
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setColor(Color.parseColor("#FFE8E8E8"));
        // Copies style, cap and width from the track paint, so only the colour differs between the
        // two arcs.
        progressPaint.set(trackPaint);
        progressPaint.setColor(Color.parseColor("#FF4293FE"));
        textPaint.setColor(Color.parseColor("#FF121212"));
        // 11 dp text, centred on the x given to drawText.
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Percentage reached; values outside 0..100 are clamped.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = trackPaint.getStrokeWidth();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The half circle needs a box twice as wide as it is high.
        float diameter = Math.min(width, height * 2) - stroke;
        // A view too small for the stroke, or not yet measured, draws nothing, not even the text.
        if (diameter <= 0) {
            return;
        }
        // Centres the circle horizontally; in the example, left is the left padding plus (200 -
        // 152) / 2 = 24. The top is moved down half a stroke so the outer edge of the stroke is
        // not cut off.
        float left = getPaddingLeft() + (width - diameter) / 2;
        float top = getPaddingTop() + stroke / 2;
        arcBounds.set(left, top, left + diameter, top + diameter);
        // Starts at 180 degrees (the left end) and sweeps 180 degrees clockwise over the top to
        // the right end.
        canvas.drawArc(arcBounds, 180, 180, false, trackPaint);
        if (progress > 0) {
            // Sweeps from the left end in proportion to progress; 25 gives 180 * 25 / 100f = 45
            // degrees. The float divisor avoids integer truncation.
            canvas.drawArc(arcBounds, 180, 180 * progress / 100f, false, progressPaint);
        }
        // centerY is the flat bottom of the half circle; the baseline sits one stroke above it, so
        // the text stays inside the ring. In the example, with top padding 0, the bounds run from
        // 4 to 156, centerY is 80 and the baseline is 72.
        canvas.drawText(progress + "%", arcBounds.centerX(), arcBounds.centerY() - stroke, textPaint);
    }
}
