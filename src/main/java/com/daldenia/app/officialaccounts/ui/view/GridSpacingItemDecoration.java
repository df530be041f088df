/*
 * Sets per-item offsets for a RecyclerView grid so the horizontal gap is shared evenly across each
 * row and rows get a vertical gap. RecyclerView calls getItemOffsets for each child during layout.
 */
package com.daldenia.app.officialaccounts.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private int verticalSpacing;
    private boolean includeEdge;


    public GridSpacingItemDecoration(int spanCount, int spacing, int verticalSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: columns get left/right of 30/10, 20/20 and
            // 10/30, so each item gives up 40 and the outer edges get the full gap.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) { // top edge
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing; // item bottom
        } else {
            // Same example without edges: 0/20, 10/10 and 20/0. Integer division can drop a pixel.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            if (position >= spanCount) {
                outRect.top = verticalSpacing; // item top
            }
        }
    }


}
