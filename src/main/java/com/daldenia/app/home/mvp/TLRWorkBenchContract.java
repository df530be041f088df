/*
 * MVP contract for the work bench: the presenter loads data and pushes a header order and a mixed
 * list of home sections to the view.
 */
package com.daldenia.app.home.mvp;

import com.quarinex.common.base.BSBasePresenter;
import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.home.model.TLRValetOrder;

import java.util.List;

public interface TLRWorkBenchContract {

    interface View extends BSBaseView {

        /**
         * Receives null when the order request fails or returns an unsuccessful response.
         */
        void setWorkBenchHeadData(TLRValetOrder order);

        void setWorkBenchHomeData(List<Object> data);

    }

    interface Presenter extends BSBasePresenter<TLRWorkBenchContract.View> {

        void loadData();
    }
}
