package com.daldenia.app.live.ui.module;

import model.BaseModel;

import java.util.List;

/**
 * One page of lotteries of a live room. The list is null when the response has none.
 */
public class LiveLotteryInfoList implements BaseModel {

    private List<LiveLotteryInfo> list;

    public List<LiveLotteryInfo> getList() {
        return list;
    }

    public void setList(List<LiveLotteryInfo> list) {
        this.list = list;
    }
}
