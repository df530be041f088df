/* Stand-in for the Qiniu PLDroidPlayer SDK (com.pili.pldroid.player, not served by any registry): only the members the live player code calls.
 * Plays through the platform android.widget.VideoView / MediaPlayer, forwarding its callbacks to the PL listeners. */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

import java.util.HashMap;

public class PLVideoView extends FrameLayout {
    public static final int ASPECT_RATIO_ORIGIN = 0;
    public static final int ASPECT_RATIO_FIT_PARENT = 1;
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;
    public static final int ASPECT_RATIO_16_9 = 3;
    public static final int ASPECT_RATIO_4_3 = 4;
    private static final int MEDIA_INFO_BUFFERING_START = 701;
    private static final int MEDIA_INFO_BUFFERING_END = 702;

    private final VideoView videoView;
    private AVOptions avOptions;
    private View bufferingIndicator;
    private boolean looping;
    private int displayAspectRatio = ASPECT_RATIO_FIT_PARENT;
    private String videoPath;
    private long prepareStartMs;
    private PLOnPreparedListener onPreparedListener;
    private PLOnCompletionListener onCompletionListener;
    private PLOnErrorListener onErrorListener;
    private PLOnInfoListener onInfoListener;
    private PLOnSeekCompleteListener onSeekCompleteListener;
    private PLOnVideoSizeChangedListener onVideoSizeChangedListener;

    public PLVideoView(Context context) {
        this(context, null);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(looping);
                mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        if (onSeekCompleteListener != null) {
                            onSeekCompleteListener.onSeekComplete();
                        }
                    }
                });
                mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                        if (onVideoSizeChangedListener != null) {
                            onVideoSizeChangedListener.onVideoSizeChanged(width, height);
                        }
                    }
                });
                showBuffering(false);
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared((int) (System.currentTimeMillis() - prepareStartMs));
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                showBuffering(false);
                return onErrorListener != null && onErrorListener.onError(what);
            }
        });
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MEDIA_INFO_BUFFERING_START) {
                    showBuffering(true);
                } else if (what == MEDIA_INFO_BUFFERING_END) {
                    showBuffering(false);
                }
                if (onInfoListener != null) {
                    onInfoListener.onInfo(what, extra);
                }
                return true;
            }
        });
    }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The options are only stored and never read, so timeout, decoder and cache settings have no
     * effect here, unlike the SDK, whose player applies them.
     */
    public void setAVOptions(AVOptions options) {
        this.avOptions = options;
    }

    public void setBufferingIndicator(View view) {
        this.bufferingIndicator = view;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /**
     * The ratio is only kept and a layout requested, while the inner VideoView always fills this
     * frame with its own scaling, unlike the SDK, which rescales the picture to the chosen ratio.
     */
    public void setDisplayAspectRatio(int ratio) {
        this.displayAspectRatio = ratio;
        requestLayout();
    }

    public int getDisplayAspectRatio() {
        return displayAspectRatio;
    }

    public void setVideoPath(String path) {
        this.videoPath = path;
        prepareStartMs = System.currentTimeMillis();
        showBuffering(true);
        videoView.setVideoPath(path);
    }

    public void start() {
        videoView.start();
    }

    public void pause() {
        videoView.pause();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public void seekTo(long position) {
        videoView.seekTo((int) position);
    }

    public long getDuration() {
        return videoView.getDuration();
    }

    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public void stopPlayback() {
        videoView.stopPlayback();
        showBuffering(false);
    }

    /** What is known about the current stream. */
    public HashMap<String, String> getMetadata() {
        // Only the path and the duration are filled in, unlike the SDK, which reports the stream's
        // own metadata.
        HashMap<String, String> metadata = new HashMap<>();
        metadata.put("url", videoPath);
        metadata.put("duration", String.valueOf(videoView.getDuration()));
        return metadata;
    }

    /**
     * Gives back the path instead of the network response details the SDK reports.
     */
    public String getResponseInfo() {
        return videoPath;
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        this.onInfoListener = listener;
    }

    public void setOnSeekCompleteListener(PLOnSeekCompleteListener listener) {
        this.onSeekCompleteListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        this.onVideoSizeChangedListener = listener;
    }
}
