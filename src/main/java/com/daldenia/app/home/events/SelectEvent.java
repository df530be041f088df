/*
 * Wraps a list of SelectInfo entries that starts empty; setList stores the given reference itself,
 * so later changes to that list show through.
 */
package com.daldenia.app.home.events;

import bean.ParcelableModel;

import com.daldenia.app.home.model.SelectInfo;

import java.util.ArrayList;

public class SelectEvent implements ParcelableModel {

    private ArrayList<SelectInfo> list = new ArrayList<>();

    public ArrayList<SelectInfo> getList() {
        return list;
    }

    public void setList(ArrayList<SelectInfo> list) {
        this.list = list;
    }
}
