/*
 * Implements the storage rack contract's selection callback on the shared base presenter, which is
 * typed by that contract's View.
 */
package com.daldenia.app.pos.pandian.ui.mvp;

import com.quarinex.common.base.BSBasePresenterImpl;

public class PosStorageRackPresenter extends BSBasePresenterImpl<PosStorageRackContract.View> implements PosStorageRackContract.Presenter {

    @Override
    public void onSpecificationSelected(String specification) {

    }
}
