/*
 * Presenter with no behaviour beyond its base class, serving TLROrderAppContract's view.
 */
package com.daldenia.app.mine.mvp;

import com.quarinex.common.base.BSBasePresenterImpl;

public class TlROrderAppPresenter extends BSBasePresenterImpl<TLROrderAppContract.View> implements TLROrderAppContract.Presenter{

}
