/*
 * Follows a touch point down a view tree to decide, from the scroll state of the views under it,
 * whether an outer container may take the gesture. hitTestDeep checks children from first to last
 * and hitTestReverse from last to first. Each descends into the first visible child that contains
 * the point and moves the point into that child's coordinates using isPointInTransformedView. Both
 * shift outPoint for the recursive call and restore it before returning. canScrollUp and
 * canScrollDown wrap View.canScrollVertically, with a fallback for platforms before
 * ICE_CREAM_SANDWICH.
 */
package app.ui;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

/**
 * {@link View}滚动方向相关的工具类
 */
public class ViewScrollUtils {
    /**
     * 判断容器是否可触控
     */
    public static boolean hitTestDeep(@NonNull View container, PointF outPoint, boolean closePullMore) {
        // 可见且还能向下滚动时不命中
        if (canScrollDown(container) && container.getVisibility() == View.VISIBLE) return false;

        // The descent stops at a view that is not a ViewGroup, at a null point, or at a container
        // for which HitTestFilter.skipChildren returns true. The result is then true when
        // closePullMore is set or the view can still scroll up.
        if (!(container instanceof ViewGroup) || outPoint == null || HitTestFilter.skipChildren(container)) {
            return closePullMore || canScrollUp(container) ? true : false;
        }

        int totalCount = ((ViewGroup)container).getChildCount();
        PointF transformedPoint = new PointF();
        for (int i = 0; i < totalCount; ++i) {
            View child = ((ViewGroup)container).getChildAt(i);
            if (isPointInTransformedView((ViewGroup)container, child, outPoint.x, outPoint.y, transformedPoint)) {
                // Shift outPoint into the child's space for the recursive call, then shift it back
                // so the caller's point is unchanged.
                outPoint.offset(transformedPoint.x, transformedPoint.y);
                boolean childCheck = hitTestDeep(child, outPoint, closePullMore);
                outPoint.offset(-transformedPoint.x, -transformedPoint.y);
                // Only the first matching child decides; siblings later in the list are never
                // tested.
                return childCheck;
            }
        }

        // 没有命中任何子View时按容器自身判断
        return closePullMore || canScrollUp(container) ? true : false;
    }

    /**
     * 逆序深度优先的方式检测，只判断是否可以向上滚动，如果不可以的话，
     * 那么就可以继续分发事件到下一个节点(即使节点不可触控)。
     *
     * @param outPoint  事件坐标信息
     */
    public static boolean hitTestReverse(@NonNull View container, PointF outPoint) {
        // Mirrors hitTestDeep in the other direction: a visible view that can still scroll up
        // blocks the gesture.
        if (canScrollUp(container) && container.getVisibility() == View.VISIBLE) return false;

        if (!(container instanceof ViewGroup) || outPoint == null) return true;

        int totalCount = ((ViewGroup)container).getChildCount();
        PointF transformedPoint = new PointF();
        // Starts from the last child, which the default drawing order draws on top, so the
        // top-most view under the point decides.
        for (int i = totalCount; i > 0; --i) {
            View child = ((ViewGroup)container).getChildAt(i - 1);
            if (isPointInTransformedView((ViewGroup)container, child, outPoint.x, outPoint.y, transformedPoint)) {
                outPoint.offset(transformedPoint.x, transformedPoint.y);
                boolean ret = hitTestReverse(child, outPoint);
                outPoint.offset(-transformedPoint.x, -transformedPoint.y);
                return ret;
            }
        }

        // No visible child lies under the point, and this container cannot scroll up, so the
        // gesture may pass.
        return true;
    }

    /**
     * 判断是否可以向下滚动
     *
     * @return true:可以滚动
     */
    public static boolean canScrollDown(@NonNull View container) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (container instanceof AbsListView) {
                int childCount = ((ViewGroup)container).getChildCount();
                final int listViewLastItemIndex = childCount - 1;
                final AbsListView absListView = (AbsListView)container;
                if (childCount > 0 && (absListView.getLastVisiblePosition() < listViewLastItemIndex || ((ViewGroup)container).getChildAt(listViewLastItemIndex).getBottom() > container.getPaddingBottom()))
                    return true;
                return false;
            } else
                return container.getScrollY() >= 0 ? false : true;
        } else {
            // Direction 1 asks whether the view can scroll toward its bottom.
            return container.canScrollVertically(1);
        }
    }

    /**
     * 判断是否可以向上滚动
     *
     * @return true:可以滚动
     */
    public static boolean canScrollUp(@NonNull View container) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (container instanceof AbsListView) {
                AbsListView absListView = (AbsListView)container;
                // A list can scroll up when its first visible position is past 0 or its first
                // child's top sits above the top padding.
                if (((ViewGroup)container).getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || ((ViewGroup)container).getChildAt(0)
                        .getTop() < container.getPaddingTop()))
                    return true;
                return false;
            } else
                return container.getScrollY() <= 0 ? false : true;
        } else {
            return container.canScrollVertically(-1);
        }
    }

    /**
     * 根据ViewGroup和它的childView的对应关系来转换坐标
     *
     * @param parent         父容器
     * @param child          child View
     * @param outLocalPoint  根据坐标转换公式计算一遍后的坐标
     */
    public static boolean isPointInTransformedView(@NonNull View parent, @NonNull View child, float localX, float
            localY, PointF outLocalPoint) {
        // 不可见的子View不参与命中
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        float[] localXY = new float[]{localX, localY};
        // Moves the parent-local point into child space by adding the parent's scroll and
        // subtracting the child's left and top. For example, x = 150, scrollX = 0 and left = 100
        // give 50, which is inside a child of width 80.
        localXY[0] += parent.getScrollX() - child.getLeft();
        localXY[1] += parent.getScrollY() - child.getTop();
        boolean isInView = (localXY[0] >= 0 && localXY[1] >= 0 && localXY[0] < child.getWidth() && localXY[1] < child.getHeight());
        // outLocalPoint receives the offset (scroll minus left, scroll minus top), not the
        // child-space point, which is why the callers offset outPoint by it.
        if (isInView && outLocalPoint != null) outLocalPoint.set(localXY[0] - localX, localXY[1] - localY);

        return isInView;
    }
}
