/*
 * Bindable state for the recount-plan screen. It holds the plan name, progress and finished flags,
 * loading and list LiveData, and the plan info result. Requests go through an
 * InventoryReplayViewModel built from this instance, which is the only entry getRequests returns.
 */
package com.daldenia.app.pos.pandian.ui.mvvm.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;
import com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse;

import java.util.ArrayList;
import java.util.List;

import app.listdata.ListDataModel;
import androidx.annotation.Nullable;

import app.pos.inventory4.InventoryReplayViewModel;

public class PosInventoryReplayViewModel extends JPBaseViewModel {

    /**
     * 定义我们所需要的控件(变量对应的被监听的变量)
     */
    //计划名称
    public final ObservableField<String> planName = new ObservableField<>();

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public final MutableLiveData<ListDataModel> dataResource = new MutableLiveData<>();

    public final ObservableField<Integer> progress = new ObservableField<>();

    public final ObservableField<Boolean> finished = new ObservableField<Boolean>();

    /**
     * Holds the plan info result object, typed from PosInventoryPlanInfoResponse.
     */
    public final MutableLiveData<PosInventoryPlanInfoResponse.ResultBean> planInfo = new MutableLiveData<>();


    /**
     * This is built with this during field initialization, so all the fields declared above it are
     * already set.
     */
    public final InventoryReplayViewModel request = new InventoryReplayViewModel(this);

    public PosInventoryReplayViewModel() {
        // Seeds dataResource with a null list and the false flag, so observers receive a value
        // before any load.
        dataResource.setValue(new ListDataModel(null, false));
    }

    @Nullable
    @Override
    public List<JetpackBaseViewModel> getRequests() {
        // A new one-element list is created on each call and holds only the
        // InventoryReplayViewModel.
        List<JetpackBaseViewModel> requests = new ArrayList<>(1);
        requests.add(request);
        return requests;
    }
}
