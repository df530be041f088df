/*
 * Gives each child of a GridLayoutManager-driven RecyclerView spacing insets and paints divider
 * strips into the gaps between cells. getItemOffsets runs for each child during layout. It shares
 * horizontalSpacing, verticalSpacing and the divider drawable with onDraw through the
 * ItemDecoration base. onDraw then reads back the decoration sizes the layout manager stored from
 * those insets to find each gap. Both methods branch on orientation into mirrored halves:
 * vertically, spans are columns and span groups are rows; horizontally, the reverse. Both cast the
 * layout manager without checking, so the parent must use a GridLayoutManager.
 */
package app.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends ItemDecoration {

    public GridItemDecoration(int horizontalSpacing, int verticalSpacing, int dividerColor) {
        super(horizontalSpacing, verticalSpacing,dividerColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int itemPosition = parent.getChildAdapterPosition(view);
        int totalSpanCount = layoutManager.getSpanCount();
        //判断是否纵向**
        if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {
            //是否第一行
            if (layoutManager.getSpanSizeLookup().getSpanGroupIndex(itemPosition, totalSpanCount) == 0) {
                // Only span group 0 gets a top inset, so the outer edge above the first row
                // matches the gap between rows. Every later row gets its upper gap from the bottom
                // inset of the row above.
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
            //所占列数等于总列数说明是通栏view
            if (layoutParams.getSpanSize() == totalSpanCount) {
                // An item spanning every column takes the full spacing on both sides, matching the
                // outer edges of ordinary cells.
                outRect.left = outRect.right = horizontalSpacing;
            } else {
                //根据所在的列用移动动态计算偏移量**
                outRect.left = (int) (horizontalSpacing * ((totalSpanCount - layoutParams.getSpanIndex()) / (float) totalSpanCount));
                // Because of int truncation, left + right can come out a pixel short of the exact
                // share. With spacing 10 and 3 columns, left = 10, 6, 3 and right = 3, 7, 10.
                outRect.right = (int) (horizontalSpacing * (totalSpanCount + 1) / (float) totalSpanCount - outRect.left);
            }
        } else {
            //第一列
            if (layoutManager.getSpanSizeLookup().getSpanGroupIndex(itemPosition, totalSpanCount) == 0) {
                // Horizontal mirror: only the first column group gets a leading left inset, and
                // every item takes a right inset.
                outRect.left = horizontalSpacing;
            }
            outRect.right = horizontalSpacing;
            //所占列数等于总列数说明是通栏view
            if (layoutParams.getSpanSize() == totalSpanCount) {
                outRect.top = outRect.bottom = verticalSpacing;
            } else {
                //根据所在的行用移动动态计算偏移量**
                outRect.top = (int) (verticalSpacing * ((totalSpanCount - layoutParams.getSpanIndex()) / (float) totalSpanCount));
                outRect.bottom = (int) (verticalSpacing * (totalSpanCount + 1) / (float) totalSpanCount - outRect.top);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();

        // A null divider means the constructor got colour 0, so there is nothing to paint. Nothing
        // is painted either when no children are attached.
        if(divider == null || gridLayoutManager.getChildCount() == 0){
            return;
        }

        //一共几列
        int spanCount = gridLayoutManager.getSpanCount();

        int childCount = parent.getChildCount();

        if(gridLayoutManager.getOrientation() == GridLayoutManager.VERTICAL){
            for (int i = 0; i < childCount; i++) {
                View childView = parent.getChildAt(i);

                // Rebuilds the row spacing from the cell's two side insets and takes the
                // configured spacing away, leaving a sub-pixel nudge. With insets 10 + 3 over 3
                // columns, 13*3/4 = 9.75, and (9.75 + 1 - 10)/2 = 0.375.
                float leftWidth = ((gridLayoutManager.getLeftDecorationWidth(childView) + gridLayoutManager.getRightDecorationWidth(childView))* spanCount / (spanCount + 1f) + 1 - horizontalSpacing)/2;
                // Every operand is an int, so the division truncates. When the bottom inset equals
                // verticalSpacing, this is (1)/2 = 0.
                float topHeight = (gridLayoutManager.getBottomDecorationHeight(childView) + 1 - verticalSpacing)/2;

                int position = parent.getChildAdapterPosition(childView);
                int spanSize = spanSizeLookup.getSpanSize(position);
                int spanIndex = spanSizeLookup.getSpanIndex(position, gridLayoutManager.getSpanCount());
                boolean isFirstRaw= gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0;

                // In every row but the first, the child in column 0 paints one strip across the
                // whole row, in the gap above it. The strip runs from the left inset to the parent
                // width minus that inset.
                if(!isFirstRaw && spanIndex == 0){
                    //每行第一列，在该行上方画整行横线
                    int leftDividerWidth = gridLayoutManager.getLeftDecorationWidth(childView);
                    int rightDividerWidth = parent.getWidth() - gridLayoutManager.getLeftDecorationWidth(childView);
                    // The strip ends at the child's top, less topHeight, and is verticalSpacing
                    // tall, so it fills the bottom inset of the row above.
                    int leftDividerTop = (int) (childView.getTop() - topHeight) - verticalSpacing;
                    int leftDividerBottom = leftDividerTop + verticalSpacing;

                    divider.setBounds(leftDividerWidth,leftDividerTop,rightDividerWidth,leftDividerBottom);
                    divider.draw(c);
                }

                // Here the name means the item reaches the last column, not that it spans all
                // columns. Example: with 3 columns, span index 1 and span size 2 give 3, so no
                // strip is drawn at the outer right edge.
                boolean isFullSpan = spanIndex + spanSize == spanCount;
                if(!isFullSpan){
                    //不是最后一个需要绘制右边分割线
                    int left = (int) (childView.getRight() + leftWidth);
                    int right = left + horizontalSpacing;
                    // First-row strips start at the child's top so they do not run into the top
                    // outer margin. In later rows they reach up by topHeight.
                    int top =  isFirstRaw ? childView.getTop() : (int) (childView.getTop() - topHeight);
                    int bottom = (int) (childView.getBottom() + topHeight);

                    divider.setBounds(left,top,right,bottom);
                    divider.draw(c);
                }
            }
        }else {
            for (int i = 0; i < childCount; i++) {
                View childView = parent.getChildAt(i);

                // Integer division again: when the right inset equals horizontalSpacing, this
                // gives 0.
                float leftWidth = (gridLayoutManager.getRightDecorationWidth(childView) + 1  - horizontalSpacing)/2;
                float topHeight = ((gridLayoutManager.getTopDecorationHeight(childView) + gridLayoutManager.getBottomDecorationHeight(childView))* spanCount / (spanCount + 1f) - verticalSpacing)/2f;

                //是否在第一列
                int position = parent.getChildAdapterPosition(childView);
                int spanSize = spanSizeLookup.getSpanSize(position);
                int spanIndex = spanSizeLookup.getSpanIndex(position, gridLayoutManager.getSpanCount());
                boolean isFirstLine= gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0;

                // In every column but the first, the child at span index 0 paints one full-height
                // strip in the gap to its left. The strip runs from the top inset to the parent
                // height minus that inset.
                if(!isFirstLine && spanIndex == 0){
                    //每列第一行，在该列左侧画整列竖线
                    int rightLeft = (int) (childView.getLeft() - leftWidth) - horizontalSpacing;
                    int rightTop = gridLayoutManager.getTopDecorationHeight(childView);
                    int rightRight = rightLeft + horizontalSpacing;
                    int rightBottom = parent.getHeight() - gridLayoutManager.getTopDecorationHeight(childView);

                    divider.setBounds(rightLeft,rightTop,rightRight,rightBottom);
                    divider.draw(c);
                }

                boolean isFullSpan = spanIndex + spanSize == spanCount;
                if(!isFullSpan){
                    //不是最后一个需要绘制下面线
                    int left = isFirstLine ? childView.getLeft() : (int) (childView.getLeft() - leftWidth);
                    int top = (int) (childView.getBottom() + topHeight);
                    int right = (int) (childView.getRight() + leftWidth);
                    int bottom = top + verticalSpacing;

                    divider.setBounds(left,top,right,bottom);
                    divider.draw(c);
                }
            }
        }

    }
}
