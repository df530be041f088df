/*
 * Fetches the live room info for a room id, and the boost-list CMS config, for a red-packet view.
 * openLink records the room id and requests room info with the platform number, retrying through
 * RetryWithDelay. It caches the result in roomInfo and passes it to the view on the main thread.
 * When the request fails, RoomInfoErrorHandler shows a dialog whose RetryAction calls openLink
 * again with the same room id, so each retry re-enters this method.
 */
package com.daldenia.app.live.ui.mvp;

import android.annotation.SuppressLint;

import urls.ApiUrls;
import network.ServiceFactory;
import app.live3.LiveApiService;
import retry.RetryWithDelay;

import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.model.BaseDataEntity3;
import com.daldenia.app.live.ui.module.BoostListConfigModel;
import com.daldenia.app.live.ui.module.LiveEntity;
import com.daldenia.app.live.ui.module.LiveRoomInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class LiveBoostListRedPacketPresenter extends BSBasePresenterImpl<IBoostListRedPacketContract.View> implements IBoostListRedPacketContract.RedPacketPresenter {

    private String scene;
    private LiveApiService api;

    /**
     * Updated only when a reply arrives while the view is attached, so it can lag behind the last
     * request.
     */
    public LiveRoomInfo roomInfo;
    public String roomId;

    public LiveBoostListRedPacketPresenter(String scene) {
        this.scene = scene;
        this.api = ServiceFactory.create(LiveApiService.class);
    }

    /**
     * Sends the CMS config request. Successful data goes to showConfig, anything else gets a fixed
     * message, and request errors go to showRoomError.
     */
    public void getConfigInfo() {
        api.getBoostListConfig(ApiUrls.getInstance(scene).URL_BOOST_LIST_CMS_CONFIG)
                .compose(applyTransformer(false))
                .subscribe(new Consumer<BaseDataEntity3<BoostListConfigModel>>() {
                    @Override
                    public void accept(BaseDataEntity3<BoostListConfigModel> entity) throws Exception {
                        if (entity.isSuccessful() && entity.getData() != null) {
                            getView().showConfig(entity.getData());
                        } else {
                            getView().showMessage("未获取到配置信息");
                        }
                    }
                }, this::showRoomError);
    }

    @SuppressLint("CheckResult")
    @Override
    public void openLink(String roomId) {
        // Stored in a public field. The error handler, however, gets its own copy of the id
        // through its constructor.
        this.roomId = roomId;
        String url = ApiUrls.getInstance(scene).URL_ROOM_INFO;
        // The platform number from AppConfigManager goes with every room-info request.
        String platformNum = AppConfigManager.getInstance().getPlatformNum();
        api.getLiveRoomInfo(url, roomId, platformNum)
                .compose(applyTransformer(false))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 1000))
                .map(new Function<LiveEntity<LiveRoomInfo>, LiveRoomInfo>() {
                    @Override
                    public LiveRoomInfo apply(LiveEntity<LiveRoomInfo> liveRoomInfoLiveEntity) throws Exception {
                        // If the entity has no data this map returns null. RxJava then raises an
                        // error, which goes to RoomInfoErrorHandler.
                        return liveRoomInfoLiveEntity.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LiveRoomInfo, LiveRoomInfo>() {
                    @Override
                    public LiveRoomInfo apply(LiveRoomInfo liveRoomInfo) throws Exception {
                        // When the view is detached, the value passes through without being
                        // cached. The subscriber checks again before calling the view.
                        if (!isViewAttached()) return liveRoomInfo;
                        roomInfo = liveRoomInfo;
                        return roomInfo;
                    }
                })
                .subscribe(new Consumer<LiveRoomInfo>() {
                    @Override
                    public void accept(LiveRoomInfo liveRoomInfo) throws Exception {
                        if (!isViewAttached()) return;
                        getView().setRoomInfo(liveRoomInfo);
                    }
                }, new RoomInfoErrorHandler(this, roomId));
    }

    private void showRoomError(Throwable throwable) throws Exception {
        if (isViewAttached()) {
            getView().showMessage(throwable.getMessage());
        }
    }
}
