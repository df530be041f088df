package com.daldenia.app.pda.shift.model;

import com.quarinex.common.model.BaseDataEntity3;

/**
 * Answer of the bill-number call of the location-move bill: data is the new bill number, msg the
 * server's message when none could be made.
 */
public class PdaShiftBillNumberResp extends BaseDataEntity3<String> {

    public String getMsg() {
        return getMessage();
    }
}
