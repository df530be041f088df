package com.daldenia.app.pda.ui.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;

import java.util.List;

import app.listdata.ListDataModel;
import kotlin.collections.CollectionsKt;

/**
 * State of a PDA list page that one request fills: the rows shown (listData) and the signal that
 * the shown rows changed in place; the request is the page's own.
 */
public abstract class PdaListViewModel<R extends JetpackBaseViewModel> extends JPBaseViewModel {

    private final MutableLiveData<ListDataModel> listData = new MutableLiveData<>();

    private final MutableLiveData<Boolean> notifyCurrentListChanged = new MutableLiveData<>();

    public abstract R getRequest();

    public final MutableLiveData<ListDataModel> getListData() {
        return listData;
    }

    public final MutableLiveData<Boolean> getNotifyCurrentListChanged() {
        return notifyCurrentListChanged;
    }

    @Override
    public List<JetpackBaseViewModel> getRequests() {
        return CollectionsKt.listOf(getRequest());
    }
}
