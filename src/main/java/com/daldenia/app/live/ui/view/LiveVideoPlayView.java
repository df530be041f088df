/*
 * Wraps a PLDroid PLVideoView with a cover image, loading and failure views, and a
 * LiveVideoProgressBar control panel. The constructor inflates the layout, wires the panel and
 * player listeners, sets player options, and then defers capturing the current layout params and
 * building a MATCH_PARENT copy for full screen. Player events feed the bar: its maximum comes from
 * the duration on prepare, and its progress comes from info events except while the user drags.
 * Bar events go back to the player as seeks, play/pause toggles and full-screen switches, which
 * also rotate the host Activity and notify ScreenChangeListener. Callers start playback with
 * setVideoPathAndImage or startPlayback, use pauseIfPlaying and resumeIfPaused around pauses, and
 * call onDestroy to stop.
 */
package com.daldenia.app.live.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daldenia.component.live.R;
import com.daldenia.component.util.image.ImageLoader2;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoView;
import player.PlayerControlCallback;

import java.io.File;
import java.lang.reflect.Constructor;

/**
 * 七牛云视频播放控件
 */

public class LiveVideoPlayView extends ConstraintLayout {

    public static final int DEFAULT_TIMEOUT_MS = 5000;
    private static final int SHORT_DELAY_MS = 200;

    //======================================== *变量

    private final Context context;

    /**
     * Set only in pauseIfPlaying (also reached through the panel's pausePlay), so resumeIfPaused
     * restarts only what that method paused.
     */
    private boolean pausedByUser;

    private ScreenChangeListener screenChangeListener;
    private ControlPanelVisibilityListener controlPanelListener;
    private VideoSizeListener videoSizeListener;

    /**
     * True from drag start until 500 ms after the drag ends; while set, progress from info events
     * is not applied to the bar.
     */
    private boolean seeking = false;

    private PLVideoView videoView;
    private View loadingView;
    private LiveVideoProgressBar progressBar;
    private ImageView coverImage;
    private boolean fullScreen;
    private String videoPath;
    private View failView;
    private View retryView;

    /**
     * Both params stay null until the runnable posted by applyFullSizeLayoutParams has run, and
     * enterFullScreen and exitFullScreen do nothing while their target is null.
     */
    private ConstraintLayout.LayoutParams normalLayoutParams;
    private ConstraintLayout.LayoutParams fullScreenLayoutParams;

    //======================================== *方法

    public LiveVideoPlayView(Context context) {
        this(context, null);
    }

