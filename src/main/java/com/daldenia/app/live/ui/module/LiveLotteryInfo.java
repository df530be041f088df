package com.daldenia.app.live.ui.module;

/**
 * One lottery of a live room. It heads its own winner list, so it is also a history item; token
 * identifies the lottery when its winners are asked for.
 */
public class LiveLotteryInfo extends LiveLotteryHistoryItem {

    private String token;
    private String title;
    private int winner_num;
    private long start_time;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getWinner_num() {
        return winner_num;
    }

    public void setWinner_num(int winner_num) {
        this.winner_num = winner_num;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }
}
