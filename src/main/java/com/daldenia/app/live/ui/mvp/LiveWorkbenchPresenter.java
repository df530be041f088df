/*
 * Drives the live workbench for one room. openLink records the room id, loads the room info and
 * then calls enterRoomIfLive with its IM app id and group. In parallel it refreshes the goods, the
 * room statistics and a coupon cover image from the decoration config. Results land in inherited
 * fields (roomInfo, goodsInfo, goodsList, enterNum) and in ticketStatus and coverUrl, which
 * startLive reads to add or drop the coupon entry. A failed room-info load goes to
 * WorkbenchRoomInfoErrorHandler, whose retry dialog calls openLink again.
 */
package com.daldenia.app.live.ui.mvp;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import network.ServiceFactory;
import urls.ApiUrls;
import app.live3.LiveApiService;
import retry.RetryWithDelay;

import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.model.BaseDataEntity3;
import com.quarinex.common.model.CMSBaseDataEntity;
import com.daldenia.app.live.ui.module.LiveDecorationCmsConfig;
import com.daldenia.app.live.ui.module.LiveDecorationRequestModel;
import com.daldenia.app.live.ui.module.LiveEntity;
import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.app.live.ui.module.LiveRoomGoodsNew;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.module.LiveRoomStatisticsInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LiveWorkbenchPresenter extends LiveIMPresenter<ILiveWorkbenchContract.View> implements ILiveWorkbenchContract.WorkbenchPresenter {


    /**
     * Whether the room's goods hold an item with obj_type 99. It is set on each goods refresh and
     * flipped after each successful startLive update.
     */
    private boolean ticketStatus;//优惠券兑换入口状态

    /**
     * Cover for the coupon entry, taken from the decoration config. It stays null until that load
     * succeeds, and until then startLive uses a fixed image.
     */
    private String coverUrl;//优惠券兑换的封面



    /**
     * bizType is stored before any request because every ApiUrls lookup in this presenter uses it
     * to pick endpoints.
     */
    public LiveWorkbenchPresenter(String biztype) {
        super(true);
        api = ServiceFactory.create(LiveApiService.class);
        bizType = biztype;

    }


    /**
     * 获取cms的装修配置信息(优惠券封面)
     */
    private void loadDecorationConfig() {
        // retryWhen covers only the request errors. A null data field fails later in map, since
        // RxJava rejects a null mapped value, and that failure is not retried. Either way the
        // error consumer does nothing, so coverUrl keeps its previous value.
        api.getDecorationCmsConfig(ApiUrls.getInstance(bizType).URL_DECORATION_CMS_CONFIG).compose(createTransformer(false))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 1000))
                .map(new Function<CMSBaseDataEntity<LiveDecorationCmsConfig>, LiveDecorationCmsConfig>() {
                    @Override
                    public LiveDecorationCmsConfig apply(CMSBaseDataEntity<LiveDecorationCmsConfig> response) throws Exception {
                        return response.getData();

                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveDecorationCmsConfig>() {
                    @Override
                    public void accept(LiveDecorationCmsConfig config) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        // Only the coupon picture is kept; startLive reads it the next time it
                        // adds the entry.
                        setCoverUrl(LiveWorkbenchPresenter.this, config.getCoupon_image().getCoupon_pic());

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 获取失败时沿用默认封面
                    }
                });

    }


    /**
     * 判断是否存在优惠券
     */
    public static boolean hasCouponGoods(LiveRoomGoodsNew goods) {
        // Public entry to the private scan; refreshGoodsList uses it to set ticketStatus.
        return containsCouponGoods(goods);
    }


    /**
     * 判断直播间是否应该添加兑换券入口
     */
    private static boolean containsCouponGoods(LiveRoomGoodsNew goods) {
        // Scans both parent_list and list, treating a null or empty list as having no match. One
        // item with obj_type 99 anywhere is enough. Example: parent_list with one item of type 1
        // and list with one item of type 99 gives true; two null lists give false.
        boolean needStart = false;
        if (goods.getParent_list() != null && !goods.getParent_list().isEmpty()) {
            for (LiveRoomGoods data : goods.getParent_list()) {
                if (99 == data.getObj_type() ) {
                    needStart = true;
                }
            }

        }
        if (goods.getList() != null && !goods.getList().isEmpty()) {
            for (LiveRoomGoods data : goods.getList()) {
                if (99 == data.getObj_type()) {
                    needStart = true;
                }
            }
        }
        return needStart;
    }

    @SuppressLint("CheckResult")
    @Override
    public void refreshGoodsList() {
        // Goods are fetched by roomId, so openLink must have set it first. A response with no data
        // becomes an empty LiveRoomGoodsNew, so the success path still runs instead of the error
        // message.
        api.getRoomGoodsByToken(ApiUrls.getInstance(bizType).URL_ROOM_GOODS_SPLIT, roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 1000))
                .map(new Function<LiveEntity<LiveRoomGoodsNew>, LiveRoomGoodsNew>() {
                    @Override
                    public LiveRoomGoodsNew apply(LiveEntity<LiveRoomGoodsNew> liveRoomGoodsLiveEntity) throws Exception {
                        return liveRoomGoodsLiveEntity.getData() == null ? new LiveRoomGoodsNew() : liveRoomGoodsLiveEntity.getData();
                    }
                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveRoomGoodsNew>() {
                    @Override
                    public void accept(LiveRoomGoodsNew liveRoomGoods) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The new goods and their version replace the old ones before the coupon
                        // state is derived and the sellable list is rebuilt.
                        goodsInfo = liveRoomGoods;
                        goodsVersion = liveRoomGoods.getVersion();
                        //获取优惠券兑换入口显示状态
                        setTicketStatus(LiveWorkbenchPresenter.this, hasCouponGoods(goodsInfo));

                        goodsList = getSellableGoods(null);
                        getView().showGoods(goodsList, getTicketStatus(LiveWorkbenchPresenter.this));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showMessage("获取商品列表失败：" + throwable.getMessage());
                    }
                });
    }

    /**
     * 切换优惠券兑换入口的开关状态
     */
    @Override
    public void startLive() {
        // Builds the update for the coupon entry (obj_type 99), with roomId as the token. When
        // ticketStatus is false, the request carries one new entry in slot 2 with a link and a
        // cover. When it is true, no list is set.
        LiveDecorationRequestModel liveDecorationRequestModel = new LiveDecorationRequestModel();
        liveDecorationRequestModel.setToken(roomId);
        liveDecorationRequestModel.setObj_type(99);
        if (!ticketStatus) {
            List<LiveRoomGoods> list = new ArrayList<>();
            LiveRoomGoods liveRoomGoods = new LiveRoomGoods();
            list.add(liveRoomGoods);
            liveRoomGoods.setSlot(2);
            liveRoomGoods.setObj_type(99);
            liveRoomGoods.setObj_sub_type(1);
            liveRoomGoods.setObj_name("领券中心");
            LiveRoomGoods.ObjExtend objExtend = new LiveRoomGoods.ObjExtend();
            objExtend.setLink("https://miniapi.example?cmd=h5Page&src=" + "https://minih5.example/common/m/module/coupon/center");
            List<LiveRoomGoods.CoverImage> coverImageList = new ArrayList<>();
            LiveRoomGoods.CoverImage coverImage = new LiveRoomGoods.CoverImage();
            // While coverUrl is null or empty, the fixed default image is used.
            if (!TextUtils.isEmpty(coverUrl)) {
                coverImage.setUrl(coverUrl);
            } else {
                coverImage.setUrl("https://cmspic.example/100100/f7c2acb0-1b22-11ea-b7af-e95425213e68_size_234x234");
            }
            coverImageList.add(coverImage);
            objExtend.setCover_img(coverImageList);
            liveRoomGoods.setObj_extend(objExtend);
            liveDecorationRequestModel.setList(list);
        }


        //更新商品信息
        api.updateDecoration(ApiUrls.getInstance(bizType).URL_EDIT_ROOM_GOODS_v2, liveDecorationRequestModel)
                .compose(createTransformer(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseDataEntity3>() {
                    @Override
                    public void accept(BaseDataEntity3 baseDataEntity3) throws Exception {
                        // Success flips the local state instead of re-reading the goods: false
                        // becomes true after the entry is sent, and true becomes false after the
                        // list-less request.
                        setTicketStatus(LiveWorkbenchPresenter.this, !getTicketStatus(LiveWorkbenchPresenter.this));
                        getView().setTicketStatus(getTicketStatus(LiveWorkbenchPresenter.this));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showMessage(throwable.getMessage());
                    }
                });

    }

     /**
      * Static accessors take the presenter explicitly; each setter returns the value it was given.
      */
     public static boolean setTicketStatus(LiveWorkbenchPresenter liveWorkbenchPresenter, boolean ticketStatus) {
         liveWorkbenchPresenter.ticketStatus = ticketStatus;
         return ticketStatus;
     }
    public static boolean getTicketStatus(LiveWorkbenchPresenter liveWorkbenchPresenter) {
        return liveWorkbenchPresenter.ticketStatus;
    }

    public static String setCoverUrl(LiveWorkbenchPresenter liveWorkbenchPresenter, String coverUrl) {
        liveWorkbenchPresenter.coverUrl = coverUrl;
        return coverUrl;
    }

    @SuppressLint("CheckResult")
    public void getRoomStatisticsInfo() {
        // Statistics are fetched for roomId. A null data field fails in map, since RxJava rejects
        // null, and reaches the error consumer, which shows the failure text.
        api.getLiveRoomStatistics(ApiUrls.getInstance(bizType).URL_ROOM_STATISTICS_INFO, roomId)
                .compose(createTransformer(false))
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
                    public void accept(LiveRoomStatisticsInfo data) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        // 累计观看人数
                        enterNum = data.getEnter_num();
                        getView().setRoomStatisticsInfo(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        //直播间统计数据获取失败
                        getView().showMessage("获取直播统计信息失败：" + throwable.getMessage());
                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void openLink(final String id) {
        // roomId is set first because refreshGoodsList, getRoomStatisticsInfo and startLive read
        // it, and the retry dialog reloads through here with the same id.
        this.roomId = id;

        // isPlayback is inherited and selects a different room-info endpoint.
        final String url = isPlayback ? ApiUrls.getInstance(bizType).URL_ROOM_INFO_RMTP : ApiUrls.getInstance(bizType).URL_ROOM_INFO;
        final String platform = AppConfigManager.getInstance().getPlatformNum();

        // This load uses RetryWithDelay(1, 1000), and any error that remains goes to
        // WorkbenchRoomInfoErrorHandler. A null data field fails in the first map, since RxJava
        // rejects null, and takes the same path.
        api.getLiveRoomInfo(url, id, platform)
                .compose(createTransformer(true))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 1000))
                .map(new Function<LiveEntity<LiveRoomInfo>, LiveRoomInfo>() {
                    @Override
                    public LiveRoomInfo apply(LiveEntity<LiveRoomInfo> liveRoomInfoLiveEntity) throws Exception {
                        return liveRoomInfoLiveEntity.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LiveRoomInfo, LiveRoomInfo>() {
                    @Override
                    public LiveRoomInfo apply(LiveRoomInfo liveRoomInfo) throws Exception {
                        // This map runs on the main thread and stores roomInfo and updates the
                        // view before the IM step. When the view is gone, it passes the value on
                        // untouched.
                        if (!isViewAttached()) {
                            return liveRoomInfo;
                        }
                        roomInfo = liveRoomInfo;
                        //加载成功后，隐藏loading
                        getView().hideLoading();
                        getView().setRoomInfo(roomInfo);
                        return liveRoomInfo;

                    }
                })
                .subscribe(new Consumer<LiveRoomInfo>() {
                               @Override
                               public void accept(LiveRoomInfo liveRoomInfo) throws Exception {
                                   // The IM room is entered only after roomInfo is stored and
                                   // shown, using the ids from this same response.
                                   if (!isViewAttached()) {
                                       return;
                                   }
                                   enterRoomIfLive(liveRoomInfo.getIm_app_id(), liveRoomInfo.getIm_group());
                               }
                           }
                        , new WorkbenchRoomInfoErrorHandler(this, id));


        //获取商品列表信息
        refreshGoodsList();

        //直播间统计信息的获取
        getRoomStatisticsInfo();

        //加载装修配置
        loadDecorationConfig();
    }


    /**
     * Adds nothing to the parent's teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
