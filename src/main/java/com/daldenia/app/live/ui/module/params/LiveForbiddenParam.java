/*
 * Request model for muting members: an activity id, the member accounts to mute and a mute time,
 * all held without any validation.
 */
package com.daldenia.app.live.ui.module.params;

import model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 禁言
 */
public class LiveForbiddenParam implements BaseModel {

    private int activity_id;

    /**
     * Starts empty, so the getter returns a non-null list unless null is set; the getter returns
     * this same list, so callers can add accounts to it directly.
     */
    private List<String> members_account = new ArrayList<>();

    private int shut_up_time;

    public int getActivity_id() {
        return activity_id;
    }

    public List<String> getMembers_account() {
        return members_account;
    }

    public int getShut_up_time() {
        return shut_up_time;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public void setMembers_account(List<String> members_account) {
        this.members_account = members_account;
    }

    public void setShut_up_time(int shut_up_time) {
        this.shut_up_time = shut_up_time;
    }
}
