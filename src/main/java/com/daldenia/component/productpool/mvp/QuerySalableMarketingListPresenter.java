/*
 * Searches marketing items by keyword, one page at a time, and hands the list or an error message
 * to the view. loadData pulls the keywords from the view, keeps them in the key field, and
 * subscribes to queryMarketingList. queryMarketingList builds the request stream: it normalises
 * the keyword, calls the service, turns failed replies into KResultException and copies the data
 * into a new list. Only showList and showError of the view are called here.
 */
package com.daldenia.component.productpool.mvp;

import android.os.Bundle;
import android.text.TextUtils;

import com.quarinex.basic.network.exception.KResultException;
import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.model.BaseDataEntity6;
import com.daldenia.component.productpool.model.SalableMarketingListItem;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import network.ServiceFactory;
import app.retailer.url.RetailerApiUrls;
import api.ApiService;

public class QuerySalableMarketingListPresenter extends BSBasePresenterImpl<QuerySalableMarketingListContract.View> implements QuerySalableMarketingListContract.Presenter {

    private String key;
    private ApiService apiService = ServiceFactory.create(ApiService.class);

    @Override
    public void loadData(int page) {
        // The keywords are read from the view on every call, so the page always uses the current
        // search text and overwrites any value given to setKey.
        key = getView().getKeyWords();
        queryMarketingList(key, page).subscribe(new Consumer<List<SalableMarketingListItem>>() {
            @Override
            public void accept(List<SalableMarketingListItem> salableMarketingListItems) throws Exception {
                getView().showList(salableMarketingListItems);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Both network errors and the KResultException raised in queryMarketingList arrive
                // here, shown by their message.
                getView().showError(throwable.getMessage());
            }
        });
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Makes no view calls itself, so it can also be subscribed to directly with any key and page;
     * nothing runs until something subscribes.
     */
    public Observable<List<SalableMarketingListItem>> queryMarketingList(String key,int page) {
        // A null or empty key becomes "", so the service never receives null as the keyword.
        return Observable.just(TextUtils.isEmpty(key) ? "" : key)
                .flatMap(keyTmp -> apiService.getMarketingList(RetailerApiUrls.marketingListUrl, page,"20",keyTmp))
                .compose(applySchedulers())
                .filter(input -> {
                    // The filter never drops a reply. A failed reply or missing data throws
                    // instead, ending the stream with a KResultException carrying the server code
                    // and message.
                    if (input.isSuccessful() && input.getData() != null) {
                        return true;
                    } else {
                        throw new KResultException(input.getCode(), input.getMessage());
                    }
                })
                .map(new Function<BaseDataEntity6<List<SalableMarketingListItem>>, List<SalableMarketingListItem>>() {
                    @Override
                    public List<SalableMarketingListItem> apply(BaseDataEntity6<List<SalableMarketingListItem>> response) throws Exception {
                        // By this point the filter has already rejected replies without data, so
                        // this branch only throws when that check did not.
                        if (response.getData() == null) {
                            throw new KResultException(response.getCode(), response.getMessage());
                        } else {
                            return response.getData();
                        }
                    }
                })
                .map(new Function<List<SalableMarketingListItem>, List<SalableMarketingListItem>>() {
                    @Override
                    public List<SalableMarketingListItem> apply(List<SalableMarketingListItem> list) throws Exception {
                        // The view receives a new ArrayList holding the same items, not the list
                        // object from the reply, so adding or removing items there leaves the
                        // reply untouched.
                        List<SalableMarketingListItem> fixedList = new ArrayList<>();
                        fixedList.addAll(list);
                        return fixedList;
                    }
                });
    }

    public void setBundle(Bundle bundle) {
    }

}
