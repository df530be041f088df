/*
 * Holds a list of AwardItem together with an enable flag and a condition string. It has no
 * Parcelable support of its own.
 */
package com.daldenia.app.live.ui.module;

import bean.ParcelableModel;

import java.util.ArrayList;
import java.util.List;

public class AwardListModel implements ParcelableModel {
    /**
     * Starts as an empty list and is public, so callers can add to it directly. setList replaces
     * the reference and can set it to null.
     */
    public List<AwardItem> list = new ArrayList<>();


    private boolean enable;
    private String condition;

    public String getCondition() {
        return condition;
    }

    public List<AwardItem> getList() {
        return list;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setList(List<AwardItem> list) {
        this.list = list;
    }
}
