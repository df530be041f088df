package com.quarinex.component.function.kwim;

import android.os.SystemClock;
import android.view.MotionEvent;

/**
 * Sees every touch on every page (KidBaseActivity passes them in) so the IM part knows when the
 * user last used the app: the time of the last finger down, in SystemClock.uptimeMillis().
 */
public final class ImTouchHelper {

    private static volatile long lastTouchTime;

    private ImTouchHelper() {
    }

    public static void onTouch(MotionEvent event) {
        if (event != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouchTime = SystemClock.uptimeMillis();
        }
    }

    /**
     * 0 until the first touch.
     */
    public static long getLastTouchTime() {
        return lastTouchTime;
    }
}
