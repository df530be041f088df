/*
 * Carries a single string token, readable and writable through its accessors, and null until set.
 */
package com.daldenia.app.live.ui.module;

import model.BaseModel;

public class LiveStreamingStart implements BaseModel {

    private String rule_auth_token;

    public String getRule_auth_token() {
        return rule_auth_token;
    }

    public void setRule_auth_token(String rule_auth_token) {
        this.rule_auth_token = rule_auth_token;
    }
}
