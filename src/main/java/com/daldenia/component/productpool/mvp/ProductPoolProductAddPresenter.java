/*
 * Presenter for the product-add contract, with no behavior beyond its base class.
 */
package com.daldenia.component.productpool.mvp;

import com.quarinex.common.base.BSBasePresenterImpl;

public class ProductPoolProductAddPresenter extends BSBasePresenterImpl<ProductPoolProductAddContract.View> implements ProductPoolProductAddContract.Presenter {
}
