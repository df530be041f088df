/*
 * Passes a root view group's touch, layout and window-focus callbacks on to a tracker module,
 * along with its exposure trigger and the root view. The other callbacks do nothing, and both
 * touch-handling hooks return false. The tracker and the trigger are looked up lazily on first
 * use. When no tracker is available, every hook returns false or does nothing.
 */
package com.quarinex.component.view.rootview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import track.ExposureTrigger
import tracker.TrackModule2
import com.quarinex.component.internal.KWInternal

/**
 * 一个默认实现了RootViewHandler的类
 */
class RootViewDelegate(root: ViewGroup) : RootViewHandler {

    /**
     * Fetched once on first access; a null result is kept as well, so a tracker that becomes
     * available later is never picked up.
     */
    private val trackModuleLazy: Lazy<TrackModule2?> = lazy {
        KWInternal.getInstance().getModuleTracker()
    }

    /**
     * Reading trackModule here means first use also resolves the tracker; stays null whenever the
     * tracker is null.
     */
    private val exposureTriggerLazy: Lazy<ExposureTrigger?> = lazy {
        trackModule?.getExposureTrigger()
    }

    private val trackModule: TrackModule2? get() = trackModuleLazy.value

    private val exposureTrigger: ExposureTrigger? get() = exposureTriggerLazy.value

    private val rootView = root

    override fun onInit(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

    }

    override fun addView(child: View) {

    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (trackModule != null) {
            // This is the only hook that can report an event as handled, and only when the tracker
            // returns true.
            trackModule?.dispatchTouchEvent(exposureTrigger, rootView, ev) ?: false
        } else {
            false
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int): Boolean {
        if (trackModule != null) {
            trackModule?.onLayout(exposureTrigger, rootView, changed, left, top, right, bottom)
        }
        // Always false, whatever the tracker did with the layout pass.
        return false
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (trackModule != null) {
            trackModule?.onWindowFocusChanged(exposureTrigger, rootView, hasWindowFocus)
        }
    }

    override fun onDestroy() {

    }

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long) {

    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

}
