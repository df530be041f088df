/*
 * Video playback overlay that stacks a bottom progress bar, a centre play button, a lock button, a
 * top title bar and drag panels for seeking, volume and brightness over a player driven through
 * PlayerControlCallback. Taps on the panel go through a delayed tap counter. Drags are claimed in
 * onInterceptTouchEvent once they pass the touch slop, then sent by axis and by screen half in
 * onTouchEvent. Showing the bars restarts a timer that hides them after hideDelay, unless a
 * VisibilityInterceptor takes over. Lock and full-screen state gate most paths: while locked,
 * drags and playback toggles are ignored, and full screen also switches system UI flags and the
 * status bar color read after attach. Callers configure it with setOptions and the listener
 * setters.
 */
package com.daldenia.app.live.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.quarinex.album.widget.AlbumRegulateView;
import com.daldenia.component.live.R;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;



import player.PlayerControlCallback;
import com.blankj.utilcode.util.BarUtils;
import toast.ToastUtils;

public class LiveVideoProgressBar extends RelativeLayout {

    /**
     * Number of steps on the volume and brightness indicators: volume snaps to multiples of
     * maxVolume / 15, and brightness is shown as screenBrightness × 15.
     */
    public static final int LEVEL_COUNT = 15;
    public static final int SEEK_LIMIT = 150;
    /**
     * 手势幅度
     */
    private static final float DRAG_RATIO = 0.9f;
    /**
     * 默认最大进度，4分钟
     */
    private static final int DEFAULT_MAX_PROGRESS = 1000 * 60 * 4;
    /**
     * Milliseconds the bars stay up after being shown before hideRunnable hides them;
     * setShowMaxTime replaces it.
     */
    private static final int DEFAULT_HIDE_DELAY = 5000;
    public SeekListener seekListener;
    /**
     * Posted by setProgressbarVisibility to auto-hide the bars. The VISIBLE path removes any
     * pending copy before reposting, so each show restarts the countdown instead of stacking
     * hides.
     */
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            setProgressbarVisibility(GONE);
        }
    };
    /**
     * 控制面板点击事件监听
     */
    private PanelTouchListener panelTouchListener;
    /**
     * 是否允许操作进度/播放状态
     */
    private boolean progressAble, pauseAble;
    /**
     * 是否允许操作音量/亮度
     */
    private boolean audioAble, lightAble;
    /**
     * 是否全屏
     */
    private boolean fullScreen;
    /**
     * 是否锁定屏幕
     */
    private boolean locked;
    /**
     * 是否允许锁定屏幕
     */
    private boolean lockAble;
    /**
     * 是否允许滑动定位进度
     */
    private boolean speedAble;
    /**
     * 是否使用没有内填充区域，默认认为顶部使用状态栏
     */
    private boolean topNoPadding;
    /**
     * 是否在全屏时保持顶部显示
     */
    private boolean keepTopVisible;
    private int statusBarColor;
    private View contentView, navigationSpace;
    /**
     * 播放控制器
     */
    private PlayerControlCallback playerCallback;
    private FullScreenListener fullScreenListener;
    private LockListener lockListener;
    /**
     * Inner-class instance bound to this bar, so the removeCallbacks and postDelayed calls it
     * makes run on this view's message queue.
     */
    private GestureTouchListener gestureListener = new ProgressTouchListener(this);//控制面板单击/双击监听
    private GestureChangeListener gestureChangeListener;

    private View progressbarLayout, panelView, topBar, backButton;
    private ImageView fullScreenButton, playControl, lockButton;
    private TextView progressTimeText, maxTimeText, titleText, leftActionText;
    private SeekBar progressSeekBar;

    private Drawable playDrawable, pauseDrawable;
    private Context context;
    /**
     * Last status given to setPlayerStatus; it drives only the icon, while togglePlayback asks
     * playerCallback whether it is actually playing.
     */
    public PLAYER_STATUS playerStatus;
    /**
     * Both in milliseconds. currentProgress is the base that a horizontal drag offsets from, and
     * maxProgress caps the drag target.
     */
    private int maxProgress, currentProgress;
    private VisibilityInterceptor visibilityInterceptor;
    private VisibilityListener visibilityListener;
    /**
     * Read each time hideRunnable is posted, so a change only affects later posts.
     */
    private int hideDelay = DEFAULT_HIDE_DELAY;//ms

    /**
     * 手势识别
     */
    private float touchDownX, touchDownY;
    /**
     * Captured on ACTION_DOWN, so each move computes volume and brightness from the value at
     * gesture start rather than adding to the previous move.
     */
    private int originalVolume;
    private float originalBrightness;
    /**
     * Set once the pointer passes touchSlop and kept until an up, cancel or other non-move action,
     * so interception holds for the rest of the drag.
     */
    private boolean moved;
    private GESTURE gesture = GESTURE.NONE;
    /**
     * seekTarget stays -1 until a horizontal drag computes a target. gestureAxis stays -1 until
     * the first handled move picks 0 (horizontal, seek) or 1 (vertical, volume or brightness).
     * Both are reset on each ACTION_DOWN.
     */
    private int touchSlop, seekTarget, gestureAxis;
    /**
     * 进度调整
     */
    private boolean seeking;
    /**
     * 滑动定位进度界面
     */
    private View speedPanel;
    private SeekBar speedSeekBar;
    private TextView speedProgressText, speedMaxText;

    /**
     * 声音与亮度调节
     */
    private View audioPanel, lightPanel;
    private AlbumRegulateView audioRegulateView, lightRegulateView;

    public LiveVideoProgressBar(Context context) {
        this(context, null);
    }

    public LiveVideoProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The default icons and touchSlop are resolved before initView, because initView binds
     * listeners and the touch code reads touchSlop.
     */
    public LiveVideoProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        if (this.playDrawable == null) {
            this.playDrawable = ContextCompat.getDrawable(getContext(), R.drawable.album_video_progress_bar_play_icon);
        }
        if (this.pauseDrawable == null) {
            this.pauseDrawable = ContextCompat.getDrawable(getContext(), R.drawable.album_video_progress_bar_pause_icon);
        }
        // Platform minimum distance in pixels before a touch counts as a drag;
        // onInterceptTouchEvent compares the straight-line distance moved against it.
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        initView();
    }

    /**
     * These static accessors hand private members to ProgressTouchListener, which lives in its own
     * file and cannot read them directly.
     */
    public static PanelTouchListener getPanelTouchListener(LiveVideoProgressBar bar) {
        return bar.panelTouchListener;
    }

    public static boolean isProgressAble(LiveVideoProgressBar bar) {
        return bar.progressAble;
    }

    public static void togglePlayback(LiveVideoProgressBar bar) {
        bar.togglePlayback();
    }

    public static ImageView getPlayControl(LiveVideoProgressBar bar) {
        return bar.playControl;
    }

    public static ImageView getLockButton(LiveVideoProgressBar bar) {
        return bar.lockButton;
    }

    /**
     * 仅在可见性变化时更新，平移参数当前未使用
     */
    public static void applyVisibility(View view, int visibility, float fromXDelta, float toXDelta, float fromYDelta, float toYDelta) {
        if (view.getVisibility() == visibility) {
            return;
        }
        view.setVisibility(visibility);
    }

    /**
     * Each slideOut helper picks deltas by direction: from the edge toward 0 when the view
     * appears, from 0 toward the edge otherwise. The outcome is only the visibility switch done by
     * applyVisibility.
     */
    public static void slideOutBelow(View view, int visibility) {
        if (visibility == VISIBLE) {
            applyVisibility(view, visibility, 0.0f, 0.0f, 1.0f, 0.0f);
        } else {
            applyVisibility(view, visibility, 0.0f, 0.0f, 0.0f, 1.0f);
        }
    }

    public static void slideOutLeft(View view, int visibility) {
        if (visibility == VISIBLE) {
            applyVisibility(view, visibility, -1.0f, 0.0f, 0.0f, 0.0f);
        } else {
            applyVisibility(view, visibility, 0.0f, -1.0f, 0.0f, 0.0f);
        }
    }

    public static void slideOutRight(View view, int visibility) {
        if (visibility == VISIBLE) {
            applyVisibility(view, visibility, 1.0f, 0.0f, 0.0f, 0.0f);
        } else {
            applyVisibility(view, visibility, 0.0f, 1.0f, 0.0f, 0.0f);
        }
    }

    public static void slideOutAbove(View view, int visibility) {
        if (visibility == VISIBLE) {
            applyVisibility(view, visibility, 0.0f, 0.0f, -1.0f, 0.0f);
        } else {
            applyVisibility(view, visibility, 0.0f, 0.0f, 0.0f, -1.0f);
        }
    }

    /**
     * Called on every touch action except moves, so no drag indicator stays on screen once the
     * finger lifts or the gesture is cancelled.
     */
    private void hideGesturePanels() {
        this.audioPanel.setVisibility(GONE);
        this.lightPanel.setVisibility(GONE);
        this.speedPanel.setVisibility(GONE);
    }

    /**
     * Inflates getLayout() into this view, looks up the children, pads for the system bars, then
     * runs the subclass hook, binds listeners and syncs with the activity. bindListeners needs
     * every looked-up view to be non-null.
     */
    private void initView() {
        setClickable(true);
        View view = LayoutInflater.from(getContext()).inflate(getLayout(), this);
        progressbarLayout = view.findViewById(R.id.ll_progressbar);
        fullScreenButton = view.findViewById(R.id.iv_change_full_screen);
        progressSeekBar = view.findViewById(R.id.seekbar);
        progressTimeText = view.findViewById(R.id.tv_progress_time);
        maxTimeText = view.findViewById(R.id.tv_max_time);
        playControl = view.findViewById(R.id.iv_progress_bar_control);
        panelView = view.findViewById(R.id.ll_panel);
        lockButton = view.findViewById(R.id.iv_lock);
        topBar = view.findViewById(R.id.ll_top);
        backButton = view.findViewById(R.id.iv_back);
        titleText = view.findViewById(R.id.tv_title);
        speedPanel = view.findViewById(R.id.cl_speed);
        speedSeekBar = view.findViewById(R.id.speed_seekbar);
        speedProgressText = view.findViewById(R.id.tv_speed_progress);
        speedMaxText = view.findViewById(R.id.tv_speed_max_progress);
        navigationSpace = view.findViewById(R.id.space_navigation_bar);
        leftActionText = view.findViewById(R.id.tv_left_action);

        this.audioPanel = view.findViewById(R.id.ll_regulate_audio);
        this.lightPanel = view.findViewById(R.id.ll_regulate_lighting);
        this.audioRegulateView = view.findViewById(R.id.tv_regulate_audio);
        this.lightRegulateView = view.findViewById(R.id.tv_regulate_lighting);

        // Resources.getSystem() reads framework dimensions. An identifier of 0 means not found,
        // which leaves the height 0 and skips the matching padding.
        Resources res = Resources.getSystem();
        int statusId = res.getIdentifier("status_bar_height", "dimen", "android");
        int navigationId = 0;
        int statusBarHeight = statusId > 0 ? res.getDimensionPixelSize(statusId) : 0;
        int navigationBarHeight = 0;
        if (BarUtils.isSupportNavBar()) {
            navigationId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            navigationBarHeight = navigationId > 0 ? res.getDimensionPixelSize(navigationId) : 0;
        }
        //设置状态栏及导航栏占位空间
        if (statusBarHeight != 0 && !topNoPadding) {
            topBar.setPadding(0, statusBarHeight, 0, 0);
        }
        if (navigationBarHeight != 0) {
            // The spacer's width is set to the navigation bar thickness. Other methods switch it
            // between INVISIBLE, which keeps that width, and GONE.
            ViewGroup.LayoutParams layoutParams = navigationSpace.getLayoutParams();
            layoutParams.width = navigationBarHeight;
            navigationSpace.setLayoutParams(layoutParams);
        }
        // Hook for subclasses that override getLayout, so they can look up extra views before
        // listeners are bound; it does nothing by default.
        onViewInflated(view);
        bindListeners();
        syncWithActivity();
    }

    public void onViewInflated(View view) {

    }

    /**
     * Runs on each ACTION_DOWN, so a new touch picks its axis again and a plain tap cannot commit
     * the previous drag's seek target on ACTION_UP.
     */
    private void resetGesture() {
        seekTarget = -1;
        gestureAxis = -1;
        gesture = GESTURE.NONE;
    }

    public int getLayout() {
        return R.layout.live_video_progress_bar;
    }

    /**
     * Picks one of two icons by screen state and returns this for chaining.
     */
    private LiveVideoProgressBar updateScreenIcon(SCREEN_STAUTS status) {
        this.fullScreenButton.setImageResource(status == SCREEN_STAUTS.NORMAL ? R.drawable.album_full_screen : R.drawable.album_normal_screen);
        return this;
    }

    /**
     * 显示滑动定位进度界面
     */
    private void showProgressGesture(int progress) {
        // Runs on every horizontal move. The first move hides the bottom bar, lock button, top bar
        // and play button and shows the speed panel; later moves only update the thumb and time.
        if (!speedAble) {
            return;
        }
        this.gesture = GESTURE.PROGRESS;
        if (speedPanel.getVisibility() != VISIBLE) {
            slideOutBelow(progressbarLayout, GONE);
            slideOutLeft(lockButton, GONE);
            slideOutAbove(topBar, GONE);
            playControl.setVisibility(GONE);
            speedPanel.setVisibility(VISIBLE);
        }
        this.speedSeekBar.setProgress(progress);
        // Time is shown as minutes:seconds from milliseconds. For example, 90500 gives 90500 /
        // 60000 = 1 and 90500 / 1000 % 60 = 30, so "01:30". Minutes do not wrap, so 3700000 gives
        // "61:40".
        this.speedProgressText.setText(String.format(Locale.CHINA, "%02d:%02d", progress / (1000 * 60), progress / 1000 % 60));
        // Each move reports onStopTrackingTouch with the main seek bar; the seek position itself
        // is sent only on ACTION_UP.
        if (seekListener != null) {
            seekListener.onStopTrackingTouch(progressSeekBar);
        }
    }

    private void setAudio(float percent) {
        // gesture is recorded only when volume control is enabled and the context is an Activity,
        // so a disabled vertical drag later sends no end callback.
        if (audioAble && context instanceof Activity) {
            gesture = GESTURE.AUDIO;
            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int step = maxVolume / LEVEL_COUNT;
            float max = maxVolume;
            // New volume = originalVolume + percent × max, clamped to 0..max and floored to a
            // multiple of max / 15. With max 15 (step 1), original 5 and percent 0.3: 5 + 4.5 =
            // 9.5, giving 9. With max 30 (step 2), original 14 and percent 0.3: 14 + 9 = 23,
            // giving 22.
            int volume = (int) (Math.max(0.0f, Math.min(max, originalVolume + percent * max)) / step) * step;
            audioRegulateView.setData(volume, maxVolume);
            audioPanel.setVisibility(VISIBLE);
            // The volume is written only when it differs, and FLAG_PLAY_SOUND makes the system
            // play its feedback tone on each change.
            if (volume != currentVolume) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND);
            }
        }
    }

    private void setLightness(float percent) {
        if (lightAble && context instanceof Activity) {
            gesture = GESTURE.LIGHTING;
            WindowManager.LayoutParams attributes = ((Activity) context).getWindow().getAttributes();
            // -1 is the window's follow-system value. In that case the system brightness setting
            // (0..255) is read as the base before adding percent.
            if (originalBrightness == -1.0f) {
                try {
                    originalBrightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255f;
                } catch (Settings.SettingNotFoundException e) {
                    originalBrightness = attributes.screenBrightness;
                }
            }
            // Clamped to 0.1..1.0. With a base of 0.5, percent +0.45 gives 0.95; percent -0.45
            // gives 0.05, which becomes 0.1. Only this window's brightness changes, through
            // setAttributes, not the system setting.
            float brightness = originalBrightness + percent;
            attributes.screenBrightness = brightness;
            if (brightness > 1.0f) {
                attributes.screenBrightness = 1.0f;
            } else if (brightness < 0.1f) {
                attributes.screenBrightness = 0.1f;
            }
            // Indicator level is the brightness times 15, truncated: 0.95 gives 14 and 0.1 gives
            // 1.
            lightRegulateView.setData((int) (attributes.screenBrightness * LEVEL_COUNT), LEVEL_COUNT);
            lightPanel.setVisibility(VISIBLE);
            ((Activity) context).getWindow().setAttributes(attributes);
        }
    }

    /**
     * Swaps the lock icon and shows a toast for the new state. It does not change locked; callers
     * set that themselves.
     */
    private void setLockStatus(LOCK_STATUS status) {
        if (status == LOCK_STATUS.LOCKED) {
            lockButton.setImageResource(R.drawable.album_progress_locked);
            ToastUtils.show(context, "\u5df2\u9501\u5b9a\u5c4f\u5e55");
        } else {
            lockButton.setImageResource(R.drawable.album_progress_unlocked);
            ToastUtils.show(context, "\u5df2\u89e3\u9501\u5c4f\u5e55");
        }
    }

    private void setProgressTime(int progress) {
        if (progressTimeText != null) {
            progressTimeText.setText(String.format(Locale.CHINA, "%02d:%02d", progress / (1000 * 60), progress / 1000 % 60));
        }
    }

    /**
     * Reports the end of the gesture type recorded during this touch. NONE, from a tap or a
     * disabled gesture, sends nothing.
     */
    private void notifyGestureEnd() {
        if (gestureChangeListener != null) {
            switch (gesture) {
                case AUDIO:
                    gestureChangeListener.onAudioEnd();
                    break;
                case PROGRESS:
                    gestureChangeListener.onProgressEnd();
                    break;
                case LIGHTING:
                    gestureChangeListener.onLightingEnd();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows the bars first, so the hide countdown restarts even when the toggle is then refused.
     * The toggle is skipped while locked or when no player is set.
     */
    private void togglePlayback() {
        setProgressbarVisibility(VISIBLE);
        if (lockAble && locked) {
            return;
        }
        if (playerCallback == null) {
            return;
        }
        if (playerCallback.isPlaying()) {
            // setOptions forces pauseAble on whenever progressAble is set, so after setOptions
            // this pauses when progress is enabled and stops otherwise.
            if (progressAble && pauseAble) {
                playerCallback.pausePlay();
            } else {
                playerCallback.stopPlay();
            }
            setPlayerStatus(PLAYER_STATUS.PAUSE);
        } else {
            playerCallback.startPlay();
            setPlayerStatus(PLAYER_STATUS.PLAYING);
        }
    }

    public void syncWithActivity() {
        updateScreenIcon(this.fullScreen ? SCREEN_STAUTS.FULL : SCREEN_STAUTS.NORMAL);
        // Deferred with post, so the content-view lookup runs on a later pass of the main loop.
        // Until then contentView is null, and the system-UI methods skip their flag changes.
        post(new Runnable() {
            @Override
            public void run() {
                if (context instanceof Activity) {
                    contentView = ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).getChildAt(0);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Saves the window's status bar color so restoreStatusBarColor can put it
                        // back after enterFullScreen clears it to 0.
                        statusBarColor = ((Activity) context).getWindow().getStatusBarColor();
                    }
                }
            }
        });
    }

    public void bindListeners() {
        lockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!locked) {
                    // locked is set before the bars are hidden. With lockAble on,
                    // setProgressbarVisibility then bypasses the interceptor, so the hide cannot
                    // be vetoed.
                    locked = true;
                    setLockStatus(LOCK_STATUS.LOCKED);
                    setProgressbarVisibility(GONE);
                    if (lockListener != null) {
                        lockListener.onLock();
                    }
                } else {
                    locked = false;
                    setLockStatus(LOCK_STATUS.UNLOCKED);
                    setProgressbarVisibility(VISIBLE);
                    if (lockListener != null) {
                        lockListener.onUnlock();
                    }
                }
            }
        });
        // Taps on the panel go to the delayed tap counter. Drags over this view are taken by
        // onInterceptTouchEvent once they pass touchSlop.
        this.panelView.setOnTouchListener(this.gestureListener);
        this.playControl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayback();
            }
        });
        this.progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Changes are forwarded only while the user drags this bar. setProgress from
                // playback also fires onProgressChanged, and the seeking flag keeps those from
                // being sent back as seeks.
                if (seeking) {
                    if (seekListener != null) {
                        seekListener.onProgressChanged(seekBar, progress, fromUser);
                        setProgressTime(progress);
                        // A user seek on a stopped or paused player starts playback.
                        if (playerCallback != null && !playerCallback.isPlaying()) {
                            playerCallback.startPlay();
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
                if (seekListener != null) {
                    seekListener.onStartTrackingTouch(seekBar);
                }
                // Removing hideRunnable keeps the bars up for the whole drag. onStopTrackingTouch
                // shows them again, which restarts the countdown.
                removeCallbacks(hideRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                if (seekListener != null) {
                    seekListener.onStopTrackingTouch(seekBar);
                }
                setProgressbarVisibility(VISIBLE);
            }
        });
        this.fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setProgressbarVisibility(VISIBLE);
                // The bars are shown before the flag flips, so when entering full screen the show
                // runs with fullScreen still false and does not touch system UI flags.
                if (fullScreen) {
                    exitFullScreen();
                } else {
                    enterFullScreen();
                }
            }
        });
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs exitFullScreen whether or not the bar is in full screen, then tells the
                // listener.
                exitFullScreen();
                if (gestureChangeListener != null) {
                    gestureChangeListener.onBackClick();
                }
            }
        });
    }

    /**
     * Copies each option into the bar. It ends with setPlayerStatus(PAUSE), so calling it resets
     * the icon to play, and with progress disabled it makes the play control visible.
     */
    public LiveVideoProgressBar setOptions(ControlOptions options) {
        this.playerCallback = ControlOptions.playerOf(options);
        this.progressAble = ControlOptions.progressAbleOf(options);
        this.pauseAble = ControlOptions.pauseAbleOf(options);
        // Progress control implies pause control, so togglePlayback pauses instead of stopping.
        if (progressAble) {
            this.pauseAble = true;
        }
        this.speedAble = ControlOptions.speedAbleOf(options);
        this.audioAble = ControlOptions.audioAbleOf(options);
        this.lightAble = ControlOptions.lightAbleOf(options);
        this.fullScreen = ControlOptions.fullScreenOf(options);
        updateScreenIcon(fullScreen ? SCREEN_STAUTS.FULL : SCREEN_STAUTS.NORMAL);
        if (ControlOptions.playDrawableOf(options) != null) {
            this.playDrawable = ControlOptions.playDrawableOf(options);
        }
        if (ControlOptions.pauseDrawableOf(options) != null) {
            this.pauseDrawable = ControlOptions.pauseDrawableOf(options);
        }
        setPlayerStatus(PLAYER_STATUS.PAUSE);
        return this;
    }

    public LiveVideoProgressBar setFullScreenListener(FullScreenListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
        // The full-screen button is shown only while a listener is set.
        this.fullScreenButton.setVisibility(fullScreenListener == null ? GONE : VISIBLE);
        return this;
    }

    public LiveVideoProgressBar setVisibilityInterceptor(VisibilityInterceptor visibilityInterceptor) {
        this.visibilityInterceptor = visibilityInterceptor;
        return this;
    }

    public LiveVideoProgressBar setSeekListener(SeekListener seekListener) {
        this.seekListener = seekListener;
        return this;
    }

    public LiveVideoProgressBar setVisibilityListener(VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
        return this;
    }

    public LiveVideoProgressBar setPlayerStatus(PLAYER_STATUS status) {
        this.playerStatus = status;
        // With progress disabled, the play control is visible only while paused. With progress
        // enabled, only the icon changes here and visibility is left to setProgressbarVisibility.
        if (this.playerStatus == PLAYER_STATUS.PAUSE) {
            if (!progressAble) {
                playControl.setVisibility(VISIBLE);
            }
            playControl.setImageDrawable(this.playDrawable);
        } else {
            if (!progressAble) {
                playControl.setVisibility(GONE);
            }
            playControl.setImageDrawable(this.pauseDrawable);
        }
        return this;
    }

    public void restoreStatusBarColor() {
        // Skips when the saved color is 0. That is both the field's initial value and what
        // clearStatusBarColor writes.
        if (this.context instanceof Activity && this.statusBarColor != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((Activity) this.context).getWindow().setStatusBarColor(this.statusBarColor);
        }
    }

    public void showSystemUi() {
        // Drops the navigation spacer and clears every system UI flag on the content view, so both
        // system bars return to the normal layout.
        this.navigationSpace.setVisibility(GONE);
        if (this.contentView != null) {
            this.contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    public void hideSystemUi() {
        if (this.contentView != null) {
            /**
             * 锁定时进入沉浸模式
             */
            if (!locked) {
                // The LAYOUT_ flags let content draw behind the system bars without hiding the
                // navigation bar. The spacer is therefore kept INVISIBLE so it still reserves its
                // width.
                this.navigationSpace.setVisibility(View.INVISIBLE);
                this.contentView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                // While locked, the bars fully hide instead of staying visible.
                applyImmersiveUi();
            }
        }
    }

    public void clearStatusBarColor() {
        if (this.context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((Activity) this.context).getWindow().setStatusBarColor(0);
        }
    }

    public void enterFullScreen() {
        // System UI flags are not set here. The next setProgressbarVisibility call applies them
        // because fullScreen is now true.
        this.navigationSpace.setVisibility(View.INVISIBLE);
        if (playerCallback != null) {
            playerCallback.enterFullScreen();
        }
        this.fullScreen = true;
        updateScreenIcon(SCREEN_STAUTS.FULL);
        clearStatusBarColor();
        if (keepTopVisible) {
            topBar.setVisibility(VISIBLE);
        }
        if (fullScreenListener != null) {
            fullScreenListener.onEnterFullScreen();
        }
    }

    public void exitFullScreen() {
        if (playerCallback != null) {
            playerCallback.exitFullScreen();
        }
        // Leaving full screen always clears the lock, so the normal layout cannot be left stuck in
        // the locked state.
        if (lockAble && locked) {
            locked = false;
            setLockStatus(LOCK_STATUS.UNLOCKED);
        }
        fullScreen = false;
        updateScreenIcon(SCREEN_STAUTS.NORMAL);
        restoreStatusBarColor();
        showSystemUi();
        topBar.setVisibility(GONE);
        if (fullScreenListener != null) {
            fullScreenListener.onExitFullScreen();
        }
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public View getProgressbarLayout() {
        return progressbarLayout;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the auto-hide and any pending tap, so neither runs on a detached view.
        removeCallbacks(hideRunnable);
        gestureListener.cancelPending();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // ACTION_DOWN resets the gesture and records the origin plus the brightness and
                // volume baselines. A failure reading the baselines is ignored and leaves the
                // previous values in place.
                resetGesture();
                touchDownY = ev.getY();
                touchDownX = ev.getX();
                if (context instanceof Activity) {
                    try {
                        originalBrightness = ((Activity) context).getWindow().getAttributes().screenBrightness;
                        originalVolume = ((AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
                    } catch (Exception e) {
                    }
                }
                moved = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Intercepts once the straight-line distance passes the slop: with slop 24, dx 20
                // and dy 15 give 25, which is more than 24. Returning true makes the child receive
                // a cancel, and the following events come to onTouchEvent.
                if (moved || Math.sqrt(Math.pow(ev.getX() - touchDownX, 2) + Math.pow(ev.getY() - touchDownY, 2)) > touchSlop) {
                    moved = true;
                    return true;
                }
                break;
            }
            default: {
                // Up, cancel and other actions end the drag, so the next gesture has to pass the
                // slop again.
                moved = false;
                break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While locked, a touch only re-shows the bars, which in that state brings back just the
        // lock button and the timer. Drags are ignored.
        if (this.lockAble && this.locked) {
            setProgressbarVisibility(VISIBLE);
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                float offsetY = event.getY();
                if (gestureAxis == -1) {
                    // The axis is chosen once per touch and kept afterwards. A move is horizontal
                    // when |dx| > 1.5 × |dy|: dx 60 and dy 30 gives 60 > 45, horizontal, while dx
                    // 40 and dy 30 gives 40 < 45, vertical.
                    boolean speedAble = Math.abs(event.getX() - touchDownX) > Math.abs(offsetY - touchDownY) * 1.5f;
                    if (speedAble) {
                        gestureAxis = 0;
                    } else {
                        gestureAxis = 1;
                    }
                }
                if (gestureAxis == 0) {
                    // A drag across the full width spans the whole duration, and a maxProgress of
                    // 0 scales by four minutes. With width 1080, max 240000 and dx 270: 270 ×
                    // 240000 / 1080 = 60000, plus currentProgress 30000 gives 90000, clamped to
                    // 0..maxProgress.
                    int downMaxProgress = getMaxProgress() == 0 ? DEFAULT_MAX_PROGRESS : getMaxProgress();
                    int targetProgress = (int) (Math.min(Math.max(((event.getX() - touchDownX) * downMaxProgress / getMeasuredWidth()) + currentProgress, 0.0f), maxProgress));
                    seekTarget = targetProgress;
                    showProgressGesture(seekTarget);
                } else if (gestureAxis == 1) {
                    // The half where the finger went down picks volume (right) or brightness
                    // (left). Upward motion is positive: with height 1920, a rise of 960 px gives
                    // 0.5 × 0.9 = 0.45.
                    if (touchDownX > getMeasuredWidth() / 2) {
                        setAudio((touchDownY - offsetY) / getMeasuredHeight() * DRAG_RATIO);
                    } else {
                        setLightness((touchDownY - offsetY) / getMeasuredHeight() * DRAG_RATIO);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // The seek is committed only on release, and only through seekListener; this view
                // never seeks the player itself. seekTarget -1 means no horizontal move happened.
                // currentProgress is updated only by a later setProgress.
                if (speedAble && seekTarget != -1 && playerCallback != null) {
                    if (seekListener != null) {
                        seekListener.onProgressChanged(progressSeekBar, seekTarget, true);
                        setProgressTime(seekTarget);
                        if (!playerCallback.isPlaying()) {
                            playerCallback.startPlay();
                        }
                    }
                }
                hideGesturePanels();
                notifyGestureEnd();
                break;
            }
            default: {
                // Any other action, such as a cancel, hides the panels without committing a seek
                // or sending an end callback.
                hideGesturePanels();
                break;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setLeftActionClickListener(OnClickListener listener) {
        // A null listener is ignored rather than clearing the existing one.
        if (listener != null) {
            this.leftActionText.setOnClickListener(listener);
        }
    }

    public void setLeftActionText(@StringRes int resId) {
        // A resource id of 0 leaves the current text unchanged, as does an empty string in the
        // overload below.
        if (resId != 0) {
            this.leftActionText.setText(resId);
        }
    }

    public void setLeftActionText(String text) {
        if (!TextUtils.isEmpty(text)) {
            this.leftActionText.setText(text);
        }
    }

    public void setLeftActionVisibility(int visibility) {
        this.leftActionText.setVisibility(visibility);
    }

    /**
     * The maximum is in milliseconds and labels both time views: 240000 gives "04:00". It also
     * caps horizontal drag targets.
     */
    public void setMaxProgress(int max) {
        if (progressSeekBar != null) {
            progressSeekBar.setMax(max);
        }
        if (this.speedSeekBar != null) {
            this.speedSeekBar.setMax(max);
        }
        this.maxProgress = max;
        String time = String.format(Locale.CHINA, "%02d:%02d", max / (1000 * 60), max / 1000 % 60);
        if (maxTimeText != null) {
            maxTimeText.setText(time);
        }
        if (this.speedMaxText != null) {
            this.speedMaxText.setText(time);
        }
    }

    public void setOnGestureChangeListener(GestureChangeListener gestureChangeListener) {
        this.gestureChangeListener = gestureChangeListener;
    }

    public void setOnLockListener(LockListener lockListener) {
        this.lockListener = lockListener;
    }

    public void setOnPanelMultiTouchListener(PanelTouchListener listener) {
        this.panelTouchListener = listener;
    }

    public void setPlayPosition(int height) {
        // The play control is shifted by half the difference between height and
        // ScreenUtils.getAppScreenHeight(). For example, 600 and 1920 give -660.
        height = (height - com.blankj.utilcode.util.ScreenUtils.getAppScreenHeight()) / 2;
        this.playControl.setTranslationY(height);
    }

    /**
     * Sets the base for drag seeks. The seek bar callback this triggers arrives with seeking
     * false, so it is not forwarded to seekListener.
     */
    public void setProgress(int progress) {
        if (progressSeekBar != null) {
            progressSeekBar.setProgress(progress);
        }
        currentProgress = progress;
        setProgressTime(progress);
    }

    public void setProgressbarVisibility(int visibility) {
        // The interceptor is consulted unless the bar is locked with locking enabled.
        if (!this.lockAble || !this.locked) {
            if (visibilityInterceptor != null) {
                if (visibilityInterceptor.shouldIntercept(visibility)) {
                    // A vetoed hide is retried by reposting hideRunnable after hideDelay; a vetoed
                    // show simply returns.
                    if (visibility != VISIBLE) {
                        postDelayed(hideRunnable, hideDelay);
                    }
                    return;
                }
            }
        }
        if (visibility == View.VISIBLE) {
            if (this.visibilityListener != null) {
                this.visibilityListener.onVisible();
            }
            // In full screen, showing the bars keeps the navigation bar through hideSystemUi, and
            // hiding them switches to full immersive flags.
            if (this.fullScreen) {
                hideSystemUi();
            }
            removeCallbacks(hideRunnable);
            postDelayed(hideRunnable, hideDelay);
        } else {
            if (this.visibilityListener != null) {
                this.visibilityListener.onHidden();
            }
            if (this.fullScreen) {
                applyImmersiveUi();
            }
        }
        // The lock button follows the bars only in full screen with locking enabled.
        if (this.fullScreen && this.lockAble) {
            slideOutLeft(lockButton, visibility);
        }
        // While locked, a show skips this block, so only the lock button reappears. Hides always
        // pass through.
        if (!this.lockAble || !this.locked || visibility != VISIBLE) {
            // In full screen the top bar hides on GONE but is shown only when keepTopVisible is
            // set; outside full screen it is not touched here.
            if (this.fullScreen && (keepTopVisible || visibility == GONE)) {
                slideOutAbove(topBar, visibility);
            }
            if (progressAble) {
                slideOutBelow(progressbarLayout, visibility);
            }
            playControl.setVisibility(visibility);
        }
    }

    public void setShowLockAble(boolean lockAble) {
        // Clears any current lock. Enabling shows the bars, and disabling hides the lock button if
        // it is showing.
        this.lockAble = lockAble;
        this.locked = false;
        if (lockAble) {
            setProgressbarVisibility(VISIBLE);
        } else if (lockButton.getVisibility() == VISIBLE) {
            slideOutLeft(lockButton, GONE);
        }
    }

    public void setShowMaxTime(int hideDelay) {
        // Sets the auto-hide delay in milliseconds; it is used for the next hideRunnable post.
        this.hideDelay = hideDelay;
    }

    public void setThumbAndProgresDrawable(Drawable thumb, Drawable processDrawable) {
        if (thumb != null) {
            this.progressSeekBar.setThumb(thumb);
        }
        if (processDrawable != null) {
            this.progressSeekBar.setProgressDrawable(processDrawable);
        }
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            this.titleText.setText(title);
        }
    }

    public void setTopNoPadding() {
        // topNoPadding is read only during initView, which has already run, so clearing the
        // existing padding is what takes effect.
        topNoPadding = true;
        if (this.topBar.getPaddingTop() > 0) {
            this.topBar.setPadding(0, 0, 0, 0);
        }
    }

    public void hideNavigationBar() {
        if (this.contentView != null) {
            // Hides the navigation bar but leaves the status bar, with no FULLSCREEN flag.
            this.contentView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    public void applyImmersiveUi() {
        if (this.contentView != null) {
            // Hides both system bars and lays the content out behind them. The IMMERSIVE flag
            // keeps touches going to the app while the bars are hidden.
            this.contentView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Counts taps on the panel: taps whose ACTION_UP events come less than tapTimeout apart are
     * grouped, and onGesture receives the group size once the taps stop.
     */
    public abstract class GestureTouchListener implements OnTouchListener {
        private long lastTouchTime = 0;
        private AtomicInteger tapCount = new AtomicInteger(0);
        private Runnable pendingTap = null;

        public void cancelPending() {
            if (this.pendingTap != null) {
                removeCallbacks(pendingTap);
                pendingTap = null;
            }
        }

        public int tapTimeout() {
            // Tap window in milliseconds. Two releases 200 ms apart report 2; releases 500 ms
            // apart report 1 each.
            return 400;
        }

        @Override
        public boolean onTouch(final View view, final MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP: {
                    final long now = System.currentTimeMillis();
                    lastTouchTime = now;
                    tapCount.incrementAndGet();
                    // Each release cancels the runnable from the previous release, so only the
                    // latest one can fire, after a full timeout with no further release.
                    cancelPending();
                    pendingTap = new Runnable() {
                        @Override
                        public void run() {
                            // A second check against the latest release time. Only a runnable
                            // whose release is still the last one reports the count and resets it
                            // to 0.
                            if (now == lastTouchTime) {
                                onGesture(view, event, tapCount.get());
                                tapCount.set(0);
                            }
                        }
                    };
                    postDelayed(pendingTap, tapTimeout());
                    break;
                }
                default: {
                    break;
                }
            }
            // Consumes every event, so the panel keeps receiving the sequence through ACTION_UP.
            return true;
        }

        public abstract void onGesture(View view, MotionEvent event, int tapCount);
    }

    /**
     * Builder-style option holder read by setOptions through its static accessors. Every flag
     * defaults to false and every reference to null.
     */
    public static class ControlOptions {
        private boolean progressAble;
        private boolean pauseAble;
        private boolean speedAble;
        private boolean audioAble;
        private boolean lightAble;
        private boolean fullScreen;
        private PlayerControlCallback playerCallback;
        private Drawable playDrawable;
        private Drawable pauseDrawable;

        public static boolean progressAbleOf(ControlOptions options) {
            return options.progressAble;
        }

        public static PlayerControlCallback playerOf(ControlOptions options) {
            return options.playerCallback;
        }

        public static boolean pauseAbleOf(ControlOptions options) {
            return options.pauseAble;
        }

        public static boolean speedAbleOf(ControlOptions options) {
            return options.speedAble;
        }

        public static boolean audioAbleOf(ControlOptions options) {
            return options.audioAble;
        }

        public static boolean lightAbleOf(ControlOptions options) {
            return options.lightAble;
        }

        public static boolean fullScreenOf(ControlOptions options) {
            return options.fullScreen;
        }

        public static Drawable playDrawableOf(ControlOptions options) {
            return options.playDrawable;
        }

        public static Drawable pauseDrawableOf(ControlOptions options) {
            return options.pauseDrawable;
        }

        public Drawable getPauseDrawble() {
            return pauseDrawable;
        }

        public Drawable getPlayDrawable() {
            return playDrawable;
        }

        public PlayerControlCallback getPlayerManager() {
            return playerCallback;
        }

        public boolean isChangeAudioAble() {
            return audioAble;
        }

        public boolean isChangeLightAble() {
            return lightAble;
        }

        public boolean isFullScreen() {
            return fullScreen;
        }

        public boolean isPauseAble() {
            return pauseAble;
        }

        public boolean isProgressAble() {
            return progressAble;
        }

        public boolean isSpeedAble() {
            return speedAble;
        }

        public ControlOptions setAudioAble(boolean audioAble) {
            this.audioAble = audioAble;
            return this;
        }

        public ControlOptions setLightAble(boolean lightAble) {
            this.lightAble = lightAble;
            return this;
        }

        public ControlOptions setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }

        public ControlOptions setPauseAble(boolean pauseAble) {
            this.pauseAble = pauseAble;
            return this;
        }

        public ControlOptions setPauseDrawable(Drawable pauseDrawable) {
            this.pauseDrawable = pauseDrawable;
            return this;
        }

        public ControlOptions setPlayDrawable(Drawable playDrawable) {
            this.playDrawable = playDrawable;
            return this;
        }

        public ControlOptions setPlayerCallback(PlayerControlCallback playerManager) {
            this.playerCallback = playerManager;
            return this;
        }

        public ControlOptions setProgressAble(boolean progressAble) {
            this.progressAble = progressAble;
            return this;
        }

        public ControlOptions setSpeedAble(boolean speedAble) {
            this.speedAble = speedAble;
            return this;
        }
    }

    /**
     * Receives every counted tap group, with its count, before the bar's own tap handling.
     */
    public interface PanelTouchListener {
        void onPanelTouch(View v, MotionEvent e, int count);
    }

    public interface FullScreenListener {
        void onEnterFullScreen();

        void onExitFullScreen();

    }

    public interface GestureChangeListener {
        void onAudioEnd();

        void onBackClick();

        void onLightingEnd();

        void onProgressEnd();
    }

    public interface LockListener {
        void onLock();

        void onUnlock();
    }

    public interface SeekListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    public interface VisibilityInterceptor {
        boolean shouldIntercept(int visibility);
    }

    public interface VisibilityListener {

        void onHidden();

        void onVisible();
    }

    /**
     * The drag kind recorded during the current touch. It is set only when the matching control is
     * enabled, and read by notifyGestureEnd.
     */
    public enum GESTURE {
        NONE, AUDIO, LIGHTING, PROGRESS
    }

    public enum LOCK_STATUS {
        UNLOCKED, LOCKED
    }

    /**
     * PAUSE shows the play icon and PLAYING shows the pause icon.
     */
    public enum PLAYER_STATUS {
        PLAYING, PAUSE
    }

    public enum SCREEN_STAUTS {
        NORMAL, FULL
    }
}
