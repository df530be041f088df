/*
 * Drives a live room's pre-heat screen: it reports single user actions, loads room info and room
 * statistics, loads the room's goods and activates a chosen subset of them. Each request takes its
 * endpoint from ApiUrls.get(bizType). loadGoods keeps the goods list in a field that getCacheGoods
 * returns and that submitGoods changes in place after a successful activation, so loadGoods has to
 * run before either of them has data to work on. A failed room-info load opens a dialog whose
 * retry callback calls startPreHeat again with the same token.
 */
package com.daldenia.app.live.ui.mvp;

import android.annotation.SuppressLint;

import retry.RetryWithDelay;

import com.google.gson.Gson;
import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.function.AppConfigManager;
import com.daldenia.app.live.ui.module.LiveEntity;
import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.app.live.ui.module.LiveRoomGoodsNew;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.module.LiveRoomStatisticsInfo;
import com.daldenia.app.live.ui.module.params.LiveGoodsActiveParam;

import network.ServiceFactory;

import urls.ApiUrls;

import app.live3.LiveApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LivePreHeatPresenter extends BSBasePresenterImpl<ILivePreHeatContract.View> implements ILivePreHeatContract.PreHeatPresenter {


    /**
     * Cache filled by loadGoods and changed in place by submitGoods; it is null until loadGoods
     * succeeds while the view is attached.
     */
    private List<LiveRoomGoods> goods;


    private LiveApiService apiService = ServiceFactory.create(LiveApiService.class);

    /**
     * Key for ApiUrls.get. submitGoods also compares it with "B2b" to choose how the active flags
     * are rewritten.
     */
    private String bizType;

    public LivePreHeatPresenter(String bizType) {
        this.bizType = bizType;
    }

    /**
     * Base for dialog callbacks, with empty defaults so a subclass overrides only the actions it
     * needs. Because it is a non-static inner class, each instance is bound to a presenter
     * instance.
     */
    public abstract class ActionCallback {

        public void onSuccess() {

        }

        public void onRetry() {

        }
    }


    /**
     * This and the next five overrides each send one fixed action name with the value 1 through
     * report: openRoom sends like, openLink share, sendComment buy, showMessage follow,
     * handleMessage comment and saveRecord enter.
     */
    @Override
    public void openRoom(String token) {
        report(token, "like", 1);
    }

    @Override
    public void openLink(String token) {
        report(token, "share", 1);
    }

    @Override
    public void sendComment(String token) {
        report(token, "buy", 1);
    }

    @Override
    public void showMessage(String token) {
        report(token, "follow", 1);
    }

    @Override
    public void handleMessage(String token) {
        report(token, "comment", 1);
    }

    @Override
    public void saveRecord(String token) {
        report(token, "enter", 1);
    }

    /**
     * Sends a JSON text body made of the token and a one-entry actions map. For example,
     * report("t1", "like", 1) sends {"token":"t1","actions":{"like":1}}, with key order left to
     * HashMap. The response and any error are discarded and the view is never touched, so a
     * detached view does not matter here.
     */
    public void report(String token, String actionName, Object actionData) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);

        Map<String, Object> actions = new HashMap<>();
        actions.put(actionName, actionData);
        params.put("actions", actions);

        apiService.uploadLiveText(ApiUrls.get(bizType).URL_REPORT, new Gson().toJson(params))
                .compose(this.bindTransformer(false))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<LiveEntity<String>>() {
                    @Override
                    public void accept(LiveEntity<String> liveEntity) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Loads room info, sending the platform number from AppConfigManager as the app id. Success
     * passes the data to the view. Failure goes to a RoomInfoErrorHandler that holds this token,
     * so the same request can be repeated.
     */
    @Override
    public void startPreHeat(final String token) {
        String appId = AppConfigManager.getInstance().getPlatformNum();
        apiService.getLiveRoomInfo(ApiUrls.get(bizType).URL_ROOM_INFO, token, appId)
                .compose(this.bindTransformer(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveEntity<LiveRoomInfo>>() {
                    @Override
                    public void accept(LiveEntity<LiveRoomInfo> liveRoomInfoLiveEntity) throws Exception {
                        getView().setRoomInfo(liveRoomInfoLiveEntity.getData());
                    }
                }, new RoomInfoErrorHandler(this, token));
    }

    /**
     * Fetches the room's statistics, unwraps the data and shows it as the room's finish info, or
     * shows the error message if the request fails.
     */
    @Override
    public void cancelPreHeat(String token) {
        apiService.getLiveRoomStatistics(ApiUrls.get(bizType).URL_ROOM_STATISTICS_INFO, token)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 1000))
                .map(new Function<LiveEntity<LiveRoomStatisticsInfo>, LiveRoomStatisticsInfo>() {
                    @Override
                    public LiveRoomStatisticsInfo apply(LiveEntity<LiveRoomStatisticsInfo> liveRoomStatisticsInfoLiveEntity) throws Exception {
                        return liveRoomStatisticsInfoLiveEntity.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveRoomStatisticsInfo>() {
                    @Override
                    public void accept(LiveRoomStatisticsInfo statisticsInfo) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().setRoomFinishInfo(statisticsInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showError(throwable.getMessage());
                    }
                });

    }


    /**
     * Loads the room's goods and stores their list in goods before giving it to the view. A
     * response without data becomes an empty LiveRoomGoodsNew, because an RxJava map may not
     * return null.
     */
    @Override
    @SuppressLint("CheckResult")
    public void loadGoods(String token) {
        apiService.getRoomGoodsByToken(ApiUrls.get(bizType).URL_ROOM_GOODS, token)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 1 * 1000))
                .map(new Function<LiveEntity<LiveRoomGoodsNew>, LiveRoomGoodsNew>() {
                    @Override
                    public LiveRoomGoodsNew apply(LiveEntity<LiveRoomGoodsNew> liveRoomGoodsNewLiveEntity) throws Exception {
                        return liveRoomGoodsNewLiveEntity.getData() == null ? new LiveRoomGoodsNew() : liveRoomGoodsNewLiveEntity.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveRoomGoodsNew>() {
                    @Override
                    public void accept(LiveRoomGoodsNew liveRoomGoods) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        //存储商品列表
                        goods = liveRoomGoods.getList();
                        getView().setRoomGoods(liveRoomGoods.getList());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showError("获取商品列表失败：" + throwable.getMessage());
                    }
                });
    }

    /**
     * Returns the cached list itself, not a copy, so callers see the flag changes submitGoods
     * makes; it returns null before loadGoods succeeds.
     */
    @Override
    public List<LiveRoomGoods> getCacheGoods() {
        return goods;
    }


    /**
     * Activates the goods whose ids are in goodsIds, then updates the cached active flags and
     * tells the view. The map step runs only after a successful response, so a failure leaves the
     * cache as it was and shows a prefixed error.
     */
    @Override
    @SuppressLint("CheckResult")
    public void submitGoods(final List<Integer> goodsIds, String token) {

        LiveGoodsActiveParam param = new LiveGoodsActiveParam();
        param.setToken(token);
        param.setList(goodsIds);
        apiService.activateGoods(ApiUrls.get(bizType).URL_ROOM_GOOD_ACTIVE, param)
                .compose(this.bindDefaultTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(3, 1 * 1000))
                .map(new Function<LiveEntity, LiveEntity>() {
                    @Override
                    public LiveEntity apply(LiveEntity entityWrapper) throws Exception {
                        // Runs on the main thread, only after the activation request succeeds, and
                        // changes the cached goods before the view is told.
                        if (goods != null) {
                            // For B2b, every cached item is set to "true" or "false" by whether
                            // its id is in goodsIds. With goodsIds [3, 5] and cached ids 3, 4, 5,
                            // the flags become true, false, true, so items that were active but
                            // are not listed are turned off.
                            if ("B2b".equals(bizType)) {
                                for (LiveRoomGoods liveRoomGoods : goods) {
                                    liveRoomGoods.setActive(String.valueOf(goodsIds.contains(Integer.valueOf(liveRoomGoods.getGoods_id()))));
                                }
                            } else {
                                // Other biz types only set items found in goodsIds to "true";
                                // items not in the list keep whatever flag they had.
                                for (LiveRoomGoods liveRoomGoods : goods) {
                                    if (goodsIds.contains(liveRoomGoods.getGoods_id())) {
                                        liveRoomGoods.setActive("true");
                                    }
                                }
                            }
                        }
                        return entityWrapper;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveEntity>() {
                    @Override
                    public void accept(LiveEntity entityWrapperLiveEntity) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        //激活成功
                        getView().showPreHeatEmpty();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showError("修改商品讲解状态失败：" + throwable.getMessage());
                    }
                });
    }

    /**
     * Shows the failure in a dialog whose retry path runs startPreHeat again for the stored token,
     * then clears the view's room info with null. It does nothing once the view is detached.
     */
    private class RoomInfoErrorHandler implements Consumer<Throwable> {

        final LivePreHeatPresenter presenter;
        /**
         * Token of the failed request, reused by RoomInfoRetryCallback.onRetry.
         */
        final String token;

        public RoomInfoErrorHandler(LivePreHeatPresenter presenter, String token) {
            this.presenter = presenter;
            this.token = token;
        }

        @Override
        public void accept(Throwable throwable) throws Exception {
            if (!presenter.isViewAttached()) {
                return;
            }

            presenter.getView().showPreHeatDialog("获取直播间信息失败：" + throwable.getMessage(), new RoomInfoRetryCallback(this));
            presenter.getView().setRoomInfo(null);
        }
    }

    /**
     * Links the dialog's actions to the presenter through the error handler. Retry starts a new
     * room-info request, and a failure of that request opens a new dialog, so the user can retry
     * any number of times. Success shows the view's success state only if the view is still
     * attached.
     */
    private class RoomInfoRetryCallback extends ActionCallback {
        final RoomInfoErrorHandler errorHandler;

        public RoomInfoRetryCallback(RoomInfoErrorHandler errorHandler) {
            this.errorHandler = errorHandler;
        }


        @Override
        public void onSuccess() {
            if (errorHandler.presenter.isViewAttached()) {
                errorHandler.presenter.getView().showSuccess();
            }
        }

        @Override
        public void onRetry() {
            errorHandler.presenter.startPreHeat(errorHandler.token);
        }
    }
}
