/*
 * A receiving department of pick bills, held as a plain code and name bean. As a PickAcceptor it
 * gives the department code as its search key and acceptor type 0, which
 * PdaPdaPickBill.showReceiveDeptDesc shows as the store label when a bill has no wave type.
 */
package com.daldenia.app.pick.model;

import java.io.Serializable;

/**
 * A receiving department (门店) of pick bills; searched by its code, wave type 0.
 */
public class PdaPickAcceptorDepartment implements PickAcceptor, Serializable {
    private String deptCode;
    private String deptName;

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    @Override
    public String getSearchKey() {
        return deptCode;
    }

    @Override
    public int getAcceptorType() {
        return 0;
    }
}
