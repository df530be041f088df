/*
 * Holds the state of the move-bill history page around a single request object. The request is
 * created once per view model and reached through getRequest; getRequests hands the base class a
 * list with only that request. queryHistoryResp keeps the last page answer and historyListData the
 * rows shown; both are exposed as mutable live data, so the code that fills them posts to them
 * directly.
 */
package com.daldenia.app.pda.shift.ui.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;
import com.daldenia.app.pda.shift.model.PdaShiftQueryListWithPageResp;
import com.daldenia.app.pda.shift.ui.mvvm.request.PdaShiftHistoryRequest;

import java.util.List;

import app.listdata.ListDataModel;
import kotlin.collections.CollectionsKt;

/**
 * Move-bill history of a warehouse: the last page answer (null after a failure) and the rows the
 * list shows.
 */
public class PdaShiftHistoryViewModel extends JPBaseViewModel {

    /**
     * Built with this view model passed in, and final, so every caller of getRequest gets this
     * same instance.
     */
    private final PdaShiftHistoryRequest request = new PdaShiftHistoryRequest(this);

    private final MutableLiveData<PdaShiftQueryListWithPageResp> queryHistoryResp = new MutableLiveData<>();

    private final MutableLiveData<ListDataModel> historyListData = new MutableLiveData<>();

    public final PdaShiftHistoryRequest getRequest() {
        return request;
    }

    public final MutableLiveData<PdaShiftQueryListWithPageResp> getQueryHistoryResp() {
        return queryHistoryResp;
    }

    public final MutableLiveData<ListDataModel> getHistoryListData() {
        return historyListData;
    }

    @Override
    public List<JetpackBaseViewModel> getRequests() {
        // A new one-element list on each call, always wrapping the same request.
        return CollectionsKt.listOf(request);
    }
}
