/*
 * Base contract shared by the live screens: LiveIMPresenter sends a text message with an integer
 * type, and View receives room join, message, counter, user list, follow and dialog callbacks. The
 * chat room, main live, shopping bag and workbench contracts extend both parts, so a change here
 * reaches all four.
 */
package com.daldenia.app.live.ui.mvp;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.live.im.message.ILiveMessage;
import com.daldenia.app.live.ui.module.LiveRoomInfo;

import java.util.List;

import app.live.mvp.LiveLifecycleHandler;

public interface ILiveIMContract {

    interface LiveIMPresenter {
        void sendMessage(String text,int type);
    }

    interface View extends BSBaseView {

        void onRoomJoin(long time, String token , LiveRoomInfo roomInfo);

        void showMessage(ILiveMessage iLiveMessage);

        /**
         * Counts are passed as strings rather than numbers.
         */
        void setOnlineNum(String onlineNum);

        void showOnlineUsers(List<Integer> oids);

        void setWatchNum(String watchNum);

        void setWatchUserNum(String watchUserNum);

        void setZanNum(String zanNum);

        void showWatchers(List<Integer> oids);

        void setFollowNum(String followNum);

        void showFollowTips(String nick);

        void clearMessages();

        void showDialog(String message, LiveLifecycleHandler liveLifecycleHandler, boolean showOk);

        void showDialogWithTitle(String content,String confirmText, LiveLifecycleHandler liveLifecycleHandler, boolean showOk);
    }
}
