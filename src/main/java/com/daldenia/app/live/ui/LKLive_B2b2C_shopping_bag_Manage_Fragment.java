/*
 * S2b2c shopping bag fragment that always runs in pre-live mode.
 */
package com.daldenia.app.live.ui;

public class LKLive_B2b2C_shopping_bag_Manage_Fragment extends LKLiveBaseShoppingBagManageFragment {

    @Override
    public boolean isPreLiveMode() {
        return true;
    }
}
