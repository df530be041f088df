package com.daldenia.app.pda.shift.ui.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;
import com.daldenia.app.pda.shift.model.PdaShiftQueryByLocationResp;
import com.daldenia.app.pda.shift.ui.mvvm.request.PdaShiftLocationAllRequest;

import java.util.List;

import app.listdata.ListDataModel;
import kotlin.collections.CollectionsKt;

/**
 * All locations of a warehouse, to pick one: the whole list as loaded (the screen filters it by
 * the typed text) and the rows shown.
 */
public class PdaShiftLocationAllListViewModel extends JPBaseViewModel {

    private final PdaShiftLocationAllRequest request = new PdaShiftLocationAllRequest(this);

    /** Every location of the warehouse; null until loaded or after a failure. */
    private List<PdaShiftQueryByLocationResp> allListData;

    private final MutableLiveData<ListDataModel> listData = new MutableLiveData<>();

    private final MutableLiveData<Boolean> notifyCurrentListChanged = new MutableLiveData<>();

    public final PdaShiftLocationAllRequest getRequest() {
        return request;
    }

    public final List<PdaShiftQueryByLocationResp> getAllListData() {
        return allListData;
    }

    public final void setAllListData(List<PdaShiftQueryByLocationResp> allListData) {
        this.allListData = allListData;
    }

    public final MutableLiveData<ListDataModel> getListData() {
        return listData;
    }

    public final MutableLiveData<Boolean> getNotifyCurrentListChanged() {
        return notifyCurrentListChanged;
    }

    @Override
    public List<JetpackBaseViewModel> getRequests() {
        return CollectionsKt.listOf(request);
    }
}
