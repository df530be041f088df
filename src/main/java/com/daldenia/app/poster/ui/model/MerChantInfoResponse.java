/*
 * Wraps a single merchant record under result, which stays null until it is set; the nested bean
 * holds an integer appType, a logo picture URL and a short name.
 */
package com.daldenia.app.poster.ui.model;

import model.BaseModel;

public class MerChantInfoResponse implements BaseModel {

    private MerChantInfoBean result;

    public MerChantInfoBean getResult() {
        return result;
    }

    public void setResult(MerChantInfoBean result) {
        this.result = result;
    }

    public static class MerChantInfoBean implements BaseModel {

        /**
         * Defaults to 0 when never set, so a missing appType cannot be told apart from an explicit
         * 0.
         */
        private int appType;
        private String logoPicUrl;
        private String shortName;

        public int getAppType() {
            return appType;
        }

        public String getLogoPicUrl() {
            return logoPicUrl;
        }

        public String getShortName() {
            return shortName;
        }

        public void setAppType(int appType) {
            this.appType = appType;
        }

        public void setLogoPicUrl(String logoPicUrl) {
            this.logoPicUrl = logoPicUrl;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }
    }
}
