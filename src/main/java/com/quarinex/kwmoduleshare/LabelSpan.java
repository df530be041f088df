/*
 * Replaces its span of text with a label drawn by hand. getSize reserves the width and draw paints
 * into it. Both use the same smaller copy of the title paint, so the space reserved and the width
 * drawn match.
 */
package com.quarinex.kwmoduleshare;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * A small label in front of a poster title (e.g. "新品"): white text on a rounded red block,
 * slightly smaller than the title and centred on its line.
 */
public class LabelSpan extends ReplacementSpan {

    private final float padding;
    private final float radius;
    private final float gap;
    private final int backgroundColor;
    private final int textColor;

    public LabelSpan(Context context) {
        // Padding, radius and gap are given in dp and turned into pixels; with density 2 the
        // padding is 8 px.
        float density = context.getResources().getDisplayMetrics().density;
        padding = 4 * density;
        radius = 2 * density;
        gap = 4 * density;
        backgroundColor = context.getResources().getColor(R.color.share_label_bg);
        textColor = context.getResources().getColor(android.R.color.white);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint small = smallPaint(paint);
        // Width = label text + padding on both sides + the gap after the block. For example, text
        // 50 px, density 2: 50 + 16 + 8 = 74 px. fm is left unchanged, so the line keeps the
        // title's height.
        return Math.round(small.measureText(text, start, end) + 2 * padding + gap);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint small = smallPaint(paint);
        float width = small.measureText(text, start, end) + 2 * padding;
        Paint.FontMetrics metrics = small.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float centre = (top + bottom) / 2f;
        // The block is centred on the middle of the line and is as tall as the text plus one
        // padding, half above and half below.
        RectF block = new RectF(x, centre - textHeight / 2f - padding / 2f, x + width, centre + textHeight / 2f + padding / 2f);
        int color = small.getColor();
        small.setColor(backgroundColor);
        canvas.drawRoundRect(block, radius, radius, small);
        small.setColor(textColor);
        // The baseline sits at centre minus (ascent + descent) / 2, so the glyph box is centred on
        // the line. Ascent is negative, which moves the baseline below the centre.
        canvas.drawText(text, start, end, x + padding, centre - (metrics.ascent + metrics.descent) / 2f, small);
        small.setColor(color);
    }

    private static Paint smallPaint(Paint paint) {
        Paint small = new Paint(paint);
        // The label text is 80% of the title size: a 40 px title gives 32 px.
        small.setTextSize(paint.getTextSize() * 0.8f);
        small.setAntiAlias(true);
        return small;
    }
}
