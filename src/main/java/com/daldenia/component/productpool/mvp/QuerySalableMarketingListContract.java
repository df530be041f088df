/*
 * Contract for a paged marketing-list search: the presenter loads a page, and the view supplies
 * the keywords and receives the list, a success or failure signal, or an error message.
 */
package com.daldenia.component.productpool.mvp;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.component.productpool.model.SalableMarketingListItem;

import java.util.List;

public interface QuerySalableMarketingListContract {

    interface Presenter {

        void loadData(int page);
    }

    interface View extends BSBaseView{

        String getKeyWords();

        void showList(List<SalableMarketingListItem> list);

        void getDataSuccess();

        void getDataFailed();

        void showError(String message);
    }
}
