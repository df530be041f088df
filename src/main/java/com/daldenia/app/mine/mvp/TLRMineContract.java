/*
 * Pairs a view and presenter: the presenter loads the screen's item list and performs logout, and
 * each answers through the matching view callback.
 */
package com.daldenia.app.mine.mvp;

import com.quarinex.common.base.BSBasePresenter;
import com.quarinex.common.base.BSBaseView;

import java.util.List;

public interface TLRMineContract {

    interface View extends BSBaseView {

        void setMineConfig(List<Object> models);

        void onLogoutResult();

    }

    interface Presenter extends BSBasePresenter<View> {

        void loadMineConfig();

        void logout();
    }

}
