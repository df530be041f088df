package com.daldenia.component.ui.view.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces between the items of a vertical list or grid, painted in one colour. In a grid,
 * horizontalSpace is the gap between columns; in a one-column list it is the start inset of the
 * line under each item. verticalSpace is the gap (line height) under every item but those of the
 * last row. Without a colour the gaps stay transparent.
 */
public class AppSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;
    private final Paint paint;

    public AppSpacesItemDecoration(int horizontalSpace, int verticalSpace) {
        this(horizontalSpace, verticalSpace, Color.TRANSPARENT);
    }

    public AppSpacesItemDecoration(int horizontalSpace, int verticalSpace, int color) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.FILL);
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    private static boolean inLastRow(int position, int itemCount, int spanCount) {
        int lastRowStart = itemCount - ((itemCount - 1) % spanCount) - 1;
        return position >= lastRowStart;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = spanCount(parent);
        int itemCount = state.getItemCount();
        if (spanCount > 1) {
            // each column gives up the same share of the gaps, so the columns stay equally wide
            int column = position % spanCount;
            outRect.left = column * horizontalSpace / spanCount;
            outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
        }
        if (!inLastRow(position, itemCount, spanCount)) {
            outRect.bottom = verticalSpace;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (paint.getColor() == Color.TRANSPARENT) {
            return;
        }
        int spanCount = spanCount(parent);
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (!inLastRow(position, itemCount, spanCount)) {
                int top = child.getBottom() + params.bottomMargin;
                int left = spanCount > 1 ? child.getLeft() - params.leftMargin : parent.getPaddingLeft() + horizontalSpace;
                int right = spanCount > 1 ? child.getRight() + params.rightMargin + horizontalSpace
                        : parent.getWidth() - parent.getPaddingRight();
                canvas.drawRect(left, top, right, top + verticalSpace, paint);
            }
            if (spanCount > 1 && position % spanCount != spanCount - 1) {
                int left = child.getRight() + params.rightMargin;
                canvas.drawRect(left, child.getTop(), left + horizontalSpace, child.getBottom(), paint);
            }
        }
    }
}
