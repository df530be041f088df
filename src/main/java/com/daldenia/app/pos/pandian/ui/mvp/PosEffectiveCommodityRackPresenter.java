/*
 * Presenter for the effective rack screen, built on BSBasePresenterImpl and implementing
 * loadEffectiveRacks, which takes an inventory code.
 */
package com.daldenia.app.pos.pandian.ui.mvp;

import com.quarinex.common.base.BSBasePresenterImpl;

public class PosEffectiveCommodityRackPresenter extends BSBasePresenterImpl<PosEffectiveCommodityRackContract.View> implements PosEffectiveCommodityRackContract.EffectiveRackActions {
    @Override
    public void loadEffectiveRacks(String inventoryCode) {
    }
}
