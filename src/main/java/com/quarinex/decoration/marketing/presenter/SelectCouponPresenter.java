/*
 * Loads the logged-in user's coupons for one store, page by page, for the coupon picker list. The
 * store id and keyword are held in fields set beforehand and sent with each request as storeId and
 * couponName, and the user id comes from the login info in AppConfigManager. Both page requests go
 * through loadCoupons, which unwraps the response and passes either the coupon list or the error
 * message to the caller's DataCallback.
 */
package com.quarinex.decoration.marketing.presenter;

import android.annotation.SuppressLint;

import app.callback.DataCallback;
import app.api.product.CouponApi;
import marketing.url.BatchCouponUrls;
import network.ServiceFactory;
import com.quarinex.basic.network.exception.KResultException;
import com.quarinex.common.base.refresh.BaseRecyclerRefreshPresenter;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.model.BaseDataEntity3;
import com.quarinex.decoration.marketing.model.CouponDetailsInfo;
import com.quarinex.decoration.marketing.model.CouponListInfo;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectCouponPresenter extends BaseRecyclerRefreshPresenter<SelectCouponContract.View, CouponDetailsInfo> implements SelectCouponContract.CouponDataSource {
    /**
     * Both default to the empty string, so a request made before the setters run sends empty
     * storeId and couponName values.
     */
    private String shopId="";
    private String keyword = "";
    private CouponApi couponApi;

    public SelectCouponPresenter() {
        couponApi = ServiceFactory.create(CouponApi.class);
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadCoupons(final DataCallback<CouponDetailsInfo> callback) {
        // Every value is sent as a string, including the page number and the page size of 20.
        Map map = new HashMap<>();
        map.put("uid", AppConfigManager.getInstance().getLsLoginInfoModel().getUserId());
        map.put("state", "1");
        map.put("startPage", getCurrentPage()+"");
        map.put("pageSize", "20");
        map.put("storeId", shopId);
        map.put("couponName", keyword);


        couponApi.fetchCouponList(BatchCouponUrls.BATCH_COUPON_LIST_URL, map).compose(bindToLifecycle())
                .map(new Function<BaseDataEntity3<CouponListInfo>, ArrayList<CouponDetailsInfo>>() {
                    @Override
                    public ArrayList<CouponDetailsInfo> apply(BaseDataEntity3<CouponListInfo> entity) throws Exception {
                        // A failed envelope, missing data or a missing coupon list becomes a
                        // KResultException, which RxJava routes to the error consumer below with
                        // the server code and message.
                        if (!entity.isSuccessful() || entity.getData() == null || entity.getData().getCouponList() == null) {
                            throw new KResultException(entity.getCode(), entity.getMessage());
                        }
                        return entity.getData().getCouponList();
                    }
                })
                .subscribe(new Consumer<ArrayList<CouponDetailsInfo>>() {
                               @Override
                               public void accept(ArrayList<CouponDetailsInfo> couponList) throws Exception {
                                    callback.onSuccess(couponList);
                               }
                           }, new

                        Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                // Failures reach only the callback; unlike the search presenter,
                                // no state layout is switched here.
                                callback.onFail(e.getMessage());

                            }
                        });
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setShopid(String shopid) {
        this.shopId = shopid;
    }
    @Override
    public void requestNextPage(final DataCallback<CouponDetailsInfo> callback) {
        loadCoupons(callback);
    }

    @Override
    public void requestFirstPage(final DataCallback<CouponDetailsInfo> callback) {
        loadCoupons(callback);

    }
    @Override

    public boolean isEnableLoadMore() {
        return true;
    }
    /**
     * Overrides the inherited first page index with 0; loadCoupons sends getCurrentPage as
     * startPage.
     */
    @Override

    public int getFirstPageIndex() {
        return 0;
    }
}
