/*
 * Draws a centred row of dots of radius 3.5dp, centres three radii apart, the dot at the current
 * page in the selected paint; setViewPager reads count and current through follow and redraws.
 */
package com.quarinex.component.view.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a ViewPager, one per page, the current page's dot filled.
 */
public class CircleIndicator extends PageIndicatorView {

    private final float radius;
    private final float spacing;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.5f,
                getResources().getDisplayMetrics());
        spacing = radius * 3;
    }

    public void setViewPager(ViewPager viewPager) {
        follow(viewPager);
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // With zero or one page no dots are drawn.
        if (count <= 1) {
            return;
        }
        float total = (count - 1) * spacing;
        // Example: 5 pages with 30px spacing span 120px between the first and last centres; on a
        // 360px view the first centre is at 120 and the last at 240.
        float startX = (getWidth() - total) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * spacing, cy, radius, i == current ? selectedPaint : normalPaint);
        }
    }
}
