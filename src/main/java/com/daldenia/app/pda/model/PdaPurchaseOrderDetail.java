package com.daldenia.app.pda.model;

/**
 * Answer of the purchase-order detail query: result is the order with its goods lines
 * (order quantities in orderAmount / orderGiftAmount).
 */
public class PdaPurchaseOrderDetail {

    private PdaBill result;

    public PdaBill getResult() {
        return result;
    }

    public void setResult(PdaBill result) {
        this.result = result;
    }
}
