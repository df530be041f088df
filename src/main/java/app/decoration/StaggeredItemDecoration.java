/*
 * Gives children of a StaggeredGridLayoutManager spacing insets using the same per-span split as
 * the grid decoration. A staggered layout offers no span-group lookup, so getGroupIndex estimates
 * each item's row by packing earlier items into rows. Only items in the estimated first row get
 * the leading top (or left) gap. onDraw is empty, so no divider is painted even when a colour is
 * given.
 */
package app.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredItemDecoration extends ItemDecoration {

    public StaggeredItemDecoration(int horizontalSpacing, int verticalSpacing, int dividerColor) {
        super(horizontalSpacing, verticalSpacing,dividerColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int itemPosition = parent.getChildAdapterPosition(view);
        int totalSpanCount = layoutManager.getSpanCount();
        // This is the width each earlier item is assumed to take when counting rows: every span if
        // the current item is full span, otherwise one. It comes from the current item and is
        // applied to all items before it.
        int spanCount = layoutParams.isFullSpan() ? layoutManager.getSpanCount() : 1;
        //判断是否纵向
        if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {
            //是否第一行
            if (getGroupIndex(itemPosition, totalSpanCount,spanCount) == 0) {
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
            //通栏
            if (layoutParams.isFullSpan()) {
                outRect.left = outRect.right = horizontalSpacing;
            } else {
                //根据所在的列用移动动态计算偏移量
                outRect.left = (int) (horizontalSpacing * ((totalSpanCount - layoutParams.getSpanIndex()) / (float) totalSpanCount));
                outRect.right = (int) (horizontalSpacing * (totalSpanCount + 1) / (float) totalSpanCount - outRect.left);
            }
        } else {
            //第一列
            if (getGroupIndex(itemPosition, totalSpanCount,spanCount) == 0) {
                outRect.left = horizontalSpacing;
            }
            outRect.right = horizontalSpacing;
            //通栏
            if (layoutParams.isFullSpan()) {
                outRect.top = outRect.bottom = verticalSpacing;
            } else {
                //根据所在的列用移动动态计算偏移量
                outRect.top = (int) (verticalSpacing * ((totalSpanCount - layoutParams.getSpanIndex()) / (float) totalSpanCount));
                outRect.bottom = (int) (verticalSpacing * (totalSpanCount  + 1) / (float) totalSpanCount - outRect.top);
            }
        }
    }

    //计算当前item属于第几row
    public int getGroupIndex(int childPos,int spanCount,int vSpanCount) {
        // Walks positions 0 to childPos-1, adding vSpanCount for each, and starts a new group when
        // a row fills exactly or overflows. Example: spanCount 3, vSpanCount 1, childPos 4 gives
        // occupancies 1, 2, 3 (new group, reset to 0), then 1. The result is group 1.
        int occupyNum = 0;
        int groupIndex = 0;
        for (int i = 0; i < childPos; i++) {
            //累加当前行已占用的span数
            occupyNum += vSpanCount;
            if (occupyNum == spanCount) {
                groupIndex++;
                occupyNum = 0;
            } else if (occupyNum > spanCount) {
                groupIndex++;
                //如果上一个item占的位数>剩余空位数则说明换行了。
                //让occupyNum=这个item占的空位数
                occupyNum = vSpanCount;
            }
        }
        // If the item itself does not fit in what is left of the current row, it belongs to the
        // next group.
        if(occupyNum + vSpanCount > spanCount){
            groupIndex ++;
        }
        return groupIndex;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

    }
}
