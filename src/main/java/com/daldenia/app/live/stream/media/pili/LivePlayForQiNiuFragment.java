/*
 * Plays a stream URL in a PLVideoView and turns the player's info, error, size, prepare and
 * completion events into calls on the inherited mediaCallback. switchRoom sets the URL, starts
 * playback and stamps a start time, so the first rendered frame can report how long the connection
 * took. Size events choose an aspect mode and a cover background, then recompute the view height;
 * orientation changes also trigger that height update. Errors are delivered on the UI thread, and
 * IO errors reach the UI only after they repeat. Seeks are debounced through a shared Handler,
 * which is cleared when the view is destroyed.
 */
package com.daldenia.app.live.stream.media.pili;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quarinex.basic.base.mvp.ExBasePresenter;
import com.daldenia.app.live.stream.media.MediaBaseFragment;
import com.daldenia.app.live.stream.media.model.MediaState;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.component.live.R;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoView;

import java.math.BigDecimal;

import com.quarinex.component.util.ScreenUtils;
import transform.CoverTransformation;
import app.util3.LiveUtils;

public class LivePlayForQiNiuFragment extends MediaBaseFragment {

    private static final String TAG = LivePlayForQiNiuFragment.class.getSimpleName();
    /**
     * Shown at view creation and given to the player as its buffering indicator.
     */
    private ViewGroup loadingLayout;
    private LinearLayout errorLayout;
    private ImageView retryButton;
    private PLVideoView videoView;
    private int videoWidth;
    private int videoHeight;
    private boolean landscape;
    /**
     * Holds the pending debounced seek; all its queued work is removed in onDestroyView.
     */
    private Handler handler = new Handler();
    /**
     * Counts consecutive IO errors; it is reset by buffering-end code 702 and again once it
     * reaches 3.
     */
    private int retryCount;
    /**
     * Kept so that a later seekTo can cancel this seek before it runs.
     */
    private Runnable seekRunnable;
    private long startTime;
    /**
     * Set by info code 701, so that code 702 reports onStarted once per buffering episode.
     */
    private boolean buffering = false;
    /**
     * True from recordStartTime until the first rendered frame is reported; connectCount counts
     * those reports.
     */
    private boolean waitingFirstFrame;
    private int connectCount;

    public static LivePlayForQiNiuFragment newInstance(Bundle args) {
        LivePlayForQiNiuFragment fragment = new LivePlayForQiNiuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_pl_live;
    }

    @Override
    public boolean isPlay() {
        return videoView.isPlaying();
    }

    @Override
    public void play() {
        errorLayout.setVisibility(View.GONE);
        videoView.start();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The timeout is 10 * 1000 ms; the live-streaming flag comes from the chasingFrame
        // argument and defaults to 1 when there are no arguments or the key is absent.
        AVOptions av = new AVOptions();
        av.setInteger(AVOptions.KEY_TIMEOUT, 10 * 1000);
        av.setInteger(AVOptions.KEY_MEDIACODEC, AVOptions.MEDIA_CODEC_AUTO);
        av.setInteger(AVOptions.KEY_LIVE_STREAMING, getArguments() == null ? 1 : getArguments().getInt("chasingFrame", 1));
        av.setInteger(AVOptions.KEY_LOG_LEVEL, 0);

        av.setInteger(AVOptions.KEY_ACCURATE_SEEK, 1);
        // In the fragment lifecycle this runs after onViewCreated, so videoView is already bound
        // here.
        videoView.setAVOptions(av);
        videoView.setDisplayAspectRatio(2);
        videoView.setOnInfoListener(infoListener);
        videoView.setOnErrorListener(errorListener);
        videoView.setOnVideoSizeChangedListener(videoSizeListener);
        videoView.setOnPreparedListener(preparedListener);
        videoView.setOnCompletionListener(completionListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoView.stopPlayback();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every queued runnable, so a debounced seek cannot touch the player
        // after the view is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only when roomKey is non-null, so a fragment without a room leaves the player
        // alone.
        if (roomKey != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (roomKey != null) {
            videoView.start();
            // Resets the first-frame timer, so the next rendered frame reports a latency measured
            // from the resume.
            recordStartTime();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingLayout = (ViewGroup) findViewSafely(R.id.ll_loading);
        errorLayout = (LinearLayout) findViewSafely(R.id.ll_error);
        retryButton = (ImageView) findViewSafely(R.id.retry);
        videoView = view.findViewById(R.id.VideoView);
        videoView.setBufferingIndicator(loadingLayout);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry icon does not restart playback itself; it delegates to the callback
                // and does nothing when there is none.
                if (mediaCallback != null) {
                    mediaCallback.onRetry();
                }
            }
        });
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        // Fades the video surface in from fully transparent over 500 ms.
        ObjectAnimator.ofFloat(videoView, "alpha", 0, 1).setDuration(500).start();
    }