    public LiveVideoPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveVideoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.live_view_video_play, this);
        setBackgroundColor(Color.parseColor("#201F25"));
        videoView = findViewById(R.id.VideoView);
        coverImage = findViewById(R.id.iv_cover);
        loadingView = findViewById(R.id.loadingLayout);
        failView = findViewById(R.id.fl_fail);
        retryView = findViewById(R.id.ll_retry);

        progressBar = findViewById(R.id.video_progressbar);

        setupProgressBar();
        setupVideoOptions();
        // Runs last so the deferred capture is queued after the rest of setup.
        applyFullSizeLayoutParams();
    }

    private void applyFullSizeLayoutParams() {
        // Deferred with post because the parent assigns layout params only after the view has been
        // constructed.
        post(new Runnable() {
            @Override
            public void run() {
                // Keeps the current params object itself; exitFullScreen puts this same object
                // back.
                normalLayoutParams = (ConstraintLayout.LayoutParams) getLayoutParams();
                try {
                    // 通过反射创建同类型的 MATCH_PARENT 布局参数, 用于全屏
                    Class<? extends ViewGroup.LayoutParams> clazz = getLayoutParams().getClass();
                    // Needs the runtime params class to have an (int, int) constructor. Any
                    // exception is printed and leaves fullScreenLayoutParams at its previous
                    // value, null the first time. The new instance carries only the two sizes, not
                    // the normal params' constraints or margins.
                    Constructor<? extends ViewGroup.LayoutParams> constructor = clazz.getDeclaredConstructor(int.class, int.class);
                    fullScreenLayoutParams = (ConstraintLayout.LayoutParams) constructor.newInstance(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setupProgressBar() {
        LiveVideoProgressBar.ControlOptions controlOptions = new LiveVideoProgressBar.ControlOptions();
        controlOptions.showFullScreenButton(true);
        controlOptions.showPlayPauseButton(true);
        controlOptions.enableBigPlayButton(true);
        progressBar.setOptions(controlOptions
                .showTitle(true)
                .setPlayerControl(new PlayerControlCallback() {
                    @Override
                    public void onEnterFullScreen() {
                        enterFullScreen();
                    }

                    @Override
                    public void onExitFullScreen() {
                        exitFullScreen();
                    }

                    @Override
                    public void onTogglePlay() {
                        togglePlayback();
                    }

                    @Override
                    public boolean isFullScreen() {
                        return LiveVideoPlayView.this.isFullScreen();
                    }

                    @Override
                    public boolean isPlaying() {
                        return LiveVideoPlayView.this.isPlaying();
                    }

                    @Override
                    public void pausePlay() {
                        LiveVideoPlayView.this.pauseIfPlaying();
                    }

                    @Override
                    public void stopPlay() {

                    }
                }));

        progressBar.setOnSeekListener(new LiveVideoProgressBar.SeekListener() {

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 开始拖动进度条
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 结束拖动进度条, 延迟后恢复进度更新
                postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        seeking = false;
                        if (LiveVideoPlayView.this.isPlaying()) {
                            progressBar.setPlayerStatus(LiveVideoProgressBar.PLAYER_STATUS.PLAYING);
                        }
                    }
                }, 500);

            }


            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Seeks when the user changes the progress. Progress uses the same unit as getDuration(),
                // because the bar's maximum is taken from it.
                if (fromUser) {
                    videoView.seekTo(progress);
                }
            }
        });
        // Forwards panel show/hide to the registered listener; with no listener the events are
        // dropped.
        progressBar.setOnVisibilityListener(new LiveVideoProgressBar.VisibilityListener() {

            @Override
            public void onHidden() {
                if (controlPanelListener != null) {
                    controlPanelListener.onHidden();
                }
            }

            @Override
            public void onVisible() {
                if (controlPanelListener != null) {
                    controlPanelListener.onVisible();
                }
            }
        });

        videoView.setOnSeekCompleteListener(new PLOnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
            }
        });


        videoView.setOnPreparedListener(new PLOnPreparedListener() {
            @Override
            public void onPrepared(int i) {

                // Set on every prepare, so bar positions map directly onto player seek positions
                // for the current source.
                progressBar.setMaxProgress((int) videoView.getDuration());
            }
        });
        videoView.setOnErrorListener(new PLOnErrorListener() {
            @Override
            public boolean onError(int i) {
                // The failure view stays visible until the next startPlayback hides it.
                failView.setVisibility(View.VISIBLE);
                return false;
            }
        });

        videoView.setOnInfoListener(new PLOnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                // Only three info codes are acted on: 3 and 10002 both switch the bar to playing,
                // and 10004 passes extra to the bar as progress unless a drag is in progress; all
                // others are ignored.
                switch (what) {
                    case 3:
                    case 10002:
                        Log.e("mylog", "video  start");
                        progressBar.setPlayerStatus(LiveVideoProgressBar.PLAYER_STATUS.PLAYING);
                        break;
                    case 10004:
                        if (!seeking) {
                            progressBar.setProgress(extra);
                        }
                        break;
                    default:
                        break;
                }
            }
        });


        videoView.setOnVideoSizeChangedListener(new PLOnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
                // The && short-circuits, so with no listener nothing is recaptured; a true return
                // re-queues the capture of both saved params for the next loop pass.
                if (videoSizeListener != null && videoSizeListener.onSizeChanged(width, height)) {
                    applyFullSizeLayoutParams();
                }
            }
        });


        videoView.setOnCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {

            }
        });


    }

    private void setupVideoOptions() {
        // 设置缓冲时显示的视图
        videoView.setBufferingIndicator(loadingView);
        // 循环播放
        videoView.setLooping(true);
        videoView.setDisplayAspectRatio(1);

        AVOptions options = new AVOptions();
        // getExternalFilesDir returns null when external storage is unavailable, and the cache-dir
        // option is then simply left out.
        File cacheDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (cacheDir != null) {
            options.setString("cache-dir", cacheDir.getAbsolutePath());
        }
        options.setInteger("timeout", 10_000);
        videoView.setAVOptions(options);
    }

    public void enterFullScreen() {
        // Params are applied first, then orientation is requested only when the context is itself
        // an Activity, and the listener is notified last.
        if (fullScreenLayoutParams != null) {
            setLayoutParams(fullScreenLayoutParams);
            fullScreen = true;
            if (context instanceof Activity) {
                Activity a = (Activity) context;
                a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            if (screenChangeListener != null) {
                screenChangeListener.onLandscape();
            }
        }

    }

    public void exitFullScreen() {
        // Mirrors enterFullScreen; the fullScreen flag records which of the two saved params is
        // currently applied.
        if (normalLayoutParams != null) {
            setLayoutParams(normalLayoutParams);
            fullScreen = false;
            if (context instanceof Activity) {
                Activity a = (Activity) context;
                a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if (screenChangeListener != null) {
                screenChangeListener.onPortrait();
            }
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    // ================================================= 播放状态 ====================================================

    public boolean isPlaying() {
        // False before the view exists or when the player is not running.
        return videoView != null && videoView.isPlaying();
    }

    /**
     * Toggling here does not touch pausedByUser, so a pause made through this path is not undone
     * by resumeIfPaused.
     */
    private void togglePlayback() {
        if (videoView == null) {
            return;
        }

        if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.start();
        }
    }


    public void onDestroy() {
        if (videoView == null) {
            return;
        }
        videoView.stopPlayback();
    }


    // ================================================= 通过 Listener 为 Activity 提供接口 ====================================================

    public void setOnChangeScreenListener(ScreenChangeListener screenChangeListener) {
        this.screenChangeListener = screenChangeListener;
    }

    public void setOnControlPanChangeVisibilityListener(ControlPanelVisibilityListener visibilityListener) {
        this.controlPanelListener = visibilityListener;
    }

    public void setOnVideoSizeChangeListener(VideoSizeListener videoSizeListener) {
        this.videoSizeListener = videoSizeListener;
    }


    /**
     * The cover is loaded only for a non-empty URL; playback of the given path starts immediately
     * either way.
     */
    public void setVideoPathAndImage(String videoPathUrl, String coverUrl) {

        if (!TextUtils.isEmpty(coverUrl)) {
            ImageLoader2.displayImage(coverUrl, coverImage);
            coverImage.setVisibility(View.GONE);
        }
        this.videoPath = videoPathUrl;

        startPlayback(videoPathUrl);
    }

    public void pauseIfPlaying() {
        // pausedByUser is set only when something was actually playing, so calling this twice is
        // harmless.
        if (videoView != null && videoView.isPlaying()) {
            pausedByUser = true;
            videoView.pause();
        }
    }

    public void resumeIfPaused() {
        // The flag is cleared before starting, so a second call does nothing. Example:
        // pauseIfPlaying in a host's onPause and this in onResume restart the video, but a video
        // the user had paused through the panel toggle stays paused.
        if (videoView != null && pausedByUser) {
            pausedByUser = false;
            videoView.start();
        }
    }

    public void startPlayback(String videoPathUrl) {
        // Each call replaces the source and starts it, and hides any failure view left by an
        // earlier error.
        if (videoView != null) {
            // 设置播放地址
            this.videoView.setVideoPath(videoPathUrl);
            // 开始播放
            this.videoView.start();

            failView.setVisibility(View.GONE);
        }
    }


    // ================================================= 全屏接口 ====================================================

    public interface ScreenChangeListener {
        /**
         * Called from exitFullScreen after the normal params and portrait orientation have been
         * applied.
         */
        void onPortrait();

        /**
         * Called from enterFullScreen after the full-screen params and landscape orientation have
         * been applied.
         */
        void onLandscape();
    }

    // ================================================= 进度条显示接口 ====================================================

    public interface ControlPanelVisibilityListener {
        /**
         * Relayed from the progress bar's own hide event.
         */
        void onHidden();

        void onVisible();
    }

    // ================================================= 视频尺寸变化回调 ====================================================

    public interface VideoSizeListener {
        /**
         * Returning true makes the view recapture its normal and full-screen layout params after
         * the size change.
         */
        boolean onSizeChanged(int w, int h);
    }


}
