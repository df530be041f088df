/*
 * Backs the live room decoration screen. setBundle reads a required "token" and closes the screen
 * if it is missing or empty, then loadGoods fetches the CMS config and the room goods together,
 * caching both. publishRoomGoods opens the goods picker with a copy of the loaded goods that holds
 * the view's current selection, and the picked list goes back to view.updateGoods. saveGoods sends
 * the view's goods list with the token and, on success, posts a page refresh event.
 * publishRoomGoods reads roomGoods, so it needs a successful loadGoods before it runs.
 */
package com.daldenia.app.live.ui.mvp;

import android.os.Bundle;
import android.text.TextUtils;

import app.live3.LiveApiService;
import network.ServiceFactory;
import urls.ApiUrls;
import constants.PageType;

import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.function.event.LSPageRefreshEvent;
import com.quarinex.common.model.BaseDataEntity3;
import com.quarinex.common.model.CMSBaseDataEntity;
import com.quarinex.component.eventbus.EventBusHelper;
import com.daldenia.app.live.ui.api.LiveActivityApi;
import com.daldenia.app.live.ui.module.LiveDecorationCmsConfig;
import com.daldenia.app.live.ui.module.LiveDecorationRequestModel;
import com.daldenia.app.live.ui.module.LiveEntity;
import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.app.live.ui.module.LiveRoomGoodsNew;
import com.daldenia.app.live.utils.GoodsConverter;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class LiveDecorationPresenter extends BSBasePresenterImpl<LiveDecorationContact.View> implements LiveDecorationContact.DecorationPresenter   {
    public LiveApiService api;
    /**
     * Set only by setBundle, and used by both the load and save requests.
     */
    private String token;
    /**
     * Holds the constructor's bizTpe argument, which selects the URL set through ApiUrls.getUrls.
     */
    private String liveId;
    /**
     * Set only when loadGoods succeeds, and read by publishRoomGoods.
     */
    private LiveRoomGoodsNew roomGoods;
    /**
     * Written inside the zip function, and only when the CMS response is successful.
     */
    private LiveDecorationCmsConfig cmsConfig;
    /** Held here: the bag's result receiver keeps it only weakly. */
    private LiveActivityApi.GoodsListCallback goodsChosen;

    public GoodsConverter helper;

    public LiveDecorationPresenter( String bizTpe) {
        this.liveId = bizTpe;
        this.api = ServiceFactory.create(LiveApiService.class);
        helper = new GoodsConverter();
    }


    @Override
    public void saveGoods() {

        // Saves whatever list the view holds at this moment. Both outcomes hide the loading
        // progress, so the caller is expected to have shown it.
        List<LiveRoomGoods> list = getView().getGoodsList();

        LiveDecorationRequestModel model = new LiveDecorationRequestModel();
        model.setToken(token);
        model.setList(list);
        api.updateDecoration(ApiUrls.getUrls(liveId).URL_EDIT_ROOM_GOODS, model)
                .compose(resultTransformer(true))
                .subscribe(new Consumer<BaseDataEntity3>() {
                    @Override
                    public void accept(BaseDataEntity3 baseDataEntity3) throws Exception {
                        getView().hideLoadingProgress();
                        getView().showToast("创建成功~");
                        // Broadcasts a refresh tagged LIVE_DECORATION so that listening pages can
                        // reload after the save.
                        EventBusHelper.post(new LSPageRefreshEvent(PageType.LIVE_DECORATION));
                        getView().onSaveSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().hideLoadingProgress();
                        getView().showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void loadGoods(String token) {

        // zip waits for both responses. An error in either request ends the whole stream in the
        // error consumer.
        Observable.zip(api.getDecorationCmsConfig(ApiUrls.getUrls(liveId).URL_DECORATION_CMS_CONFIG),
                api.getRoomGoodsByToken(ApiUrls.getUrls(liveId).URL_ROOM_GOODS_SPLIT, token), new BiFunction<CMSBaseDataEntity<LiveDecorationCmsConfig>, LiveEntity<LiveRoomGoodsNew>, ConfigAndGoodsResult>() {
                    @Override
                    public ConfigAndGoodsResult apply(CMSBaseDataEntity<LiveDecorationCmsConfig> cmsBaseDataEntity, LiveEntity<LiveRoomGoodsNew> liveRoomGoodsNewApi4AppEntity) throws Exception {

                        ConfigAndGoodsResult result = new ConfigAndGoodsResult();
                        // A failed goods response throws its server message, which leads to a
                        // toast and showLoadFailed. A failed CMS response is tolerated, leaving
                        // cmsResult null and cmsConfig unchanged.
                        if (liveRoomGoodsNewApi4AppEntity.isSuccessful()) {

                        } else {
                            throw new Exception(liveRoomGoodsNewApi4AppEntity.getMessage());
                        }

                        if (cmsBaseDataEntity.isSuccessful()){
                            result.cmsResult = cmsBaseDataEntity;
                            cmsConfig = cmsBaseDataEntity.getData();
                        }
                        result.liveResult = liveRoomGoodsNewApi4AppEntity;
                        return result;
                    }
                })
                .map(new Function<ConfigAndGoodsResult, LiveEntity<LiveRoomGoodsNew>>() {
                    @Override
                    public LiveEntity<LiveRoomGoodsNew> apply(ConfigAndGoodsResult result) throws Exception {

                        return result.liveResult;
                    }
                })
                .compose(resultTransformer(true))
                .map(new Function<LiveEntity<LiveRoomGoodsNew>, LiveRoomGoodsNew>() {
                    @Override
                    public LiveRoomGoodsNew apply(LiveEntity<LiveRoomGoodsNew> entity) throws Exception {

                        return entity.getData();
                    }
                }).subscribe(new Consumer<LiveRoomGoodsNew>() {
            @Override
            public void accept(LiveRoomGoodsNew data) throws Exception {

                roomGoods = data;
                getView().hideLoadingProgress();
                getView().showRoomGoods(roomGoods);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                getView().hideLoadingProgress();
                getView().showToast(throwable.getMessage());
                getView().showLoadFailed();
            }
        });
    }

    @Override
    public LiveDecorationCmsConfig getZhiBoPeiZhiModel() {
        return cmsConfig;
    }



    @Override
    public void onCreate() {
        super.onCreate();

    }

    public void setBundle(Bundle bundle) {

        // Two checks close the screen with the same toast: one when the key is absent, and one
        // below when its value is null or empty.
        if (bundle == null || !bundle.containsKey("token")) {
            getView().showToast("token信息错误");
            getView().finishActivity();
            return;
        }
        token = bundle.getString("token");

        if (TextUtils.isEmpty(token)) {
            getView().showToast("token信息错误");
            getView().finishActivity();
            return;
        }

        loadGoods(token);
    }



    public void publishRoomGoods(){

        // Builds a new object that copies the sub type and parent list from the loaded goods but
        // uses a fresh list of the view's selected goods, so the loaded roomGoods list is not
        // replaced.
        LiveRoomGoodsNew data = new LiveRoomGoodsNew();
        data.setActivity_sub_type(roomGoods.getActivity_sub_type());
        data.setParent_list(roomGoods.getParent_list());
        ArrayList<LiveRoomGoods> list = new ArrayList<>();
        list.addAll(getView().getSelectedGoods());
        data.setList(list);
        String cmd = getView().getShoppingBagCMD();
        LiveActivityApi.openGoodsList(getView().provideContext(),
                data,
                token, "", cmd, goodsChosen = new LiveActivityApi.GoodsListCallback() {
                    @Override
                    public void onResult(List<LiveRoomGoods> selectedList) {

                        // The picker's result is handed to the view to replace its goods.
                        getView().updateGoods(selectedList);
                    }
                });


    }




    /**
     * Carries both zip results in one value. Only liveResult is read afterwards.
     */
    public class ConfigAndGoodsResult{
        public CMSBaseDataEntity<LiveDecorationCmsConfig> cmsResult;
        public LiveEntity<LiveRoomGoodsNew> liveResult;
    }
}
