/*
 * Wraps a list of DongtaiInfo entries. The list starts empty, so getList returns a non-null list
 * unless setList was given null.
 */
package com.daldenia.app.officialaccounts.model;

import bean.ParcelableModel;

import java.util.ArrayList;

public class DongtaiListResponse implements ParcelableModel {

    private ArrayList<DongtaiInfo> list = new ArrayList<>();

    public ArrayList<DongtaiInfo> getList() {
        return list;
    }

    public void setList(ArrayList<DongtaiInfo> list) {
        this.list = list;
    }
}
