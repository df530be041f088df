package com.daldenia.app.pda.shift.ui.mvvm.viewmodel;

import com.daldenia.app.pda.shift.model.PdaShiftLocationInfo;
import com.daldenia.app.pda.shift.ui.mvvm.request.PdaShiftLocationListController;
import com.daldenia.app.pda.ui.mvvm.viewmodel.PdaListViewModel;

/**
 * Location picker of a move line: the warehouse and goods, the direction (1 = the location to
 * move into, otherwise the location to move out of, with its movable stock), the location already
 * chosen (marked in the list) and the locations found.
 */
public class PdaShiftProductInOrOutLocationListViewModel extends PdaListViewModel<PdaShiftLocationListController> {

    private final PdaShiftLocationListController request = new PdaShiftLocationListController(this);

    private String deptCode;
    private String goodsCode;
    private int direction = 1;
    private PdaShiftLocationInfo filterLocation;

    @Override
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
}
