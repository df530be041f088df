/*
 * Contract for live notices: the presenter, bound to this View, pages notices by token with a
 * refresh flag and updates notice content, and the view shows the list or confirms the sent
 * content.
 */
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

    interface Presenter extends BSBasePresenter<View> {

        void updateNotice(String content ,String token);

        void sendNotice(boolean refresh, int page, String token);
    }

    interface View extends BSBaseView {

        /**
         * refresh is passed alongside the list, not derived from it.
         */
        void showNotices(List<LiveNotice> noticeList,boolean refresh);

        void setSendNoticeContentSuccess(String msgContent);
    }

}
