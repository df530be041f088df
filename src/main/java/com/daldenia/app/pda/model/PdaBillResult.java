package com.daldenia.app.pda.model;

/**
 * Answer of the bill-number call: result is the new bill number.
 */
public class PdaBillResult {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
