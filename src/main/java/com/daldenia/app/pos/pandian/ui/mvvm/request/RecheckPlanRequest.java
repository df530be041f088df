/*
 * Sends the recheck plan screen's network calls through PandianApi and writes the results into the
 * plan view model's live data. queryTasks builds a paged request and, depending on the task state,
 * sets reviewedData or reviewingListData. giveUpTask posts the task id and, on success, sets
 * giveUpTaskData with that id. Both calls run on the io scheduler and deliver on the main thread.
 * Errors go to showErrorMessage and leave the live data unchanged.
 */
package com.daldenia.app.pos.pandian.ui.mvvm.request;

import android.annotation.SuppressLint;

import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;
import com.quarinex.common.model.BaseDataEntity6;
import com.daldenia.app.pos.pandian.model.PosRecheckGiveUpTaskRequest;
import com.daldenia.app.pos.pandian.model.PosRecheckGiveUpTaskResponse;
import com.daldenia.app.pos.pandian.model.PosRecheckTaskRequest;
import com.daldenia.app.pos.pandian.model.PosRecheckTaskResponse;
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosRecheckInventoryPlanViewModel;

import app.inventory.api.InventoryApiHost;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import network.ServiceFactory;
import pandian.PandianApi;

/**
 * Requests of the recheck (复核) plan screen: the tasks still to recheck, the rechecked tasks,
 * and giving up a task. Results go into the plan view model's live data.
 */
public class RecheckPlanRequest extends JetpackBaseViewModel {

    /** taskState of the tasks still to recheck. */
    public static final String STATE_REVIEWING = "0";
    /** taskState of the rechecked tasks. */
    public static final String STATE_REVIEWED = "1";
    /**
     * Rows requested per page; the page index comes from the caller.
     */
    private static final int PAGE_SIZE = 20;

    private final PosRecheckInventoryPlanViewModel viewModel;
    private final PandianApi api = ServiceFactory.create(PandianApi.class);

    public RecheckPlanRequest(PosRecheckInventoryPlanViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Loads one page of the plan's tasks in the given state ("0" to recheck, "1" rechecked) into
     * reviewingListData or reviewedData.
     */
    @SuppressLint("CheckResult")
    public void queryTasks(String planBillNum, String taskState, String keyword, int pageIndex) {
        PosRecheckTaskRequest request = new PosRecheckTaskRequest();
        request.setPlanBillNum(planBillNum);
        request.setTaskState(taskState);
        request.setKeyword(keyword);
        request.setPageIndex(pageIndex);
        request.setPageSize(PAGE_SIZE);
        // The loading indicator shows only when pageIndex is 1 or less; later pages load without
        // it.
        api.queryRecheckTask(InventoryApiHost.queryTaskUrl, request)
                .compose(this.<BaseDataEntity6<PosRecheckTaskResponse>>getTransformerWithLoading(pageIndex <= 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    PosRecheckTaskResponse content = response.getContent();
                    // A null content becomes an empty response, so observers always receive a
                    // non-null value.
                    if (content == null) content = new PosRecheckTaskResponse();
                    // Any state other than "1", including "0" or null, goes to the to-recheck
                    // list.
                    if (STATE_REVIEWED.equals(taskState)) {
                        viewModel.getReviewedData().setValue(content);
                    } else {
                        viewModel.getReviewingListData().setValue(content);
                    }
                }, throwable -> showErrorMessage(throwable.getMessage()));
    }

    /** Gives up one task; the result lands in giveUpTaskData. */
    @SuppressLint("CheckResult")
    public void giveUpTask(String planBillNum, PosRecheckTaskResponse.RecheckItem item) {
        // A null item sends nothing and sets nothing.
        if (item == null) return;
        PosRecheckGiveUpTaskRequest request = new PosRecheckGiveUpTaskRequest();
        request.setPlanBillNum(planBillNum);
        request.setId(item.getId());
        api.giveUpRecheckTask(InventoryApiHost.giveUpTaskUrl, request)
                .compose(this.<BaseDataEntity6>getTransformerWithLoading(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The result is built from the item's id rather than read from the response
                    // body; reaching this callback is what counts as success.
                    PosRecheckGiveUpTaskResponse result = new PosRecheckGiveUpTaskResponse();
                    result.setId(item.getId());
                    result.setSuccess(true);
                    viewModel.getGiveUpTaskData().setValue(result);
                }, throwable -> showErrorMessage(throwable.getMessage()));
    }
}
