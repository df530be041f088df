/*
 * Samples a video view's playback position every 100 ms on one background thread and reports each
 * change to a single listener, flagging when the position has wrapped back from near the end.
 * start and stop schedule and cancel the repeating task and may be called repeatedly. release also
 * shuts the executor down, so a later start is rejected by the executor.
 */
package com.quarinex.album.video;

import com.yqritc.scalablevideoview.ScalableVideoView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ProgressPoller {

    private ScheduledExecutorService executor =
            Executors.newScheduledThreadPool(1);
    private ScheduledFuture<?> future;
    private ProgressListener listener;
    /**
     * Position in ms at the previous poll; it starts at 0, so a view sitting at 0 reports nothing
     * until it moves.
     */
    private int lastPosition;
    private ScalableVideoView videoView;
    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            poll();
        }
    };

    public ProgressPoller(ScalableVideoView videoView) {
        this.videoView = videoView;
    }

    private void poll() {
        if (listener != null) {
            int currentPosition = videoView.getCurrentPosition();
            // Example: duration 10000, last 9800, now 200 gives completed true; last 5000, now
            // 200, as after a seek back, gives false.
            if (lastPosition != currentPosition) {
                // 位置回退且上次位置距结尾不足 500ms 时视为播放完成一轮
                boolean completed = currentPosition < lastPosition && videoView.getDuration() - lastPosition < 500;
                lastPosition = currentPosition;
                listener.onProgress(currentPosition, completed);
            }
        }
    }

    private boolean isScheduled() {
        return future != null;
    }

    public void start() {
        if (isScheduled()) {
            return;
        }
        // The first poll runs at once, then every 100 ms on the executor's thread, so the listener
        // is called off the main thread.
        future = executor.scheduleAtFixedRate(pollTask, 0, 100, TimeUnit.MILLISECONDS);
    }

    public void stop() {
        if (future != null) {
            // cancel(true) interrupts a poll in progress; clearing future lets start schedule
            // again.
            future.cancel(true);
            future = null;
        }
    }

    /** Stops polling for good: the executor's thread ends. */
    public void release() {
        stop();
        executor.shutdownNow();
    }

    public void setVideoStateListener(ProgressListener listener) {
        this.listener = listener;
    }

    public interface ProgressListener {
        void onProgress(int progress, boolean completed);
    }
}
