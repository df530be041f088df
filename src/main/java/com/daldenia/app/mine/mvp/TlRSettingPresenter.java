/*
 * Presenter with no behaviour beyond its base class, implementing TLRSettingContract.
 */
package com.daldenia.app.mine.mvp;

import com.quarinex.common.base.BSBasePresenterImpl;

public class TlRSettingPresenter extends BSBasePresenterImpl<TLRSettingContract.View> implements TLRSettingContract.Presenter{

}
