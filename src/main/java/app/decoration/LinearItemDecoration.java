/*
 * Spaces and divides the items of a RecyclerView laid out by LinearLayoutManager. getItemOffsets
 * gives every item a leading gap and gives the last adapter item an extra trailing gap, so n items
 * get n+1 gaps along the scroll axis plus equal side margins. onDraw paints the divider into the
 * gap after each attached child except the last. Orientation picks one of two mirrored branches in
 * both methods.
 */
package app.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearItemDecoration extends ItemDecoration {

    public LinearItemDecoration(int horizontalSpacing, int verticalSpacing, int dividerColor) {
        super(horizontalSpacing, verticalSpacing,dividerColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();

        if(linearLayoutManager.getOrientation() == RecyclerView.VERTICAL){
            // Comparing against the adapter item count means only the last item in the data gets
            // the trailing gap, not the last one on screen.
            if (parent.getChildAdapterPosition(view) == linearLayoutManager.getItemCount() - 1) {
                outRect.bottom = verticalSpacing;
            }
            outRect.top = verticalSpacing;
            // Equal left and right insets let onDraw mirror the left inset when it works out the
            // strip's right end.
            outRect.left = outRect.right = horizontalSpacing;
        }else {
            if (parent.getChildAdapterPosition(view) == linearLayoutManager.getItemCount()-1) {
                outRect.right = horizontalSpacing;
            }
            outRect.top = outRect.bottom = verticalSpacing;
            outRect.left = horizontalSpacing;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();

        if(divider == null || linearLayoutManager.getChildCount() == 0){
            return;
        }

        int childCount = parent.getChildCount();

        if(linearLayoutManager.getOrientation() == LinearLayoutManager.VERTICAL){
            // Stopping at childCount - 1 leaves no strip after the last attached child.
            for (int i = 0; i < childCount - 1; i++) {
                View childView = parent.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childView.getLayoutParams();
                // Int division: with a top inset equal to verticalSpacing, this is 1/2 = 0. The
                // strip then starts at the child's bottom and fills the next item's top gap.
                float extraViewOffset = (linearLayoutManager.getTopDecorationHeight(childView) + 1 - verticalSpacing)/2;

                int left = linearLayoutManager.getLeftDecorationWidth(childView);
                // The right end is the width minus the left inset; this relies on the two side
                // insets being equal.
                int right = parent.getWidth() - linearLayoutManager.getLeftDecorationWidth(childView);
                int top = (int) (childView.getBottom() + extraViewOffset);
                int bottom = top + verticalSpacing;

                divider.setBounds(left,top,right,bottom);
                divider.draw(c);
            }
        }else {
            for (int i = 0; i < childCount - 1; i++) {
                View childView = parent.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childView.getLayoutParams();
                // Horizontal mirror: with a left inset equal to horizontalSpacing, the offset is 0
                // and the strip fills the next item's left gap.
                float extraViewOffset = (linearLayoutManager.getLeftDecorationWidth(childView) + 1 - horizontalSpacing)/2;

                int left = (int) (childView.getRight() + extraViewOffset);
                int right = left + horizontalSpacing;
                int top =  linearLayoutManager.getTopDecorationHeight(childView);
                // The strip spans the height minus the top inset at both ends; this relies on
                // equal top and bottom insets.
                int bottom = parent.getHeight() - linearLayoutManager.getTopDecorationHeight(childView);

                divider.setBounds(left,top,right,bottom);
                divider.draw(c);
            }
        }

    }
}
