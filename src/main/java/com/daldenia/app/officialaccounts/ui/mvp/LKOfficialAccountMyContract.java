/*
 * Declares the MVP pair for the official-account profile screen: the presenter fetches publish
 * info and the account list, and the View shows the big-V text, accounts, the selected account,
 * errors and whether a refresh is needed.
 */
package com.daldenia.app.officialaccounts.ui.mvp;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.officialaccounts.model.PersonInfo;

import java.util.List;

public interface LKOfficialAccountMyContract {

    interface View extends BSBaseView {

        void showBigV(String bigV);

        void setNeedRefresh(boolean needRefresh);

        void showError(String msg);

        void showAccountList(List<PersonInfo> infos);

        void showSelectedAccount(PersonInfo person);

        /**
         * 是否有多个账号可用
         */
        void setMultipleAccounts(boolean multiAccounts);

        void showInfo(String info);
    }

    interface MyPresenterActions {

        void getInfo();

        void checkAccounts();

        void getPersonInfo();
    }

}
