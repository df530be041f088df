/*
 * Holds the price answer for one goods, matched to a goods line by goodsCode; both prices stay
 * text as sent and are null when absent. It is not a PdaParcelModel, so it cannot go into an
 * Intent by itself.
 */
package com.daldenia.app.pda.model;

/**
 * Purchase price of one goods for a supplier and department (queryGoodsPrice / queryGoodsPriceBatchNew).
 */
public class PdaGoodsPrice {

    private String goodsCode;
    private String purchPrice;
    private String oldPrice;

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getPurchPrice() {
        return purchPrice;
    }

    public void setPurchPrice(String purchPrice) {
        this.purchPrice = purchPrice;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }
}
