/*
 * Data holder for a product pool record, with a getter and setter for each field and implementing
 * BaseModel. The fields typed Object take any value assigned to them, so code that reads copyId,
 * remark, status, updatePin or updateTime must check the runtime type before casting. The
 * primitive fields createTime and platformId read as 0 when never set; every other field reads as
 * null.
 */
package com.daldenia.component.productpool.model;

import model.BaseModel;

public class AddNewProductPoolResponse implements BaseModel {

    private Object copyId;
    private String createPin;
    /**
     * A long, so an unset value reads as 0 and can't be told apart from a real zero.
     */
    private long createTime;
    private String id;
    /**
     * An int, so a missing value shows up as 0 rather than null.
     */
    private int platformId;
    private String poolName;
    private String poolNo;
    private Object remark;
    private Object status;
    private Object updatePin;
    /**
     * Typed Object while createTime is a long, so the two timestamps can hold values of different
     * types.
     */
    private Object updateTime;

    public Object getCopyId() {
        return copyId;
    }

    public void setCopyId(Object copyId) {
        this.copyId = copyId;
    }

    public String getCreatePin() {
        return createPin;
    }

    public void setCreatePin(String createPin) {
        this.createPin = createPin;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public String getPoolName() {
        return poolName;
    }

    public void setPoolName(String poolName) {
        this.poolName = poolName;
    }

    public String getPoolNo() {
        return poolNo;
    }

    public void setPoolNo(String poolNo) {
        this.poolNo = poolNo;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public Object getUpdatePin() {
        return updatePin;
    }

    public void setUpdatePin(Object updatePin) {
        this.updatePin = updatePin;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }
}
