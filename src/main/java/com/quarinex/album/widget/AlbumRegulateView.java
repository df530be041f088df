package com.quarinex.album.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A level meter for the player's volume and brightness panels: a row of bars, as many lit as the
 * value's share of the maximum.
 */
public class AlbumRegulateView extends View {

    /** bars drawn across the width */
    private static final int BAR_COUNT = 15;

    private final Paint onPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint offPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int value;
    private int max = 1;

    public AlbumRegulateView(Context context) {
        this(context, null);
    }

    public AlbumRegulateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlbumRegulateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onPaint.setColor(Color.WHITE);
        offPaint.setColor(0x66FFFFFF);
    }

    /** Shows value out of max (a max of 0 or less shows nothing lit). */
    public void setData(int value, int max) {
        this.max = max;
        this.value = Math.max(0, Math.min(value, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        int lit = max <= 0 ? 0 : Math.round(value * BAR_COUNT / (float) max);
        float slot = width / (float) BAR_COUNT;
        float gap = slot / 4f;
        for (int i = 0; i < BAR_COUNT; i++) {
            float left = getPaddingLeft() + i * slot;
            canvas.drawRect(left, getPaddingTop(), left + slot - gap, getPaddingTop() + height, i < lit ? onPaint : offPaint);
        }
    }
}
