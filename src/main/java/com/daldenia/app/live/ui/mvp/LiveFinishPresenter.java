/*
 * Loads the end-of-live data for one room. leaveRoom fetches the room statistics, with retries
 * through RetryWithDelay, and hands them to setRoomFinishInfo, or shows the error message as a
 * toast. openReplay fetches the boost award result and hands it to setBoostAwardResult, or passes
 * null on failure. Both requests run on the io scheduler and deliver on the main thread. liveId
 * selects the URL set for both.
 */
package com.daldenia.app.live.ui.mvp;

import android.annotation.SuppressLint;

import urls.ApiUrls;
import network.ServiceFactory;
import app.live3.LiveApiService;
import retry.RetryWithDelay;

import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.net.bean.AppBean4Invite;
import com.daldenia.app.live.ui.module.LiveBoostAwardResult;
import com.daldenia.app.live.ui.module.LiveEntity;
import com.daldenia.app.live.ui.module.LiveRoomStatisticsInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class LiveFinishPresenter extends BSBasePresenterImpl<ILiveFinishContract.View> implements ILiveFinishContract.FinishPresenter {
    private LiveApiService api;
    /**
     * Despite its name, this is used only as the key passed to ApiUrls.getUrls.
     */
    private String liveId;
    public LiveFinishPresenter(String liveId) {
        this.liveId = liveId;
        this.api = ServiceFactory.create(LiveApiService.class);

    }

    @SuppressLint("CheckResult")
    @Override
    public void leaveRoom(String roomId) {


        // Unlike openReplay, these handlers call getView() without checking whether the view is
        // attached.
        api.getLiveRoomStatistics(ApiUrls.getUrls(liveId).URL_ROOM_STATISTICS_INFO, roomId)
                .compose(resultTransformer(true))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 1000))
                .map(new Function<LiveEntity<LiveRoomStatisticsInfo>, LiveRoomStatisticsInfo>() {
                    @Override
                    public LiveRoomStatisticsInfo apply(LiveEntity<LiveRoomStatisticsInfo> liveRoomStatisticsInfoApi4AppEntity) throws Exception {
                        return liveRoomStatisticsInfoApi4AppEntity.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveRoomStatisticsInfo>() {
                    @Override
                    public void accept(LiveRoomStatisticsInfo data) throws Exception {

                        getView().setRoomFinishInfo(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        getView().showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void openReplay(String roomId) {

        // There is no retry here, so a single failure goes straight to the null result.
        api.getBoostAwardResult(ApiUrls.getUrls(liveId).URL_BOOST_AWARD_RESULT, roomId)
                .compose(resultTransformer(true))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<AppBean4Invite<LiveBoostAwardResult>, LiveBoostAwardResult>() {
                    @Override
                    public LiveBoostAwardResult apply(AppBean4Invite<LiveBoostAwardResult> LiveBoostAwardResultAppBean4Invite) throws Exception {
                        return LiveBoostAwardResultAppBean4Invite.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveBoostAwardResult>() {
                    @Override
                    public void accept(LiveBoostAwardResult result) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().setBoostAwardResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Null is the failure signal to the view, and no error message is passed
                        // on.
                        getView().setBoostAwardResult(null);
                    }
                });

    }

}
