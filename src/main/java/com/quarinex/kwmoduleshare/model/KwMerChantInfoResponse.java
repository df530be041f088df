package com.quarinex.kwmoduleshare.model;

import android.text.TextUtils;

/**
 * Answer of the merchant (tenant) info call: {"code", "message", "content": {"result": {...}}}.
 * Code "0" is success. The result names the merchant for mini-program cards.
 */
public class KwMerChantInfoResponse {

    private String code;
    private String message;
    private MerChantInfoData content;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public MerChantInfoData getContent() {
        return content;
    }

    public boolean isSuccessful() {
        return TextUtils.equals("0", code);
    }

    public static class MerChantInfoData {

        private MerChantInfo result;

        public MerChantInfo getResult() {
            return result;
        }
    }

    /** The merchant: short name, logo and app type (appType 0 when absent). */
    public static class MerChantInfo {

        private String shortName;
        private String logoPicUrl;
        private int appType;

        public String getShortName() {
            return shortName;
        }

        public String getLogoPicUrl() {
            return logoPicUrl;
        }

        public int getAppType() {
            return appType;
        }
    }
}
