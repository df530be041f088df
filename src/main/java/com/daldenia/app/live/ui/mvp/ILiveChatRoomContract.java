/*
 * Contract for a live chat room built on the shared IM contract: the view adds role, room,
 * statistics and status updates plus an offline message fetch, and the presenter adds muting a
 * member, opening links and handling messages.
 */
package com.daldenia.app.live.ui.mvp;

import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.module.LiveRoomStatisticsInfo;

public interface ILiveChatRoomContract {

    interface View extends ILiveIMContract.View {

        void setRoleInfo(int role);

        void setRoomInfo(LiveRoomInfo liveRoomInfo);

        void setRoomStatisticsInfo(LiveRoomStatisticsInfo liveRoomStatisticsInfo);

        void updateStatus(boolean success, String msg);

        void getOfflineMessage();
    }

    /**
     * Extends LiveIMPresenter, so sendMessage(text, type) is required alongside forbidUser.
     */
    interface ChatRoomPresenter extends ILiveIMContract.LiveIMPresenter {
        void forbidUser(String activityId, String account);

        void openLink(String cmd);

        void handleMessage(String content);
    }
}
