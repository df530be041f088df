/*
 * Describes one request that assigns stock-count tasks. The header fields name the department,
 * plan, responsible person, counter and expiry, and item lists the goods and task ids being
 * assigned. Values are only stored and returned, and nothing checks that they are filled in or
 * agree with each other. The class and its nested ItemBean are both Serializable, so the whole
 * request can be serialized as long as the list implementation also is.
 */
package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 盘点任务分配请求
 */
public class PosTaskSaveUserRequest implements Serializable, BaseModel {
    private String countManCode; //盘点人code	String
    private String deptCode; //部门code	String
    private String deptName; //部门name	String
    /**
     * Kept by reference, so null and an empty list are distinct values here. The getter exposes
     * this same list, which allows edits in place.
     */
    private List<ItemBean> item; //明细列表
    private String mobile; //手机号	String
    private String pageType; //页面类型	String
    private String planBillNum; //计划NO	String
    private String taskManCode; //责任人code	String
    private String taskManName; //责任人名称	String
    /**
     * Held as free text; this class enforces no date format.
     */
    private String taskOutOfDate; //任务有效期	String
    /**
     * The array is stored and returned without copying. Changing its elements after
     * setTaskStateList also changes what this request holds.
     */
    private int[] taskStateList; //状态数组	int[]
    private String _platform_num; //平台code	String

    public String getCountManCode() {
        return countManCode;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPageType() {
        return pageType;
    }

    public String getPlanBillNum() {
        return planBillNum;
    }

    public String getTaskManCode() {
        return taskManCode;
    }

    public String getTaskManName() {
        return taskManName;
    }

    public String getTaskOutOfDate() {
        return taskOutOfDate;
    }

    public int[] getTaskStateList() {
        return taskStateList;
    }

    public String get_platform_num() {
        return _platform_num;
    }

    public void setCountManCode(String countManCode) {
        this.countManCode = countManCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setPlanBillNum(String planBillNum) {
        this.planBillNum = planBillNum;
    }

    public void setTaskManCode(String taskManCode) {
        this.taskManCode = taskManCode;
    }

    public void setTaskManName(String taskManName) {
        this.taskManName = taskManName;
    }

    public void setTaskOutOfDate(String taskOutOfDate) {
        this.taskOutOfDate = taskOutOfDate;
    }

    public void setTaskStateList(int[] taskStateList) {
        this.taskStateList = taskStateList;
    }

    public void set_platform_num(String _platform_num) {
        this._platform_num = _platform_num;
    }

    /**
     * Names one goods line and its task. Here taskId and taskType are strings, whereas TaskDetail
     * in the task response keeps them as int, so copying a task id of 12 means passing "12".
     */
    public static class ItemBean implements Serializable, BaseModel {
        private String goodsCode; //商品code	String
        private String taskId; //任务id	String
        private String taskType; //任务类型

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getTaskType() {
            return taskType;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }
    }
}
