/*
 * Holds the observable state of a product period screen and hands its single request object to the
 * base class through getRequests.
 */
package com.daldenia.app.pda.allocate.ui.mvvm.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import androidx.annotation.Nullable;

import app.listdata.ListDataModel;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;
import com.daldenia.app.pda.allocate.ui.mvvm.request.PdaAllocateProductPeriodRequest;

import java.util.ArrayList;
import java.util.List;

public class PdaAllocateProductPeriodInfoViewModel extends JPBaseViewModel {
    public final ObservableField<String> periodInfo = new ObservableField<>();
    public final MutableLiveData<Boolean> notifyCurrentListChanged = new MutableLiveData<>();
    public final MutableLiveData<ListDataModel> listData = new MutableLiveData<>();
    public final MutableLiveData<ListDataModel> periodListData = new MutableLiveData<>();
    public final ObservableField<Boolean> isPeriodEnabled = new ObservableField<>();
    /**
     * Built with this view model as its constructor argument, so it exists as soon as the view
     * model does.
     */
    public final PdaAllocateProductPeriodRequest request = new PdaAllocateProductPeriodRequest(this);
    public String editType;

    public PdaAllocateProductPeriodInfoViewModel() {
        // Period input starts enabled, and periodListData gets a starting value, unlike listData,
        // which stays unset until written.
        this.isPeriodEnabled.set(true);
        this.periodListData.setValue(new ListDataModel(null, false));
    }

    @Override
    @Nullable
    public List<JetpackBaseViewModel> getRequests() {
        // Each call builds a new mutable list sized for its one element, the request.
        List<JetpackBaseViewModel> list = new ArrayList<>(1);
        list.add(this.request);
        return list;
    }
}
