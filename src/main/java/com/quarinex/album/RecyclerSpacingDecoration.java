package com.quarinex.album;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An even gap between the items of a list: every item but the last gets the gap below it (or to
 * its right in a horizontal list).
 */
public class RecyclerSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public RecyclerSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager != null && manager.canScrollHorizontally() && !manager.canScrollVertically()) {
            outRect.right = spacing;
        } else {
            outRect.bottom = spacing;
        }
    }
}
