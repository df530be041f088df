/*
 * Pages through boost records for a refreshable list. requestFirstPage resets the page to 1 and
 * requestNextPage keeps the current page; both then run loadRecords. loadRecords requests 20
 * records for that page and passes the list, or an empty one, to the callback. This class never
 * advances the page number itself.
 */
package com.daldenia.app.live.ui.mvp;

import android.annotation.SuppressLint;

import app.callback.DataCallback;
import urls.ApiUrls;
import network.ServiceFactory;
import app.live3.LiveApiService;
import retry.RetryWithDelay;

import com.quarinex.common.base.refresh.BaseRecyclerRefreshPresenter;
import com.quarinex.common.net.bean.AppBean4Invite;
import com.daldenia.app.live.ui.module.LiveBoostRecord;
import com.daldenia.app.live.ui.module.LiveBoostRecordList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LiveBoostRecordPresenter extends BaseRecyclerRefreshPresenter<LiveBoostRecordContract.View, LiveBoostRecord> {

    private String scene;
    private LiveApiService api;

    public LiveBoostRecordPresenter(String scene) {
        this.scene = scene;
        this.api = ServiceFactory.create(LiveApiService.class);
    }

    @Override
    public boolean isEnableLoadMore() {
        // Load-more is always enabled, whatever the size of the last page.
        return true;
    }

    // Builds placeholder records; they are not handed to the callback.
    private void fillSampleRecords(DataCallback<LiveBoostRecord> callback) {
        for (int i = 0; i < 10; i++) {
            LiveBoostRecord record = new LiveBoostRecord();
            record.setAct_title("张三带货专场直播名称最长…" + i);
            record.setWinner_count(i + 5);
            record.setStart_time(21321937L);
        }
    }

    @SuppressLint("CheckResult")
    public void loadRecords(DataCallback<LiveBoostRecord> callback) {
        String url = ApiUrls.getInstance(scene).URL_BOOST_RECORD;
        // Sends the fixed value 13, the base class's current page and a page size of 20.
        api.getBoostRecordList(url, 13, getCurrentPage(), 20)
                .compose(applyTransformer(true))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 1000))
                .map(new Function<AppBean4Invite<LiveBoostRecordList>, LiveBoostRecordList>() {
                    @Override
                    public LiveBoostRecordList apply(AppBean4Invite<LiveBoostRecordList> liveBoostRecordListAppBean4Invite) throws Exception {
                        // A reply without data becomes an empty record list, so the step below
                        // always receives an object.
                        return liveBoostRecordListAppBean4Invite.getData() == null ? new LiveBoostRecordList() : liveBoostRecordListAppBean4Invite.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveBoostRecordList>() {
                    @Override
                    public void accept(LiveBoostRecordList list) throws Exception {
                        if (!isViewAttached()) return;
                        List<LiveBoostRecord> result = new ArrayList<>();
                        // result stays an empty list when the reply list or its items are null, so
                        // the callback gets a list, not null, on success.
                        if (list != null && list.getList() != null) result = list.getList();
                        callback.onSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // When the view has detached, neither onSuccess nor onFail is called, so
                        // the callback never hears about this request.
                        if (!isViewAttached()) return;
                        callback.onFail(throwable.getMessage());
                    }
                });
    }

    @Override
    public void requestNextPage(DataCallback<LiveBoostRecord> callback) {
        loadRecords(callback);
    }

    @Override
    public void requestFirstPage(DataCallback<LiveBoostRecord> callback) {
        // The page is reset before loading, so a refresh always asks for page 1 whatever was
        // loaded before.
        setCurrentPage(1);
        loadRecords(callback);
    }
}
