/*
 * Sends the two closing actions for a recount detail: cancelReplayDetail abandons it and
 * confirmReplayDetail saves it, each to its own endpoint. Both use the same chain: the request
 * runs on an IO thread through the base class's loading transformer, and the result comes back on
 * the main thread. On success each sets the shared refurbish flag, shows a fixed text and calls
 * showEmptyView. The response body is never read, so success depends only on the call emitting. On
 * failure each shows the exception message.
 */
package com.daldenia.app.pos.pandian.ui.mvvm.request;

import android.annotation.SuppressLint;

import com.quarinex.common.model.BaseDataEntity4;
import com.daldenia.app.pos.pandian.livedata.PosRefurbishesLiveData;
import com.daldenia.app.pos.pandian.model.PosInventoryReplayDetailCancelRequest;
import com.daldenia.app.pos.pandian.model.PosInventoryReplayDetailSaveRequest;
import com.daldenia.app.pos.pandian.model.PosInventoryReplayDetailSaveResponse;
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosInventoryReplayDetailViewModel;

import app.inventory.api.InventoryApiHost;
import network.ServiceFactory;
import pandian.PandianApi;

import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PosInventoryReplayDetailRequestManager extends JetpackBaseViewModel {
    private PosInventoryReplayDetailViewModel viewModel;
    private PandianApi service = ServiceFactory.create(PandianApi.class);

    public PosInventoryReplayDetailRequestManager(PosInventoryReplayDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The Disposable from subscribe is discarded, hence the lint suppression.
     */
    @SuppressLint("CheckResult")
    public void cancelReplayDetail(PosInventoryReplayDetailCancelRequest request) {
        // Cancel posts to the abandon endpoint but expects the same response type as save.
        service.cancelReplayDetail(InventoryApiHost.abandonRecountPlanUrl, request)
                .compose(getTransformerWithLoading(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseDataEntity4<PosInventoryReplayDetailSaveResponse>>() {
                    @Override
                    public void accept(BaseDataEntity4<PosInventoryReplayDetailSaveResponse> response) throws Exception {
                        // The singleton refurbish flag is raised first, so anything observing
                        // PosRefurbishesLiveData hears about the change before the view is
                        // emptied.
                        PosRefurbishesLiveData.getInstance().setValue(new PosRefurbishesLiveData.RefurbishesFlag(true));
                        // The success text goes through showErrorMessage, the same channel that
                        // failures use.
                        showErrorMessage("取消复盘成功");
                        showEmptyView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the flag is not raised, so observers are not told to refresh.
                        showErrorMessage(throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void confirmReplayDetail(PosInventoryReplayDetailSaveRequest request) {
        // This chain matches cancelReplayDetail and differs only in the endpoint, the request type
        // and the success text.
        service.saveReplayDetail(InventoryApiHost.saveRecountPlanListUrl, request)
                .compose(getTransformerWithLoading(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseDataEntity4<PosInventoryReplayDetailSaveResponse>>() {
                    @Override
                    public void accept(BaseDataEntity4<PosInventoryReplayDetailSaveResponse> response) throws Exception {
                        // Same order as in cancel: flag, then message, then empty view.
                        PosRefurbishesLiveData.getInstance().setValue(new PosRefurbishesLiveData.RefurbishesFlag(true));
                        showErrorMessage("确认复盘成功");
                        showEmptyView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the flag is left untouched and only the exception message is
                        // shown.
                        showErrorMessage(throwable.getMessage());
                    }
                });
    }


}
