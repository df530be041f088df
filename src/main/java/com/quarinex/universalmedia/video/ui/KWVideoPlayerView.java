package com.quarinex.universalmedia.video.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;

/**
 * The video player view of the media pages: plays one video (the platform's VideoView) with its
 * cover picture shown until playing starts; below it the progress bar area with a mask view that
 * a page may size and colour.
 */
public class KWVideoPlayerView extends FrameLayout {

    /** The progress bar area: its layout and the mask laid over the lower part of the player. */
    public static class ProgressBarView extends FrameLayout {
        public final View progressbarLayout;
        public final View makView;

        public ProgressBarView(Context context) {
            super(context);
            progressbarLayout = new FrameLayout(context);
            addView(progressbarLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM));
            makView = new View(context);
            makView.setVisibility(GONE);
            addView(makView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM));
        }

        public View getProgressbarLayout() {
            return progressbarLayout;
        }

        public View getMakView() {
            return makView;
        }
    }

    private final VideoView videoView;
    private final ImageView coverView;
    private final ProgressBarView progressBar;
    private String videoUrl;
    private boolean playing;

    public KWVideoPlayerView(Context context) {
        this(context, null);
    }

    public KWVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBarView(context);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ProgressBarView getProgressBar() {
        return progressBar;
    }

    /**
     * The video to play and the picture shown before it plays; either may be null.
     */
    public void setUriAndCoverImageUrl(String videoUrl, String coverUrl) {
        this.videoUrl = videoUrl;
        if (!TextUtils.isEmpty(coverUrl)) {
            Glide.with(getContext()).load(coverUrl).into(coverView);
        }
        coverView.setVisibility(VISIBLE);
    }

    /** Starts the video from its beginning; nothing happens without a video. */
    public void startPlay() {
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.start();
        coverView.setVisibility(GONE);
        playing = true;
    }

    public void pausePlay() {
        if (playing) {
            videoView.pause();
        }
    }

    public void resumePlay() {
        if (playing) {
            videoView.start();
        }
    }

    public void destoryPlay() {
        videoView.stopPlayback();
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
