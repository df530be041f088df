/*
 * Registers the S2b2c decoration entry, with the S2b2c room type and bag route. Decoration itself
 * is switched off because isDecorationEnabled returns false.
 */
package com.daldenia.app.live.ui;

import router.Route;

/**
 * 装饰入口弃用了
 */
@Deprecated
@Route(path = "live_S2b2c_S_decoration")
public class LKLive_B2b2C_Decoration_Activity extends LKLiveBaseDecorationActivity {

    @Override
    public String getRoomType() {
        return "S2b2c";
    }

    @Override
    public String getShoppingBagCMD() {
        return "live_S2b2c_S_bag";
    }

    @Override
    public boolean isDecorationEnabled() {
        return false;
    }
}
