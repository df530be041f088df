/*
 * Declares a presenter and view pair with no members of their own. The view carries only what the
 * base view defines.
 */
package com.daldenia.app.pos.pandian.ui.mvp;

import com.quarinex.common.base.BSBaseView;

public interface PosSelectSpecificationContract {

    interface Presenter {
    }

    interface View extends BSBaseView {
    }
}
