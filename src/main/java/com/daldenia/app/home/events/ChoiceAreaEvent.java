/*
 * Holds one chosen AreaInfo, an integer level and a nested list of AreaInfo lists, and each can be
 * set on its own.
 */
package com.daldenia.app.home.events;

import bean.ParcelableModel;

import com.daldenia.app.home.model.AreaInfo;

import java.util.ArrayList;

public class ChoiceAreaEvent implements ParcelableModel {

    private AreaInfo info;
    /**
     * Starts as an empty outer list, so getList is not null unless setList is given null; setList
     * keeps the caller's reference instead of copying it.
     */
    private ArrayList<ArrayList<AreaInfo>> list = new ArrayList<>();

    private int level;

    public AreaInfo getInfo() {
        return info;
    }


    public int getLevel() {
        return level;
    }

    public ArrayList<ArrayList<AreaInfo>> getList() {
        return list;
    }


    public void setInfo(AreaInfo info) {
        this.info = info;
    }


    public void setLevel(int level) {
        this.level = level;
    }

    public void setList(ArrayList<ArrayList<AreaInfo>> list) {
        this.list = list;
    }
}
