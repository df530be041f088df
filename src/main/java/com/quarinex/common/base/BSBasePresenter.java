package com.quarinex.common.base;

import com.quarinex.basic.base.mvp.ExBasePresenter;

/**
 * Presenter side of the BS contracts. It adds nothing to ExBasePresenter; it ties the presenter to
 * a BSBaseView so BSBaseActivity/BSBaseFragment can attach it.
 */
public interface BSBasePresenter<V extends BSBaseView> extends ExBasePresenter<V> {
}
