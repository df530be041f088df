package com.quarinex.album;

/**
 * Grid spacing with one gap for both directions: spacing between columns and between rows alike.
 */
public class GridSpacingItemDecoration
        extends com.daldenia.app.officialaccounts.ui.view.GridSpacingItemDecoration {

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, spacing, includeEdge);
    }
}
