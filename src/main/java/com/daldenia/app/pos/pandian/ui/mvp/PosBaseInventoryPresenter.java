/*
 * Presenter behind the inventory count entry screen. Most methods build a request, send it through
 * PandianApi with an endpoint URL from InventoryApiHost, unpack the BaseDataEntity4 reply and hand
 * the result or an error message to PosBaseInventoryContract.View. A map step between the call and
 * subscribe throws KidException when the entity, its content or its result list is missing, so
 * that text reaches the error consumer instead. The subscribe callbacks each check isViewAttached
 * before touching the view. The billNumber field links two calls: cancelPlan fills it and
 * queryInventoryPlan sends it with the submitted count, so cancelPlan must have completed first.
 */
package com.daldenia.app.pos.pandian.ui.mvp;

import android.text.TextUtils;

import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.model.BaseDataEntity4;
import com.quarinex.component.function.net.KidException;
import com.daldenia.app.pos.pandian.model.LocationResponse;
import com.daldenia.app.pos.pandian.model.PosBaseInventoryBeans;
import com.daldenia.app.pos.pandian.model.PosCommitFormRequest;
import com.daldenia.app.pos.pandian.model.PosCreateReplayTaskRequest;
import com.daldenia.app.pos.pandian.model.PosCreateReplayTaskResponse;
import com.daldenia.app.pos.pandian.model.PosGetBillNumberResponse;
import com.daldenia.app.pos.pandian.model.PosInventoryGoodInfoRequest;
import com.daldenia.app.pos.pandian.model.PosInventoryGoodsInfoResponse;
import com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse;
import com.daldenia.app.pos.pandian.model.PosProductDetailBean;
import com.daldenia.app.pos.pandian.model.PosProfitLossDetailRequest;
import com.daldenia.app.pos.pandian.model.PosProfitLossDetailResponse;
import com.daldenia.app.pos.pandian.model.QueryLocationRequest;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import network.ServiceFactory;
import app.inventory.api.InventoryApiHost;
import app.inventory2.InventoryBeanUtils;
import pandian.PandianApi;

public class PosBaseInventoryPresenter extends BSBasePresenterImpl<PosBaseInventoryContract.View> implements PosBaseInventoryContract.InventoryPresenter {

    /**
     * Shared AppConfigManager instance. queryInventoryPlan reads the logged-in user's platform
     * number, name and code from it at submit time, not at construction.
     */
    private AppConfigManager loginManager = AppConfigManager.getInstance();
    /**
     * API proxy used for every request in this class. Each call passes its endpoint URL from
     * InventoryApiHost explicitly as the first argument.
     */
    private PandianApi inventoryApi = ServiceFactory.create(PandianApi.class);

    /**
     * Document number for the count being entered. Only cancelPlan writes it and only
     * queryInventoryPlan reads it, so it stays null until cancelPlan has stored a value.
     */
    private String billNumber;

