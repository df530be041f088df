/*
 * Minimal contract: the view receives room info and the presenter only opens command links.
 */
package com.daldenia.app.live.ui.mvp;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.live.ui.module.LiveRoomInfo;

public interface ILiveRoomInfoContract {

    public interface RoomInfoPresenter {
        void openLink(String cmd);
    }

    public interface View extends BSBaseView {

        void setRoomInfo(LiveRoomInfo liveRoomInfo);
    }

}
