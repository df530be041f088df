/*
 * Pairs the plan bill number with the id of one recheck task to give up; both are plain strings
 * with no checks, so an unset value stays null.
 */
package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 放弃复核任务请求: the task id within the plan.
 */
public class PosRecheckGiveUpTaskRequest implements Serializable, BaseModel {
    private String planBillNum;
    private String id;

    public String getPlanBillNum() {
        return planBillNum;
    }

    public void setPlanBillNum(String planBillNum) {
        this.planBillNum = planBillNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
