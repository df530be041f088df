/*
 * Turns counted panel taps into bar actions. The registered PanelTouchListener sees every tap
 * count first; then a single tap toggles playback when progress is disabled, or otherwise shows or
 * hides the bars, and a double tap toggles playback.
 */
package com.daldenia.app.live.ui.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * 进度条点击监听
 */
class ProgressTouchListener extends LiveVideoProgressBar.GestureTouchListener {
    public final LiveVideoProgressBar progressBar;

    public ProgressTouchListener(LiveVideoProgressBar progressBar) {
        // The qualified superclass call binds this inner listener to the given bar, so its delayed
        // taps are posted on that view.
        progressBar.super();
        this.progressBar = progressBar;
    }

    @Override
    public void onGesture(View v, MotionEvent e, int tapCount) {
        if (LiveVideoProgressBar.getPanelTouchListener(this.progressBar) != null) {
            LiveVideoProgressBar.getPanelTouchListener(this.progressBar).onPanelTouch(v, e, tapCount);
        }
        if (tapCount == 1) {
            if (!LiveVideoProgressBar.isProgressAble(this.progressBar)) {
                LiveVideoProgressBar.togglePlayback(this.progressBar);
            } else {
                // The bars count as shown when either the play control or the lock button is
                // visible, so in that case a tap hides them; tap counts above two do nothing.
                if (LiveVideoProgressBar.getPlayControl(this.progressBar).getVisibility() == View.VISIBLE || LiveVideoProgressBar.getLockButton(this.progressBar).getVisibility() == View.VISIBLE) {
                    this.progressBar.setProgressbarVisibility(View.GONE);
                } else {
                    this.progressBar.setProgressbarVisibility(View.VISIBLE);
                }
            }
        } else if (tapCount == 2) {
            LiveVideoProgressBar.togglePlayback(this.progressBar);
        }
    }
}
