/*
 * Draws a row of rounded bars, one per page, where the current page's bar is wider and uses the
 * selected paint. Bar sizes are fixed dp values. onMeasure sizes the view to fit every bar plus
 * padding, and onDraw centres the row inside whatever size the view was given.
 */
package com.quarinex.component.view.viewpagerindicator.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.quarinex.component.view.banner.PageIndicatorView;

/**
 * Page indicator of short rounded bars, one per page; the current page's bar is longer and blue.
 */
public class RectIndicator extends PageIndicatorView {

    private final RectF rect = new RectF();
    private final float barWidth;
    private final float selectedWidth;
    private final float barHeight;
    private final float gap;

    public RectIndicator(Context context) {
        this(context, null);
    }

    public RectIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The pixel size of one dp on this screen. On a density of 2 this is 2, so a plain bar is
        // 12 px wide there.
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics());
        barWidth = 6 * dp;
        selectedWidth = 12 * dp;
        barHeight = 3 * dp;
        gap = 4 * dp;
    }

    public void setWithViewPager(ViewPager viewPager) {
        follow(viewPager);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the current bar is wide. With 3 pages at one pixel per dp the width is 12 + 2 * (6
        // + 4) = 32, plus horizontal padding. With no pages the width is 0, without padding.
        int width = count <= 0 ? 0
                : (int) (selectedWidth + (count - 1) * (barWidth + gap)) + getPaddingLeft() + getPaddingRight();
        int height = (int) barHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn for one page or none.
        if (count <= 1) {
            return;
        }
        float total = selectedWidth + (count - 1) * (barWidth + gap);
        // Centres the row in the view's actual width. Padding is not subtracted here; it only
        // counts in onMeasure.
        float x = (getWidth() - total) / 2f;
        float top = (getHeight() - barHeight) / 2f;
        for (int i = 0; i < count; i++) {
            float w = i == current ? selectedWidth : barWidth;
            rect.set(x, top, x + w, top + barHeight);
            canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, i == current ? selectedPaint : normalPaint);
            x += w + gap;
        }
    }
}
