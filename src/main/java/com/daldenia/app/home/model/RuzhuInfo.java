package com.daldenia.app.home.model;

import model.BaseModel;

/**
 * One settlement status of the merchant list filter ("1" 已入驻, "2" 入驻中). The selection flag
 * lives on the model, so the list handed between the fragment and the popup carries the choice.
 */
public class RuzhuInfo implements BaseModel {
    private String id;
    private String name;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
