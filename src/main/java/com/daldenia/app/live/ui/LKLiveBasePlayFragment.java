/*
 * Base screen for watching a live stream: once the host activity exists it puts a player child
 * fragment into fl_container and registers itself as that player's callback. Player callbacks
 * drive the layout (video height and the rotate button's place), retry playback on error, and send
 * analytics events. mediaFragment and isLandscapeVideo are shared across these callbacks;
 * isLandscapeVideo is written in onBuffering and read back in onResume. A main-thread handler
 * loops the heart animation, and the orientation switches also change the player quality.
 */
package com.daldenia.app.live.ui;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.NetworkUtils;
import com.quarinex.component.util.ScreenUtils;
import com.daldenia.app.live.kibana.StreamingEvent;
import com.daldenia.app.live.stream.media.MediaBaseFragment;
import com.daldenia.app.live.stream.media.model.MediaState;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.view.likeview.KsgLikeView;
import com.daldenia.component.live.R;

import app.util3.LiveUtils;

import java.math.BigDecimal;



import app.live.player.MediaPlayerControl;
import app.live.player.MediaFragmentFactory;
import app.live.player.MediaPlayerCallback;

import toast.ToastUtils;

public abstract class LKLiveBasePlayFragment extends AbstractLiveFragment implements MediaPlayerCallback {

    public ImageView titleBackView, outerTitleBackView, rotationVerticalView, rotationHorizontalView;
    /**
     * Set only by onBuffering while the screen is portrait (video width greater than height);
     * onResume uses it to restore the portrait rotate button.
     */
    private boolean isLandscapeVideo;

    public FrameLayout flContainer;

    /**
     * Bound to the main looper, so the heart loop and its stopper both run on the UI thread.
     */
    private Handler handler2 = new Handler(Looper.getMainLooper());
    public MediaPlayerControl mediaFragment;
    private KsgLikeView likeView;

    /**
     * Reposts itself every 80 ms, so hearts keep coming until something removes this runnable.
     */
    private Runnable heartRunnable = new Runnable() {
        @Override
        public void run() {
            likeView.addLike();
            handler2.postDelayed(heartRunnable, 80);
        }
    };

    @Override
    public boolean isStreamer() {
        return false;
    }

    /**
     * Passed to MediaFragmentFactory.createFragment in onRequestCreate; subclasses may override
     * it.
     */
    public int getChasingFrame() {
        return 1;
    }

    @Override
    public void onPause2() {

    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        titleBackView = (ImageView) titleBarS2b.findViewById(R.id.img_title_back);
        outerTitleBackView = (ImageView) titleBarRtmp.findViewById(R.id.img_title_back);
    }

