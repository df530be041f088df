package com.daldenia.app.pda.shift.ui.mvvm.viewmodel;

import com.daldenia.app.pda.shift.model.PdaShiftQueryByLocationResp;
import com.daldenia.app.pda.shift.ui.mvvm.request.PdaShiftLocationAllRequest;
import com.daldenia.app.pda.ui.mvvm.viewmodel.PdaListViewModel;

import java.util.List;

/**
 * All locations of a warehouse, to pick one: the whole list as loaded (the screen filters it by
 * the typed text) and the rows shown.
 */
public class PdaShiftLocationAllListViewModel extends PdaListViewModel<PdaShiftLocationAllRequest> {

    private final PdaShiftLocationAllRequest request = new PdaShiftLocationAllRequest(this);

    /** Every location of the warehouse; null until loaded or after a failure. */
    private List<PdaShiftQueryByLocationResp> allListData;

    @Override
    public final PdaShiftLocationAllRequest getRequest() {
        return request;
    }

    public final List<PdaShiftQueryByLocationResp> getAllListData() {
        return allListData;
    }

    public final void setAllListData(List<PdaShiftQueryByLocationResp> allListData) {
        this.allListData = allListData;
    }
}
