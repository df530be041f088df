/*
 * Contract for a board details screen: the presenter reads its input from a Bundle, fetches and
 * refreshes invite user details, and the view renders a title, room tips, a list of row providers,
 * dialogs and a no-data text.
 */
package com.daldenia.app.live.ui.mvp;

import android.os.Bundle;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.live.ui.module.InviteUserDetailsModel;

import java.util.List;

import app.live.mvp.LiveLifecycleHandler;

public interface IBoostListBoardDetailsContract {

    interface View extends BSBaseView {

        void setTitle(String title);
        void showRoomTips(String tips);
        void showUserList(List<InviteUserDetailsModel.ViewTypeProvider> list);
        void showDialog(String message, LiveLifecycleHandler liveLifecycleHandler, boolean showOk);
        void showDialogWithTitle(String content, String confirmText, LiveLifecycleHandler liveLifecycleHandler, boolean showOk);
        void setNoDataContent(String text);
    }

    interface BoardDetailsPresenter{
        void getInviteUserDetails();
        void setBundle(Bundle bundle);
        /**
         * Returns the tip text to the caller rather than pushing it to the view.
         */
        String getDeadLineTips();
        void refreshData();
    }

}
