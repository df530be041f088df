/*
 * Assistant view of an S2b2c live room, built on the base play fragment. initViews wires the
 * bottom bar, the message input and the two rotation buttons; sending and the goods dialog need a
 * non-zero roleInfo. Landscape and portrait switches keep the rotation buttons and outer back view
 * in step. handleBackPressed, called by the activity outside portrait, closes the input panel or
 * returns to portrait.
 */
package com.daldenia.app.live.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;

import com.quarinex.router.Router;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.view.LiveChatBottomLayout;

import com.blankj.utilcode.util.ScreenUtils;

public class LKLive_B2b2C_Assistant_Fragment extends LKLiveBasePlayFragment {
    @Override
    public String getSceneName() {
        return "S2b2c";
    }

    @Override
    public String getLiveRoute() {
        return "liveS2b2cShelperend";
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // Shows the RTMP title bar and hides the S2b one. The back view goes through the
        // activity's onBackPressed, so in landscape it rotates instead of closing.
        titleBarRtmp.setVisibility(View.VISIBLE);
        titleBarS2b.setVisibility(View.GONE);
        outerTitleBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the call once the fragment is detached or the activity is already
                // finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().onBackPressed();
                }
            }
        });
    }

    @Override
    public boolean isShareVisible() {
        return false;
    }

    @Override
    public boolean isShoppingBagVisible() {
        return true;
    }


    @Override
    public void initViews() {
        super.initViews();
        bottomLayout.setOnBottomViewListener(new LiveChatBottomLayout.BottomViewListener() {
            @Override
            public void onSendMessageClick() {
                // A roleInfo of 0 means the user lacks assistant rights: a toast asks them to
                // apply, and the input panel stays closed.
                if (roleInfo == 0) {
                    showToast("没有权限,请申请直播小助手！");
                    return;
                }
                KeyboardUtils.showSoftInput(sendEdit);
                sendLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRedPacketClick() {
            }

            @Override
            public void onShoppingBagClick() {
                if (roleInfo == 0) {
                    showToast("没有权限,请申请直播小助手！");
                    return;
                }
                showGoodsDialog();
            }

            @Override
            public void onShareClick() {
                if (roomInfo == null) {
                    showToast("直播间异常，分享失败！");
                    return;
                }
                // The share picture is the URL of the first cover image when that URL is
                // non-empty; otherwise an empty string is sent.
                String picUrl = "";
                if (roomInfo.getCover_img() != null && roomInfo.getCover_img().size() > 0) {
                    LiveRoomInfo.CoverImageInfo coverImageInfo = roomInfo.getCover_img().get(0);
                    if (!TextUtils.isEmpty(coverImageInfo.getUrl())) {
                        picUrl = coverImageInfo.getUrl();
                    }
                }
                Bundle shareBundle = new Bundle();
                shareBundle.putString("storeName", roomInfo.getShortName());
                shareBundle.putString("livePic", picUrl);
                shareBundle.putString("liveName", roomInfo.getTitle());
                // Multiplying by 1000L makes the product a long, so 1700000000 becomes
                // 1700000000000 without int overflow.
                shareBundle.putLong("liveTime", roomInfo.getStart_time() * 1000L);
                shareBundle.putString("token", roomInfo.getRoom_token());
                shareBundle.putString("activityId", roomInfo.getActivity_id());
                Router.getInstance().build("liveshare").with(shareBundle).navigation(context);
            }
        });

        sendEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the send action, even when roomInfo is null and nothing
                // is sent; any other action returns false and gets default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (roomInfo == null) {
                        showToast("直播间异常，发送失败！");
                        return true;
                    }
                    // 发送消息
                    sendMessage();
                    hideSoftInput(context, v);
                    return true;
                }
                return false;
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
                hideSoftInput(context, v);
            }
        });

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

    public void handleBackPressed() {
        if (sendLayout.getVisibility() == View.VISIBLE) {
            // If the input panel is open, it is closed as though the keyboard hid with the full
            // app screen height; otherwise the view rotates to portrait.
            onKeyboardHidden(ScreenUtils.getAppScreenHeight());
        } else {
            switchToPortrait();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only in portrait is the outer back view shown and mediaFragment told the orientation;
        // both steps are skipped while outerTitleBackView is null.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏时动态改变 视频顶上的返回键
            if (outerTitleBackView != null) {
                outerTitleBackView.setVisibility(View.VISIBLE);
                mediaFragment.onOrientationChanged(1);
            }
        }
    }

    @Override
    public void switchToLandscape() {
        super.switchToLandscape();
        // Share is hidden in landscape. switchToPortrait restores it from isShareVisible, which
        // returns false here, so share stays hidden in both orientations.
        bottomLayout.setShareVisible(false);
        rotationVerticalView.setVisibility(View.GONE);
        rotationHorizontalView.setVisibility(View.VISIBLE);
        outerTitleBackView.setVisibility(View.GONE);
    }

    @Override
    public void switchToPortrait() {
        super.switchToPortrait();
        bottomLayout.setShareVisible(isShareVisible());
        // The vertical rotation button shows in portrait and the horizontal one in landscape, so
        // exactly one of the pair is visible after each switch.
        rotationVerticalView.setVisibility(View.VISIBLE);
        rotationHorizontalView.setVisibility(View.GONE);
        outerTitleBackView.setVisibility(View.VISIBLE);
    }
}
