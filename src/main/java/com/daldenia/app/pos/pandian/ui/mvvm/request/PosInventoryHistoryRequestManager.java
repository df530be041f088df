/*
 * Loads the recount-plan history for one screen. queryInventoryHistory sends the request to a
 * fixed endpoint on an IO thread and switches back to the main thread. On success it writes the
 * task-state counts and the result list into the view model passed to the constructor; on failure
 * it only shows the error message.
 */
package com.daldenia.app.pos.pandian.ui.mvvm.request;

import android.annotation.SuppressLint;

import com.quarinex.common.model.BaseDataEntity4;
import com.daldenia.app.pos.pandian.model.PosInventoryHistoryRequest;
import com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse;
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosInventoryHistoryViewModel;

import app.inventory.api.InventoryApiHost;
import app.listdata.ListDataModel;
import network.ServiceFactory;
import pandian.PandianApi;

import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PosInventoryHistoryRequestManager extends JetpackBaseViewModel {
    private PosInventoryHistoryViewModel viewModel;
    private PandianApi service = ServiceFactory.create(PandianApi.class);

    public PosInventoryHistoryRequestManager(PosInventoryHistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The Disposable returned by subscribe is not kept, which is why the lint check is suppressed.
     */
    @SuppressLint("CheckResult")
    public void queryInventoryHistory(PosInventoryHistoryRequest request) {
        service.queryInventoryHistory(InventoryApiHost.searchRecountPlanListUrl, request)
                .compose(getTransformerWithLoading(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseDataEntity4<PosInventoryHistoryResponse>>() {
                    @Override
                    public void accept(BaseDataEntity4<PosInventoryHistoryResponse> response) throws Exception {
                        // taskStateAmount is set before listResult, so a list observer already
                        // sees the current counts. A null anywhere in the getter chain throws
                        // inside this consumer, and RxJava routes that to the error consumer
                        // below.
                        viewModel.taskStateAmount.setValue(response.getContent().getResult().getTaskStateAmount());
                        viewModel.listResult.setValue(new ListDataModel(response.getContent().getResult().getDataList().getList(), true));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The view model's LiveData keeps its previous values, and only the
                        // throwable's message is shown.
                        showErrorMessage(throwable.getMessage());
                    }
                });

    }


}
