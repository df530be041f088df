package com.quarinex.component.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off (pages then change only from code, e.g. tabs), and
 * whose page changes from code can be made to jump instead of scroll.
 */
public class NoScrollViewPager extends ViewPager {

    private boolean scrollable = true;
    private boolean smoothScrollable = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * False: swiping does not change the page.
     */
    public void setScrollble(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /**
     * False: setCurrentItem(int) jumps to the page without the scroll animation.
     */
    public void setSmoothScrollble(boolean smoothScrollable) {
        this.smoothScrollable = smoothScrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, smoothScrollable);
    }
}
