/*
 * Saves and shows a live room's shopping bag. openLink loads the room info with retries, hands it
 * to the view, enters the IM group through enterRoomIfLive and then loads the bag goods; any
 * failure in that chain reaches ShoppingBagRoomInfoErrorConsumer, whose dialog can rerun openLink.
 * openRoom snapshots the view's goods into bagGoods and posts them as obj_type 10, and
 * onSaveResult and setBagDisplay later redraw from that snapshot.
 */
package com.daldenia.app.live.ui.mvp;

import android.annotation.SuppressLint;

import network.ServiceFactory;
import urls.ApiUrls;
import app.live3.LiveApiService;
import retry.RetryWithDelay;

import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.model.BaseDataEntity3;
import com.daldenia.app.live.ui.module.LiveDecorationRequestModel;
import com.daldenia.app.live.ui.module.LiveEntity;
import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.app.live.ui.module.LiveRoomGoodsNew;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.module.LiveShoppingBagDisplayRequestModel;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class LiveShoppingBagManagePresenter extends LiveIMPresenter<ILiveShoppingBagManageContract.View> implements ILiveShoppingBagManageContract.ShoppingBagPresenter {
    private static final String TAG = "LiveShoppingBagManagePresenter";

    /**
     * Goods taken from the view by the latest openRoom call; every showGoods call here redraws
     * from it, and it is null until openRoom runs.
     */
    private ArrayList<LiveRoomGoods> bagGoods;

    /**
     * Uses the inherited api field; isLivePlayback goes straight to the super constructor.
     */
    public LiveShoppingBagManagePresenter(String bizType, boolean isLivePlayback) {
        super(isLivePlayback);
        api = ServiceFactory.create(LiveApiService.class);
        this.bizType = bizType;
    }

    /**
     * Chooses the outcome from the server's flag. Any value but 1 checks the view: a non-empty bag
     * gets a toast and a redraw from bagGoods, an empty bag is cleared. Example: 0 with an empty
     * bag calls clearBag only; 1 always toasts and redraws.
     */
    public void onSaveResult(int noLabel) {
        if (noLabel != 1) {
            if (!getView().isBagEmpty()) {
                getView().showToast("保存成功~");
                getView().showGoods(bagGoods);

            } else {
                getView().clearBag();
            }
        } else {
            getView().showToast("保存成功~");
            getView().showGoods(bagGoods);
        }

    }

    /**
     * Posts the view's current goods for token as obj_type 10. Null data is handled like a plain
     * success with toast and redraw; otherwise onSaveResult decides. Each outcome hides the
     * loading progress first, and failures toast the error.
     */
    @Override
    public void openRoom(String token) {
        // Captured before the request so the result handlers redraw the same goods that were sent.
        bagGoods = getView().getGoods();
        LiveDecorationRequestModel axisRequestModel = new LiveDecorationRequestModel();
        axisRequestModel.setToken(token);
        axisRequestModel.setList(bagGoods);
        axisRequestModel.setObj_type(10);
        api.updateDecoration(ApiUrls.of(bizType).URL_EDIT_ROOM_GOODS_v2, axisRequestModel)
                .compose(applyTransformer(true))
                .subscribe(new Consumer<BaseDataEntity3<Integer>>() {
                    @Override
                    public void accept(BaseDataEntity3<Integer> hasLabelBaseDataEntity3) throws Exception {
                        if (!isViewAttached()) return;
                        getView().hideLoadingProgress();
                        Integer hasLabel = hasLabelBaseDataEntity3.getData();
                        if (hasLabel == null) {
                            getView().showToast("保存成功~");
                            getView().showGoods(bagGoods);
                        } else {
                            onSaveResult(hasLabel);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) return;
                        getView().hideLoadingProgress();
                        getView().showToast(throwable.getMessage());
                    }
                });

    }


    /**
     * Stores roomId, then chains the room-info request and the bag-goods request; the info is
     * stored and pushed to the view on the main thread before the goods request starts.
     */
    @SuppressLint("CheckResult")
    @Override
    public void openLink(final String roomId) {
        this.roomId = roomId;
        api.getLiveRoomInfo(ApiUrls.of(bizType).URL_ROOM_INFO, roomId, AppConfigManager.getInstance().getPlatformNum())
                .compose(applyTransformer(false))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 1000))
                .map(new Function<LiveEntity<LiveRoomInfo>, LiveRoomInfo>() {
                    @Override
                    public LiveRoomInfo apply(LiveEntity<LiveRoomInfo> liveEntity) throws Exception {
                        return liveEntity.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LiveRoomInfo, LiveRoomInfo>() {
                    @Override
                    public LiveRoomInfo apply(LiveRoomInfo roomInfo) throws Exception {
                        // With the view gone the info passes through unchanged, so enterRoomIfLive
                        // and the goods request still run.
                        if (!isViewAttached()) return roomInfo;
                        LiveShoppingBagManagePresenter.this.roomInfo = roomInfo;
                        if (isViewAttached()) {
                            getView().setRoomInfo(roomInfo);
                        }
                        return roomInfo;
                    }
                })
                .flatMap(new Function<LiveRoomInfo, ObservableSource<LiveEntity<LiveRoomGoodsNew>>>() {
                    @Override
                    public ObservableSource<LiveEntity<LiveRoomGoodsNew>> apply(LiveRoomInfo roomInfo) throws Exception {
                        enterRoomIfLive(roomInfo.getIm_app_id(), roomInfo.getIm_group());
                        return api.getRoomGoodsByToken(ApiUrls.of(bizType).URL_SHOPPING_BAG, roomId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .onErrorReturn(new Function<Throwable, LiveEntity<LiveRoomGoodsNew>>() {
                                    @Override
                                    public LiveEntity<LiveRoomGoodsNew> apply(Throwable throwable) throws Exception {
                                        LiveEntity<LiveRoomGoodsNew> result = new LiveEntity<>();
                                        result.setMessage(throwable.getMessage());
                                        return result;
                                    }
                                });
                    }
                })
                .subscribe(new Consumer<LiveEntity<LiveRoomGoodsNew>>() {
                    @Override
                    public void accept(LiveEntity<LiveRoomGoodsNew> liveEntity) throws Exception {
                        if (!isViewAttached()) return;
                        // RxJava 2 routes exceptions thrown in this consumer to the error
                        // consumer, so a null or unsuccessful goods result shows the same retry
                        // dialog as a room-info failure.
                        if (liveEntity == null) {
                            throw new RuntimeException("获取商品池失败");
                        }
                        if (!liveEntity.isSuccessful()) {
                            throw new RuntimeException(liveEntity.getMessage());
                        }

                        getView().setLiveRoomGoodsList(liveEntity.getData());


                    }
                }, new ShoppingBagRoomInfoErrorConsumer(this, roomId));
    }

    /**
     * Value 2 only refreshes the bag and redraws, with no request. Any other value is saved in the
     * activity extend under the view's activity id, which must parse as a long. Success and
     * failure both refresh and redraw from bagGoods; only success toasts.
     */
    public void setBagDisplay(final int bag_display) {
        if (bag_display == 2) {
            getView().refreshBag();
            getView().showGoods(bagGoods);
            return;
        }
        LiveShoppingBagDisplayRequestModel live_activity = new LiveShoppingBagDisplayRequestModel();
        live_activity.setId(Long.parseLong(getView().getActivityId()));
        LiveShoppingBagDisplayRequestModel.ExtendBean extendBean = new LiveShoppingBagDisplayRequestModel.ExtendBean();
        extendBean.setBag_display(bag_display);
        live_activity.setExtend(extendBean);
        api.updateShoppingBagDisplay(ApiUrls.of(bizType).URL_EDIT_ACTIVITY_v2, live_activity)
                .compose(applyTransformer(true))
                .subscribe(new Consumer<BaseDataEntity3>() {
                    @Override
                    public void accept(BaseDataEntity3 baseDataEntity3) throws Exception {
                        if (!isViewAttached()) return;
                        getView().hideLoadingProgress();
                        getView().showToast("保存成功~");
                        getView().refreshBag();
                        getView().showGoods(bagGoods);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) return;
                        getView().hideLoadingProgress();
                        getView().showToast(throwable.getMessage());
                        getView().refreshBag();
                        getView().showGoods(bagGoods);
                    }
                });
    }

    @Override
    public void refreshGoodsList() {

    }
}
