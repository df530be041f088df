/*
 * Drives an image-decoration screen for a live room: it loads a theme list from a CMS config
 * endpoint, loads the room's goods for a token, and later posts the view's edited goods back.
 * Every request uses the endpoint set that ApiUrls.get(bizType) returns, does its network work on
 * the io scheduler and delivers results on the Android main thread, skipping the view once it is
 * detached. openLink must run before submitDecoration, because it stores the token the submit
 * request reuses; both use the same object type value 98. save decides between showing an
 * uploading message and submitting.
 */
package com.daldenia.app.live.ui.mvp;

import android.annotation.SuppressLint;

import app.log.Logger;

import network.ServiceFactory;

import urls.ApiUrls;

import app.live3.LiveApiService;

import retry.RetryWithDelay;

import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.model.BaseDataEntity3;
import com.quarinex.common.model.CMSBaseDataEntity;
import com.daldenia.app.live.ui.module.LiveDecorationRequestModel;
import com.daldenia.app.live.ui.module.LiveEntity;
import com.daldenia.app.live.ui.module.LiveImageDecorationThemeCmsConfig;
import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.app.live.ui.module.LiveRoomGoodsNew;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LiveImageDecorationPresenter extends BSBasePresenterImpl<ILiveImageDecorationContract.View> implements ILiveImageDecorationContract.ImageDecorationPresenter {

    /**
     * Set by openLink and read by submitDecoration; it stays null until openLink runs, so a submit
     * before that sends a null token.
     */
    public String token;
    /**
     * Key passed to ApiUrls.get to choose the endpoint set for every request this presenter makes.
     */
    public String bizType;
    private LiveApiService apiService = ServiceFactory.create(LiveApiService.class);
    /**
     * Last goods payload from openLink, stored only when the view was attached when it arrived.
     */
    private LiveRoomGoodsNew goodsNew;
    /**
     * Theme config as handed to the view, including the leading no-theme entry that getTheme adds.
     */
    private LiveImageDecorationThemeCmsConfig themeConfig;

    public LiveImageDecorationPresenter(String bizType) {
        this.bizType = bizType;
    }

    /**
     * Fetches the theme config, puts a no-theme option first and gives the result to the view.
     * Failures reach an empty error consumer, so the view gets no update then.
     */
    public void getTheme() {
        apiService.getImageDecorationTheme(ApiUrls.get(bizType).URL_IMAGE_DECORATION_CMS_CONFIG)
                .compose(this.bindTransformer(true))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 1000))
                .map(new Function<CMSBaseDataEntity<LiveImageDecorationThemeCmsConfig>, LiveImageDecorationThemeCmsConfig>() {
                    @Override
                    public LiveImageDecorationThemeCmsConfig apply(CMSBaseDataEntity<LiveImageDecorationThemeCmsConfig> config) throws Exception {
                        LiveImageDecorationThemeCmsConfig configData = config.getData();
                        // A missing pic list becomes an empty one, so the insert at index 0 in the
                        // subscriber always has a list to work on.
                        if (configData.getPic() == null) {
                            configData.setPic(new ArrayList<LiveImageDecorationThemeCmsConfig.PicBean>());
                        }
                        return configData;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveImageDecorationThemeCmsConfig>() {
                    @Override
                    public void accept(LiveImageDecorationThemeCmsConfig config) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The entry put first has a null theme id and a label meaning no theme, so
                        // picking it selects no theme. With two themes from the CMS, the view gets
                        // three entries and this one comes first.
                        LiveImageDecorationThemeCmsConfig.PicBean defaultBean = new LiveImageDecorationThemeCmsConfig.PicBean();
                        defaultBean.setThemeid(null);
                        defaultBean.setThemename("不使用主题");

                        config.getPic().add(0, defaultBean);

                        themeConfig = config;

                        getView().showThemeConfig(themeConfig);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }


    /**
     * Stores the token for submitDecoration, then fetches the room's goods for object type 98. It
     * passes them to the view, or passes the error message if the request fails.
     */
    @Override
    @SuppressLint("CheckResult")
    public void openLink(String token) {
        this.token = token;
        apiService.getLiveRoomGoodsByType(ApiUrls.get(bizType).URL_ROOM_GOODS, token, 98)
                .compose(this.bindTransformer(true))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 1000))
                .map(new Function<LiveEntity<LiveRoomGoodsNew>, LiveRoomGoodsNew>() {
                    @Override
                    public LiveRoomGoodsNew apply(LiveEntity<LiveRoomGoodsNew> liveRoomGoodsNewLiveEntity) throws Exception {
                        return liveRoomGoodsNewLiveEntity.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LiveRoomGoodsNew, LiveRoomGoodsNew>() {
                    @Override
                    public LiveRoomGoodsNew apply(LiveRoomGoodsNew liveRoomGoodsNew) throws Exception {
                        // When the view is gone, the payload passes through unchanged and goodsNew
                        // is not updated; the subscriber then drops it.
                        if (!isViewAttached()) {
                            return liveRoomGoodsNew;
                        }
                        // A null list is replaced by an empty one, so the view and the goodsNew
                        // cache always get a list.
                        if (liveRoomGoodsNew.getList() == null) {
                            liveRoomGoodsNew.setList(new ArrayList<LiveRoomGoods>());
                        }
                        goodsNew = liveRoomGoodsNew;
                        return liveRoomGoodsNew;
                    }
                })
                .subscribe(new Consumer<LiveRoomGoodsNew>() {
                    @Override
                    public void accept(LiveRoomGoodsNew liveRoomGoodsNew) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().setLiveRoomGoodsNew(liveRoomGoodsNew);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Checks the view's theme flag first. While it is set, the view only shows the uploading
     * string resource through showError and nothing is sent; otherwise the goods are submitted at
     * once.
     */
    public void save() {
        if (getView().isThemeEnabled()) {
            Logger.debug("uploading");
            getView().showError(getView().provideContext().getString(com.daldenia.component.live.R.string.live_workbench_imagedecoration_uploading));
        } else {
            submitDecoration();
        }
    }

    /**
     * Posts the goods the view holds now, not the goodsNew cache, under the stored token and the
     * same object type 98 used when loading. Success calls showSuccess and failure shows the error
     * message.
     */
    public void submitDecoration() {
        LiveDecorationRequestModel requestModel = new LiveDecorationRequestModel();
        List<LiveRoomGoods> goods = getView().getGoods();

        requestModel.setToken(token);
        requestModel.setObj_type(98);
        requestModel.setList(goods);

        apiService.updateDecoration(ApiUrls.get(bizType).URL_EDIT_ROOM_GOODS_v2, requestModel)
                .compose(this.bindTransformer(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseDataEntity3>() {
                    @Override
                    public void accept(BaseDataEntity3 baseDataEntity3) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showSuccess();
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
}
