/*
 * Implements the profit-loss contract's selection callback on the shared base presenter, which is
 * typed by that contract's View.
 */
package com.daldenia.app.pos.pandian.ui.mvp;

import com.quarinex.common.base.BSBasePresenterImpl;

public class PosProfitLossPresenter extends BSBasePresenterImpl<PosProfitLossContract.View> implements PosProfitLossContract.Presenter {

    @Override
    public void onSpecificationSelected(String specification) {

    }
}
