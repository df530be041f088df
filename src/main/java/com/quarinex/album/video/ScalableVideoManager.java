/*
 * Drives a ScalableVideoView for the shared manager lifecycle: prepareVideo sets a looping source
 * and registers a prepared callback, while resume, pause and stop call into the view and keep the
 * paused flag. The private constructor, reached through Builder, creates the progress poller and
 * turns its callbacks into PLAY_PROGRESS events. The same eventData Bundle is refilled for every
 * progress event, so a listener that keeps it sees its values overwritten on the next poll.
 */
package com.quarinex.album.video;

import android.media.MediaPlayer;

import com.yqritc.scalablevideoview.ScalableType;
import com.yqritc.scalablevideoview.ScalableVideoView;

import java.io.IOException;

public class ScalableVideoManager extends BaseVideoManager<ScalableVideoView> {
    @Override
    public void resumeVideo() {
        try {
            // Exceptions from the view are printed and swallowed; paused is cleared only when no
            // exception occurs, whether or not the view was already playing.
            if (!videoView.isPlaying()) {
                videoView.k();
                videoView.invalidate();
            }
            paused = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void prepareVideo(String videoPath) {
        try {
            videoView.setDataSource(videoPath);
            // Looping makes the position wrap to the start at the end, which ProgressPoller
            // reports as completed.
            videoView.setLooping(true);
            videoView.d(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    videoView.k();
                    // 延迟 500ms 后再设置缩放方式、重绘并通知开始播放
                    videoView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // onDestroy sets videoView to null, so a manager destroyed during the
                            // delay skips this work.
                            if (videoView != null) {
                                videoView.setScalableType(ScalableType.FIT_CENTER);
                                videoView.invalidate();
                                if (listener != null) {
                                    // PLAY_BEGIN is sent with a null Bundle, unlike progress
                                    // events.
                                    listener.onPlayEvent(IVideoViewManager.PlayEvent.PLAY_BEGIN, null);
                                }
                            }
                        }
                    }, 500);
                }
            });
        } catch (IOException e) {
        }
    }

    @Override
    public void pauseVideo() {
        try {
            // Only a playing view sets paused, so a later playVideo resumes instead of preparing
            // again; pausing a view that is not playing leaves paused unchanged.
            if (videoView.isPlaying()) {
                videoView.b();
                paused = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopVideo() {
        try {
            // Only a playing view is stopped; the player is released either way, for example after
            // pauseVideo.
            if (videoView.isPlaying()) {
                videoView.l();
            }
            videoView.g();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the view, the listener and autoPlay, which defaults to true; setVideoView must be
     * called before build, since the manager and its poller take the view as given.
     */
    public static final class Builder {
        private ScalableVideoView videoView;
        private boolean autoPlay = true;
        private PlayEventListener listener;

        public static boolean getAutoPlay(Builder builder) {
            return builder.autoPlay;
        }

        public static ScalableVideoView getVideoView(Builder builder) {
            return builder.videoView;
        }

        public static PlayEventListener getListener(Builder builder) {
            return builder.listener;
        }

        public Builder setVideoView(ScalableVideoView videoView) {
            this.videoView = videoView;
            return this;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        public Builder setListener(PlayEventListener listener) {
            this.listener = listener;
            return this;
        }

        public ScalableVideoManager build() {
            return new ScalableVideoManager(this);
        }
    }

    private ScalableVideoManager(Builder builder) {
        this.autoPlay = Builder.getAutoPlay(builder);
        this.videoView = Builder.getVideoView(builder);
        this.listener = Builder.getListener(builder);
        // Every manager gets a poller here, so the base class's null checks on progressPoller
        // always pass.
        progressPoller = new ProgressPoller(videoView);
        progressPoller.setVideoStateListener(new ProgressPoller.ProgressListener() {
            @Override
            public void onProgress(int progress, boolean completed) {
                // Runs on the poller's thread; eventData is null after onDestroy, and the check
                // drops the event then.
                if (listener != null && eventData != null) {
                    eventData.putInt(PROGRESS_MS_KEY, progress);
                    eventData.putBoolean(COMPLETED_KEY, completed);
                    listener.onPlayEvent(PlayEvent.PLAY_PROGRESS, eventData);
                }
            }
        });
    }
}
