package com.daldenia.app.pick.model;

import java.io.Serializable;

/**
 * A receiving wholesale customer (批发客户) of pick bills; searched by its code, wave type 1.
 */
public class PdaPickAcceptorBatch implements PickAcceptor, Serializable {
    private String custCode;
    private String custName;

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    @Override
    public String getSearchKey() {
        return custCode;
    }

    @Override
    public int getAcceptorType() {
        return 1;
    }
}
