/*
 * Pairs a view interface and an actions interface for the common product screen.
 */
package com.daldenia.app.pos.pandian.ui.mvp;

import com.quarinex.common.base.BSBaseView;

public interface PosCommonProductContract {
    interface View extends BSBaseView {
    }

    interface CommonProductActions {
    }
}
