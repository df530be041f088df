/*
 * Wraps one plan bill number string, null until set, declared after its accessors, which Java
 * permits.
 */
package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

public class PosInventoryStateRequest implements BaseModel {

    public String getPlanBillNum() {
        return planBillNum;
    }

    public void setPlanBillNum(String planBillNum) {
        this.planBillNum = planBillNum;
    }

    private String planBillNum;
}
