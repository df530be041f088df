/*
 * Fetches pages of DongtaiInfo from the official-account API and pins or unpins single items,
 * passing each outcome to the attached View. loadDongtaiList turns the response into a non-null
 * list before handing it to showDongtaiList or showListMessage. setTop and cancelTop send the
 * item's topic id and account id, change the item in place and ask the View to redraw it at its
 * position. View calls in the callbacks are guarded by isViewAttached, because responses can
 * arrive after the screen is gone.
 */
package com.daldenia.app.officialaccounts.ui.mvp;

import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.model.BaseDataEntity3;
import com.daldenia.app.officialaccounts.model.BaseDataEntity4Topic;
import com.daldenia.app.officialaccounts.model.DongtaiInfo;
import com.daldenia.app.officialaccounts.model.DongtaiListResponse;

import app.officialaccounts.net.OfficialAccountApi;
import app.officialaccounts.net.OfficialAccountHost;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.log.Logger;

import network.ServiceFactory;

public class LKOfficialAccountDongtaiPresenter extends BSBasePresenterImpl<LKOfficialAccountDongtaiContract.View> implements LKOfficialAccountDongtaiContract.DongtaiListLoader {

    /**
     * Created once in the constructor through ServiceFactory and shared by all three requests.
     */
    private OfficialAccountApi apiService ;
    public LKOfficialAccountDongtaiPresenter() {
        apiService = ServiceFactory.create(OfficialAccountApi.class);
    }

    @Override
    public void loadDongtaiList(String tab, int page) {
        // The page index is sent as its decimal text, so page 3 goes out as "3", alongside the tab
        // and two fixed string arguments.
        apiService.getDongtaiList(OfficialAccountHost.myAggregatesUrl, tab, "10", page + "", "20,22,30").compose(applyTransformer(false))
                .map(new Function<BaseDataEntity3<DongtaiListResponse>,DongtaiListResponse>(){

                    @Override
                    public DongtaiListResponse apply(BaseDataEntity3<DongtaiListResponse> response) throws Exception {
                        // A missing data body is replaced by an empty response so the next map
                        // step never sees null.
                        return response.getData() != null ? response.getData() : new DongtaiListResponse();
                    }
                })
                .map(new Function<DongtaiListResponse,ArrayList<DongtaiInfo>>(){

            @Override
            public ArrayList<DongtaiInfo> apply(DongtaiListResponse response) throws Exception {
                // Likewise a null list becomes an empty list, so a response without data ends in
                // showListMessage with an empty message.
                return response.getList() != null ? response.getList() : new ArrayList<DongtaiInfo>();
            }
        })
                .subscribe(new Consumer<ArrayList<DongtaiInfo>>() {
            @Override
            public void accept(ArrayList<DongtaiInfo> infos) throws Exception {
                // Drops the result when the View has detached, so a late response cannot touch a
                // destroyed screen.
                if (!isViewAttached()) {
                    return;
                }
                if (infos != null && !infos.isEmpty()) {
                    getView().showDongtaiList(infos);
                } else {
                    // An empty page is reported through showListMessage with an empty string, not
                    // through showEmptyView.
                    getView().showListMessage("");
                }
            }

        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (isViewAttached()) {
                    // The throwable's message may be null and is passed through unchanged.
                    getView().showListMessage(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Shared tail of setTop and cancelTop: redraws the item at position only while a View is
     * attached.
     */
    private void refreshLocalList(int position, DongtaiInfo dongtaiInfo) {
        Logger.debug("refreshLocalList");
        if (isViewAttached()) {
            getView().refreshItem(position, dongtaiInfo);
        }
    }

    public void cancelTop(int position, DongtaiInfo dongtaiInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", dongtaiInfo.getContent().getTopic_id());
        params.put("_mp_account_id", dongtaiInfo.getAccount_id());
        apiService.queryTopics(OfficialAccountHost.topicToppingCancelUrl, params).compose(applyTransformer(true)).subscribe(new Consumer<BaseDataEntity4Topic>() {
            @Override
            public void accept(BaseDataEntity4Topic entity) throws Exception {
                if (isViewAttached()) {
                    getView().showToast(entity.getMessage());
                }
                // The item is changed in place even if the View has detached, so any list holding
                // this same object sees is_top 1 and a zero topping time.
                dongtaiInfo.setIs_top(1);
                dongtaiInfo.getContent().setTopping_time(0L);
                refreshLocalList(position, dongtaiInfo);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (isViewAttached()) {
                    getView().showToast(throwable.getMessage());
                }
            }
        });
    }

    public void setTop(int position, DongtaiInfo dongtaiInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", dongtaiInfo.getContent().getTopic_id());
        params.put("_mp_account_id", dongtaiInfo.getAccount_id());
        apiService.getTopicList(OfficialAccountHost.topicToppingUrl, params).compose(applyTransformer(true)).subscribe(new Consumer<BaseDataEntity4Topic>() {
            @Override
            public void accept(BaseDataEntity4Topic entity) throws Exception {
                if (isViewAttached()) {
                    getView().showToast(entity.getMessage());
                }
                // Marks the item with is_top 2 and stamps the topping time in whole seconds:
                // 12,345,678 ms integer-divides to 12,345.
                dongtaiInfo.setIs_top(2);
                dongtaiInfo.getContent().setTopping_time(System.currentTimeMillis() / 1000);
                if (isViewAttached()) {
                    // updateTopItem runs before refreshItem, so the View receives the new top item
                    // before the row at position is redrawn.
                    getView().updateTopItem(dongtaiInfo);
                }
                refreshLocalList(position, dongtaiInfo);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (isViewAttached()) {
                    getView().showToast(throwable.getMessage());
                }
            }
        });
    }
}
