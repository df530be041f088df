package com.daldenia.app.pda.shift.ui.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;
import com.daldenia.app.pda.shift.model.PdaShiftLocationInfo;
import com.daldenia.app.pda.shift.ui.mvvm.request.PdaShiftLocationListController;

import java.util.List;

import app.listdata.ListDataModel;
import kotlin.collections.CollectionsKt;

/**
 * Location picker of a move line: the warehouse and goods, the direction (1 = the location to
 * move into, otherwise the location to move out of, with its movable stock), the location already
 * chosen (marked in the list) and the locations found.
 */
public class PdaShiftProductInOrOutLocationListViewModel extends JPBaseViewModel {

    private final PdaShiftLocationListController request = new PdaShiftLocationListController(this);

    private String deptCode;
    private String goodsCode;
    private int direction = 1;
    private PdaShiftLocationInfo filterLocation;

    private final MutableLiveData<ListDataModel> listData = new MutableLiveData<>();

    private final MutableLiveData<Boolean> notifyCurrentListChanged = new MutableLiveData<>();

    public final PdaShiftLocationListController getRequest() {
        return request;
    }

    public final String getDeptCode() {
        return deptCode;
    }

    public final void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public final String getGoodsCode() {
        return goodsCode;
    }

    public final void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public final int getDirection() {
        return direction;
    }

    public final void setDirection(int direction) {
        this.direction = direction;
    }

    public final PdaShiftLocationInfo getFilterLocation() {
        return filterLocation;
    }

    public final void setFilterLocation(PdaShiftLocationInfo filterLocation) {
        this.filterLocation = filterLocation;
    }

    public final MutableLiveData<ListDataModel> getListData() {
        return listData;
    }

    public final MutableLiveData<Boolean> getNotifyCurrentListChanged() {
        return notifyCurrentListChanged;
    }

    @Override
    public List<JetpackBaseViewModel> getRequests() {
        return CollectionsKt.listOf(request);
    }
}
