package com.daldenia.app.live.ui.module;

import model.BaseModel;

import java.util.List;

/**
 * One page of boost records. The list is null when the response has none.
 */
public class LiveBoostRecordList implements BaseModel {

    private List<LiveBoostRecord> list;

    public List<LiveBoostRecord> getList() {
        return list;
    }

    public void setList(List<LiveBoostRecord> list) {
        this.list = list;
    }
}
