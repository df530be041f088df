/*
 * Request body for saving invite settings. It carries a long id, an invite limit, an obj_id string
 * and a list of RewardListBean. Nothing is initialised, so reward_list is null until
 * setReward_list is called.
 */
package com.daldenia.app.live.ui.module;

import bean.ParcelableModel;

import java.util.List;

public class InviteUserDetailsRequestModel implements ParcelableModel {

    /**
     * This is a long, whereas InviteInfoBean.id is a String, so the value has to be converted when
     * copied between them.
     */
    private long id;
    private long limit_invite_num;
    private String obj_id;
    private List<InviteUserDetailsModel.RewardListBean> reward_list;

    public long getId() {
        return id;
    }

    public long getLimit_invite_num() {
        return limit_invite_num;
    }

    public String getObj_id() {
        return obj_id;
    }

    public List<InviteUserDetailsModel.RewardListBean> getReward_list() {
        return reward_list;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLimit_invite_num(long limit_invite_num) {
        this.limit_invite_num = limit_invite_num;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }

    public void setReward_list(List<InviteUserDetailsModel.RewardListBean> reward_list) {
        this.reward_list = reward_list;
    }
}
