package com.daldenia.app.pda.check.ui.mvvm.viewmodel;

import androidx.databinding.ObservableField;

import com.daldenia.app.pda.check.ui.mvvm.request.PdaCheckDeliveryDepartmentRequest;
import com.daldenia.app.pda.ui.mvvm.viewmodel.PdaListViewModel;

/**
 * Delivery-department picker of the receiving bill: the typed search text and the user's stores
 * that match it.
 */
public class PdaCheckDeliveryDepartmentViewModel extends PdaListViewModel<PdaCheckDeliveryDepartmentRequest> {

    private final PdaCheckDeliveryDepartmentRequest request = new PdaCheckDeliveryDepartmentRequest(this);

    private final ObservableField<String> searchStr = new ObservableField<>("");

    @Override
    public final PdaCheckDeliveryDepartmentRequest getRequest() {
        return request;
    }

    public final ObservableField<String> getSearchStr() {
        return searchStr;
    }
}
