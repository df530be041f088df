/*
 * Manages the coupons a live room sends and the coupon-centre entry in the room's goods list.
 * removeCoupon is the reload hub: it stores the activity id, fetches the coupon list and splits
 * out the room_event 1 and 2 coupons, then also calls refreshGoodsList and loadCouponCenterCover.
 * refreshGoodsList derives couponOn by scanning goods for obj_type 99, and loadCoupons posts an
 * update and flips couponOn on success. sendCouponBatch and queryCouponStatus post to the server
 * and, on success, call removeCoupon again, so they need an activityId stored by an earlier
 * removeCoupon call.
 */
package com.daldenia.app.live.ui.mvp;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import network.ServiceFactory;
import urls.ApiUrls;
import app.live3.LiveApiService;
import retry.RetryWithDelay;

import com.quarinex.common.model.BaseDataEntity3;
import com.quarinex.common.model.CMSBaseDataEntity;
import com.quarinex.decoration.marketing.model.CouponDetailsInfo;
import com.daldenia.app.live.ui.module.LiveDecorationCmsConfig;
import com.daldenia.app.live.ui.module.LiveDecorationRequestModel;
import com.daldenia.app.live.ui.module.LiveEntity;
import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.app.live.ui.module.LiveRoomGoodsNew;
import com.daldenia.app.live.ui.module.LiveSendModels;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LiveSendCouponPresenter extends LiveIMPresenter<LiveSendCouponContract.View> implements LiveSendCouponContract.Presenter {
    /**
     * Client built by ServiceFactory in the constructor; every request in this presenter goes
     * through it.
     */
    private LiveApiService api2;
    /**
     * Coupons from the latest removeCoupon load, minus those with room_event 1 or 2; null until
     * the first load succeeds.
     */
    private List<LiveSendModels.SendCoupon> couponList;
    /**
     * Last coupon in the loaded list with room_event 1; reset to null at the start of each
     * removeCoupon.
     */
    private LiveSendModels.SendCoupon beforeLiveCoupon;
    /**
     * Last coupon in the loaded list with room_event 2; reset to null at the start of each
     * removeCoupon.
     */
    private LiveSendModels.SendCoupon afterLiveCoupon;
    private boolean hasSpecialCoupon;
    /**
     * Whether the coupon-centre entry (obj_type 99) is present; set from the goods scan and
     * flipped after each successful loadCoupons update.
     */
    private boolean couponOn;
    /**
     * Cover for the coupon-centre entry from the CMS config; left unchanged when that request
     * fails, and loadCoupons then falls back to a fixed image.
     */
    private String coverImageUrl;
    /**
     * Decimal id parsed with Long.parseLong in sendCouponBatch and queryCouponStatus, so those
     * throw NumberFormatException unless removeCoupon has stored a numeric id first.
     */
    private String activityId;

    /**
     * bizType picks the URL set through ApiUrls.of for every request; both values go into
     * inherited fields.
     */
    public LiveSendCouponPresenter(String bizType, String roomId) {
        super(true);
        api2 = ServiceFactory.create(LiveApiService.class);
        this.bizType = bizType;
        this.roomId = roomId;
    }

    /**
     * Fetches the CMS config off the main thread and keeps the coupon image URL. Errors are
     * swallowed, including null data, which RxJava 2 map rejects with a NullPointerException, so a
     * failed fetch leaves coverImageUrl as it was.
     */
    private void loadCouponCenterCover() {
        api2.getDecorationCmsConfig(ApiUrls.of(bizType).URL_DECORATION_CMS_CONFIG)
                .compose(applyTransformer(false))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 1000))
                .map(new Function<CMSBaseDataEntity<LiveDecorationCmsConfig>, LiveDecorationCmsConfig>() {
                    @Override
                    public LiveDecorationCmsConfig apply(CMSBaseDataEntity<LiveDecorationCmsConfig> cmsBaseDataEntity) throws Exception {
                        return cmsBaseDataEntity.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveDecorationCmsConfig>() {
                    @Override
                    public void accept(LiveDecorationCmsConfig liveDecorationCmsConfig) throws Exception {
                        if (!isViewAttached()) return;
                        coverImageUrl = liveDecorationCmsConfig.getCoupon_image().getCoupon_pic();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }


    /**
     * Returns true if any item in parent_list or list has obj_type 99; a null or empty list counts
     * as no match. Example: parent_list types [10, 99] with list null gives true; both lists empty
     * gives false.
     */
    private static boolean scanCouponCenterGoods(LiveRoomGoodsNew goodsNew) {
        boolean couponOn = false;
        if (goodsNew.getParent_list() != null && !goodsNew.getParent_list().isEmpty()) {
            for (LiveRoomGoods goods : goodsNew.getParent_list()) {
                if (99 == goods.getObj_type()) {
                    couponOn = true;
                }
            }
        }

        if (goodsNew.getList() != null && !goodsNew.getList().isEmpty()) {
            for (LiveRoomGoods goods : goodsNew.getList()) {
                if (99 == goods.getObj_type()) {
                    couponOn = true;
                }
            }
        }
        return couponOn;
    }

    /**
     * Loads the room's goods, replaces the inherited goodsInfo, goodsVersion and goodsList,
     * recomputes couponOn from the scan and pushes that status to the view. Failures show a toast
     * with the error message.
     */
    @Override
    @SuppressLint("CheckResult")
    public void refreshGoodsList() {
        api2.getRoomGoodsByToken(ApiUrls.of(bizType).URL_ROOM_GOODS_SPLIT, roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 1000))
                .map(new Function<LiveEntity<LiveRoomGoodsNew>, LiveRoomGoodsNew>() {
                    @Override
                    public LiveRoomGoodsNew apply(LiveEntity<LiveRoomGoodsNew> liveRoomGoodsNewLiveEntity) throws Exception {
                        // Substitutes an empty LiveRoomGoodsNew for null data because RxJava 2 map
                        // may not emit null.
                        return liveRoomGoodsNewLiveEntity.getData() == null ? new LiveRoomGoodsNew() : liveRoomGoodsNewLiveEntity.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveRoomGoodsNew>() {
                    @Override
                    public void accept(LiveRoomGoodsNew goodsNew) throws Exception {
                        if (!isViewAttached()) return;
                        goodsInfo = goodsNew;
                        goodsVersion = goodsNew.getVersion();
                        couponOn = scanCouponCenterGoods(goodsInfo);
                        goodsList = getSellableGoods(null);
                        getView().setTicketStatus(couponOn);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) return;
                        getView().showToast("获取领券中心失败：" + throwable.getMessage());
                    }
                });
    }

    /**
     * Toggles the coupon-centre entry. When couponOn is false the request carries one obj_type 99
     * item with slot 2, sub type 1, a fixed link and a cover; when true it carries obj_type 99
     * with no list set. Only the success path flips couponOn and updates the view, so a failed
     * request leaves the state unchanged.
     */
    @Override
    public void loadCoupons() {
        LiveDecorationRequestModel liveDecorationRequestModel = new LiveDecorationRequestModel();
        liveDecorationRequestModel.setToken(roomId);
        liveDecorationRequestModel.setObj_type(99);
        //领券中心未开启时，提交领券中心入口
        if (!couponOn) {
            List<LiveRoomGoods> goodsList = new ArrayList<>();
            LiveRoomGoods liveRoomGoods = new LiveRoomGoods();
            goodsList.add(liveRoomGoods);
            liveRoomGoods.setSlot(2);
            liveRoomGoods.setObj_type(99);
            liveRoomGoods.setObj_sub_type(1);
            liveRoomGoods.setObj_name("领券中心");
            LiveRoomGoods.ObjExtend objExtend = new LiveRoomGoods.ObjExtend();
            objExtend.setLink("https://miniapi.mall.example?cmd=h5Page&src=https://minih5.mall.example/common/m/module/coupon/center");
            List<LiveRoomGoods.CoverImage> coverImageList = new ArrayList<>();
            LiveRoomGoods.CoverImage coverImage = new LiveRoomGoods.CoverImage();
            // Prefers the cover loaded by loadCouponCenterCover and uses a fixed default image
            // when none was loaded.
            if (!TextUtils.isEmpty(coverImageUrl)) {
                coverImage.setUrl(coverImageUrl);
            } else {
                coverImage.setUrl("https://images.mall.example/100100/f7c2acb0-1b22-11ea-b7af-e95425213e68_size_234x234");
            }
            coverImageList.add(coverImage);
            objExtend.setCover_img(coverImageList);
            liveRoomGoods.setObj_extend(objExtend);
            liveDecorationRequestModel.setList(goodsList);
        }
        api2.updateDecoration(ApiUrls.of(bizType).URL_EDIT_ROOM_GOODS_v2, liveDecorationRequestModel)
                .compose(applyTransformer(true))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseDataEntity3>() {
                    @Override
                    public void accept(BaseDataEntity3 baseDataEntity3) throws Exception {
                        couponOn = !couponOn;
                        getView().setTicketStatus(couponOn);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * Sends without a room_event; -1 is the value that makes sendCouponBatch omit that key.
     */
    @Override
    public void sendCoupon(CouponDetailsInfo couponDetailsInfo) {
        sendCouponBatch(couponDetailsInfo, -1);
    }

    /**
     * Posts activity id, coupon code and name to the add-coupon URL; room_event is added only when
     * it is not -1, e.g. 1 sends room_event=1. On success it reloads through removeCoupon with the
     * stored activity id, which also refreshes goods and the cover.
     */
    @Override
    public void sendCouponBatch(CouponDetailsInfo couponDetailsInfo, int room_event) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", Long.parseLong(activityId));
        params.put("coupon_code", couponDetailsInfo.getC_bid());
        params.put("coupon_name", couponDetailsInfo.getC_name());
        if (room_event != -1) {
            params.put("room_event", room_event);
        }
        api2.saveLiveData(ApiUrls.of(bizType).URL_LIVE_ADD_COUPON, params)
                .compose(applyTransformer(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseDataEntity3>() {
                    @Override
                    public void accept(BaseDataEntity3 baseDataEntity3) throws Exception {
                        removeCoupon(activityId);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * Sends no removal itself: it stores activityId, clears both special coupons and reloads the
     * coupon list for roomId.
     */
    @Override
    public void removeCoupon(String activityId) {
        this.activityId = activityId;
        Map<String, Object> params = new HashMap<>();
        params.put("token", roomId);
        // Cleared before the request, so getBeforeLiveSendCoupon reports neither coupon while
        // loading or after a failed load.
        beforeLiveCoupon = null;
        afterLiveCoupon = null;
        api2.getSendCoupons(ApiUrls.of(bizType).URL_LIVE_COUPON_LIST, params)
                .compose(applyTransformer(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseDataEntity3<List<LiveSendModels.SendCoupon>>>() {
                    @Override
                    public void accept(BaseDataEntity3<List<LiveSendModels.SendCoupon>> listBaseDataEntity) throws Exception {
                        if (!isViewAttached()) return;
                        // Copying into a fresh list turns null data into an empty list and gives
                        // the iterator a list whose remove is supported whatever type the response
                        // holds.
                        List<LiveSendModels.SendCoupon> temp = new ArrayList<>();
                        if (listBaseDataEntity.getData() != null)
                            temp.addAll(listBaseDataEntity.getData());
                        couponList = temp;
                        // Moves room_event 1 and 2 coupons out of couponList; a later match
                        // overwrites an earlier one. Example: events [0, 1, 2, 1] for A, B, C, D
                        // leave before = D, after = C and couponList = [A].
                        for (Iterator<LiveSendModels.SendCoupon> iterator = couponList.iterator(); iterator.hasNext(); ) {
                            LiveSendModels.SendCoupon sendCoupon = iterator.next();
                            if (sendCoupon.getRoom_event() == 1) {
                                beforeLiveCoupon = sendCoupon;
                                iterator.remove();
                            } else if (sendCoupon.getRoom_event() == 2) {
                                afterLiveCoupon = sendCoupon;
                                iterator.remove();
                            }
                        }
                        hasSpecialCoupon = beforeLiveCoupon != null || afterLiveCoupon != null;
                        // Send is re-enabled on both success and failure.
                        getView().setSendEnabled(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) return;
                        getView().showToast(throwable.getMessage());
                        getView().setSendEnabled(true);
                    }
                });

        // These start right after the coupon request is subscribed, not after its response, so
        // their results arrive independently.
        refreshGoodsList();
        loadCouponCenterCover();
    }


    /**
     * Posts the activity id and coupon code to the remove-coupon URL through submitBoostData, then
     * reloads via removeCoupon on success; errors only toast. Needs a numeric activityId from an
     * earlier removeCoupon.
     */
    @Override
    public void queryCouponStatus(String couponBid) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", Long.parseLong(activityId));
        params.put("coupon_code", couponBid);
        api2.submitBoostData(ApiUrls.of(bizType).URL_LIVE_REMOVE_COUPON, params)
                .compose(applyTransformer(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseDataEntity3>() {
                    @Override
                    public void accept(BaseDataEntity3 baseDataEntity3) throws Exception {
                        removeCoupon(activityId);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * Bundles the latest loaded state, passing hasSpecialCoupon, then the room_event 2 coupon,
     * then the room_event 1 coupon.
     */
    public LiveSendModels.BeforeLiveSendCoupon getBeforeLiveSendCoupon() {
        return new LiveSendModels.BeforeLiveSendCoupon(hasSpecialCoupon, afterLiveCoupon, beforeLiveCoupon);
    }

    /**
     * Null before the first successful load; after one it holds no room_event 1 or 2 coupons.
     */
    public List<LiveSendModels.SendCoupon> getCouponList() {
        return couponList;
    }

    public boolean isCouponOn() {
        return couponOn;
    }
}
