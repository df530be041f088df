/*
 * Plain holder of a tips string, a reward-setting tips string and a long maximum reward amount. It
 * has only getters and setters and no defaults, so the strings stay null and the amount stays 0
 * until set.
 */
package com.daldenia.app.live.ui.module;

import bean.ParcelableModel;

public class BoostListConfigModel implements ParcelableModel {

    private String tips;
    private long max_reward_amount;
    private String reward_setting_tips;

    public long getMax_reward_amount() {
        return max_reward_amount;
    }

    public String getReward_setting_tips() {
        return reward_setting_tips;
    }

    public String getTips() {
        return tips;
    }

    public void setMax_reward_amount(long max_reward_amount) {
        this.max_reward_amount = max_reward_amount;
    }

    public void setReward_setting_tips(String reward_setting_tips) {
        this.reward_setting_tips = reward_setting_tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

}
