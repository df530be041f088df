package com.daldenia.app.pda.check.ui.mvvm.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;
import com.daldenia.app.pda.check.ui.mvvm.request.PdaBillListRequest;

import java.util.List;

import app.listdata.ListDataModel;
import kotlin.collections.CollectionsKt;

/**
 * One tab (bill state) of the receiving / return bill list: the pages of bills and the number of
 * all bills that match. The first load of a tab shows the loading indicator, later ones do not.
 */
public class PdaCheckHomeItemViewModel extends JPBaseViewModel {

    private final PdaBillListRequest request = new PdaBillListRequest(this);

    private final MutableLiveData<ListDataModel> listData = new MutableLiveData<>();

    private final ObservableField<Integer> dataSize = new ObservableField<>(0);

    private boolean isShowLoading = true;

    public final PdaBillListRequest getRequest() {
        return request;
    }

    public final MutableLiveData<ListDataModel> getListData() {
        return listData;
    }

    public final ObservableField<Integer> getDataSize() {
        return dataSize;
    }

    public final boolean isShowLoading() {
        return isShowLoading;
    }

    public final void setShowLoading(boolean showLoading) {
        isShowLoading = showLoading;
    }

    @Override
    public List<JetpackBaseViewModel> getRequests() {
        return CollectionsKt.listOf(request);
    }
}
