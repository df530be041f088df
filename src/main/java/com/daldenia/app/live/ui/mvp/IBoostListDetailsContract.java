/*
 * Contract for a details screen: the presenter reads a Bundle, fetches and refreshes invite user
 * details, and the view shows room info, tips, a row list, configuration, a title, dialogs and
 * messages.
 */
package com.daldenia.app.live.ui.mvp;

import android.os.Bundle;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.live.ui.module.BoostListConfigModel;
import com.daldenia.app.live.ui.module.InviteUserDetailsModel;

import java.util.List;

import app.live.mvp.LiveLifecycleHandler;

public interface IBoostListDetailsContract {

    interface View extends BSBaseView {
        void setRoomInfo(InviteUserDetailsModel info);
        void showTips(String text);
        void showUserList(List<InviteUserDetailsModel.ViewTypeProvider> list);
        void showConfig(BoostListConfigModel config);
        void setTitle(String title);
        void showDialog(String message, LiveLifecycleHandler liveLifecycleHandler, boolean showOk);
        void showDialogWithTitle(String content, String confirmText, LiveLifecycleHandler liveLifecycleHandler, boolean showOk);
        /**
         * The settings command string comes from the view, so a presenter can query it instead of
         * holding it.
         */
        String getSettingCmd();
        void showMessage(String message);
    }

    interface DetailsPresenter{
        void getInviteUserDetails();
        void setBundle(Bundle bundle);
        void refreshData();

    }

}
