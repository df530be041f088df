/*
 * Contract for editing a promote link. Unlike most contracts here, Presenter extends
 * BSBasePresenter bound to this View; it saves a link with content, loads activities by page
 * number, queries rooms by key and selects an activity type, while the view receives the link and
 * the activity and room lists.
 */
package com.daldenia.app.live.ui.mvp;

import com.quarinex.common.base.BSBasePresenter;
import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.live.ui.module.LiveDecorationInfoList;
import com.daldenia.app.live.ui.module.LivePromoteLink;
import com.daldenia.app.live.ui.module.LiveRoomInfoList;

public interface ILivePromoteLinkContract {

    public interface View extends BSBaseView{

        void setPromoteLink(LivePromoteLink promoteLink);

        void setActivityInfoList(LiveDecorationInfoList activityList);
        void setLiveInfoList(LiveRoomInfoList liveList);

        void hideLoading();

    }

    public interface Presenter extends BSBasePresenter<View>{

        void savePromoteLink(LivePromoteLink promoteLink, String content);

        void loadActivity(int pno);
        void queryRoom(String key);
        void selectActivity(int type);
    }

}
