package app.upload4;

import com.daldenia.app.live.ui.module.LiveBoostAwardResult;

import model.BaseModel;

import java.util.List;

/**
 * The award records of one reward level: the reward they share and the records themselves.
 */
public class RewardGroup implements BaseModel {

    private LiveBoostAwardResult.ListBean.RewardBean reward;
    private List<LiveBoostAwardResult.ListBean> list;

    public LiveBoostAwardResult.ListBean.RewardBean getReward() {
        return reward;
    }

    public void setReward(LiveBoostAwardResult.ListBean.RewardBean reward) {
        this.reward = reward;
    }

    public List<LiveBoostAwardResult.ListBean> getList() {
        return list;
    }

    public void setList(List<LiveBoostAwardResult.ListBean> list) {
        this.list = list;
    }
}
