/*
 * Implements ScrollerCompat by forwarding each call to an android.widget.OverScroller.
 * ScrollerCompat.create selects it when the API level is at least GINGERBREAD but below
 * ICE_CREAM_SANDWICH. A caller starts a fling, then on each frame calls computeScrollOffset and
 * reads getCurrX and getCurrY until computeScrollOffset returns false.
 */
package app.scroll;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;

/**
 * <pre>
 *     desc  : 基于OverScroller的版本兼容实现
 * </pre>
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class HoneycombScroller extends ScrollerCompat {
    /**
     * The field is public, so outside code can call the OverScroller directly and bypass this
     * wrapper.
     */
    public OverScroller scroller;

    private boolean pendingFinish = false;

    public HoneycombScroller(Context context) {
        scroller = new OverScroller(context);
    }

    @Override
    public boolean computeScrollOffset() {
        if (pendingFinish) {
            scroller.computeScrollOffset();
            pendingFinish = false;
        }
        // Moves the scroll position forward to the current time and returns false once the
        // animation has finished.
        return scroller.computeScrollOffset();
    }


    @Override
    public void fling(final int startX, final int startY, final int velX, final int velY,
                      final int minX, final int maxX, final int minY, final int maxY,
                      final int overX, final int overY) {
        // OverScroller takes overX and overY as how far a fling may run past the min/max bounds
        // before it springs back.
        scroller.fling(startX, startY, velX, velY, minX, maxX, minY, maxY,
                overX, overY);
    }

    @Override
    public boolean isFinished() {
        // True once a fling has ended or forceFinished(true) was called.
        return scroller.isFinished();
    }

    @Override
    public void forceFinished(boolean finished) {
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
}
