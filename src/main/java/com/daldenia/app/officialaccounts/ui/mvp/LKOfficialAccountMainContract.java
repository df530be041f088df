/*
 * Declares the MVP pair for choosing which official account to act as: the presenter loads and
 * selects PersonInfo accounts, and the View also receives PersonSelectCallback results.
 */
package com.daldenia.app.officialaccounts.ui.mvp;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.officialaccounts.model.PersonInfo;

import java.util.List;

import app.officialaccounts.PersonSelectCallback;

public interface LKOfficialAccountMainContract {

    interface MainPresenterActions {
        List<PersonInfo> getAccountList();
        void loadAccountList();
        void selectAccount(PersonInfo person);
    }

    interface View extends BSBaseView, PersonSelectCallback {

    }
}
