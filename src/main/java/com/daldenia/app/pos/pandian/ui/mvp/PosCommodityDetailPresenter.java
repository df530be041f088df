/*
 * Presenter for the commodity detail screen, built on BSBasePresenterImpl and implementing
 * loadCommodityDetail, which takes a plan number.
 */
package com.daldenia.app.pos.pandian.ui.mvp;

import com.quarinex.common.base.BSBasePresenterImpl;

public class PosCommodityDetailPresenter extends BSBasePresenterImpl<PosCommodityDetailContract.View> implements PosCommodityDetailContract.CommodityDetailActions {
    @Override
    public void loadCommodityDetail(String planNumber) {
    }
}
