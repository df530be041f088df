/*
 * Request model with two String fields, countMancode and planBillnum, each set and read through
 * its own accessor; both start null and nothing checks them before use.
 */
package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

public class PosCheckInventoryRequest implements BaseModel {

    private String countMancode;
    private String planBillnum;

    public String getCountMancode() {
        return countMancode;
    }

    public String getPlanBillnum() {
        return planBillnum;
    }

    public void setCountMancode(String countMancode) {
        this.countMancode = countMancode;
    }

    public void setPlanBillnum(String planBillnum) {
        this.planBillnum = planBillnum;
    }
}
