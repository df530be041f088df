/*
 * Contract between the splash screen and its presenter. The view exposes the ad image, the skip
 * controls and three navigation exits. The presenter receives load, skip and ad-tap events.
 */
package com.daldenia.app.splash.mvp;

import android.widget.ImageView;

import com.quarinex.common.base.BSBaseView;

public interface SplashContract {
    public interface View extends BSBaseView {
        ImageView getAdImage();

        boolean isEnableAd();

        boolean isShowGuide();

        void setSkipText(int second);

        void setSkipVisibility(int visibility);

        void openHomeOrLogin();

        void openGuide();

        void openRoute(String route);
    }

    public interface Presenter {
        void loadData();

        void getAdData();

        void skip();

        void onAdClicked();
    }

}
