/*
 * Runs keyword searches through querySpuInfoList one page at a time and feeds the results into the
 * inherited recycler refresh flow. search stores the keyword and refreshes, and both page requests
 * reach loadSpuList, which sends that keyword with the base class's current page. Each response is
 * unwrapped, the items or the error go to the caller's DataCallback, and the view's state layout
 * switches between content, empty and error.
 */
package com.quarinex.decoration.marketing.presenter;

import android.annotation.SuppressLint;

import app.callback.DataCallback;
import app.live.api.LiveDecorationApi;
import liveconfig.LiveUrls;
import network.ServiceFactory;
import com.quarinex.basic.network.exception.KResultException;
import com.quarinex.common.base.refresh.BaseRecyclerRefreshPresenter;
import com.quarinex.common.model.BApiDataEntity;
import com.quarinex.decoration.live.model.QuerySpuInfoListModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketingSearchPresenter extends BaseRecyclerRefreshPresenter<MarketingSearchContract.View, QuerySpuInfoListModel.ListBean> implements MarketingSearchContract.SearchDataSource {

    private List<QuerySpuInfoListModel.ListBean> spuList = new ArrayList<>();

    private LiveDecorationApi searchApi;

    private String key;

    public MarketingSearchPresenter() {
        searchApi = ServiceFactory.create(LiveDecorationApi.class);
    }

    /**
     * The key is stored before onRefresh, so any page request the refresh starts reads the new
     * term through getKey.
     */
    public void search(String key) {
        this.key = key;
        onRefresh();
    }

    public String getKey() {
        return key;
    }

    /**
     * Pages hold 10 items, and the page number is read from getCurrentPage when the request is
     * built, so whatever page the base class holds at that moment is the one sent.
     */
    @Override
    @SuppressLint("CheckResult")
    public void loadSpuList(final DataCallback<QuerySpuInfoListModel.ListBean> callback, String key) {
        Map<String, Object> params = new HashMap<>();
            params.put("keyWords",key);

            //匹配记录的分页
            params.put("pageNo",getCurrentPage());
            params.put("pageSize", 10);


        searchApi.querySpuInfoList(LiveUrls.QUERY_SPU_INFO_LIST_URL,params).compose(this.bindToLifecycle()).filter(new Predicate<BApiDataEntity<QuerySpuInfoListModel>>() {
            @Override
            public boolean test(BApiDataEntity<QuerySpuInfoListModel> entity) throws Exception {
                // Throwing here rather than returning false turns a failed envelope or missing
                // data into an RxJava error, so the error consumer gets the server code and
                // message; the filter never drops an item.
                if (!entity.isSuccessful() || entity.getData() == null) {
                    throw new KResultException(entity.getCode(), entity.getMessage());
                }
                return true;
            }
        }).map(new Function<BApiDataEntity<QuerySpuInfoListModel>, QuerySpuInfoListModel>() {
            @Override
            public QuerySpuInfoListModel apply(BApiDataEntity<QuerySpuInfoListModel> entity) throws Exception {
                return entity.getData();
            }
        }).subscribe(new Consumer<QuerySpuInfoListModel>() {
            @Override
            public void accept(QuerySpuInfoListModel data) throws Exception {
                // A null list becomes an empty one, so the callback and the item count check below
                // never see null.
                if (data.getList() == null) {
                    data.setList(new ArrayList<QuerySpuInfoListModel.ListBean>());
                }
                getView().getDataSuccess();
                callback.onSuccess(data.getList());
                // This runs after callback.onSuccess, so the count reflects what the callback did
                // with this page; zero items shows the empty message.
                if (getView().getRecyclerAdapter().getItemCount() == 0) {
                    getView().getStateLayout().showEmpty("商品库空空如也，快去商品库中添加商品吧");
                } else {
                    getView().getStateLayout().showContent();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (isViewAttached()) {
                    getView().hideLoadingProgress();
                    callback.onFail(e.getMessage());
                    // Only a failing first page switches the layout to the error state and calls
                    // getDataFailed; a failed later page is reported only through the callback.
                    if (getCurrentPage() == 1) {
                        getView().getStateLayout().showError();
                        getView().getDataFailed();
                    }
                }
            }
        });

    }
    public void setKey(String key) {
        this.key = key;
    }
    /**
     * Both page requests share one path; which page is fetched depends only on getCurrentPage
     * inside loadSpuList.
     */
    @Override
    public void requestNextPage(final DataCallback<QuerySpuInfoListModel.ListBean> callback) {
        loadSpuList(callback, getKey());

    }

    @Override
    public void requestFirstPage(final DataCallback<QuerySpuInfoListModel.ListBean> callback
    ) {
        loadSpuList(callback,getKey());

    }

}
