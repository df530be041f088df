/*
 * Static hook that takes a goods action listener and a goods list and performs no action.
 */
package app.live4;

import com.daldenia.app.live.ui.dialog.LiveRoomGoodsDialog;

import java.util.List;

public final class LiveGoodsHelper {
    public static void dispatchGoods(LiveRoomGoodsDialog.GoodsActionListener listener, List goodsList) {
    }
}
