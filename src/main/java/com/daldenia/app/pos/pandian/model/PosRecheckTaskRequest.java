/*
 * Query for one page of a plan's recheck tasks, filtered by task state and an optional keyword.
 */
package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 复核任务列表请求: taskState "0" asks for tasks still to recheck, "1" for rechecked ones.
 */
public class PosRecheckTaskRequest implements Serializable, BaseModel {
    private String planBillNum;
    /**
     * A string, not an enum; the plan screen fills it from its per-tab state constants.
     */
    private String taskState;
    private String keyword;
    /**
     * Paging fields are ints, so an unset value is 0; the plan screen counts its pages from 1 and
     * goes back to 1 on every reload.
     */
    private int pageIndex;
    private int pageSize;

    public String getPlanBillNum() {
        return planBillNum;
    }

    public void setPlanBillNum(String planBillNum) {
        this.planBillNum = planBillNum;
    }

    public String getTaskState() {
        return taskState;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

}
