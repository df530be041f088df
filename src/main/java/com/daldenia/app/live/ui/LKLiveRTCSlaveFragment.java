/*
 * RTMP fragment variant that streams through a PLRTCFragment and turns off chat, online and follow
 * counts, sharing, product views, CMS and the status bar through its flag overrides. initViews
 * starts with the streaming UI off and the bottom bar showing only the RTC start control. A back
 * press while recording opens a confirm dialog whose stop action unmutes and exits; otherwise the
 * base back handling applies.
 */
package com.daldenia.app.live.ui;

import com.daldenia.app.live.stream.rtc.PLRTCFragment;
import com.daldenia.app.live.stream.rtmp.RTMPBaseFragment;

import app.live.mvp.LiveLifecycleHandler;

import com.daldenia.app.live.ui.dialog.PermissionDialogs;

public class LKLiveRTCSlaveFragment extends LKLiveRTMPFragment {
    @Override
    public void initViews() {
        super.initViews();
        setStreamingUi(false);
        rtmpBottomLayout.showRtcStartOnly();
    }

    @Override
    public boolean onBackPressed() {
        // Returning true tells the host activity the press was consumed, so it does not finish
        // while the dialog is pending.
        if (streamingController != null && streamingController.isRecording()) {
            PermissionDialogs.showConfirmDialog(this,
                    "", "", new LiveLifecycleHandler() {
                        @Override
                        public void onStop() {
                            // Unmuting happens before exitPage, so the controller is left unmuted
                            // when the page closes.
                            streamingController.setMute(false);
                            // The qualified super call reaches the parent's exitPage from inside
                            // the anonymous handler.
                            LKLiveRTCSlaveFragment.super.exitPage();
                        }
                    });
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public RTMPBaseFragment createStreamFragment() {
        return new PLRTCFragment();
    }

    @Override
    public boolean isChatVisible() {
        return false;
    }

    @Override
    public boolean isOnlineNumVisible() {
        return false;
    }

    @Override
    public boolean isShareVisible() {
        return false;
    }

    @Override
    public String getLiveRoute() {
        return null;
    }

    @Override
    public boolean isFollowNumVisible() {
        return false;
    }

    @Override
    public boolean isProductLayoutVisible() {
        return false;
    }

    @Override
    public boolean isShoppingBagVisible() {
        return false;
    }


    @Override
    public boolean isProductV2Visible() {
        return false;
    }

    @Override
    public boolean isCmsEnabled() {
        return false;
    }

    @Override
    public String getSceneName() {
        return "";
    }

    @Override
    public boolean isStatusVisible() {
        return false;
    }
}
