/*
 * Backs task assignment. selectUser fetches candidate users from one endpoint into the view
 * model's userList, and saveUser submits the chosen assignment to another. Both run the request on
 * an IO thread through the base class's loading transformer and deliver the result on the main
 * thread, where LiveData setValue is allowed. A successful save raises the shared refurbish flag
 * so observers can reload, then calls showEmptyView. Neither method depends on the other having
 * run first.
 */
package com.daldenia.app.pos.pandian.ui.mvvm.request;

import android.annotation.SuppressLint;

import com.quarinex.common.model.BaseDataEntity4;
import com.daldenia.app.pos.pandian.livedata.PosRefurbishesLiveData;
import com.daldenia.app.pos.pandian.model.PosTaskSaveUserRequest;
import com.daldenia.app.pos.pandian.model.PosTaskSaveUserResponse;
import com.daldenia.app.pos.pandian.model.PosTaskSelectUserRequest;
import com.daldenia.app.pos.pandian.model.PosTaskSelectUserResponse;
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosTaskSelectUserViewModel;

import app.inventory.api.InventoryApiHost;
import app.listdata.ListDataModel;
import network.ServiceFactory;
import pandian.PandianApi;

import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PosTaskUserRequestManager extends JetpackBaseViewModel {
    private PosTaskSelectUserViewModel viewModel;
    private PandianApi service = ServiceFactory.create(PandianApi.class);
    private PosTaskUserRequestManager self = this;

    public PosTaskUserRequestManager(PosTaskSelectUserViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The returned Disposable is dropped, so the CheckResult lint warning is suppressed.
     */
    @SuppressLint("CheckResult")
    public void selectUser(PosTaskSelectUserRequest request) {
        service.selectTaskUser(InventoryApiHost.spotManListUrl, request)
                .compose(getTransformerWithLoading(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseDataEntity4<PosTaskSelectUserResponse>>() {
                    @Override
                    public void accept(BaseDataEntity4<PosTaskSelectUserResponse> response) throws Exception {
                        // The result list is wrapped as-is with the flag true, which replaces the
                        // whole previous value, including the seed set by the view model's
                        // constructor; nothing is appended.
                        viewModel.userList.setValue(new ListDataModel(response.getContent().getResult(), true));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // userList keeps its previous value when the fetch fails.
                        showErrorMessage(throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void saveUser(PosTaskSaveUserRequest request) {
        // Same thread and transformer setup as selectUser, but posting to the assignment endpoint.
        service.saveTaskUser(InventoryApiHost.assignRecountPlanUrl, request)
                .compose(getTransformerWithLoading(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseDataEntity4<PosTaskSaveUserResponse>>() {
                    @Override
                    public void accept(BaseDataEntity4<PosTaskSaveUserResponse> response) throws Exception {
                        // Here the message is shown before the flag is raised. Both steps run in
                        // sequence on the main thread either way.
                        showErrorMessage("任务分配成功");
                        PosRefurbishesLiveData.getInstance().setValue(new PosRefurbishesLiveData.RefurbishesFlag(true));
                        showEmptyView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A fixed failure text is shown, and the throwable's own message is
                        // discarded, unlike in selectUser.
                        showErrorMessage("任务分配失败！");
                    }
                });
    }
}
