package com.daldenia.app.home.ui.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;
import com.daldenia.app.home.model.SpPopHomeValetOrder;
import com.daldenia.app.home.ui.mvvm.request.SpPopHomeRequest;

import java.util.Collections;
import java.util.List;

/**
 * State of the POP home tab (tabpophome): the tab's resource id, the tool groups and the valet
 * order statistics (each null after a failed load).
 */
public class SpPopHomeViewModel extends SpTabViewModel {

    private final MutableLiveData<SpPopHomeValetOrder> orderData = new MutableLiveData<>();
    private final SpPopHomeRequest request = new SpPopHomeRequest(this);

    public MutableLiveData<SpPopHomeValetOrder> getOrderData() {
        return orderData;
    }

    public SpPopHomeRequest getRequest() {
        return request;
    }

    @Override
    public List<JetpackBaseViewModel> getRequests() {
        return Collections.<JetpackBaseViewModel>singletonList(request);
    }
}
