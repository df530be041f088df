package com.daldenia.app.pda.shift.ui.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;

import java.util.List;

import app.listdata.ListDataModel;
import kotlin.collections.CollectionsKt;

/**
 * Warehouse picker of the location move: the warehouses the user is in charge of and the code of
 * the one picked now (marked in the list).
 */
public class PdaShiftDeptListViewModel extends JPBaseViewModel {

    private final MutableLiveData<ListDataModel> listData = new MutableLiveData<>();

    private final MutableLiveData<String> checkedDept = new MutableLiveData<>();

    public final MutableLiveData<ListDataModel> getListData() {
        return listData;
    }

    public final MutableLiveData<String> getCheckedDept() {
        return checkedDept;
    }

    @Override
    public List<JetpackBaseViewModel> getRequests() {
        return CollectionsKt.emptyList();
    }
}
