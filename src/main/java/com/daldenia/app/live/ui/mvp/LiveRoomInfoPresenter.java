/*
 * Fetches one live room's details for a given room id and passes them to the view on the main
 * thread. The tenant key given at construction selects the URL set, and the platform number comes
 * from app config. Failed requests are retried through RetryWithDelay before the view receives
 * null.
 */
package com.daldenia.app.live.ui.mvp;

import android.annotation.SuppressLint;

import app.live3.LiveApiService;
import network.ServiceFactory;
import urls.ApiUrls;
import retry.RetryWithDelay;

import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.function.AppConfigManager;
import com.daldenia.app.live.ui.module.LiveEntity;
import com.daldenia.app.live.ui.module.LiveRoomInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class LiveRoomInfoPresenter extends BSBasePresenterImpl<ILiveRoomInfoContract.View> implements ILiveRoomInfoContract.RoomInfoPresenter {

    /**
     * Both fields are set once in the constructor and read by openLink.
     */
    private LiveApiService apiService;
    private String tenantKey;

    public LiveRoomInfoPresenter(String tenantKey) {

        this.tenantKey = tenantKey;

        apiService = ServiceFactory.create(LiveApiService.class);
    }

    /**
     * The Disposable returned by subscribe is not kept, and this annotation stops lint from
     * flagging that.
     */
    @SuppressLint("CheckResult")
    @Override
    public void openLink(final String roomId) {

        String roomInfoPath = ApiUrls.get(tenantKey).URL_ROOM_INFO;

        String platformNum = AppConfigManager.getInstance().getPlatformNum();

        // The request runs on io threads. retryWhen sits after the transformer, so errors raised
        // by the transformer are retried too.
        Observable<LiveRoomInfo> observable = apiService.getLiveRoomInfo(roomInfoPath, roomId, platformNum)
                .compose(this.<LiveEntity<LiveRoomInfo>>applyTransformer(false))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 1000))
                .map(new Function<LiveEntity<LiveRoomInfo>, LiveRoomInfo>() {
                    @Override
                    public LiveRoomInfo apply(LiveEntity<LiveRoomInfo> entity) throws Exception {

                        // A null data field makes RxJava 2's map throw, which reaches the error
                        // consumer and ends in setRoomInfo(null).
                        return entity.getData();
                    }
                });

        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveRoomInfo>() {
                    @Override
                    public void accept(LiveRoomInfo info) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }

                        getView().setRoomInfo(info);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }

                        // Null tells the view that the room info could not be loaded, either after
                        // the retries or because the data was absent.
                        getView().setRoomInfo(null);
                    }
                });
    }
}
