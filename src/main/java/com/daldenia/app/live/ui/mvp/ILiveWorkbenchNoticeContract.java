package com.daldenia.app.live.ui.mvp;

import com.quarinex.common.base.BSBasePresenter;
import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.live.ui.module.LiveNotice;

import java.util.List;

/**
 *
 * 直播公告
 */

public interface ILiveWorkbenchNoticeContract {

    /**
     * Extends BSBasePresenter<View>, which ties this presenter to the View below.
     */
    interface Presenter extends BSBasePresenter<View> {

        void updateNotice(String id ,String content);

        void sendNotice(boolean isFirst, int roomNum, String content);
    }

    interface View extends BSBaseView {

        /**
         * hasNotice is passed alongside the list, not derived from it.
         */
        void showNotices(List<LiveNotice> noticeList,boolean hasNotice);

        void setSendNoticeContentSuccess(String msgContent);
    }

}
