/*
 * Wraps a list of RuzhuInfo entries that starts empty; setList swaps in the caller's own list
 * reference.
 */
package com.daldenia.app.home.events;

import bean.ParcelableModel;

import com.daldenia.app.home.model.RuzhuInfo;

import java.util.ArrayList;

public class ChoiceRuzhuEvent implements ParcelableModel {

    private ArrayList<RuzhuInfo> list = new ArrayList<>();

    public ArrayList<RuzhuInfo> getList() {
        return list;
    }

    public void setList(ArrayList<RuzhuInfo> list) {
        this.list = list;
    }
}
