/*
 * Binds the common product view contract to the shared BSBasePresenterImpl base class.
 */
package com.daldenia.app.pos.pandian.ui.mvp;

import com.quarinex.common.base.BSBasePresenterImpl;

public class PosCommonProductPresenter extends BSBasePresenterImpl<PosCommonProductContract.View> implements PosCommonProductContract.CommonProductActions {
}
