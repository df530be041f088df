package com.quarinex.kwmoduleshare.model;

import android.text.TextUtils;

/**
 * Answer of the share key call: {"code", "message", "data"} where data is the key that marks
 * links shared by this user. Code "0" is success.
 */
public class KwKeyRespModel {

    private String code;
    private String message;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** the share key; null when the call failed */
    public String getData() {
        return data;
    }

    public boolean isSuccessful() {
        return TextUtils.equals("0", code);
    }
}
