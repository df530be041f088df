/*
 * Implements the task user selection contract's callback on the shared base presenter, which is
 * typed by that contract's View.
 */
package com.daldenia.app.pos.pandian.ui.mvp;

import com.quarinex.common.base.BSBasePresenterImpl;

public class PosTaskSelectUserPresenter extends BSBasePresenterImpl<PosTaskSelectUserContract.View> implements PosTaskSelectUserContract.Presenter {

    @Override
    public void onSpecificationSelected(String specification) {

    }
}
