/*
 * Declares what the commodity detail screen shows: a detail bean with an int, an item count and a
 * loading state. It also declares the load action, which takes a plan number.
 */
package com.daldenia.app.pos.pandian.ui.mvp;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.pos.pandian.model.PosProductDetailBean;

public interface PosCommodityDetailContract {
    interface View extends BSBaseView {
        void showCommodityDetail(PosProductDetailBean detailBean,int i);

        void showItemCount(int count);

        void showLoading();
    }

    interface CommodityDetailActions {
        void loadCommodityDetail(String planNumber);
    }
}
