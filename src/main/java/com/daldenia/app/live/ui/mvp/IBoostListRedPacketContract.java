/*
 * Contract for a red packet screen whose presenter has a single method for opening command links;
 * the view receives room info, configuration, dialogs and messages.
 */
package com.daldenia.app.live.ui.mvp;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.live.ui.module.BoostListConfigModel;
import com.daldenia.app.live.ui.module.LiveRoomInfo;

import app.live.mvp.LiveLifecycleHandler;

public interface IBoostListRedPacketContract {

    interface View extends BSBaseView {
        void setRoomInfo(LiveRoomInfo info);
        void showConfig(BoostListConfigModel config);
        void showDialog(String message, LiveLifecycleHandler liveLifecycleHandler, boolean showOk);
        void showDialogWithTitle(String content, String confirmText, LiveLifecycleHandler liveLifecycleHandler, boolean showOk);
        void showMessage(String message);

    }

    interface RedPacketPresenter{
        void openLink(String cmd);
    }

}
