/*
 * Finds the last visible adapter position for linear, grid and staggered grid layouts, returning
 * RecyclerView.NO_POSITION when nothing can be found.
 */
package com.quarinex.component.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/** Position helpers for RecyclerViews of any of the standard layout managers. */
public final class RecyclerViewUtils {

    private RecyclerViewUtils() {
    }

    /** Adapter position of the last (partly) visible item, or -1. */
    public static int getLastVisiblePosition(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return RecyclerView.NO_POSITION;
        }
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids are handled by this branch too.
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        }
        if (lm instanceof StaggeredGridLayoutManager) {
            // A staggered grid reports one position per span; the largest wins, for example spans
            // at 10, 12 and 11 give 12. A span that shows nothing reports -1 and does not raise
            // the maximum.
            int[] last = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
            int max = RecyclerView.NO_POSITION;
            for (int p : last) {
                max = Math.max(max, p);
            }
            return max;
        }
        return RecyclerView.NO_POSITION;
    }
}
