/*
 * Fetches one page of DongtaiInfo items for a user and hands it to the attached view. The request
 * unwraps the data envelope, takes its list and shows it. An empty page or an error goes to
 * showMessage instead.
 */
package com.daldenia.app.officialaccounts.ui.mvp;

import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.model.BaseDataEntity3;
import com.daldenia.app.officialaccounts.model.DongtaiInfo;
import com.daldenia.app.officialaccounts.model.DongtaiListResponse;

import app.officialaccounts.net.OfficialAccountApi;
import app.officialaccounts.net.OfficialAccountHost;
import network.ServiceFactory;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;

public class LKOfficialAccountZuopingPresenter extends BSBasePresenterImpl<LKOfficialAccountZuopingContract.View> implements LKOfficialAccountZuopingContract.ZuopingPresenter{
    private OfficialAccountApi api= ServiceFactory.create(OfficialAccountApi.class);
    @Override
    public void loadList(String userid, int pageIndex) {
        // Page size and index are sent as strings, so pageIndex 3 becomes "3". The page size is
        // fixed at "10", and the last argument is always "22,30".
        api.getDongtaiList(OfficialAccountHost.myAggregatesUrl, userid, "10",pageIndex+"","22,30")
                .compose(requestTransformer(false))
                .map(new Function<BaseDataEntity3<DongtaiListResponse>, DongtaiListResponse>() {
                    @Override
                    public DongtaiListResponse apply(BaseDataEntity3<DongtaiListResponse> raw) throws Exception {
                        return raw.getData();
                    }
                }).map(new Function<DongtaiListResponse, ArrayList<DongtaiInfo>>() {
            @Override
            public ArrayList<DongtaiInfo> apply(DongtaiListResponse dongtaiListResponse) throws Exception {
                return dongtaiListResponse.getList();
            }
        }).subscribe(new Consumer<ArrayList<DongtaiInfo>>() {
            @Override
            public void accept(ArrayList<DongtaiInfo> dongtaiInfos) throws Exception {
                // The callback runs after the request completes, so the view is checked first. A
                // null or empty list yields showMessage("") rather than showList.
                if (isViewAttached()){
                    if (dongtaiInfos!=null&&!dongtaiInfos.isEmpty()){

                        getView().showList(dongtaiInfos);
                    }else {
                        getView().showMessage("");
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors pass the throwable's message, which can be null.
                if (isViewAttached()) getView().showMessage(throwable.getMessage());
            }
        });
    }
}
