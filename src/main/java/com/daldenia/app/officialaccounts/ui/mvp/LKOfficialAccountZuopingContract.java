/*
 * Contract for a paged DongtaiInfo list: the presenter loads one page for a user id, and the view
 * shows the items or a message.
 */
package com.daldenia.app.officialaccounts.ui.mvp;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.officialaccounts.model.DongtaiInfo;

import java.util.ArrayList;

public interface LKOfficialAccountZuopingContract {
    interface ZuopingPresenter{
        void loadList(String userid, int pageIndex);
    }
    interface View extends BSBaseView {
        void showList(ArrayList<DongtaiInfo> list);
        void showMessage(String message);
    }
}
