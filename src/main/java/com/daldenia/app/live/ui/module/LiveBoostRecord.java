package com.daldenia.app.live.ui.module;

import model.BaseModel;

/**
 * One boost (invite ranking) activity in the record list. Field names mirror the response keys.
 */
public class LiveBoostRecord implements BaseModel {

    private String act_title;
    private int winner_count;
    /**
     * Start time of the activity as sent by the server.
     */
    private long start_time;

    public String getAct_title() {
        return act_title;
    }

    public void setAct_title(String act_title) {
        this.act_title = act_title;
    }

    public int getWinner_count() {
        return winner_count;
    }

    public void setWinner_count(int winner_count) {
        this.winner_count = winner_count;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }
}
