package com.quarinex.common.share.sharekey;

/**
 * Content of the share key answer: result is the key ("bsharekey") that marks what this user
 * shares; null when none was given.
 */
public class ShareKeyResponse {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
