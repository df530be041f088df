/*
 * Contract for an image decoration screen: the view reports whether a theme is enabled, shows
 * theme config, holds the grouped goods and returns its goods list, while the presenter only opens
 * command links.
 */
package com.daldenia.app.live.ui.mvp;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.live.ui.module.LiveImageDecorationThemeCmsConfig;
import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.app.live.ui.module.LiveRoomGoodsNew;

import java.util.List;

public interface ILiveImageDecorationContract {


    interface View extends BSBaseView {
        boolean isThemeEnabled();
        void showThemeConfig(LiveImageDecorationThemeCmsConfig config);
        void setLiveRoomGoodsNew(LiveRoomGoodsNew liveRoomGoodsNew);
        List<LiveRoomGoods> getGoods();
        void showSuccess();
    }

    interface ImageDecorationPresenter{
       void openLink(String cmd);
    }
}
