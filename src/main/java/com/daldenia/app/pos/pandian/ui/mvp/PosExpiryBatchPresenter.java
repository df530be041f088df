/*
 * Fetches batch records for one item and hands them to the view. queryExpiryBatches builds a
 * request from its arguments and sends it through the API service to the batch stock endpoint. On
 * success it always passes the view a list, which is empty when the reply holds none. A failure
 * only shows the error message as a toast. Both callbacks first check that the view is still
 * attached, so a reply that arrives after the view has gone is dropped.
 */
package com.daldenia.app.pos.pandian.ui.mvp;

import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.model.BaseDataEntity4;
import com.daldenia.app.pos.pandian.model.PosExpiryBatchInfoRequest;
import com.daldenia.app.pos.pandian.model.PosInventoryExpiryBatchInfoResponse;

import network.ServiceFactory;
import app.inventory.api.InventoryApiHost;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import pandian.PandianApi;

public class PosExpiryBatchPresenter extends BSBasePresenterImpl<PosExpiryBatchContract.View> implements PosExpiryBatchContract.Presenter {

    /**
     * Created once in the constructor by ServiceFactory and reused for every query this presenter
     * makes.
     */
    private PandianApi apiService;

    public PosExpiryBatchPresenter() {
        apiService = ServiceFactory.create(PandianApi.class);
    }

    @Override
    public void queryExpiryBatches(String planBillNum, String totalType, String storeNum, String plandNum) {
        // Arguments go into the request by position: the first to the platform number, the second
        // to the plan bill number, the third to the department code and the fourth to the goods
        // code.
        PosExpiryBatchInfoRequest request = new PosExpiryBatchInfoRequest();
        request.set_platform_num(planBillNum);
        request.setDeptCode(storeNum);
        request.setGoodsCode(plandNum);
        request.setPlanBillNum(totalType);

        apiService.queryExpiryBatchInfo(InventoryApiHost.BATCH_STOCKS_URL, request)
                .compose(transformer(false))
                .subscribe(new Consumer<BaseDataEntity4<PosInventoryExpiryBatchInfoResponse>>() {
                    @Override
                    public void accept(BaseDataEntity4<PosInventoryExpiryBatchInfoResponse> entity) throws Exception {
                        if (isViewAttached()) {
                            PosInventoryExpiryBatchInfoResponse data = entity.getContent();
                            // A null content or result is shown as an empty list, so the
                            // previous item's batches are cleared.
                            if (data != null && data.getResult() != null) {
                                getView().showBatchList(data.getResult());
                            } else {
                                getView().showBatchList(new ArrayList<>());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The presenter does not send a new list on failure, so whatever batches
                        // the view showed before stay on screen beside the toast.
                        if (isViewAttached()) {
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
    }
}
