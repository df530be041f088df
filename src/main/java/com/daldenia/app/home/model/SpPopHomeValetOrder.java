/*
 * Holds three amount strings, daily, weekly and monthly; the fields are public, so they are read
 * directly, since only setters are declared.
 */
package com.daldenia.app.home.model;

import model.BaseModel;

/**
 * 首页弹窗实体类
 */
public class SpPopHomeValetOrder implements BaseModel {

    public String dailyAmt;
    public String monthlyAmt;
    public String weeklyAmt;

    public void setDailyAmt(String dailyAmt) {
        this.dailyAmt = dailyAmt;
    }

    public void setMonthlyAmt(String monthlyAmt) {
        this.monthlyAmt = monthlyAmt;
    }

    public void setWeeklyAmt(String weeklyAmt) {
        this.weeklyAmt = weeklyAmt;
    }
}
