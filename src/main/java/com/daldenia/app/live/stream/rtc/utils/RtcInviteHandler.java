/*
 * Runs the co-host request handshake over custom signal messages. On the viewer side, startInvite
 * broadcasts an apply and arms a 30-second timeout that an agree, disagree or close reply cancels.
 * On the host side, handleMessage tracks at most one applicant in applicantId, rejects others with
 * a disagree code, and clears the applicant on cancel or close. The timeout and the dialogs are
 * shared between these paths, so they check and cancel each other's state.
 */
package com.daldenia.app.live.stream.rtc.utils;

import android.text.TextUtils;

import app.rtc.SignalMessage;
import app.rtc.signal.SignalMessages;

import com.daldenia.app.live.stream.rtc.PLRTCFragment;
import com.daldenia.app.live.ui.dialog.LKLiveRTCAgreeDialog;
import com.daldenia.app.live.ui.dialog.LKLiveRTCJoinRoomDialog;

import java.util.ArrayList;
import java.util.List;

public class RtcInviteHandler {
    private PLRTCFragment rtcFragment;
    /**
     * Peer id of the viewer whose apply the host is holding; null or empty means no applicant is
     * held.
     */
    private String applicantId;
    private LKLiveRTCJoinRoomDialog joinRoomDialog;
    private LKLiveRTCAgreeDialog agreeDialog;
    // Gives up the request when the host does not answer in time
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            onNoResponse();
        }
    };

    public RtcInviteHandler(PLRTCFragment fragment) {
        this.rtcFragment = fragment;
    }

    /**
     * Does nothing when the fragment has no main handler.
     */
    private void cancelTimeout() {
        if (rtcFragment.getMainHandler() != null) {
            rtcFragment.getMainHandler().removeCallbacks(this.timeoutRunnable);
        }
    }

    private void sendGlobalMessage(String message) {
        sendMessageTo(null, message);
    }

    /**
     * A null or empty userId becomes a null recipient list, which is the form sendGlobalMessage
     * uses.
     */
    private void sendMessageTo(String userId, String message) {
        List<String> userIds;
        if (!TextUtils.isEmpty(userId)) {
            userIds = new ArrayList<>(1);
            userIds.add(userId);
        } else {
            userIds = null;
        }

        if (this.rtcFragment != null) {
            this.rtcFragment.sendCustomMessage(userIds, message);
        }
    }


    /**
     * Clears any pending timeout before posting, so only one timer runs. With no main handler, no
     * timeout is armed.
     */
    public void startInvite() {
        sendGlobalMessage(SignalMessages.applyMessage());
        if (this.rtcFragment.getMainHandler() != null) {
            cancelTimeout();
            this.rtcFragment.getMainHandler().postDelayed(this.timeoutRunnable, 30 * 1000L);
        }
    }

    public void showJoinRoomDialog() {
        joinRoomDialog = new LKLiveRTCJoinRoomDialog.Builder().build();
        joinRoomDialog.show(rtcFragment.getChildFragmentManager(), null);
    }

    /**
     * Dismisses the join dialog only if it is still attached, then broadcasts a cancel so the host
     * drops this request.
     */
    public void onNoResponse() {
        if (joinRoomDialog != null && joinRoomDialog.isAdded()) {
            joinRoomDialog.dismissAllowingStateLoss();
        }
        if (rtcFragment != null) {
            rtcFragment.showToast2("主播未响应，请联系工作人员");
        }
        cancelRequest();
    }

    public void cancelRequest() {
        sendGlobalMessage(SignalMessages.cancelMessage());
        cancelTimeout();
    }

    public void sendReject(String id) {
        this.applicantId = null;
        sendGlobalMessage(SignalMessages.closeMessage(id));
    }

    /**
     * Returns true only on the two rejection paths. While the host is not streaming, every message
     * is answered with disagree code "2".
     */
    private boolean handleAdminSignal(SignalMessage msg, String msgType) {
        if (!this.rtcFragment.isStreaming()) {
            resetAndNotify(false, msg.peerId, "2");
            return true;
        } else if ("apply".equals(msgType)) {
            // A second peer gets code "1" while another is held. A repeat apply from the held peer
            // passes through and is recorded again.
            if (!TextUtils.isEmpty(applicantId) && !TextUtils.equals(applicantId, msg.peerId)) {
                resetAndNotify(false, msg.peerId, "1");
                return true;
            }
            // Clears any earlier cancel flag. When auto-agree is on, the agree is sent straight
            // away.
            this.rtcFragment.setIsRtcCanceled(false);
            this.applicantId = msg.peerId;
            if (this.rtcFragment.isAutoAgree()) {
                sendAccept(msg.peerId);
            }
        } else if ("cancel".equals(msgType)) {
            // A cancel counts only when no one is held or it comes from the held peer. The toast
            // shows whenever an agree dialog was ever built.
            if (TextUtils.isEmpty(applicantId) || TextUtils.equals(applicantId, msg.peerId)) {
                this.applicantId = null;
                this.rtcFragment.setIsRtcCanceled(true);
                this.rtcFragment.setIsMergeStreaming(false);
                if (agreeDialog != null) {
                    agreeDialog.dismissAllowingStateLoss();
                    this.rtcFragment.showToast2("对方已取消连麦申请");
                }
            }
        } else if ("close".equals(msgType)) {
            // A close resets the merge state whoever sends it.
            this.applicantId = null;
            this.rtcFragment.setIsMergeStreaming(false);
            this.rtcFragment.updateLayoutMergeState();
            this.rtcFragment.updateMergeLayout();
            rtcFragment.notifyMergeUpdateStop();
        }
        return false;
    }

    public boolean handleMessage(SignalMessage signalMessage) {
        String str = signalMessage.getMsg_type();
        if (rtcFragment.isAdmin()) {
            return handleAdminSignal(signalMessage, str);
        }
        return handleViewerSignal(signalMessage, str);
    }

    public void sendAccept(String id) {
        sendMessageTo(id, SignalMessages.agreeMessage());
    }

    /**
     * The mode travels as the disagree code, for example "1" for busy.
     */
    public void sendResult(String id, String mode) {
        sendMessageTo(id, SignalMessages.disagreeMessage(mode));
    }

    /**
     * Both calls in handleAdminSignal pass false, so rejecting one peer keeps the held applicant.
     */
    public void resetAndNotify(boolean reset, String id, String mode) {
        if (reset) {
            this.applicantId = null;
        }
        sendResult(id, mode);
    }

    /**
     * Stops the 30-second timer first, so a late timeout cannot cancel a request that was already
     * answered.
     */
    private boolean handleViewerSignal(SignalMessage msg, String msgType) {
        String code;
        if ("agree".equals(msgType) || "disagree".equals(msgType) || "close".equals(msgType)) {
            cancelTimeout();
        }
        if ("agree".equals(msgType)) {
            // An agree that arrives after the viewer canceled is ignored.
            if (!rtcFragment.isRtcCanceled()) {
                rtcFragment.setIsMergeStreaming(true);
                rtcFragment.publishLocalTracks();
                rtcFragment.notifyMergeUpdateStop();
                if (joinRoomDialog != null) {
                    joinRoomDialog.dismissAllowingStateLoss();
                }
                rtcFragment.updateLayoutMergeState();
            }
        } else if ("disagree".equals(msgType)) {
            if (joinRoomDialog != null) {
                joinRoomDialog.dismissAllowingStateLoss();
            }
            // Codes other than "0", "1" and "2" only dismiss the dialog.
            code = msg.getValueAs("c", String.class);
            if ("0".equals(code)) {
                rtcFragment.showToast2("主播拒绝了接入申请");
            } else if ("1".equals(code)) {
                rtcFragment.showToast2("主播正在双屏直播中，请稍后重试");
            } else if ("2".equals(code)) {
                rtcFragment.showToast2("直播未开始");
            }
        } else if ("close".equals(msgType)) {
            rtcFragment.setIsMergeStreaming(false);
            rtcFragment.unpublishTracks();
            rtcFragment.updateLayoutMergeState();
            rtcFragment.notifyMergeUpdateStop();
            code = msg.getValueAs("c", String.class);
            // Code "1" also calls notifyMergeUpdateStart before showing its toast.
            if ("1".equals(code)) {
                rtcFragment.notifyMergeUpdateStart();
                rtcFragment.showToast2("主播退出了直播");
            } else {
                rtcFragment.showToast2("主播结束了连麦");
            }
        }
        return false;
    }

    public void showAgreeDialog(SignalMessage msg) {
        // Shows nothing when a different applicant is already held.
        if (!TextUtils.isEmpty(this.applicantId) && !TextUtils.equals(this.applicantId, msg.peerId)) {
            return;
        }
        String avatar = msg.getValueAs("a", String.class);
        String nickName = msg.getValueAs("n", String.class);
        // Any dialog still shown is replaced by one for this peer, which uses the "a" avatar and
        // the "n" nickname.
        if (agreeDialog != null && agreeDialog.isAdded()) {
            agreeDialog.dismissAllowingStateLoss();
        }
        agreeDialog = new LKLiveRTCAgreeDialog.Builder()
                .setUserId(msg.peerId)
                .setUserAvatar(avatar)
                .setNickName(nickName)
                .build();
        agreeDialog.show(rtcFragment.getChildFragmentManager(), null);
    }
}
