/*
 * Contract in which the presenter loads an invite code and the view shows its URL and description.
 */
package com.daldenia.app.live.ui.mvp;

import com.quarinex.common.base.BSBaseView;

public interface LKLiveRTCJoinRoomInviteCodeContract {

    public interface  InviteCodePresenter{

        public void loadInviteCode();
    }

    public interface View extends BSBaseView{

        public void showInviteCode(String url, String desc);
    }

}
