/*
 * Wraps a list of reward beans as a single list item. getViewType returns
 * LiveSendModels.VIEW_TYPE_STATUS_HINT, the same number that StatusHint reports.
 */
package com.daldenia.app.live.ui.module;

import bean.ParcelableModel;

import java.util.List;

public class RewardListWrapper implements ParcelableModel, InviteUserDetailsModel.ViewTypeProvider {
    public List<InviteUserDetailsModel.RewardListBean> list;

    public List<InviteUserDetailsModel.RewardListBean> getList() {
        return list;
    }

    public void setList(List<InviteUserDetailsModel.RewardListBean> list) {
        this.list = list;
    }

    @Override
    public int getViewType() {
        return LiveSendModels.VIEW_TYPE_STATUS_HINT;
    }
}
