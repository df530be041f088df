/*
 * Contract for a configuration screen: the presenter takes a Bundle, opens command links, submits
 * a parameter map and closes, while the view shows room info, configuration, a title, dialogs and
 * messages. The view also hands the invite request model back through getInviteRequest, so data
 * flows in both directions between the two sides.
 */
package com.daldenia.app.live.ui.mvp;

import android.os.Bundle;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.live.ui.module.BoostListConfigModel;
import com.daldenia.app.live.ui.module.InviteUserDetailsModel;
import com.daldenia.app.live.ui.module.InviteUserDetailsRequestModel;

import java.util.Map;

import app.live.mvp.LiveLifecycleHandler;

public interface IBoostListContract {

    interface View extends BSBaseView{
        void setRoomInfo(InviteUserDetailsModel info);
        void showConfig(BoostListConfigModel config);
        void setTitle(String title);
        void showDialog(String message, LiveLifecycleHandler liveLifecycleHandler, boolean showOk);
        void showDialogWithTitle(String content, String confirmText, LiveLifecycleHandler liveLifecycleHandler, boolean showOk);
        void showMessage(String message);
        void showEmpty();
        void hideLoading();
        void showConfigDetails(BoostListConfigModel config);
        InviteUserDetailsRequestModel getInviteRequest();
    }

    interface BoostListPresenter{
        void openLink(String cmd);
        void setBundle(Bundle bundle);
        /**
         * Keys and values are untyped; the contract itself names no required entries.
         */
        void submitParams(Map<String,Object> paramsMap);
        void close();
    }

}
