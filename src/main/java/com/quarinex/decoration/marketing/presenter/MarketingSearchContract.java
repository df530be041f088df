/*
 * Declares the view callbacks and the keyword-based product list source for the marketing search
 * screen; the search presenter implements the source and drives the view.
 */
package com.quarinex.decoration.marketing.presenter;

import app.callback.DataCallback;
import com.quarinex.common.base.refresh.BaseRecyclerRefreshContact;
import com.quarinex.decoration.live.model.QuerySpuInfoListModel;

public interface MarketingSearchContract {

    public interface View extends BaseRecyclerRefreshContact.View{
            void getDataSuccess();
    void getDataFailed();
    }

    public interface SearchDataSource {

        // 加载商品列表
        void loadSpuList(DataCallback<QuerySpuInfoListModel.ListBean> callback, String key);



    }



}
