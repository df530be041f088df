/*
 * Empty contract: the view only extends BSBaseView, and the presenter declares nothing.
 */
package com.daldenia.app.pos.pandian.ui.mvp;

import com.quarinex.common.base.BSBaseView;

public interface PosAddOtherBatchContract {

    interface View extends BSBaseView {
    }

    interface AddOtherBatchPresenter {
    }
}
