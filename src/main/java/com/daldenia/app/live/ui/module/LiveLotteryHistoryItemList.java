package com.daldenia.app.live.ui.module;

import model.BaseModel;

import java.util.List;

/**
 * One page of winner records of one lottery. The list is null when the response has none.
 */
public class LiveLotteryHistoryItemList implements BaseModel {

    private List<LiveLotteryHistoryItem> list;

    public List<LiveLotteryHistoryItem> getList() {
        return list;
    }

    public void setList(List<LiveLotteryHistoryItem> list) {
        this.list = list;
    }
}
