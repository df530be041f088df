/*
 * Overrides smooth scrolling with a LinearSmoothScroller whose time per pixel is 150 divided by
 * the screen density, six times the scroller's default of 25, so scrolls run slower.
 */
package com.daldenia.app.live.ui.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 使用自定义滚动速度实现平滑滚动的 LinearLayoutManager。
 */
public class SmoothScrollLayoutManager extends LinearLayoutManager {


    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       final int position) {
        RecyclerView.SmoothScroller smoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public float calculateSpeedPerPixel(
                            DisplayMetrics displayMetrics) {
                        // Example: at 480 dpi this gives 150 / 480 ≈ 0.31 ms per pixel, so a 1000
                        // px scroll takes about 312 ms of linear travel.
                        return 150f / (displayMetrics.densityDpi);
                    }
                };

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
