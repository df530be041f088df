/*
 * Pairs a presenter that receives a selected specification string with a view that can be asked to
 * refresh itself.
 */
package com.daldenia.app.pos.pandian.ui.mvp;

import com.quarinex.common.base.BSBaseView;

public interface PosMultiSpecificationContract {

    interface Presenter {
        void onSpecificationSelected(String specification);
    }

    interface View extends BSBaseView {

        void refreshView();
    }
}
