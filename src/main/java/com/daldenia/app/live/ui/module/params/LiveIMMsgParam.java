/*
 * Request model pairing a source group string with a list of message strings.
 */
package com.daldenia.app.live.ui.module.params;

import model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class LiveIMMsgParam implements BaseModel {

    private String from_im_group;

    /**
     * Empty at start; the getter returns this instance, so callers can append messages through it.
     */
    private List<String> msg_list = new ArrayList<>();

    public String getFrom_im_group() {
        return from_im_group;
    }

    public List<String> getMsg_list() {
        return msg_list;
    }

    public void setFrom_im_group(String from_im_group) {
        this.from_im_group = from_im_group;
    }

    public void setMsg_list(List<String> msg_list) {
        this.msg_list = msg_list;
    }
}
