package com.daldenia.app.live.ui.module;

import model.BaseModel;

/**
 * Merchant information of the platform; only the short name shown in the live room is read.
 */
public class LiveMerchatInfo implements BaseModel {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements BaseModel {
        private String shortName;

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }
    }
}
