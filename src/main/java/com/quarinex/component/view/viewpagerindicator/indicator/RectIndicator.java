package com.quarinex.component.view.viewpagerindicator.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Page indicator of short rounded bars, one per page; the current page's bar is longer and blue.
 */
public class RectIndicator extends View {

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float barWidth;
    private final float selectedWidth;
    private final float barHeight;
    private final float gap;
    private int count;
    private int current;

    public RectIndicator(Context context) {
        this(context, null);
    }

    public RectIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics());
        barWidth = 6 * dp;
        selectedWidth = 12 * dp;
        barHeight = 3 * dp;
        gap = 4 * dp;
        selectedPaint.setColor(Color.parseColor("#4293FE"));
        normalPaint.setColor(Color.parseColor("#D8D8D8"));
    }

    public void setWithViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        count = adapter != null ? adapter.getCount() : 0;
        current = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = count <= 0 ? 0
                : (int) (selectedWidth + (count - 1) * (barWidth + gap)) + getPaddingLeft() + getPaddingRight();
        int height = (int) barHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 1) {
            return;
        }
        float total = selectedWidth + (count - 1) * (barWidth + gap);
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
