/*
 * Loads seller, address and customer data for the seller home screen and cancels orders. Each
 * method builds a parameter map, sends it through HomeApi and reports back to the view, adding
 * optional text parameters only when non-empty. Callbacks check getView() for null, so responses
 * arriving after the view is detached are dropped. Several subscribers throw a "no data"
 * RuntimeException inside onNext; RxJava routes that to the same subscription's error consumer,
 * which sends null or an error message to the view.
 */
package com.daldenia.app.home.mvp;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.quarinex.basic.network.exception.KResultException;
import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.model.BApiDataEntity;
import com.quarinex.common.net.bean.AppBean4BApi;
import com.daldenia.app.home.model.AreaInfo;
import com.daldenia.app.home.model.TLRSeller;
import com.daldenia.app.home.model.WeiruzhuResponse;
import com.daldenia.app.home.model.WeiruzhuSellerInfo;

import app.home.api.HomeApi;
import app.home.api.HomeUrls;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TLRHomePresenter extends BSBasePresenterImpl<TLRHomeContract.View> implements TLRHomeContract.Presenter {
    private final HomeApi apiService = HomeApi.api;

    /**
     * Notifies the view only when the response reports success; an unsuccessful response that
     * arrives without an error gets no view callback.
     */
    private void handleCancelSuccess(TLRSeller item, BApiDataEntity responseBean) throws Exception {
        if (null != getView() && responseBean.isSuccessful()) {
            getView().onCancelSuccess(item);
        }
    }

    /**
     * Passes the throwable's message to showError as it is, even when that message is null.
     */
    private void handleCancelError(Throwable t) throws Exception {
        if (null != getView()) {
            getView().showError(t.getMessage());
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadSellerList(Map<String, Object> param) {

        // The param map is sent as given. A null or unsuccessful response, or a detached view,
        // throws in onNext. The error consumer then passes null to showSellerList if a view is
        // attached.
        apiService.fetchTlrSellersPaged(HomeUrls.SELLER_LIST_BAPI_URL, param)
                .compose(requestTransformer(true))
                .subscribe(new Consumer<AppBean4BApi<List<TLRSeller>>>() {
                    @Override
                    public void accept(AppBean4BApi<List<TLRSeller>> response) throws Exception {
                        if (null != getView() && response != null && response.isSuccessful()) {
                            getView().showSellerList(response.getData());
                        } else {
                            throw new RuntimeException("没有数据");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        if (null != getView()) {
                            getView().showSellerList(null);
                        }
                    }
                });
    }

    @Override
    public void loadAddresses(String province, String city) {
        // Province and city numbers are sent only when non-empty, so calling with both empty sends
        // an empty map.
        Map<String, Object> param = new HashMap<>();
        if (!TextUtils.isEmpty(province)) {
            param.put("provinceNo", province);
        }
        if (!TextUtils.isEmpty(city)) {
            param.put("cityNo", city);
        }
        apiService.fetchAreaInfo(HomeUrls.BUSINESS_ADDRESS_URL, param)
                .compose(requestTransformer(false))
                .map(new Function<AppBean4BApi<ArrayList<AreaInfo>>, ArrayList<AreaInfo>>() {
                    @Override
                    public ArrayList<AreaInfo> apply(AppBean4BApi<ArrayList<AreaInfo>> result) throws Exception {
                        // Unwraps the payload, turning an unsuccessful result into a
                        // KResultException built from errCode and the message.
                        if (!result.isSuccessful()) {
                            throw new KResultException(result.errCode, result.getMessage());
                        }
                        return result.getData();
                    }
                })
                .subscribe(new Consumer<ArrayList<AreaInfo>>() {
                    @Override
                    public void accept(ArrayList<AreaInfo> infos) throws Exception {
                        // A null or empty list counts as failure. Its "no data" message reaches
                        // showAddressError, as do server errors raised in the map step.
                        if (null != getView() && infos != null && !infos.isEmpty()) {
                            getView().showAddresses(infos);
                        } else {
                            throw new RuntimeException("没有数据");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null != getView()) {
                            getView().showAddressError(throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void loadNearbySellers(String name, String lon, String lat, int page) {
        // Only businessName is optional. lon, lat and page are put even when null, and limit is
        // fixed at 10, so each call requests one page sized 10.
        Map<String, Object> param = new HashMap<>();
        if (!TextUtils.isEmpty(name)) {
            param.put("businessName", name);
        }
        param.put("lon", lon);
        param.put("lat", lat);
        param.put("page", page);
        param.put("limit", 10);
        // Unlike loadSellerList, this chain sets the io and main-thread schedulers itself after
        // requestTransformer. Its completion action only writes a debug log.
        apiService.fetchTlrSellers(HomeUrls.SELLER_LIST_BAPI_URL, param).
                compose(requestTransformer(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AppBean4BApi<List<TLRSeller>>>() {
                    @Override
                    public void accept(AppBean4BApi<List<TLRSeller>> response) throws Exception {
                        if (null != getView() && response != null && response.isSuccessful()) {
                            getView().setSellerList(response.getData());
                        } else {
                            throw new RuntimeException("没有数据");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        if (null != getView()) {
                            getView().setSellerList(null);
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        Log.d("mylog", " run:    complete");
                    }
                });

    }

    @SuppressLint("CheckResult")
    @Override
    public void cancelOrder(TLRSeller item) {
        Map<String, Object> map = new HashMap<>();
        // With a null item or an empty orderNo the request is still sent, just without orderNo in
        // the map.
        if (null != item && !TextUtils.isEmpty(item.orderNo)) {
            map.put("orderNo", item.orderNo);
        }
        apiService.fetchBApiData(HomeUrls.ORDER_CANCEL_URL, map)
                .compose(requestTransformer(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBean -> handleCancelSuccess(item, responseBean)
                        , throwable -> handleCancelError(throwable)
                );

    }

    @SuppressLint("CheckResult")
    @Override
    public void loadCustomers(String businessName, String position) {
        // position is always sent, even when null; businessName only when non-empty.
        Map<String, Object> param = new HashMap<>();
        param.put("position", position);
        if (!TextUtils.isEmpty(businessName)) {
            param.put("businessName", businessName);
        }

        apiService.fetchWeiruzhu(HomeUrls.VALET_CUSTOMERS_URL, param)
                .compose(requestTransformer(true))
                .map(new Function<AppBean4BApi<WeiruzhuResponse>, WeiruzhuResponse>() {
                    @Override
                    public WeiruzhuResponse apply(AppBean4BApi<WeiruzhuResponse> result) throws Exception {
                        if (!result.isSuccessful()) {
                            throw new KResultException(result.errCode, result.getMessage());
                        }
                        return result.getData();
                    }
                })
                .subscribe(new Consumer<WeiruzhuResponse>() {
                    @Override
                    public void accept(WeiruzhuResponse responseBean) throws Exception {
                        // A null response or null rows counts as failure and ends in
                        // showCustomers(null), while an empty rows list yields an empty, non-null
                        // list.
                        if (null != getView() && responseBean != null && null != responseBean.getRows()) {
                            ArrayList<TLRSeller> dataList = new ArrayList<>();
                            List<WeiruzhuSellerInfo> rows = responseBean.getRows();
                            for (WeiruzhuSellerInfo bean : rows) {
                                // 转成 TLRSeller 供列表展示
                                TLRSeller seller = new TLRSeller();
                                // Several fields are renamed on the way: businessName becomes
                                // fullName, chargerMobile becomes mobile, headUrl becomes
                                // businessPic, platformNum becomes platformId and statusMsg
                                // becomes iconMsg.
                                seller.setAddress(bean.getAddress());
                                seller.setFullName(bean.getBusinessName());
                                seller.setMobile(bean.getChargerMobile());
                                seller.setDistance(bean.getDistance());
                                seller.setBusinessPic(bean.getHeadUrl());
                                seller.setPlatformId(bean.getPlatformNum());
                                seller.setIconType(bean.getIconType());
                                seller.setIconMsg(bean.getStatusMsg());
                                seller.setShortName(bean.getShortName());
                                seller.setOrderNo(bean.getOrderNo());
                                // Every converted row is tagged with viewtype 1, whatever its
                                // source fields hold.
                                seller.setViewtype(1);
                                dataList.add(seller);
                            }
                            getView().showCustomers(dataList);
                        } else {
                            throw new RuntimeException("没有数据");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error, including the thrown "no data", gives the view null rather
                        // than a message, unlike loadAddresses.
                        if (null != getView())
                            getView().showCustomers(null);
                    }
                });

    }
}
