/*
 * Draws a horizontal slider on a canvas that holds an integer progress from 0 to 100. The value
 * shows as a filled track, a circular gradient thumb and the number printed on the thumb. onLayout
 * works out the usable track from padding and thumb radius, then places the thumb from progress.
 * Touches move the thumb and turn its x position back into progress. Touch and setProgress both
 * notify the ProgressListener and redraw. The thumb position only becomes meaningful after layout,
 * because minX and trackLength stay zero until onLayout runs.
 */
package com.daldenia.app.live.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class LiveBeautySeekBar extends View {
    private int viewWidth;
    private int viewHeight;
    private int progress;
    /**
     * Left end of the track in pixels: the left padding, or thumbRadius if that is larger, so the
     * whole thumb circle stays inside the view.
     */
    private int minX;
    /**
     * Inset of the track's right end from the view's right edge, using the same rule as minX.
     */
    private int maxPadding;
    private Paint trackPaint;
    private Paint progressPaint;
    private Paint thumbPaint;
    private Paint textPaint; // 用于绘制文字的画笔
    /**
     * Centre of the thumb in pixels; progress and thumbX are kept in step through minX and
     * trackLength.
     */
    private float thumbX;
    private float trackLength;
    private ProgressListener progressListener;

    /**
     * Field initializers run after the View super constructor, so getContext() already works
     * inside dpToPx here.
     */
    private int thumbRadius = dpToPx(12);

    public LiveBeautySeekBar(Context context) {
        super(context);
        initPaints();
    }

    public LiveBeautySeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveBeautySeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        trackPaint = new Paint();
        trackPaint.setColor(Color.parseColor("#E9E9E9"));
        trackPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(dpToPx(6));

        progressPaint = new Paint();
        progressPaint.setColor(Color.parseColor("#FFB943"));
        progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(dpToPx(6));

        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(spToPx(11));
        textPaint.setColor(Color.parseColor("#FFFFFF"));
        textPaint.setStyle(Paint.Style.FILL);
    }

    private int measureDimension(int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        result = thumbRadius * 2 + dpToPx(2) * 2;
        if (mode == MeasureSpec.EXACTLY) {
            if (size >= result) {
                result = size;
            }
        }
        return result;
    }

    /**
     * Keeps the thumb centre between the two track ends, minX and viewWidth - maxPadding.
     */
    private void clampThumb() {
        if (thumbX < minX) {
            thumbX = minX;
        } else if (thumbX > viewWidth - maxPadding) {
            thumbX = viewWidth - maxPadding;
        }
    }

    /**
     * Turns the touch x into progress. Example: minX 36 and trackLength 600, a touch at x 336
     * gives (336 - 36) * 100 / 600 = 50. The int cast truncates, so partial steps round down.
     */
    private void setMotionProgress(MotionEvent event) {
        thumbX = (int) event.getX();
        clampThumb();
        progress = (int) ((thumbX - minX) * 100 / trackLength);
        if (progressListener != null) {
            progressListener.onProgressChanged(progress);
        }
        invalidate();
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 12dp at density 3
     * gives 36.5, which becomes 36.
     */
    public int dpToPx(float dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public int spToPx(float sp) {
        final float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Draw order matters: the grey track first, then the coloured progress segment over it, then
     * the thumb over both, with the text last so it sits on top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制轨道
        canvas.drawLine(minX, viewHeight / 2, viewWidth - maxPadding, viewHeight / 2, trackPaint);
        // 绘制进度
        canvas.drawLine(minX, viewHeight / 2, thumbX, viewHeight / 2, progressPaint);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // 设置渐变色
        LinearGradient linearGradient = new LinearGradient(thumbX - thumbRadius, 0, thumbX + thumbRadius, 0,
                                                           Color.parseColor("#FFB841"), Color.parseColor("#FFD362"),
                                                           Shader.TileMode.MIRROR);
        thumbPaint.setShader(linearGradient);
        // 绘制滑块
        canvas.drawCircle(thumbX, getHeight() / 2, thumbRadius, thumbPaint);

        // 绘制滑块上的文字
        String progressText = String.valueOf(progress);
        float textWidth = textPaint.measureText(progressText);
        float textX = thumbX - textWidth / 2;
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // ascent is negative and descent positive, so this baseline centres the glyphs vertically.
        // For example, ascent -30 and descent 8 put the baseline 11 pixels below the centre.
        float baseline = getHeight() / 2.0f +
                (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2;
        // 调整以文字居中
        canvas.drawText(progressText, textX, baseline, textPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
        // 左边Padding
        minX = (int) getPaddingLeft();
        if (getPaddingLeft() < thumbRadius) {
            minX = thumbRadius;
        }
        // 右边Padding
        maxPadding = (int) getPaddingRight();
        if (getPaddingRight() < thumbRadius) {
            maxPadding = thumbRadius;
        }
        // 轨道长度
        trackLength = (int) (viewWidth - minX - maxPadding);
        // 滑块横坐标
        thumbX = minX + progress * trackLength / 100;
        clampThumb();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width takes the spec's size as given. Height wants the thumb diameter plus 2dp on each
        // side, and resolveSize limits that to the parent's constraint.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(thumbRadius * 2 + dpToPx(2) * 2, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on DOWN claims the gesture so later MOVE events arrive. UP, CANCEL and
        // other actions go to the default handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setMotionProgress(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                setMotionProgress(event);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void setOnProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    /**
     * Values outside 0..100 are ignored without notice. Accepted values notify the listener even
     * when set from code or unchanged.
     */
    public void setProgress(int progress) {
        if (progress > 100 || progress < 0) {
            return;
        }
        this.progress = progress;
        clampThumb();
        thumbX = minX + progress * trackLength / 100;
        if (progressListener != null) {
            progressListener.onProgressChanged(progress);
        }
        invalidate();
    }

    public interface ProgressListener {
        void onProgressChanged(int progress);
    }
}
