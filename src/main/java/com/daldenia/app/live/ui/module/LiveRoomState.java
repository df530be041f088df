/*
 * Plain bean with the push and play addresses of a live stream, its start time as a long and an
 * int status code. Every member only gets or sets one field, so whatever status means is decided
 * by callers.
 */
package com.daldenia.app.live.ui.module;

import model.BaseModel;

public class LiveRoomState implements BaseModel {
    private String push_url;
    private String play_url;
    private long start_time;
    private int status;

    public String getPush_url() {
        return push_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
