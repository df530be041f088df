/*
 * Contract between an entry screen and its presenter: the presenter takes a Bundle and opens
 * command links, while the view shows a list of invite user details, dialogs, and empty, content
 * or loading states.
 */
package com.daldenia.app.live.ui.mvp;

import android.os.Bundle;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.live.ui.module.InviteUserDetailsModel;

import java.util.List;

import app.live.mvp.LiveLifecycleHandler;

public interface IBoostLisEntryContract {

    interface View extends BSBaseView {

        void setRoomInfo(List<InviteUserDetailsModel> info);

        void showDialog(String message, LiveLifecycleHandler liveLifecycleHandler, boolean showOk);

        void showDialogWithTitle(String content, String confirmText, LiveLifecycleHandler liveLifecycleHandler, boolean showOk);

        void showEmpty();
        void showContent();
        void hideLoading();
    }

    interface EntryPresenter{
        void openLink(String cmd);
        void setBundle(Bundle bundle);
    }
}
