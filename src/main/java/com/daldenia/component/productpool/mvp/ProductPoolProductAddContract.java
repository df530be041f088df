/*
 * Empty presenter and view contract for the product-add screen; View adds nothing to the base
 * view.
 */
package com.daldenia.component.productpool.mvp;

import com.quarinex.common.base.BSBaseView;

public interface ProductPoolProductAddContract {

    interface Presenter {
    }

    interface View extends BSBaseView {
    }
}
