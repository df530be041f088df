package com.daldenia.app.pda.model;

import androidx.databinding.BaseObservable;

import build.BR;

/**
 * One batch (period) of a batch-managed goods at a department: its batch number and production
 * and expiry days, the stock of it, and the quantity the user enters for it on the allocate
 * screens ({@link #tempAmount}; the list rows show it live).
 */
public class PdaAllocateProductPeriodInfo extends BaseObservable {

    private String periodNo;
    private String goodsCode;
    private String batchNum;
    private String productDate;
    private String expirateDate;
    private int stockAmount;

    /** Quantity entered for this batch. */
    public int tempAmount;

    public PdaAllocateProductPeriodInfo() {
    }

    public PdaAllocateProductPeriodInfo(String periodNo) {
        this.periodNo = periodNo;
    }

    /** Key of a goods batch; the same for a batch and for a goods line of that batch. */
    public static String batchKey(String goodsCode, String batchNum, String productDate, String expirateDate) {
        return nz(goodsCode) + "_" + nz(batchNum) + "_" + nz(productDate) + "_" + nz(expirateDate);
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /** Key of this batch of the goods; equals the goods line's makeBatchGoodsKey(). */
    public String makeKey() {
        return batchKey(goodsCode, batchNum, productDate, expirateDate);
    }

    /** The batch's days as the list shows them: "production ~ expiry", or the one that is known. */
    public String getDisplayDate() {
        String from = nz(productDate);
        String to = nz(expirateDate);
        if (!from.isEmpty() && !to.isEmpty()) return from + " ~ " + to;
        return from + to;
    }

    public int getTempAmount() {
        return tempAmount;
    }

    /** Sets the entered quantity and refreshes the rows that show it. */
    public void setTempAmountI(int amount) {
        tempAmount = amount;
        notifyPropertyChanged(BR.tempAmount);
    }

    public String getPeriodNo() {
        return periodNo;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getBatchNum() {
        return batchNum;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    public String getProductDate() {
        return productDate;
    }

    public void setProductDate(String productDate) {
        this.productDate = productDate;
    }

    public String getExpirateDate() {
        return expirateDate;
    }

    public void setExpirateDate(String expirateDate) {
        this.expirateDate = expirateDate;
    }

    public int getStockAmount() {
        return stockAmount;
    }

    public void setStockAmount(int stockAmount) {
        this.stockAmount = stockAmount;
    }
}
