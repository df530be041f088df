/*
 * Registers the assistant chat room management entry for S2b2c. The activity uses no presenter and
 * hosts a new S2b2c chat room fragment, and its chat room key is S2b2c.
 */
package com.daldenia.app.live.ui;

import androidx.fragment.app.Fragment;

import com.quarinex.basic.base.mvp.ExBasePresenter;

import router.Route;

/**
 * 直播小助手=> 直播间管理入口
 */
@Route(path = "live_S2b2c_S_chatroom")
public class LKLive_B2b2C_ChatRoom_Activity extends LKLiveWorkbenchBaseChatRoomActivity {

    @Override
    public ExBasePresenter createPresenter() {
        return null;
    }

    @Override
    public Fragment createFragment(String token) {
        return new LKLive_B2b2C_ChatRoomFragment();
    }

    @Override
    public String getChatRoomKey() {
        return "S2b2c";
    }
}
