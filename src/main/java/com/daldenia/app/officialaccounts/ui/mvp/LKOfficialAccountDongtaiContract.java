/*
 * Declares the MVP pair for a paged feed of DongtaiInfo items: View receives list results, empty
 * or error text and per-item updates, while DongtaiListLoader requests one page of a tab.
 */
package com.daldenia.app.officialaccounts.ui.mvp;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.officialaccounts.model.DongtaiInfo;

import java.util.ArrayList;

public interface LKOfficialAccountDongtaiContract {
    interface View extends BSBaseView {

        void showListMessage(String msg);

        void showDongtaiList( ArrayList<DongtaiInfo> infos);

        void showEmptyView();

        void updateTopItem(DongtaiInfo dongtaiInfo);

        void refreshItem(int position, DongtaiInfo info);
    }

    interface DongtaiListLoader {
        void loadDongtaiList(String tab, int page);
    }
}
