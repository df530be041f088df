/*
 * Presenter for the choose-video screen, extending the base presenter typed to that contract's
 * View and implementing its Presenter.
 */
package com.daldenia.app.officialaccounts.ui.mvp;

import com.quarinex.common.base.BSBasePresenterImpl;

public class LKOfficialAccountPublishChooseVideoPresenter extends BSBasePresenterImpl<LKOfficialAccountPublishChooseVideoContract.View> implements LKOfficialAccountPublishChooseVideoContract.Presenter {

    @Override
    public void selectVideo(String filePath) {

    }

}
