package tracker;

import android.view.MotionEvent;
import android.view.ViewGroup;

import track.ExposureTrigger;

/**
 * Tracking module the host may hand to components (ComponentHost.getModuleTracker). This app
 * registers none. Root views pass it their touch, layout and focus events with the page's
 * exposure tracker, for exposure tracking.
 */
public interface TrackModule2 {

    /** The exposure tracker of the page, or null when exposures are not tracked. */
    ExposureTrigger getExposureTrigger();

    /** Returns true when the event was consumed. */
    boolean dispatchTouchEvent(ExposureTrigger trigger, ViewGroup root, MotionEvent event);

    void onLayout(ExposureTrigger trigger, ViewGroup root, boolean changed, int left, int top,
                  int right, int bottom);

    void onWindowFocusChanged(ExposureTrigger trigger, ViewGroup root, boolean hasWindowFocus);
}
