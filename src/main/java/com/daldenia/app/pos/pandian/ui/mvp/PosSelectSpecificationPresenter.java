/*
 * Binds the specification-selection contract to the shared base presenter, typed by that
 * contract's View, without adding members.
 */
package com.daldenia.app.pos.pandian.ui.mvp;

import com.quarinex.common.base.BSBasePresenterImpl;

public class PosSelectSpecificationPresenter extends BSBasePresenterImpl<PosSelectSpecificationContract.View> implements PosSelectSpecificationContract.Presenter {
}
