/*
 * Defines one scroller API for flinging and reading the current position, and picks an
 * implementation by the running API level. Callers get an instance only from create, start a
 * fling, then poll computeScrollOffset and the getCurrX/getCurrY pair each frame.
 */
package app.scroll;

import android.content.Context;
import android.os.Build;

/**
 * <pre>
 *     desc  : 顾名思义，这是一个为了兼容低版本的Scroller与OverScroller的实现类
 *     原理    : 当OverScroller的方法被调用时，直接调用系统的API，而当Scroller的方法被调用
 *     时，也是调用系统的API，只不过在需要OverScroller特殊实现的方法，需要多写一些逻辑而已
 * </pre>
 */
public abstract class ScrollerCompat {

    /**
     * The choice is based on Build.VERSION.SDK_INT: below 9 gives LegacyScroller, 9 to 13 gives
     * HoneycombScroller, and 14 or higher gives IcsScroller.
     */
    public static ScrollerCompat create(Context context) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            return new LegacyScroller(context);
        }else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            return new HoneycombScroller(context);
        }else{            return new IcsScroller(context);        }    }
    public abstract boolean computeScrollOffset();
    /**
     * overX and overY give how far a fling may go past its bounds; LegacyScroller does not pass
     * them on.
     */
    public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX,
                               int maxX, int minY, int maxY, int overX, int overY);
    /**
     * Together with computeScrollOffset, this tells the caller when to stop polling for new
     * positions.
     */
    public abstract boolean isFinished();
    public abstract void forceFinished(boolean finished);
    public abstract int getCurrX();
    public abstract int getCurrY();
}
