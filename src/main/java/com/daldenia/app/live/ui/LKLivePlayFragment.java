/*
 * Playback fragment layer that adds a custom title area, product link handling, rotation buttons
 * and tracking parameters on top of the base play fragment. initTitleBar and initViews look up the
 * extra views and attach listeners. switchToLandscape and switchToPortrait swap which rotation
 * button, back button and divider show, and onResume reapplies the portrait state. setRoomInfo
 * builds roomParams from each room info it receives. The switch methods use views found in the
 * init methods without null checks, so those init methods must run first.
 */
package com.daldenia.app.live.ui;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import toast.ToastUtils;

import com.alibaba.fastjson.JSONObject;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.router.Router;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.mvp.LivePresenter;
import com.daldenia.app.live.ui.view.LiveChatProductLayout;
import com.daldenia.app.live.ui.view.LiveVideoProgressBar;
import com.daldenia.component.live.R;

import com.quarinex.component.util.ScreenUtils;

public abstract class LKLivePlayFragment extends LKLiveBasePlayFragment {
    public ImageView ivAvatar;
    public TextView tvName;
    public TextView tvNum;
    public View lineView;
    /**
     * Null until setRoomInfo runs, then replaced with a fresh object on every call.
     */
    public JSONObject roomParams;
    public ImageView ivLove;
    public LiveVideoProgressBar videoProgressBar;

    public RelativeLayout rlBottom
            ;

    /**
     * 状态栏布局是否可见
     */
    @Override
    public boolean isStatusVisible() {
        return false;
    }


    /**
     * When the control bar is showing, the video is resized to the full app screen height;
     * otherwise the layout returns to portrait.
     */
    public void toggleControls() {
        if (this.controlBar.getVisibility() == View.VISIBLE) {
            resizeVideo(ScreenUtils.getAppScreenHeight());
        } else {
            switchToPortrait();
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        ivAvatar = (ImageView) findViewById(R.id.iv_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvNum = (TextView) findViewById(R.id.tv_num);
        lineView = findViewById(R.id.line);
        // The stock title bar is hidden and the custom container with avatar, name and count is
        // shown in its place.
        titleBarLayout.setVisibility(View.GONE);
        titleBarContainer.setVisibility(View.VISIBLE);
        titleBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the back press when the fragment is detached or the activity is already
                // finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().onBackPressed();
                }
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        productLayout.setOnLiveChatProductListener(new LiveChatProductLayout.OnProductLinkListener() {
            @Override
            public void onLinkClick(String link) {
                // A null or empty link shows an invalid-link toast instead of navigating.
                if (!TextUtils.isEmpty(link)) {
                    Router.getInstance().build(link).navigation(context);
                    // Only when the subclass hook returns true does the presenter's sendComment
                    // run for the current liveId after navigating.
                    if(shouldRefreshAfterBuy()){
                        ((LivePresenter) presenter).sendComment(liveId);
                    }
                } else {
                    ToastUtils.showToast(context, "购买链接无效！");
                }
                // Tracked for every click, including ones with an empty link.
                trackEvent("mediaStreamingSession_business_goods_buy_left", link, null);
            }
        });
        ivLove = (ImageView) findViewById(R.id.iv_love);
        videoProgressBar = (LiveVideoProgressBar) findViewById(R.id.video_progressbar);
        rlBottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        rotationVerticalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToLandscape();
            }
        });
        rotationHorizontalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToPortrait();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Configuration configuration = this.getContext().getResources().getConfiguration();
        int orientation = configuration.orientation;
        // Only portrait is handled here, and the null check covers a resume before initTitleBar
        // has found the views.
        if (Configuration.ORIENTATION_PORTRAIT == orientation) {
            if (titleBackView != null && lineView != null) {
                titleBackView.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.GONE);
                mediaFragment.setScreenMode(1);
            }
        }
    }

    @Override
    public void switchToLandscape() {
        super.switchToLandscape();
        // Share is hidden in landscape, and switchToPortrait restores it from isShareVisible.
        bottomLayout.setShareVisible(false);
        rotationVerticalView.setVisibility(View.GONE);
        rotationHorizontalView.setVisibility(View.VISIBLE);
        titleBackView.setVisibility(View.GONE);
        lineView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRoomInfo(LiveRoomInfo info) {
        super.setRoomInfo(info);
        roomParams = new JSONObject();
        roomParams.put("activeid", info.getActivity_id());
        roomParams.put("actStatus", info.getActivity_status());
        roomParams.put("liveId", liveId);
        // The scene ordinal is shifted to start at one. Status 5 gives PLAY_PRE (ordinal 0),
        // stored as 1; status 11 gives 2; status 20 gives 3.
        int scene = LKLivePlaySceneManager.sceneForStatus(info.getActivity_status()).ordinal() + 1;
        roomParams.put("LiveStatus", scene);
        roomParams.put("fuid", AppConfigManager.getInstance().getLsLoginInfoModel().getUserId());


    }

    @Override
    public void switchToPortrait() {
        super.switchToPortrait();
        bottomLayout.setShareVisible(isShareVisible());
        rotationVerticalView.setVisibility(View.VISIBLE);
        rotationHorizontalView.setVisibility(View.GONE);
        titleBackView.setVisibility(View.VISIBLE);
        lineView.setVisibility(View.GONE);
    }


    @Override
    public void adjustVideoHeight(int videoHeight) {
        // The log records screen height, while videoHeight itself goes to the progress bar as its
        // play position.
        Log.e("=onVideoSizeChanged=", ScreenUtils.getAppScreenHeight() + "");
        videoProgressBar.setPlayPosition(videoHeight);
    }

}
