/*
 * Bean behind one input row of the recheck entry screen. The entry activity fills it from one of
 * the task's GoodsInfo entries, or leaves it blank for the single row or a shelf row added by
 * hand, and hands copies of the row list to the list view.
 */
package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * One input row of the recheck entry screen. display rows only show the system figures and are not submitted; the others carry the amount typed (per shelf, or per batch through infoList).
 */
public class PosRecheckInputModel implements Serializable, BaseModel {
    private String goodsShelf;
    private String batchNo;
    private String productDate;
    private String expireDate;
    /**
     * Kept as text, whether it came from the amount dialog or from a scan that added one; it stays
     * null on a new blank row until something is entered.
     */
    private String amount;
    private boolean display;
    /**
     * On batch rows this holds the task's own GoodsInfo object, not a copy, so an amount written
     * through it also lands in the task item that gets submitted; on shelf and single rows it
     * stays null.
     */
    private List<PosRecheckTaskResponse.RecheckItem.GoodsInfo> infoList;

    public String getGoodsShelf() {
        return goodsShelf;
    }

    public void setGoodsShelf(String goodsShelf) {
        this.goodsShelf = goodsShelf;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getProductDate() {
        return productDate;
    }

    public void setProductDate(String productDate) {
        this.productDate = productDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public List<PosRecheckTaskResponse.RecheckItem.GoodsInfo> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<PosRecheckTaskResponse.RecheckItem.GoodsInfo> infoList) {
        this.infoList = infoList;
    }

}
