/*
 * Wraps password-expiry data in a single result field. The nested Result holds the remaining day
 * count, the expiry time, a tip for the user and the last change time, all as strings.
 */
package com.daldenia.app.login.model;

import model.BaseModel;

public class PasswordExpireInfo implements BaseModel {

    /**
     * Null until setResult is called, so callers must check it before reading the nested fields.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements BaseModel {

        /**
         * Stored as a string, so any arithmetic on the day count needs parsing by the caller.
         */
        private String expireDays; //距离过期时间多少天
        private String expireTime; //过期时间
        private String expiredTip; //提示用户过期信息
        private String lastModifyTime; //最后一次修改时间

        public String getExpireDays() {
            return expireDays;
        }

        public void setExpireDays(String expireDays) {
            this.expireDays = expireDays;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public String getExpiredTip() {
            return expiredTip;
        }

        public void setExpiredTip(String expiredTip) {
            this.expiredTip = expiredTip;
        }

        public String getLastModifyTime() {
            return lastModifyTime;
        }

        public void setLastModifyTime(String lastModifyTime) {
            this.lastModifyTime = lastModifyTime;
        }
    }
}
