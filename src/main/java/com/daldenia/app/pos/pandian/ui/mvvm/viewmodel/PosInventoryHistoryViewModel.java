/*
 * Holds bindable state for the history screen. Observable fields cover the plan header and the
 * empty state, and LiveData covers loading, the result list and the task-state counts. The request
 * manager fills the last two after a query.
 */
package com.daldenia.app.pos.pandian.ui.mvvm.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse;
import com.daldenia.app.pos.pandian.ui.mvvm.request.PosInventoryHistoryRequestManager;

import app.listdata.ListDataModel;
import androidx.annotation.Nullable;

import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class PosInventoryHistoryViewModel extends JPBaseViewModel {

    /**
     * 定义我们所需要的控件(变量对应的被监听的变量)
     */
    //盘点计划
    public final ObservableField<String> taskNo = new ObservableField<>();
    public final ObservableField<String> shopName = new ObservableField<>();
    public final ObservableField<String> warehouseName = new ObservableField<>();

    public final ObservableField<Boolean> empty = new ObservableField<>();

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Unlike the other view models here, this starts with no value, so observers receive nothing
     * until the first successful query.
     */
    public final MutableLiveData<ListDataModel> listResult = new MutableLiveData<>();
    /**
     * Written by the request manager just before listResult on each successful query.
     */
    public final MutableLiveData<PosInventoryHistoryResponse.ResultBean.TaskStateAmountBean> taskStateAmount = new MutableLiveData<>();

    /**
     * This passes this before the constructor finishes. Field initializers run in textual order,
     * so every field above already exists, and the manager's constructor only stores the
     * reference.
     */
    public final PosInventoryHistoryRequestManager request = new PosInventoryHistoryRequestManager(this);
    @Nullable
    @Override
    public List<JetpackBaseViewModel> getRequests() {
        // A fresh one-element list is built on each call, so a caller changing it does not affect
        // the view model.
        List<JetpackBaseViewModel> requests = new ArrayList<>(1);
        requests.add(request);
        return requests;
    }
}
