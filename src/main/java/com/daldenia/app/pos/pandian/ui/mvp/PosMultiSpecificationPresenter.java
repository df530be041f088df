/*
 * Implements the multi-specification contract's selection callback on the shared base presenter,
 * which is typed by that contract's View.
 */
package com.daldenia.app.pos.pandian.ui.mvp;

import com.quarinex.common.base.BSBasePresenterImpl;

public class PosMultiSpecificationPresenter extends BSBasePresenterImpl<PosMultiSpecificationContract.View> implements PosMultiSpecificationContract.Presenter {

    @Override
    public void onSpecificationSelected(String specification) {

    }
}
