/*
 * Chat room fragment for the workbench, with room type S2b2c.
 */
package com.daldenia.app.live.ui;

public class LKLive_B2b2C_ChatRoomFragment extends LKLiveWorkbenchBaseChatRoomFragment {
    @Override
    public String getRoomType() {
        return "S2b2c";
    }
}
