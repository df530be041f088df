/*
 * Adds nothing to BSBasePresenterImpl; it only binds it to PosAddOtherBatchContract.View.
 */
package com.daldenia.app.pos.pandian.ui.mvp;

import com.quarinex.common.base.BSBasePresenterImpl;

public class PosAddOtherBatchPresenter extends BSBasePresenterImpl<PosAddOtherBatchContract.View>
        implements PosAddOtherBatchContract.AddOtherBatchPresenter {
}
