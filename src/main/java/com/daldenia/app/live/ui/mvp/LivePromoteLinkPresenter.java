/*
 * Loads and saves a live room's promotion link through LiveApiService and passes results to the
 * attached view. selectActivity and loadActivity fetch pages of 20 items from two list endpoints
 * and hand the view either the list or null on failure. savePromoteLink posts one goods entry of
 * object type 97 built from a LivePromoteLink, or an empty list when the link has no image.
 * queryRoom reads the same object type back and turns its first entry into a LivePromoteLink.
 */
package com.daldenia.app.live.ui.mvp;

import android.text.TextUtils;

import network.ServiceFactory;
import urls.ApiUrls;
import app.live3.LiveApiService;

import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.model.BaseDataEntity3;
import com.daldenia.app.live.ui.dialog.LiveWorkBenchPromoteLinkDialog;
import com.daldenia.app.live.ui.module.LiveDecorationInfoList;
import com.daldenia.app.live.ui.module.LiveDecorationRequestModel;
import com.daldenia.app.live.ui.module.LiveEntity;
import com.daldenia.app.live.ui.module.LiveEntityCodeOne;
import com.daldenia.app.live.ui.module.LivePromoteLink;
import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.app.live.ui.module.LiveRoomGoodsNew;
import com.daldenia.app.live.ui.module.LiveRoomInfoList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LivePromoteLinkPresenter extends BSBasePresenterImpl<ILivePromoteLinkContract.View> implements ILivePromoteLinkContract.Presenter {

    /**
     * Created once per presenter and shared by all four requests.
     */
    private LiveApiService apiService = ServiceFactory.create(LiveApiService.class);


    @Override
    public void selectActivity(int page) {

        // pageIndex is passed through as the caller gives it, and the page size is fixed at 20.
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", page);
        params.put("pageSize", 20);
        // The tenant id comes from the stored login info and is sent under the key mtenantId.
        String mentantId = AppConfigManager.getInstance().getLsLoginInfoModel().getPlatformNum();
        params.put("mtenantId", mentantId);
        // ApiUrls.get is called with a null key here, while LiveRoomInfoPresenter passes its own
        // tenant key.
        apiService.getDecorationInfo(ApiUrls.get(null).URL_DECORATION_ACTIVITY_LIST, params)
                .compose(this.<LiveEntityCodeOne<LiveDecorationInfoList>>applyTransformer(false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<LiveEntityCodeOne<LiveDecorationInfoList>>() {
                    @Override
                    public void accept(LiveEntityCodeOne<LiveDecorationInfoList> response) throws Exception {

                        // The view may have been detached while the request ran, so the result is
                        // dropped instead of calling getView() with no view attached.
                        if (!isViewAttached()) {
                            return;
                        }

                        String errorMessage = null;

                        if (response != null) {

                            if (response.getData() != null) {

                                LiveDecorationInfoList infoList = response.getData();

                                getView().setActivityInfoList(infoList);

                                // Returning here keeps the success case from falling through to
                                // the throw below.
                                return;
                            } else {

                                errorMessage = response.getMessage();
                            }
                        }

                        // Reached when the response or its data is null. RxJava 2 routes an
                        // exception thrown from a success consumer to the error consumer, so a
                        // missing payload is handled like a failed request, with the server
                        // message (or null) as its text.
                        throw new RuntimeException(errorMessage);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }

                        // A failure built from a null response has a null message, so no toast is
                        // shown, but the list is still cleared.
                        if (!TextUtils.isEmpty(throwable.getMessage())) {
                            getView().showToast(throwable.getMessage());
                        }

                        // Null tells the view that the load failed or returned nothing.
                        getView().setActivityInfoList(null);
                    }
                });
    }

    @Override
    public void savePromoteLink(final LivePromoteLink promoteLink,String token) {

        // This list stays empty when the link has no image, and the success handler then reports
        // the link as closed rather than created.
        List<LiveRoomGoods> goods = new ArrayList<>();

        // The image is the one required field. desc and link are optional and are simply left
        // unset when empty.
        if (!TextUtils.isEmpty(promoteLink.image)) {

            LiveRoomGoods liveRoomGoods = new LiveRoomGoods();

            // Object type 97 must match the type set on the request model below and the one
            // queried in queryRoom.
            liveRoomGoods.setSlot(6);
            liveRoomGoods.setObj_id("6");
            liveRoomGoods.setObj_type(97);
            if (!TextUtils.isEmpty(promoteLink.desc)) {
                liveRoomGoods.setObj_name(promoteLink.desc);
            }
            // The sub type is stored as given. queryRoom compares it with CUSTOM_LINK to decide
            // what to show as desc.
            liveRoomGoods.setObj_sub_type(promoteLink.subType);

            LiveRoomGoods.ObjExtend objExtend = new LiveRoomGoods.ObjExtend();

            if (!TextUtils.isEmpty(promoteLink.link)) {

                objExtend.setLink(promoteLink.link);
            }

            // The model takes a list of cover images, but only the link's single image is added.
            List<LiveRoomGoods.CoverImage> coverImageList = new ArrayList<>();

            LiveRoomGoods.CoverImage coverImage = new LiveRoomGoods.CoverImage();

            coverImage.setUrl(promoteLink.image);

            coverImageList.add(coverImage);

            objExtend.setCover_img(coverImageList);

            liveRoomGoods.setObj_extend(objExtend);

            goods.add(liveRoomGoods);
        }

        // The token and object type 97 scope the update to this room's promotion entries.
        LiveDecorationRequestModel requestModel = new LiveDecorationRequestModel();

        requestModel.setToken(token);
        requestModel.setObj_type(97);
        requestModel.setList(goods);

        apiService.updateDecoration(ApiUrls.get(null).URL_EDIT_ROOM_GOODS_v2, requestModel)
                .compose(this.<BaseDataEntity3>applyTransformer(true))
                .subscribe(new Consumer<BaseDataEntity3>() {
                    @Override
                    public void accept(BaseDataEntity3 entity) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }

                        // Both outcomes hide the progress indicator, as long as the view is still
                        // attached.
                        getView().hideLoadingProgress();

                        // The toast wording depends on whether an image was submitted, matching
                        // the create-or-close choice made when the goods list was built.
                        // promoteLink is final so this callback can read it.
                        if (!TextUtils.isEmpty(promoteLink.image)) {

                            getView().showToast("创建成功~");

                        } else {

                            getView().showToast("关闭成功~");
                        }

                        getView().hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }

                        getView().hideLoadingProgress();

                        // Unlike the list loaders, this shows the throwable message without
                        // checking whether it is empty.
                        getView().showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void queryRoom(String token) {

        // Asks for the room's goods of object type 97, the same type that savePromoteLink writes.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("obj_type", 97);

        apiService.getLiveRoomGoodsNew(ApiUrls.get(null).URL_ROOM_GOODS_INFO, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<LiveEntity<LiveRoomGoodsNew>>() {
                    @Override
                    public boolean test(LiveEntity<LiveRoomGoodsNew> entity) throws Exception {

                        // Responses with no data or an empty list are dropped rather than raised
                        // as errors, so the view gets no callback and keeps whatever it showed
                        // before.
                        return entity != null && entity.getData() != null && entity.getData().getList() != null && !entity.getData().getList().isEmpty();
                    }
                })
                .map(new Function<LiveEntity<LiveRoomGoodsNew>, LiveRoomGoods>() {
                    @Override
                    public LiveRoomGoods apply(LiveEntity<LiveRoomGoodsNew> entity) throws Exception {

                        // Only the first entry is used, and savePromoteLink sends at most one.
                        return entity.getData().getList().get(0);
                    }
                })
                .map(new Function<LiveRoomGoods, LivePromoteLink>() {
                    @Override
                    public LivePromoteLink apply(LiveRoomGoods liveRoomGoods) throws Exception {

                        LivePromoteLink link = new LivePromoteLink();

                        link.subType = liveRoomGoods.getObj_sub_type();

                        boolean isCustom = link.subType == LiveWorkBenchPromoteLinkDialog.PromoteLinkType.getType(LiveWorkBenchPromoteLinkDialog.PromoteLinkType.CUSTOM_LINK);

                        // A missing extension or an empty cover list yields an empty image string,
                        // which is the same empty value that savePromoteLink treats as closing the
                        // link.
                        link.image = liveRoomGoods.getObj_extend() != null
                                && liveRoomGoods.getObj_extend().getCover_img() != null
                                && !liveRoomGoods.getObj_extend().getCover_img().isEmpty() ? liveRoomGoods.getObj_extend().getCover_img().get(0).getUrl() : "";

                        // link becomes empty only when the extension is missing. An extension that
                        // is present passes its getLink() value through unchanged.
                        link.link = liveRoomGoods.getObj_extend() != null ? liveRoomGoods.getObj_extend().getLink() : "";

                        // Example: a sub type equal to CUSTOM_LINK with link x gives desc x, with
                        // the object name as the title. Any other sub type gives the object name
                        // as both desc and title.
                        link.desc = isCustom ? link.link : liveRoomGoods.getObj_name();

                        link.title = liveRoomGoods.getObj_name();

                        return link;
                    }
                })
                .subscribe(new Consumer<LivePromoteLink>() {
                    @Override
                    public void accept(LivePromoteLink promoteLink) throws Exception {

                        if (getView() != null) {

                            getView().setPromoteLink(promoteLink);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }

                        // The failure toast puts fixed text in front of the throwable message.
                        getView().showToast("获取推广链接失败：" + throwable.getMessage());
                    }
                });
    }

    @Override
    public void loadActivity(int page) {

        // This endpoint pages with page and limit_num instead of pageIndex and pageSize. It again
        // uses 20 items per page and sends no tenant id.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit_num", 20);
        apiService.getLiveRoomList(ApiUrls.get(null).URL_LIVE_ACTIVITY_LIST, params)
                .compose(this.<LiveEntity<LiveRoomInfoList>>applyTransformer(false))
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveEntity<LiveRoomInfoList>>() {
                    @Override
                    public void accept(LiveEntity<LiveRoomInfoList> entity) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }

                        String errorMessage = null;

                        if (entity != null) {

                            if (entity.getData() != null) {

                                LiveRoomInfoList infoList = entity.getData();

                                getView().setLiveInfoList(infoList);

                                return;
                            } else {

                                errorMessage = entity.getMessage();
                            }
                        }

                        // Same pattern as selectActivity: a null entity or null data becomes an
                        // error, and the error consumer then clears the list.
                        throw new RuntimeException(errorMessage);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }

                        if (!TextUtils.isEmpty(throwable.getMessage())) {
                            getView().showToast(throwable.getMessage());
                        }

                        // Null signals an empty or failed load to the view.
                        getView().setLiveInfoList(null);
                    }
                });
    }
}