    /**
     * Asks the server for storage locations matching the department and any given location, goods
     * or plan filter, then lets the view offer them as choices. goodInfo and goodNumberInfo are
     * not sent; they are passed unchanged to showLocationChoices together with the list.
     */
    @Override
    public void updateInventoryItem(String deptCode,String locationCode,String goodsCode,String planBillNum, PosInventoryGoodsInfoResponse.ResultBean goodInfo, PosBaseInventoryBeans goodNumberInfo) {
        QueryLocationRequest request = new QueryLocationRequest();
        request.set_platform_num(AppConfigManager.getInstance().getPlatformNum());
        request.setDeptCode(deptCode);
        // TextUtils.isEmpty covers both null and "", so empty filters are left unset on the
        // request rather than sent as empty strings.
        if (!TextUtils.isEmpty(locationCode)) {
            request.setLocationCode(locationCode);
        }
        if (!TextUtils.isEmpty(goodsCode)) {
            request.setGoodsCode(goodsCode);
        }
        if (!TextUtils.isEmpty(planBillNum)) {
            request.setPlanBillNum(planBillNum);
        }
        inventoryApi.queryLocation(InventoryApiHost.locationListUrl, request).compose(this.loadingTransformer()).map(new Function<BaseDataEntity4<LocationResponse>, List<LocationResponse.LocationInfo>>() {
            @Override
            public List<LocationResponse.LocationInfo> apply(@NonNull BaseDataEntity4<LocationResponse> entity) throws Exception {
                // Any throw in this function skips the success consumer and ends in the error
                // consumer below.
                if (entity == null) {
                    throw new KidException("出参数为空");
                } else {
                    LocationResponse content = entity.getContent();
                    if (content == null) {
                        throw new KidException("出参Content为空");
                    } else {
                        List<LocationResponse.LocationInfo> result = content.getResult();
                        if (result == null) {
                            throw new KidException("没有可选的储位");
                        } else if (!result.isEmpty()){
                            return result;
                        }else {
                            throw new KidException("没有可选的储位");
                        }
                    }
                }
            }
        }).subscribe(new Consumer<List<LocationResponse.LocationInfo>>() {
            @Override
            public void accept(List<LocationResponse.LocationInfo> locationInfos) throws Exception {
                if (PosBaseInventoryPresenter.this.isViewAttached()) {
                    PosBaseInventoryPresenter.this.getView().showLocationChoices(locationInfos,  goodInfo, goodNumberInfo);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failures, both the KidException texts above and network errors, are shown
                // through showPlanNumber, not through showToast as in the other methods.
                if (PosBaseInventoryPresenter.this.isViewAttached()) {
                    PosBaseInventoryPresenter.this.getView().showPlanNumber(throwable.getMessage());
                }
            }
        });
    }


    /**
     * Makes no request: it passes the given list through InventoryBeanUtils.groupByUniqueKey and
     * hands the result to setInventoryEntryResult. When the view is detached nothing happens.
     */
    @Override
    public void deleteProducts(List<PosProductDetailBean> inventoryEntryResult) {
        if (isViewAttached()) {
            PosBaseInventoryPresenter.this.getView().setInventoryEntryResult(InventoryBeanUtils.groupByUniqueKey(inventoryEntryResult));
        }
    }

    /**
     * Submits the counted items as one count table. shelfAutoFill decides whether shelf values are
     * copied, isUpdate picks the update endpoint over the save endpoint, and planReslut supplies
     * the department and plan number. billNumber must already be set by cancelPlan.
     */
    @Override
    public void queryInventoryPlan(boolean shelfAutoFill ,String beginTime, boolean isUpdate, String remark,
                                   final PosInventoryPlanInfoResponse.ResultBean planReslut, List<PosBaseInventoryBeans> result) {
        // A null or empty item list stops here with a toast asking to add goods first, before any
        // request is built.
        if (result == null || result.size() == 0) {
            getView().showToast("请先添加商品");
            return;
        }

        PosCommitFormRequest posCommitFormRequest = new PosCommitFormRequest();
        posCommitFormRequest.setMtenantId(loginManager.getLsLoginInfoModel().getPlatformNum());
        posCommitFormRequest.setDeptCode(planReslut.getDeptCode());
        posCommitFormRequest.setDeptName(planReslut.getDeptName());
        // Comes from the field, not from a parameter, so this sends whatever cancelPlan last
        // stored.
        posCommitFormRequest.setBillNumber(billNumber);
        posCommitFormRequest.setPlanBillnum(planReslut.getPlanBillNum());
        posCommitFormRequest.setCountManname(loginManager.getLsLoginInfoModel().getName());
        posCommitFormRequest.setCountMancode(loginManager.getLsLoginInfoModel().getCode());
        // Fixed work type value sent on every submit.
        posCommitFormRequest.setWorkType("0");
        posCommitFormRequest.setRemark(remark);

        List<PosCommitFormRequest.DetailListBean> detailList = new ArrayList<>();
        // Each entry adds rows in one of two ways: a single bean gives one row and takes
        // precedence even if a list is also present; otherwise every bean of the list gives a row.
        // Example: entries [single bean, list of 3 beans, neither] produce 1 + 3 + 0 = 4 detail
        // rows.
        for (PosBaseInventoryBeans items : result) {
            PosProductDetailBean peoductBean = items.getPosProductDetailBean();

            List<PosProductDetailBean> products = items.getPosProductDetailBeans();
            if (peoductBean != null) {
                PosProductDetailBean posProductDetailBean = items.getPosProductDetailBean();
                PosCommitFormRequest.DetailListBean detailListBean = new PosCommitFormRequest.DetailListBean();
                detailListBean.setGoodsCode(posProductDetailBean.getGoodsCode());
                detailListBean.setBatchNum(posProductDetailBean.getBatchNum());
                detailListBean.setProductDate(posProductDetailBean.getProductDate());
                detailListBean.setExpirateDate(posProductDetailBean.getExpireDate());
                detailListBean.setLocationName(posProductDetailBean.getLocationName());
                detailListBean.setLocationCode(posProductDetailBean.getLocationCode());
                // Without shelfAutoFill the row's shelf is never set, so the request carries no
                // shelf for it.
                if (shelfAutoFill) {
                    detailListBean.setGoodsShelf(posProductDetailBean.getGoodsShelf());
                }
                 detailListBean.setAmount(posProductDetailBean.getAmount());
                detailList.add(detailListBean);
            } else {
                // An entry with no single bean and a null or empty list adds no row.
                if (products == null || products.isEmpty()) {

                } else {
                    for (PosProductDetailBean bean : items.getPosProductDetailBeans()) {
                        PosCommitFormRequest.DetailListBean detailListBean = new PosCommitFormRequest.DetailListBean();
                        detailListBean.setGoodsCode(bean.getGoodsCode());
                        detailListBean.setBatchNum(bean.getBatchNum());
                        detailListBean.setProductDate(bean.getProductDate());
                        detailListBean.setExpirateDate(bean.getExpireDate());
                        detailListBean.setLocationName(bean.getLocationName());
                        detailListBean.setLocationCode(bean.getLocationCode());
                        if (shelfAutoFill) {
                            detailListBean.setGoodsShelf(bean.getGoodsShelf());
                        }
                        detailListBean.setAmount(bean.getAmount());
                        detailList.add(detailListBean);
                    }
                }
            }
        }

        posCommitFormRequest.setCountTableDetail(detailList);
        // Save endpoint by default; isUpdate switches to the update endpoint while sending the
        // same request body.
        String completePlan = InventoryApiHost.saveCountTableUrl;
        if (isUpdate) {
            completePlan = InventoryApiHost.updateCountTableUrl;
        }
        inventoryApi.commitForm(completePlan, posCommitFormRequest).compose(this.loadingTransformer()).subscribe(
                new Consumer<BaseDataEntity4>() {
                    @Override
                    public void accept(BaseDataEntity4 entity) throws Exception {
                        // A successful reply clears the screen through showEmptyState; an
                        // unsuccessful one only shows a submit-failed toast and does not call
                        // showEmptyState.
                        if (isViewAttached()) {
                            //判断是否请求成功
                            if (entity.isSuccessful()) {
                                PosBaseInventoryPresenter.this.getView().showEmptyState();
                            } else {
                                PosBaseInventoryPresenter.this.getView().showToast("提交失败");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getView().showToast(throwable.getMessage());
                        }
                    }
                }
        );
    }

    /**
     * Loads the profit and loss detail lines for a plan, department and count type, and shows them
     * with showProductList.
     */
    @Override
    public void queryProductBatches(String planNumber, String deptCode, String countType) {
        PosProfitLossDetailRequest request = new PosProfitLossDetailRequest();
        request.setDeptCode(deptCode);
        request.setPlanBillNum(planNumber);
        request.setType(countType);
        inventoryApi.queryProfitLossDetail(InventoryApiHost.profitLossDetailUrl, request)
                .compose(this.loadingTransformer())
                .map(new Function<BaseDataEntity4<PosProfitLossDetailResponse>, List<PosProductDetailBean>>() {
                    @Override
                    public List<PosProductDetailBean> apply(@NonNull BaseDataEntity4<PosProfitLossDetailResponse> entity) throws Exception {

                        // A null entity, content or result list is an error and goes to the error
                        // consumer's toast.
                        if (entity == null) {
                            throw new KidException("返回出参为空");
                        }

                        PosProfitLossDetailResponse content = entity.getContent();
                        if (content == null) {
                            throw new KidException("出参Content参数为空");
                        }
                        List<PosProductDetailBean> result = content.getResult();
                        if (result == null) {
                            throw new KidException("查询损益列表为空");
                        }
                        // An empty list is not an error: it shows a toast here and is still
                        // returned, so showProductList receives the empty list.
                        if (result.isEmpty()) {
                            PosBaseInventoryPresenter.this.getView().showToast("查询损益列表为空");
                        }

                        return result;
                    }
                })
                .subscribe(new Consumer<List<PosProductDetailBean>>() {
                    @Override
                    public void accept(List<PosProductDetailBean> detailBeans) throws Exception {
                        if (isViewAttached()) {

                            PosBaseInventoryPresenter.this.getView().showProductList(detailBeans);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the caller's request unchanged to the recount task endpoint.
     */
    @Override
    public void createReplayTask(PosCreateReplayTaskRequest request) {
        inventoryApi.createReplayTask(InventoryApiHost.createRecountTaskUrl, request)
                .compose(this.loadingTransformer())
                .subscribe(new Consumer<BaseDataEntity4<PosCreateReplayTaskResponse>>() {
                    @Override
                    public void accept(BaseDataEntity4<PosCreateReplayTaskResponse> response) throws Exception {
                        if (isViewAttached()) {

                            // A reply with content passes content.getResult() to showItemCount; a
                            // reply without content only toasts that the plan could not be
                            // created.
                            PosCreateReplayTaskResponse content = response.getContent();
                            if (content != null) {
                                PosBaseInventoryPresenter.this.getView().showItemCount(content.getResult());
                            } else {
                                PosBaseInventoryPresenter.this.getView().showToast("创建计划失败");
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Queries goods info for a plan by search word or scan value and shows the whole response
     * through showGoodsInfo.
     */
    @Override
    public void saveInventoryCheck(String kwPlatformNum, String deptNameCode, String countType, String planNumber, String searchWord, String scan) {
        PosInventoryGoodInfoRequest request = new PosInventoryGoodInfoRequest();
        request.set_platform_num(kwPlatformNum);
        // Fixed bill type and category type values sent with every query.
        request.setBillType("10");
        request.setDeptCode(deptNameCode);
        request.setCategoryType("1");
        request.setPlanBillNum(planNumber);
        request.setCountType(countType);
        request.setSearchWord(searchWord);
        request.setScan(scan);
        // Fixed window from index 0 to 20; no paging parameter exists, so results beyond that
        // window are not requested.
        request.setStartIndex(0);
        request.setEndIndex(20);
        inventoryApi.queryInventoryGoods(InventoryApiHost.goodInfoUrl, request)
                .compose(schedulerTransformer(false))
                .map(new Function<BaseDataEntity4<PosInventoryGoodsInfoResponse>, PosInventoryGoodsInfoResponse>() {
                    @Override
                    public PosInventoryGoodsInfoResponse apply(@NonNull BaseDataEntity4<PosInventoryGoodsInfoResponse> kWields) throws Exception {
                        if (kWields == null) {
                            throw new KidException("出参数为空");
                        }

                        PosInventoryGoodsInfoResponse content = kWields.getContent();
                        if (content == null) {
                            throw new KidException("出参Content为空");
                        }
                        List<PosInventoryGoodsInfoResponse.ResultBean> result = content.getResult();
                        if (result == null) {
                            throw new KidException("未查询到商品");
                        }
                        // An empty goods list is treated the same as a null one, so showGoodsInfo
                        // only runs when at least one goods entry came back.
                        if (result.isEmpty()) {
                            throw new KidException("未查询到商品");
                        }

                        // Returns the whole response rather than the list, because showGoodsInfo
                        // takes a PosInventoryGoodsInfoResponse.
                        return content;
                    }
                })
                .subscribe(new Consumer<PosInventoryGoodsInfoResponse>() {
                    @Override
                    public void accept(PosInventoryGoodsInfoResponse response) throws Exception {
                        if (isViewAttached()) {
                            getView().showGoodsInfo(response);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            // Errors, including no goods found, go to showDeptName rather than to
                            // a toast.
                            getView().showDeptName(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Sets billNumber for a later queryInventoryPlan. A null or empty planNumber fetches a new
     * document number from the server; otherwise planNumber itself is reused and shown at once.
     */
    @Override
    public void cancelPlan(String planNumber) {
        if (TextUtils.isEmpty(planNumber)) {
            inventoryApi.getBillNumber(InventoryApiHost.billNumberUrl, AppConfigManager.getInstance().getPlatformNum()).compose(this.schedulerTransformer(true))
                    .subscribe(new Consumer<BaseDataEntity4<PosGetBillNumberResponse>>() {
                        @Override
                        public void accept(BaseDataEntity4<PosGetBillNumberResponse> entity) throws Exception {
                            // billNumber is stored only inside this attached check, so a reply
                            // arriving after the view has detached leaves the field unchanged.
                            if (isViewAttached()) {

                                PosGetBillNumberResponse content = entity.getContent();
                                // Missing content or an empty result counts as failure: billNumber
                                // keeps its old value and a toast is shown.
                                if (content != null && !TextUtils.isEmpty(content.getResult())) {
                                    billNumber = content.getResult();
                                    getView().showBillNumber(billNumber);
                                } else {
                                    getView().showToast("获取单据号失败");
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (isViewAttached()) {
                                getView().showToast(throwable.getMessage());
                            }
                        }
                    });

        } else {
            // Stored even when the view is detached; only showing it depends on attachment.
            billNumber = planNumber;
            if (isViewAttached()) {
                getView().showBillNumber(billNumber);
            }
        }

    }


}
