package com.daldenia.app.pda.check.ui.mvvm.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;
import com.daldenia.app.pda.check.ui.mvvm.request.PdaCheckDeliveryDepartmentRequest;

import java.util.List;

import app.listdata.ListDataModel;
import kotlin.collections.CollectionsKt;

/**
 * Delivery-department picker of the receiving bill: the typed search text and the user's stores
 * that match it.
 */
public class PdaCheckDeliveryDepartmentViewModel extends JPBaseViewModel {

    private final PdaCheckDeliveryDepartmentRequest request = new PdaCheckDeliveryDepartmentRequest(this);

    private final ObservableField<String> searchStr = new ObservableField<>("");

    private final MutableLiveData<ListDataModel> listData = new MutableLiveData<>();

    private final MutableLiveData<Boolean> notifyCurrentListChanged = new MutableLiveData<>();

    public final PdaCheckDeliveryDepartmentRequest getRequest() {
        return request;
    }

    public final ObservableField<String> getSearchStr() {
        return searchStr;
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
