package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

import java.io.Serializable;

/**
 * 获取单据号返回: result is the new count-sheet bill number.
 */
public class PosGetBillNumberResponse implements Serializable, BaseModel {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
