/*
 * Defines the MKT list contract: the presenter loads pages, and the view supplies the keyword and
 * receives list items, type filter items, or an error message for each.
 */
package com.daldenia.component.productpool.mvp;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.component.productpool.model.MKTListModel;
import com.daldenia.component.productpool.model.MKTTypeListModel;

import java.util.List;

public interface ProductPoolMKTContract {

    interface Presenter {
        void loadList(int page);
    }

    interface View extends BSBaseView {
        void showMKTList(List<MKTListModel.ListBean> members);

        void showError(String message);
        String getKeyWords();
        void showMKTTypeError(String message);
        void showMKTTypes(List<MKTTypeListModel.ListBean> members);
    }
}
