package com.daldenia.app.pda.check.ui.mvvm.viewmodel;

import androidx.databinding.ObservableField;

import com.daldenia.app.pda.check.ui.mvvm.request.PdaCheckLocationListRequest;
import com.daldenia.app.pda.ui.mvvm.viewmodel.PdaListViewModel;

/**
 * Location (储位) picker of a receiving / return product: the department, goods and bill direction
 * the locations are asked for, and the locations that came back.
 */
public class PdaCheckLocationListViewModel extends PdaListViewModel<PdaCheckLocationListRequest> {

    private final PdaCheckLocationListRequest request = new PdaCheckLocationListRequest(this);

    private final ObservableField<String> deptCode = new ObservableField<>();

    private final ObservableField<String> goodsCode = new ObservableField<>();

    private final ObservableField<Integer> billDirection = new ObservableField<>(1);

    @Override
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
}
