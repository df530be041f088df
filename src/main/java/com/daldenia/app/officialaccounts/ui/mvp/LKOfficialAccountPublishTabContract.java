/*
 * Pairs a view that shows a title and a tab list with a presenter that fetches its info and
 * handles a chosen tab.
 */
package com.daldenia.app.officialaccounts.ui.mvp;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.officialaccounts.model.PublishTabInfo;

import java.util.ArrayList;

public interface LKOfficialAccountPublishTabContract {

    interface View extends BSBaseView {

        void showTitle(String title);

        void showTabs(ArrayList<PublishTabInfo> tabProvider);
    }

    interface TabPresenter {

        void getInfo();

        void selectTab(PublishTabInfo info);
    }
}
