/*
 * Implements ScrollerCompat on top of android.widget.Scroller, which ScrollerCompat.create picks
 * below API level GINGERBREAD. Calls pass straight through, except that fling cannot overscroll.
 */
package app.scroll;

import android.content.Context;
import android.widget.Scroller;

/**
 * <pre>
 *     desc  : Android 2.3以下 版本兼容实现
 * </pre>
 */
public class LegacyScroller extends ScrollerCompat {
    private Scroller scroller;

    public LegacyScroller(Context context) {
        scroller = new Scroller(context);
    }

    @Override
    public boolean computeScrollOffset() {
        // Returns true while the scroll is still moving and updates the current coordinates.
        return scroller.computeScrollOffset();
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY,
                      int minX, int maxX, int minY, int maxY, int overX, int overY) {
        // Scroller.fling has no overscroll arguments, so overX and overY are not passed on and a
        // fling stops at the min/max bounds.
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    @Override
    public void forceFinished(boolean finished) {
        // Passing true stops the scroll at its current position, and isFinished then returns true.
        scroller.forceFinished(finished);
    }

    @Override
    public int getCurrX() {
        return scroller.getCurrX();
    }

    @Override
    public int getCurrY() {
        return scroller.getCurrY();
    }

    @Override
    public boolean isFinished() {
        return scroller.isFinished();
    }
}
