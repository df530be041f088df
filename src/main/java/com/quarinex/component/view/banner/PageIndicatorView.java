package com.quarinex.component.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * What the page indicators (dots, bars) share: the page count and current page of the ViewPager
 * they follow, and the paints of the current page (blue) and the others (grey).
 */
public abstract class PageIndicatorView extends View {

    protected final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int count;
    protected int current;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            current = position;
            invalidate();
        }
    };

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setColor(Color.parseColor("#4293FE"));
        normalPaint.setColor(Color.parseColor("#D8D8D8"));
    }

    /**
     * Takes the pager's page count and current page, and redraws on each page change.
     */
    protected void follow(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        count = adapter != null ? adapter.getCount() : 0;
        current = viewPager.getCurrentItem();
        viewPager.removeOnPageChangeListener(pageListener);
        viewPager.addOnPageChangeListener(pageListener);
    }
}
