/*
 * Drives the live-room decoration screen. setBundle reads the room token; a missing or empty token
 * shows a toast and closes the screen, otherwise the room detail for that token is loaded. The
 * token stays in a field and is later sent with the view's goods when createRoom saves the room,
 * so setBundle must run first. getPages fetches the selectable pages, and onPageItemSelected turns
 * a chosen page into a link for the view. Every network call goes through loadingTransformer, and
 * each success or error callback hides the loading progress before it updates the view.
 */
package com.quarinex.decoration.live.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.event.LSChooseMarketItemEvent;
import com.quarinex.common.function.event.LSPageRefreshEvent;
import com.quarinex.common.model.BaseDataEntity3;
import com.quarinex.common.model.BaseDataEntity6;
import com.quarinex.common.model.CMSBaseDataEntity;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.decoration.live.model.LiveDecorationRequestModel;
import com.quarinex.decoration.live.model.PageItemModel;
import com.quarinex.decoration.live.model.RoomDetailModel;
import com.quarinex.decoration.live.model.ZhiBoPeiZhiModel;
import com.quarinex.router.Router;

import app.live.api.LiveDecorationApi;
import market.MarketSelection;
import constants.PageType;
import network.ServiceFactory;
import constant.ApiPaths;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class LiveDecorationPresenter extends BSBasePresenterImpl<LiveDecorationContact.View> implements LiveDecorationContact.Presenter {
    /**
     * Created once per presenter instance; each request passes its endpoint path from ApiPaths
     * explicitly.
     */
    public LiveDecorationApi apiService = ServiceFactory.create(LiveDecorationApi.class);
    /**
     * Set by setBundle and sent by createRoom, so it is null until setBundle has found a "token"
     * key.
     */
    private String token;
    /**
     * Replaced on every successful loadRoomDetail, before the view is asked to show it.
     */
    private RoomDetailModel roomDetail;


    /**
     * Formats the page link with the first link parameter's value, then hands both selection and
     * link to the view. For example, link "detail?id=%s" with key_value "42" becomes
     * "detail?id=42".
     */
    private void dispatchPageLink(MarketSelection data) {
        PageItemModel pageItemModel = data.getPageItemModel();
        String link = pageItemModel.getLink();
        // Only the first parameter is used. With a null or empty parameter list the link goes out
        // unformatted, so any placeholder in it stays as written.
        if (pageItemModel.getLink_params() != null && !pageItemModel.getLink_params().isEmpty()) {
            link = String.format(link, pageItemModel.getLink_params().get(0).getKey_value());
        }
        getView().navigateToLink(data, link);
    }

    @Override
    public void createRoom() {
        // The goods are read from the view at save time, so the request carries whatever the slots
        // hold at that moment.
        List<RoomDetailModel.GoodsBean> realList = getView().getGoods();
        LiveDecorationRequestModel model = new LiveDecorationRequestModel();
        model.setToken(token);
        model.setList(realList);
        apiService.createRoom(ApiPaths.CREATE_ROOM_URL, model)
                .compose(loadingTransformer(true))
                .subscribe(new Consumer<BaseDataEntity3>() {
                            @Override
                            public void accept(BaseDataEntity3 result) throws Exception {
                                getView().hideLoadingProgress();
                                getView().showToast("创建成功~");
                                // Other screens subscribed to LSPageRefreshEvent learn that the
                                // live-room page changed. The event is posted before the view is
                                // told the save succeeded.
                                EventBusHelper.post(new LSPageRefreshEvent(PageType.LIVE_ROOM));
                                getView().onSaveSuccess();
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable result) throws Exception {
                                getView().hideLoadingProgress();
                                // The throwable's message is shown as is, which may be null for
                                // exceptions without a message.
                                getView().showToast(result.getMessage());
                            }
                        });
    }

    @Override
    public void loadRoomDetail(String liveRoomToken) {
        // Zips a one-item stream holding an empty CMS entity with the room-detail request. Because
        // zip emits once per pair, the combined value appears only when the detail response
        // arrives, and only roomData is used downstream.
        Observable.zip(Observable.just(new CMSBaseDataEntity<ZhiBoPeiZhiModel>()), apiService.getRoomDetail(ApiPaths.ROOM_DETAIL_URL, liveRoomToken), new BiFunction<CMSBaseDataEntity<ZhiBoPeiZhiModel>, BaseDataEntity3<RoomDetailModel>, CombinedData>() {
            @Override
            public CombinedData apply(CMSBaseDataEntity<ZhiBoPeiZhiModel> cmsBaseDataEntity, BaseDataEntity3<RoomDetailModel> roomDetailResponse) throws Exception {
                CombinedData data = new CombinedData();
                data.roomData = roomDetailResponse;
                return data;
            }
        }).map(new Function<CombinedData, BaseDataEntity3<RoomDetailModel>>() {
            @Override
            public BaseDataEntity3<RoomDetailModel> apply(CombinedData combinedData) throws Exception {
                return combinedData.roomData;
            }
        }).compose(loadingTransformer(true))
                .map(new Function<BaseDataEntity3<RoomDetailModel>, RoomDetailModel>() {
                    @Override
                    public RoomDetailModel apply(BaseDataEntity3<RoomDetailModel> entity) throws Exception {
                        return entity.getData();
                    }
                })
                .subscribe(new Consumer<RoomDetailModel>() {
                               @Override
                               public void accept(RoomDetailModel result) throws Exception {
                                   // The field is stored first so that later code reading
                                   // roomDetail sees the same object the view is showing.
                                   roomDetail = result;
                                   getView().hideLoadingProgress();
                                   getView().showRoomDetail(roomDetail);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable result) throws Exception {
                                getView().hideLoadingProgress();
                                getView().showToast(result.getMessage());
                            }
                        });
    }

    @Override
    public void onPageItemSelected(MarketSelection data) {
        // A selection without an attached event is a plain page pick, so a default event is built
        // from the page's own name and image.
        if (data.getChooseMarketItemEvent() == null) {
            LSChooseMarketItemEvent chooseMarketItemEvent = new LSChooseMarketItemEvent();
            chooseMarketItemEvent.setObj_type(99);
            chooseMarketItemEvent.setObj_sub_type(1);
            LSChooseMarketItemEvent.ObjExtendBean objExtendBean = new LSChooseMarketItemEvent.ObjExtendBean();
            List<LSChooseMarketItemEvent.ObjExtendBean.CoverImgBeanX> coverImgBeanX = new ArrayList<>();
            LSChooseMarketItemEvent.ObjExtendBean.CoverImgBeanX coverImgBeanX1 = new LSChooseMarketItemEvent.ObjExtendBean.CoverImgBeanX();
            // The cover list holds a single entry, the page image, matching the shape that
            // GoodsView reads with get(0).
            coverImgBeanX1.setUrl(data.getPageItemModel().getImage());
            coverImgBeanX.add(coverImgBeanX1);
            objExtendBean.setCover_img(coverImgBeanX);
            chooseMarketItemEvent.setObj_extend(objExtendBean);

            chooseMarketItemEvent.setObj_name(data.getPageItemModel().getName());
            data.setChooseMarketItemEvent(chooseMarketItemEvent);
            // This branch passes the raw link without parameter formatting, unlike
            // dispatchPageLink.
            getView().navigateToLink(data, data.getPageItemModel().getLink());
        } else {
            // A selection that already carries an event, such as one built from a product pick,
            // gets its link formatted with the first parameter.
            dispatchPageLink(data);
        }
    }

    @Override
    public void getPages() {
        // Requests the page list with the "live" type. The response wrapper is unwrapped to the
        // plain list before it reaches the view.
        apiService.getPageList(ApiPaths.PAGE_LIST_URL, "live").compose(loadingTransformer(true)).map(new Function<BaseDataEntity6<List<PageItemModel>>, List<PageItemModel>>() {
            @Override
            public List<PageItemModel> apply(BaseDataEntity6<List<PageItemModel>> pageListResponse) throws Exception {
                return pageListResponse.getData();
            }
        }).subscribe(new Consumer<List<PageItemModel>>() {
            @Override
            public void accept(List<PageItemModel> result) throws Exception {
                getView().hideLoadingProgress();
                getView().showPages(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable result) throws Exception {
                getView().hideLoadingProgress();
                getView().showToast(result.getMessage());
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * The bundle must contain a "token" key with a non-empty value. A null bundle, a missing key
     * or an empty value all end with the same error toast and the activity being finished.
     */
    public void setBundle(Bundle bundle) {
        if (bundle != null && bundle.containsKey("token")) {
            token = bundle.getString("token");
            if (TextUtils.isEmpty(token)) {
                getView().showToast("token信息错误");
                getView().finishActivity();
                // The early return stops the detail load for an empty token, even though the field
                // has already been set.
                return;
            }

            // A valid token starts the room-detail load right away, so the screen fills without a
            // separate call.
            loadRoomDetail(token);
        } else {
            getView().showToast("token信息错误");
            getView().finishActivity();
        }
    }

    /**
     * Opens the "kwproduct" route using the view's context. The picked product is expected to come
     * back through ProductChooseHelper.postSkuChoose on the event bus.
     */
    public void openProductPicker() {
        Router.getInstance()
                .build("kwproduct")
                .navigation(getView().provideContext());

    }

    /**
     * Carries the two zipped responses between the zip and the following map. It is an inner
     * class, so each instance holds a reference to the presenter.
     */
    public class CombinedData {
        public BaseDataEntity3<RoomDetailModel> roomData;
        public CMSBaseDataEntity<ZhiBoPeiZhiModel> cmsData;
    }
}
