package com.daldenia.app.pda.shift.ui.mvvm.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;
import com.daldenia.app.pda.shift.model.PdaShiftQueryByLocationResp;
import com.daldenia.app.pda.shift.ui.mvvm.request.PdaShiftLocationQueryRequest;

import java.util.List;

import app.listdata.ListDataModel;
import kotlin.collections.CollectionsKt;

/**
 * Location search of a warehouse (typed or scanned location code): the locations found, shown as
 * a list once a search has answered.
 */
public class PdaShiftLocationListViewModel extends JPBaseViewModel {

    private final PdaShiftLocationQueryRequest request = new PdaShiftLocationQueryRequest(this);

    /** The locations found; null after a failure. */
    private final MutableLiveData<List<PdaShiftQueryByLocationResp>> queryLocationByLocationResp = new MutableLiveData<>();

    private final MediatorLiveData<ListDataModel> locationList = new MediatorLiveData<>();

    private final MediatorLiveData<Boolean> contentVisible = new MediatorLiveData<>();

    public PdaShiftLocationListViewModel() {
        contentVisible.setValue(true);
        locationList.addSource(queryLocationByLocationResp, list -> {
            locationList.setValue(new ListDataModel(list, true, list == null));
            contentVisible.setValue(list != null);
        });
    }

    public final PdaShiftLocationQueryRequest getRequest() {
        return request;
    }

    public final MutableLiveData<List<PdaShiftQueryByLocationResp>> getQueryLocationByLocationResp() {
        return queryLocationByLocationResp;
    }

    public final LiveData<ListDataModel> getLocationList() {
        return locationList;
    }

    public final LiveData<Boolean> getContentVisible() {
        return contentVisible;
    }

    @Override
    public List<JetpackBaseViewModel> getRequests() {
        return CollectionsKt.listOf(request);
    }
}
