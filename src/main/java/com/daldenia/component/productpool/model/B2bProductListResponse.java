/*
 * Wraps a list of B2bProductInfo. The list starts empty, so getList returns null only after
 * setList(null).
 */
package com.daldenia.component.productpool.model;

import model.BaseModel;

import java.util.ArrayList;

public class B2bProductListResponse implements BaseModel {
    private ArrayList<B2bProductInfo> list = new ArrayList<>();

    public ArrayList<B2bProductInfo> getList() {
        return list;
    }

    public void setList(ArrayList<B2bProductInfo> list) {
        this.list = list;
    }
}
