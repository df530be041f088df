package com.daldenia.app.pda.check.ui.mvvm.viewmodel;

import androidx.databinding.ObservableField;

import com.daldenia.app.pda.check.ui.mvvm.request.ProviderListRequest;
import com.daldenia.app.pda.ui.mvvm.viewmodel.PdaListViewModel;

/**
 * Supplier picker of the receiving bill: the typed search text and the pages of suppliers found.
 */
public class PdaCheckToStoreProviderListViewModel extends PdaListViewModel<ProviderListRequest> {

    private final ProviderListRequest request = new ProviderListRequest(this);

    private final ObservableField<String> searchStr = new ObservableField<>("");

    @Override
    public final ProviderListRequest getRequest() {
        return request;
    }

    public final ObservableField<String> getSearchStr() {
        return searchStr;
    }
}
