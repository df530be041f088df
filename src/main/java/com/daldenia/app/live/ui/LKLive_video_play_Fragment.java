/*
 * Serves as a base fragment for screens that embed a LiveVideoPlayView. onCreate retains the
 * instance, onCreateView inflates the root once and finds the player by id, and onActivityCreated
 * then runs initData, binds this fragment as the player's screen, control-panel and size listener,
 * and runs setupViews, all once per instance. Pause, resume, hide and destroy events are passed on
 * to the player, and a back press first leaves full screen. The init hooks and listener callbacks
 * do nothing here, so subclasses override the ones they need.
 */
package com.daldenia.app.live.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarinex.common.base.BSBaseFragment;
import com.quarinex.common.base.BSBasePresenter;
import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.live.ui.view.LiveVideoPlayView;
import com.daldenia.component.live.R;

/**
 * fragment中，如果有视频播放的情况，可以直接继承该基类
 */
public abstract class LKLive_video_play_Fragment<V extends BSBaseView, P extends BSBasePresenter<V>> extends BSBaseFragment<V, P> implements LiveVideoPlayView.ScreenChangeListener, LiveVideoPlayView.ControlPanelVisibilityListener, LiveVideoPlayView.VideoSizeListener {

    //主播内容布局
    private LiveVideoPlayView videoPlayView;

    // 用于缓存视图
    public View rootView = null;

    // Set once this instance has run initData, listener binding and setupViews.
    private boolean isLoaded = false;

    /**
     * get videoplay
     */
    public LiveVideoPlayView getVideoPlayView() {
        return videoPlayView;
    }

    /**
     * bind video play listeners
     */
    public void bindVideoPlayListeners() {
        // Must run after initVideoPlayView. If the layout has no view with that id, the player
        // stays null and no listener is registered.
        if (videoPlayView != null) {
            videoPlayView.setOnChangeScreenListener(this);
            videoPlayView.setOnControlPanChangeVisibilityListener(this);
            videoPlayView.setOnVideoSizeChangeListener(this);
        }
    }

    /**
     * find views by id
     */
    public void initVideoPlayView(View v) {
        // Called from onCreateView only when a new root is inflated. The result is null when the
        // layout lacks the id, and every other method here checks for that.
        videoPlayView = v.findViewById(R.id.video_player_view);
    }

    /**
     * 设置视频控件是否可见
     */
    public void setVideoVisibility(int visibilty) {
        if (videoPlayView != null) {
            videoPlayView.setVisibility(visibilty);
        }
    }

    /**
     * set video path and image
     *
     * @param videoPath videoPath
     * @param imagePath imagePath
     */
    public void setVideoPathAndImage2(String videoPath, String imagePath) {
        if (videoPlayView != null) {
            videoPlayView.setVideoPathAndImage(videoPath, imagePath);
        }
    }

    /**
     * method to init data
     */
    public void initData() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A retained instance that already ran initData, listener binding and setupViews skips
        // them, while a new instance (fresh or restored) runs all three in this order.
        if (isLoaded) return;   // 实例已初始化时，停止重新初始化数据
        isLoaded = true;

        initData();
        bindVideoPlayListeners();
        setupViews();
    }

    /**
     * method to add viewlisteners
     */
    public void setupViews() {
    }

    /**
     * called when press back button
     */
    public boolean onBackPressed() {
        // Returns true only when the press was used to leave full screen. Otherwise the player is
        // torn down and false lets the caller go on with normal back handling.
        if (videoPlayView == null) {
            return false;
        }
        if (videoPlayView.isFullScreen()) {
            videoPlayView.exitFullScreen();
            return true;
        }
        videoPlayView.onDestroy();
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining keeps isLoaded, rootView and the player across configuration changes, which is
        // what lets onCreateView and onActivityCreated skip their setup on a retained instance.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated through the base class only on the first call. Later calls return
        // the cached root, so the player found here stays the one the listeners were bound to.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
            if (rootView != null) {
                initVideoPlayView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != videoPlayView) {
            // With a retained instance, onDestroy is not called on a configuration change, so the
            // player is released only on final removal.
            videoPlayView.onDestroy();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (videoPlayView != null) {
            // Show and hide transactions do not trigger onPause or onResume, so playback is paused
            // and resumed here as well.
            if (hidden) {
                videoPlayView.pauseIfPlaying();
            } else {
                videoPlayView.resumeIfPaused();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayView != null) {
            videoPlayView.pauseIfPlaying();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayView != null) {
            videoPlayView.resumeIfPaused();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isLoaded", true);
    }

    // ---------------------------------------视频控件控制变化回调--------------------------------------
    @Override
    public void onPortrait() {

    }

    @Override
    public void onLandscape() {

    }

    // ------------------------------VideoSizeListener start---------------------------
    @Override
    public boolean onSizeChanged(int width, int height) {
        // Returns false by default. Subclasses override this and the other empty callbacks to
        // react to player events.
        return false;
    }

    // ------------------------------VideoSizeListener end---------------------------

    // ------------------------------ControlPanelVisibilityListener start---------------------------
    @Override
    public void onVisible() {

    }

    @Override
    public void onHidden() {

    }


    // ------------------------------ControlPanelVisibilityListener end---------------------------

}
