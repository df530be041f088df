/*
 * Registers the S2b2c shopping bag management screen. Each bag fragment comes from the base
 * factory, built as the S2b2c bag fragment class.
 */
package com.daldenia.app.live.ui;

import androidx.fragment.app.Fragment;

import com.daldenia.app.live.ui.module.LiveRoomGoodsNew;

import router.Route;

/**
 * 购物袋管理
 */
@Route(path = "live_S2b2c_S_bag")
public class LKLive_B2b2C_shopping_bag_Manage_Activity extends LKLiveBaseShoppingBagManageActivity {
    @Override
    public Fragment createBagFragment(LiveRoomGoodsNew goods, int activitySubType) {
        // Passes the base activity's token and activityId along with the goods and sub type, so
        // every bag fragment belongs to the same live activity.
        return LKLiveBaseShoppingBagManageFragment.newInstance(goods, activitySubType, token, activityId, LKLive_B2b2C_shopping_bag_Manage_Fragment.class);
    }

}
