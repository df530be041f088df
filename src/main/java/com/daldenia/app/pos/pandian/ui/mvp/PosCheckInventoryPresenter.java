/*
 * Loads the count sheets a logged-in counter has for a plan, using two chained requests. The first
 * fetches the plan state, and its countState "0" sets the countState flag. The second then fetches
 * the count table list for the plan and the counter code. Before the list is shown, each sheet
 * gets ypsp, its number of distinct goods codes, and ypsl, its summed detail amounts. The flag is
 * written in flatMap and read by the subscriber, so the subscriber sees the state fetched just
 * before the list.
 */
package com.daldenia.app.pos.pandian.ui.mvp;

import android.text.TextUtils;

import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.model.BaseDataEntity4;
import com.quarinex.component.function.net.KidException;
import com.daldenia.app.pos.pandian.model.PosCheckInventoryRequest;
import com.daldenia.app.pos.pandian.model.PosCheckInventoryResponse;
import com.daldenia.app.pos.pandian.model.PosInventoryPlanStateResponse;
import com.daldenia.app.pos.pandian.model.PosInventoryStateRequest;
import com.daldenia.app.pos.pandian.model.PosProductDetailBean;
import com.daldenia.app.pos.pandian.util.NotNullBigDecimal;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import network.ServiceFactory;
import app.inventory.api.InventoryApiHost;
import pandian.PandianApi;

public class PosCheckInventoryPresenter extends BSBasePresenterImpl<PosCheckInventoryContract.View> implements PosCheckInventoryContract.CheckInventoryActions {
    /**
     * API proxy for both requests; each endpoint URL comes from InventoryApiHost.
     */
    public PandianApi inventoryApi = ServiceFactory.create(PandianApi.class);
    /**
     * True when the plan state reported countState "0". It is set inside flatMap before the list
     * request is made and passed to setCountState by the success consumer.
     */
    private boolean countState;

    /**
     * Validates the plan number and the logged-in counter code, then runs the state request and
     * the list request in sequence.
     */
    @Override
    public void loadCheckInventoryList(final String inventoryCode, String searchWord) {
        // This guard and the counter code guard below each toast and return before any request
        // when their value is null or empty.
        if (TextUtils.isEmpty(inventoryCode)) {
            getView().showToast("计划单号不可为空");
            return;
        }
        String countMancode = AppConfigManager.getInstance().getLsLoginInfoModel().getCode();
        if (TextUtils.isEmpty(countMancode)) {
            getView().showToast("盘点人不可以为空");
            return;
        }
        PosInventoryStateRequest inventoryStateRequest=new PosInventoryStateRequest();
        inventoryStateRequest.setPlanBillNum(inventoryCode);
        final PosCheckInventoryRequest checkInventoryRequest = new PosCheckInventoryRequest();
        checkInventoryRequest.setCountMancode(countMancode);
        checkInventoryRequest.setPlanBillnum(inventoryCode);

        // The list request is made only after the state reply arrives, because flatMap creates it
        // inside the state callback. A failure of either request reaches the same error consumer.
        inventoryApi.queryInventoryPlanState(InventoryApiHost.countPlanUrl, inventoryStateRequest)
                .flatMap(new Function<BaseDataEntity4<PosInventoryPlanStateResponse>, ObservableSource<BaseDataEntity4<PosCheckInventoryResponse>>>() {
                    @Override
                    public ObservableSource<BaseDataEntity4<PosCheckInventoryResponse>> apply(@io.reactivex.annotations.NonNull BaseDataEntity4<PosInventoryPlanStateResponse> posCheckInventoryResponseBaseDataEntity) throws Exception {
                        // A missing content or result in the state reply throws here, which ends
                        // in the error consumer and skips the list request.
                        countState= TextUtils.equals("0",posCheckInventoryResponseBaseDataEntity.getContent().getResult().getCountState());
                       return inventoryApi.checkInventory(InventoryApiHost.countTableListUrl, checkInventoryRequest);
                    }
                }).compose(this.schedulerTransformer(true))
                .map(new Function<BaseDataEntity4<PosCheckInventoryResponse>, List<PosCheckInventoryResponse.ResultBean>>() {
                    @Override
                    public List<PosCheckInventoryResponse.ResultBean> apply(@NonNull BaseDataEntity4<PosCheckInventoryResponse> entity) throws Exception {
                        // Only a null list is an error; an empty list passes through to the
                        // subscriber.
                        if (entity == null) {
                            throw new KidException("盘点单列表出参实体为空");
                        }
                        PosCheckInventoryResponse posCheckInventoryResponse = entity.getContent();
                        if (posCheckInventoryResponse == null) {
                            throw new KidException("盘点单列表出参Content为空");
                        }

                        List<PosCheckInventoryResponse.ResultBean> checkBillLsit = posCheckInventoryResponse.getResult();
                        if (checkBillLsit != null) {
                            return checkBillLsit;
                        } else {
                            throw new KidException("盘点单列表为空");
                        }

                    }
                })
                .subscribe(new Consumer<List<PosCheckInventoryResponse.ResultBean>>() {
                    @Override
                    public void accept(List<PosCheckInventoryResponse.ResultBean> resultBeanList) throws Exception {
                        if (isViewAttached()) {
                            // In a non-empty list, each sheet with a detail list gets ypsp and
                            // ypsl before display. Sheets whose detail list is null keep the
                            // values they came with.
                            if (!resultBeanList.isEmpty()) {
                                for (PosCheckInventoryResponse.ResultBean bean : resultBeanList) {
                                    if (bean.getDetailList() != null) {
                                        Set<String> kinds = new HashSet<>();
                                        Set<String> shelfs = new HashSet<>();
                                        // Example: details (A, 2), (A, 3), (B, 1), if each amount
                                        // converts to those int values, give ypsp 2 and ypsl 6.
                                        int slQuantity = 0;
                                        NotNullBigDecimal sl = null;
                                        for (PosProductDetailBean detail : bean.getDetailList()) {
                                            // Each amount is wrapped in NotNullBigDecimal and only
                                            // its intValue() is added, so ypsl is a sum of
                                            // per-line int values.
                                            sl = new NotNullBigDecimal(detail.getAmount());
                                            slQuantity += sl.intValue();
                                            kinds.add(detail.getGoodsCode());
                                            shelfs.add(detail.getGoodsShelf());
                                        }
                                        bean.setYpsp(kinds.size());
                                        bean.setYpsl(slQuantity);
                                    }

                                }
                                getView().showCheckInventoryList(resultBeanList);
                                // The count state is pushed only for a non-empty list; an empty
                                // list only clears the display.
                                getView().setCountState(countState);
                            } else {
                                getView().showCheckInventoryList(new ArrayList<PosCheckInventoryResponse.ResultBean>());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            // On any failure the list is cleared first, then the message is shown.
                            getView().showCheckInventoryList(new ArrayList<PosCheckInventoryResponse.ResultBean>());
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
    }
}
