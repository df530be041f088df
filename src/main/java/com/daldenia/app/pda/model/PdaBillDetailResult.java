package com.daldenia.app.pda.model;

/**
 * Answer of the bill-detail query: result is the bill with its goods lines.
 */
public class PdaBillDetailResult {

    private PdaBill result;

    public PdaBill getResult() {
        return result;
    }

    public void setResult(PdaBill result) {
        this.result = result;
    }
}