    @Override
    public void initViews() {
        super.initViews();

        // Both inputs take the hint from getInputHint, so one subclass override changes both.
        sendEdit.setHint(getInputHint());
        bottomLayout.setInputHint(getInputHint());

        flContainer = (FrameLayout) findViewSafely(R.id.fl_container);
        // Tapping the video area toggles the chat panel; in portrait it only ever shows it.
        flContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleChatLayout();
            }
        });
        likeView = (KsgLikeView) findViewSafely(R.id.live_view);
        rotationVerticalView = (ImageView) findViewSafely(R.id.iv_rotation_v);
        rotationHorizontalView = (ImageView) findViewSafely(R.id.iv_rotation_h);
        // Registers the heart drawable that addLike draws from.
        likeView.addLikeImage(R.drawable.live_icon_heart);
    }

    /**
     * Only makes the chat visible, and only if isChatVisible allows it; it never hides it.
     */
    private void showControlBar() {
        if (isChatVisible()) {
            chatLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the current orientation on every tap. In landscape the chat flips between VISIBLE and
     * GONE, and GONE also frees its layout space.
     */
    private void toggleChatLayout() {
        Configuration mConfiguration = getContext().getResources().getConfiguration();
        int ori = mConfiguration.orientation;
        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏,聊天框始终显示
            chatLayout.setVisibility(View.VISIBLE);
        } else {
            if (chatLayout.getVisibility() == View.VISIBLE) {
                chatLayout.setVisibility(View.GONE);
            } else {
                chatLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The player child fragment is created here, after the activity exists, so mediaFragment
        // stays null before this point.
        onRequestCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a heart loop that may still be pending.
        handler2.removeCallbacks(heartRunnable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token clears every callback and message, including the one-shot stopper that
        // playLikeAnimation posts.
        handler2.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        Configuration mConfiguration = getContext().getResources().getConfiguration();
        int ori = mConfiguration.orientation;
        if (ori == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            // Guards against views that initViews has not bound yet.
            if (rotationHorizontalView != null && rotationVerticalView != null) {
                rotationHorizontalView.setVisibility(View.GONE);
                Log.e("=onResume=", "" + isLandscapeVideo);
                // In portrait, the landscape button is always hidden, and the portrait rotate
                // button shows only when the last buffered video was wider than tall.
                rotationVerticalView.setVisibility(isLandscapeVideo ? View.VISIBLE : View.GONE);
            }

        }
    }

    @Override
    public void onCompletion() {
    }

    @Override
    public void onStarted() {
        // Reports the start through sendStreamingEvent with value 1.
        sendStreamingEvent("playStream_ErrorType", null, 1, null);
    }

    @Override
    public void onProgress(int position) {
    }

    /**
     * No-op hook; onBuffering calls it with the resolved screen height.
     */
    public void adjustVideoHeight(int screenHeight) {

    }

    @Override
    public void onBuffering(int width, int height, int screenHeight, boolean isLandscape) {
        Configuration mConfiguration = getContext().getResources().getConfiguration();
        int ori = mConfiguration.orientation;
        if (ori == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            // For example, a 1280x720 video gives true, so the rotate button is shown.
            isLandscapeVideo = width > height;
            rotationVerticalView.setVisibility(isLandscapeVideo ? View.VISIBLE : View.GONE);
            // A height of -1 means the caller gave none, so the full screen height is used
            // instead.
            if (screenHeight == -1) {
                screenHeight = com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
            }
            adjustVideoHeight(screenHeight);
            if (rotationVerticalView.getVisibility() == View.VISIBLE && isLandscape) {
                // Height of the video when fitted to the app width, with the ratio rounded to 2
                // decimals half-up (mode 4). For example, app width 1080 and video 1920x1080:
                // 1080/1920 = 0.5625, rounded to 0.56, times 1080 gives 604.80, and intValue gives
                // 604.
                BigDecimal bd = new BigDecimal(com.blankj.utilcode.util.ScreenUtils.getAppScreenWidth()).divide(new BigDecimal(width), 2, 4).multiply(new BigDecimal(height));
                int videoHeight = bd.intValue();
                int x = com.blankj.utilcode.util.ScreenUtils.getAppScreenWidth() - ScreenUtils.dip2px(getContext(), 45);
                // (screenHeight - videoHeight) / 2 is the top of the vertically centred video, and
                // adding videoHeight gives its bottom. The button then sits 45 dp above that
                // bottom and 45 dp in from the right edge.
                int y = (screenHeight - videoHeight) / 2 + videoHeight - ScreenUtils.dip2px(getContext(), 45);
                rotationVerticalView.setTranslationX(x);
                rotationVerticalView.setTranslationY(y);
            }
        }

        // Orientation is checked again here. In landscape only the height is adjusted and the
        // rotate button is left as it is.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            if (screenHeight == -1) {
                screenHeight = com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
            }
            adjustVideoHeight(screenHeight);
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void switchToLandscape() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // mediaFragment must already exist from onRequestCreate.
        mediaFragment.setQuality(0);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void switchToPortrait() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Portrait uses quality 1, while switchToLandscape uses 0.
        mediaFragment.setQuality(1);
        // Shows the chat again, since toggleChatLayout may have hidden it while in landscape.
        showControlBar();
    }

    @Override
    public void showNotice(String text) {
        // The token is kept even when no player exists; onStateChanged puts it in its error log.
        token = text;
        if (mediaFragment != null) {
            mediaFragment.switchRoom(token, roomInfo);
        }
    }

    public void sendMessage() {
        String text = sendEdit.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Empty text is ignored. With no network, a toast asks the user to check the network
        // settings and nothing is sent.
        if (NetworkUtils.isConnected() == false) {
            ToastUtils.show(context, "网络出错了,请检查网络设置!");
            return;
        }
        presenter.sendMessage(sendEdit.getText().toString(), roleInfo);
        sendEdit.setText("");
        // handleMessage is skipped in the b2c and S2b2c scenes.
        if (!"b2c".equals(getSceneName()) && !"S2b2c".equals(getSceneName())) {
            presenter.handleMessage(accessToken);
        }
    }

    @Override
    public void setRoomInfo(LiveRoomInfo roomInfo) {
        super.setRoomInfo(roomInfo);
        // A host activity that listens for scenes is told the scene that matches the room's
        // activity status.
        if (getActivity() instanceof LKLivePlaySceneManager.PlaySceneListener) {
            ((LKLivePlaySceneManager.PlaySceneListener) getActivity()).onSceneChanged(
                    LKLivePlaySceneManager.sceneForStatus(roomInfo.getActivity_status()));
        }
    }

    @Override
    public void onRequestCreate() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        MediaBaseFragment mediaFragment = MediaFragmentFactory.createFragment(null, getChasingFrame());
        // The callback is set before the transaction, so the player's first events already reach
        // this fragment.
        mediaFragment.setMediaCallback(this);
        this.mediaFragment = mediaFragment;
        ft.replace(R.id.fl_container, mediaFragment);
        // commitAllowingStateLoss does not throw if state was already saved; the commit runs
        // asynchronously, so the child may not be attached yet.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onStateChanged(MediaState state, int errorCode, String msg) {
        if (mediaFragment == null) {
            return;
        }
        // On ERROR the player calls play again right away and logs the code, message and token.
        // Other states are ignored.
        if (state == MediaState.ERROR) {
            mediaFragment.play();
            trackEvent("mediaStreamingSession_play_error", "errorCode: " + errorCode + "; errorMsg: " + msg + "; playUrl: " + token, null);
            return;
        }
    }

    @Override
    public void onPositionChanged(long position) {
    }

    @Override
    public void onSeekResult(long time, boolean isVideoFrame, int eventFrequency) {
        StreamingEvent.Builder builder = new StreamingEvent.Builder()
                .setQiniu(true)
                .setToken(accessToken)
                .setLogValue("mediaStreamingSession_play_firstFrameTime")
                .setEventValue((isVideoFrame ? "video: " : "audio: ") + time + ";"
                        + "firstFrameReportTimes: " + eventFrequency)
                .setStreamer(isStreamer())
                .setRoleType(roleInfo)
                .setNetSpeed(speedMonitor.getTotalSpeedDesc())
                .setFirstVideoTime(time);
        // The play scene falls back to 11 when no room info is set.
        builder.setPlayScene(roomInfo != null?roomInfo.getActivity_status():11);
        LiveUtils.sendEvent(builder.build());
    }

    @Override
    public void onRetry() {
        presenter.startPlay();
    }

    public void playLikeAnimation(View view) {
        // Places the like view 25 dp left of the tapped view's x.
        likeView.setTranslationX(view.getX() - ScreenUtils.dip2px(getContext(), 25));
        // The loop starts at 50 ms and is removed at 600 ms, so hearts fall at 50, 130, …, 530 ms:
        // about seven per tap.
        handler2.postDelayed(heartRunnable, 50);
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler2.removeCallbacks(heartRunnable);
            }
        }, 600);
    }

    public String getInputHint() {
        return "我想问主播…";
    }
}