    @Override
    public void switchRoom(String url, LiveRoomInfo roomInfo) {
        super.switchRoom(url, roomInfo);
        // The start time is stamped after start so that info code 3 can measure the time to the
        // first frame; loading stays visible and the error layout stays hidden until events change
        // them.
        videoView.setVideoPath(url);
        videoView.start();
        recordStartTime();
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void pausePlay() {
        if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.start();
        }
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Landscape needs orientation value 1 and a video at least as wide as it is tall; for
        // example, 720x1280 stays portrait. Before any size event both dimensions are 0, which
        // counts as wide.
        landscape = orientation == 1 && (videoWidth >= videoHeight);
        updateVideoViewHeight(false);
    }

    @Override
    public ExBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void seekTo(int position) {
        // Each call cancels the previous pending seek, so of several calls made within 200 ms only
        // the last position is sought.
        handler.removeCallbacks(seekRunnable);
        seekRunnable = new Runnable() {
            @Override
            public void run() {
                if (videoView != null) {
                    videoView.seekTo(position);
                    mediaCallback.onStarted();
                }
            }
        };
        handler.postDelayed(seekRunnable, 200);
    }

    /**
     * 播放内核信息监听
     */
    private PLOnInfoListener infoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            switch (what) {
                case 701:
                    buffering = true;
                    break;
                case 702://MEDIA_INFO_BUFFERING_END
                    // Reaching buffering end means the stream recovered, so the IO error count
                    // starts over.
                    retryCount = 0;
                    if (mediaCallback != null && buffering) {
                        buffering = false;
                        mediaCallback.onStarted();
                    }
                    break;
                case 340:
                    LiveUtils.trackEventWithValue(TAG, videoView.getMetadata().toString());
                    break;
                case 3: // 视频开始渲染
                    // Only the first rendered frame after recordStartTime is reported; for
                    // example, a start at 1000 ms and a frame at 1800 ms report 800 ms along with
                    // the incremented connect count.
                    if (mediaCallback != null && waitingFirstFrame) {
                        waitingFirstFrame = false;
                        connectCount++;
                        mediaCallback.onSeekResult(System.currentTimeMillis() - startTime, true, connectCount);
                    }
                    LiveUtils.trackEventWithValue(TAG, "Response: " + videoView.getResponseInfo());
                    break;
                case 200:
                    LiveUtils.trackEventWithValue(TAG, "Connected !");
                    break;
                case 10002:
                    if (mediaCallback != null) {
                        mediaCallback.onStarted();
                    }
                    break;
                case 10003:
                    LiveUtils.trackEventWithValue(TAG, "Gop Time: " + extra);
                    break;
                case 802:
                    LiveUtils.trackEventWithValue(TAG, "Hardware decoding failure, switching software decoding!");
                    break;
                case 901:
                    LiveUtils.trackEventWithValue(TAG, "Cache done");
                    break;
                case 10001:
                    LiveUtils.trackEventWithValue(TAG, "Rotation changed: " + extra);
                    break;
                case 10004:
                case 10005:
                    if (mediaCallback != null) {
                        mediaCallback.onProgress(extra);
                    }
                    break;
                case 8088:
                    Log.e("=LOOP_DONE=", "=MEDIA_INFO_LOOP_DONE=");
                    break;
                case 565:
                    Log.e("=IS_SEEKING=", "=MEDIA_INFO_IS_SEEKING=");
                    break;
                case 1345:
                    Log.e("=CACHED_COMPLETE=", "=MEDIA_INFO_CACHED_COMPLETE=");
                    break;
                case 30009:
                    //state released
                    LiveUtils.trackEventWithValue(TAG, "State released");
                    break;
                case 30008:
                    //state paused
                    LiveUtils.trackEventWithValue(TAG, "State paused");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 播放内核异常监听
     */
    private PLOnErrorListener errorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            // Only codes -2 and -3 set ERROR, so -5 and unrecognised codes are posted as UNKNOWN.
            MediaState mediaState = MediaState.UNKNOWN;
            switch (errorCode) {
                case -2: {
                    mediaState = MediaState.ERROR;
                    //failed to open player
                    LiveUtils.trackEventWithValue(TAG, "failed to open player !");
                }
                break;
                case -3: {
                    //IO Error
                    LiveUtils.trackEventWithValue(TAG, "IO Error!");
                    mediaState = MediaState.ERROR;
                    // The first two IO errors in a row return false without telling the UI; the
                    // third resets the count, posts ERROR and returns true.
                    retryCount++;
                    if (retryCount >= 3) {
                        retryCount = 0;
                        postErrorToUi(mediaState, errorCode, null);
                        return true;
                    }
                    return false;
                }
                case -4: {
                    //failed to seek
                    LiveUtils.trackEventWithValue(TAG, "failed to seek !");
                }
                // A seek failure is only logged and never posted to the UI.
                return true;
                case -5: {
                    //failed to cache url
                    LiveUtils.trackEventWithValue(TAG, "failed to cache url !");
                }
                break;
                default:
                    //unknown error
                    LiveUtils.trackEventWithValue(TAG, "unknown error !");
                    break;
            }
            // Reached by codes -2 and -5 and by the default case.
            postErrorToUi(mediaState, errorCode, null);
            return true;
        }
    };

    /**
     * 视频的宽高变化
     */
    private PLOnVideoSizeChangedListener videoSizeListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            // Zero or negative sizes are ignored, which keeps the stored size and aspect mode
            // unchanged.
            if (width <= 0 || height <= 0) {
                return;
            }
            landscape = width >= height;
            // Wide or square videos get aspect mode 1 and tall ones get 2, the same value set at
            // startup.
            int aspectRatio = landscape ? 1 : 2;
            videoView.setDisplayAspectRatio(aspectRatio);
            updateCoverImage(landscape);
            // The size must be stored before updateVideoViewHeight, which reads these fields.
            videoWidth = width;
            videoHeight = height;
            updateVideoViewHeight(true);
        }
    };

    /**
     * 媒体流资源加载完成后可以开始播放
     */
    private PLOnPreparedListener preparedListener = new PLOnPreparedListener() {
        @Override
        public void onPrepared(int preparedTime) {
            if (mediaCallback != null) {
                mediaCallback.onPositionChanged(videoView.getDuration());
            }
        }
    };

    private PLOnCompletionListener completionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            if (mediaCallback != null) {
                mediaCallback.onCompletion();
            }
        }
    };

    /**
     * 覆盖视频背景图像
     *
     * @param landscape 横屏视频时显示封面图，否则为黑色背景
     */

    private void updateCoverImage(boolean landscape) {
        View activityRoot = getView();
        // Returns quietly when the fragment currently has no view.
        if (activityRoot == null || activityRoot.getContext() == null) {
            return;
        }
        ImageView coverIV = (ImageView) activityRoot.findViewById(R.id.img_media_bg);

        String coverImage = null;
        if (landscape) {
            if (this.roomInfo != null) {
                coverImage = roomInfo.getCoverImage();
            }
            // A missing room or an empty cover URL falls back to a black background.
            if (TextUtils.isEmpty(coverImage)) {
                coverIV.setBackgroundColor(Color.parseColor("#000000"));
                return;
            }
            // Caches the source data on disk and applies CoverTransformation with arguments 5 and
            // 5.
            Glide.with(activityRoot.getContext())
                    .load(coverImage)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .transform(new CoverTransformation(activityRoot.getContext(), 5, 5))
                    .into(coverIV);
        } else {
            coverIV.setBackgroundColor(Color.parseColor("#000000"));
        }
    }

    /**
     * 更新 视频viewheight
     *
     * @param sizeChanged
     */
    private void updateVideoViewHeight(boolean sizeChanged) {
        //判断播放视频类型，根据视频类型判断是否需要重新进行更新 播放器尺寸
        int videoViewHeightResult = -1;
        // Nothing is resized until a size event has stored videoWidth, but the callback still
        // fires with -1 as the height.
        if (videoView != null && videoWidth != 0) {
            ViewGroup.LayoutParams params = videoView.getLayoutParams();
            if (this.landscape) {
                BigDecimal bw = new BigDecimal(ScreenUtils.getAppScreenWidth());
                BigDecimal bh = new BigDecimal(videoWidth);
                // The scale factor is screen width over video width, rounded half up to two
                // decimals: a 1080 px screen and a 1280x720 video give 0.84, so the height is 0.84
                // * 720 = 604 after truncation.
                BigDecimal bd = bw.divide(bh, 2, BigDecimal.ROUND_HALF_UP);
                int height = bd.multiply(new BigDecimal(videoHeight)).intValue();
                int heightDefault = (int) (ScreenUtils.getAppScreenHeight() * 0.65f);
                // The height never drops below 65% of the screen height; on a 1920 px screen that
                // floor is 1248, which wins over 604.
                videoViewHeightResult = Math.max(heightDefault, height);
                params.height = videoViewHeightResult;
            } else {
                // MATCH_PARENT is -1, and -1 is also what the callback receives in this case.
                params.height = -1;
            }
            videoView.invalidate();
        }
        Log.e("=onVideoSizeChanged=", "=updateVideoViewHeight=");
        if (mediaCallback != null) {
            // Reports the video size, the chosen height (-1 when it was not computed) and whether
            // a size event, rather than an orientation change, triggered the update.
            mediaCallback.onBuffering(videoWidth, videoHeight, videoViewHeightResult, sizeChanged);
        }
    }

    private void postErrorToUi(MediaState mediaState, int errorCode, String message) {
        // Drops the error when there is no activity, the activity is finishing, or no callback is
        // set.
        if (getActivity() == null || getActivity().isFinishing() || mediaCallback == null) {
            return;
        }
        // The callback runs on the UI thread whichever thread the player reported from.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mediaCallback.onStateChanged(mediaState, errorCode, message);
            }
        });
    }

    /**
     * 记录开始连接的时间，等待首帧渲染
     */
    private void recordStartTime() {
        // Called from switchRoom and onResume; the next info code 3 consumes this stamp.
        startTime = System.currentTimeMillis();
        waitingFirstFrame = true;
    }

}
