/*
 * Declares the rack screen's view, which can show an empty rack state, and its loadEffectiveRacks
 * action keyed by inventory code.
 */
package com.daldenia.app.pos.pandian.ui.mvp;

import com.quarinex.common.base.BSBaseView;

public interface PosEffectiveCommodityRackContract {
    interface View extends BSBaseView {
        void showEmptyRacks();
    }

    interface EffectiveRackActions {
        void loadEffectiveRacks(String inventoryCode);
    }
}
