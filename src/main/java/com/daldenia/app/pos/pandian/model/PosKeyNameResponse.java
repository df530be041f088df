package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

import java.io.Serializable;

/**
 * One choice of a stock-take filter list (state, department, task type): the code sent to the
 * server, the name shown, and whether the row is the chosen one.
 */
public class PosKeyNameResponse implements Serializable, BaseModel {

    private String code;
    private String name;
    private boolean select;

    public PosKeyNameResponse() {
    }

    public PosKeyNameResponse(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public PosKeyNameResponse(String code, String name, boolean select) {
        this.code = code;
        this.name = name;
        this.select = select;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
