package com.daldenia.app.pda.check.ui.mvvm.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;
import com.daldenia.app.pda.check.ui.mvvm.request.PdaCheckLocationListRequest;

import java.util.List;

import app.listdata.ListDataModel;
import kotlin.collections.CollectionsKt;

/**
 * Location (储位) picker of a receiving / return product: the department, goods and bill direction
 * the locations are asked for, and the locations that came back.
 */
public class PdaCheckLocationListViewModel extends JPBaseViewModel {

    private final PdaCheckLocationListRequest request = new PdaCheckLocationListRequest(this);

    private final ObservableField<String> deptCode = new ObservableField<>();

    private final ObservableField<String> goodsCode = new ObservableField<>();

    private final ObservableField<Integer> billDirection = new ObservableField<>(1);

    private final MutableLiveData<ListDataModel> listData = new MutableLiveData<>();

    private final MutableLiveData<Boolean> notifyCurrentListChanged = new MutableLiveData<>();

    public final PdaCheckLocationListRequest getRequest() {
        return request;
    }

    public final ObservableField<String> getDeptCode() {
        return deptCode;
    }

    public final ObservableField<String> getGoodsCode() {
        return goodsCode;
    }

    public final ObservableField<Integer> getBillDirection() {
        return billDirection;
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
