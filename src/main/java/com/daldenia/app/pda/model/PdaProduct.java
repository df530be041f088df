/*
 * Holds one goods line as it passes between server answers, the bill screens and Intents:
 * PdaBill.newDetailList holds these, and as a PdaParcelModel a line is written as one JSON string
 * that includes its info. Quantities are doubles and ids are longs, so absent values read as 0,
 * while prices, money, location, remark and the two state codes are text and read as null. The
 * order and perform fields sit beside amount and giftAmount on the same line. The class only
 * stores values; it has no method beyond getters and setters.
 */
package com.daldenia.app.pda.model;

/**
 * One goods line of a receiving / return bill: quantity (amount) and gift quantity, what the
 * purchase order asked (orderAmount, orderGiftAmount, with the order line ids insideid and
 * giftInsideid) and what was already received (performAmount, performGiftAmount), price and
 * money, location and remark. info is the goods as the lookup returned it. goodsType 1 marks a
 * gift line as the server sends it; PdaProductHelper folds gift lines into their goods line.
 */
public class PdaProduct extends PdaParcelModel {

    /**
     * Rebuilds a line from the JSON string writeToParcel wrote; the nested info comes back as a
     * PdaProductSpecification because Gson follows the field's declared type.
     */
    public static final Creator<PdaProduct> CREATOR = creator(PdaProduct.class);

    private String goodsCode;
    private String goodsName;
    private String barCode;
    private String goodsSpec;
    private String basicUnit;
    /**
     * Plain int, so a line whose JSON lacks the key reads as 0, which is not the gift value 1.
     */
    private int goodsType;
    /**
     * Double, so fractional quantities fit; 0 when unset.
     */
    private double amount;
    private double performAmount;
    private double orderAmount;
    /**
     * Longs that read as 0 when the JSON omits them, so an absent id cannot be told apart from an
     * explicit 0.
     */
    private long insideid;
    private long giftInsideid;
    private double giftAmount;
    /**
     * Stock is an int here but a double in PdaProductSpecification, so copying it from info needs
     * a cast that drops any fraction.
     */
    private int stockAmount;
    private double performGiftAmount;
    private double orderGiftAmount;
    /**
     * Prices and money stay text as sent and are null when absent, so parsing them needs a null
     * and empty check first.
     */
    private String purchPrice;
    private String purchMoney;
    private String oldPrice;
    private String maxPurchPrice;
    /**
     * Plain doubles, so no value and a value of 0 look the same here.
     */
    private double maxOrderAmount;
    private double maxGiftOrderAmount;
    /**
     * Location of the line, null until one is set; on a bill whose department isDelivery this is
     * the storage location the goods are taken from.
     */
    private String locationCode;
    private String locationName;
    private String remark;
    private String strcirculationmodecode;
    private String strworkstatecode;
    /**
     * Null when the JSON lacks it, so callers reading info's fields must check it first.
     */
    private PdaProductSpecification info;

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getBasicUnit() {
        return basicUnit;
    }

    public void setBasicUnit(String basicUnit) {
        this.basicUnit = basicUnit;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getPerformAmount() {
        return performAmount;
    }

    public void setPerformAmount(double performAmount) {
        this.performAmount = performAmount;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public long getInsideid() {
        return insideid;
    }

    public void setInsideid(long insideid) {
        this.insideid = insideid;
    }

    public long getGiftInsideid() {
        return giftInsideid;
    }

    public void setGiftInsideid(long giftInsideid) {
        this.giftInsideid = giftInsideid;
    }

    public double getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(double giftAmount) {
        this.giftAmount = giftAmount;
    }

    public int getStockAmount() {
        return stockAmount;
    }

    public void setStockAmount(int stockAmount) {
        this.stockAmount = stockAmount;
    }

    public double getPerformGiftAmount() {
        return performGiftAmount;
    }

    public void setPerformGiftAmount(double performGiftAmount) {
        this.performGiftAmount = performGiftAmount;
    }

    public double getOrderGiftAmount() {
        return orderGiftAmount;
    }

    public void setOrderGiftAmount(double orderGiftAmount) {
        this.orderGiftAmount = orderGiftAmount;
    }

    public String getPurchPrice() {
        return purchPrice;
    }

    public void setPurchPrice(String purchPrice) {
        this.purchPrice = purchPrice;
    }

    public String getPurchMoney() {
        return purchMoney;
    }

    public void setPurchMoney(String purchMoney) {
        this.purchMoney = purchMoney;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getMaxPurchPrice() {
        return maxPurchPrice;
    }

    public void setMaxPurchPrice(String maxPurchPrice) {
        this.maxPurchPrice = maxPurchPrice;
    }

    public double getMaxOrderAmount() {
        return maxOrderAmount;
    }

    public void setMaxOrderAmount(double maxOrderAmount) {
        this.maxOrderAmount = maxOrderAmount;
    }

    public double getMaxGiftOrderAmount() {
        return maxGiftOrderAmount;
    }

    public void setMaxGiftOrderAmount(double maxGiftOrderAmount) {
        this.maxGiftOrderAmount = maxGiftOrderAmount;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStrcirculationmodecode() {
        return strcirculationmodecode;
    }

    public void setStrcirculationmodecode(String strcirculationmodecode) {
        this.strcirculationmodecode = strcirculationmodecode;
    }

    public String getStrworkstatecode() {
        return strworkstatecode;
    }

    public void setStrworkstatecode(String strworkstatecode) {
        this.strworkstatecode = strworkstatecode;
    }

    public PdaProductSpecification getInfo() {
        return info;
    }

    public void setInfo(PdaProductSpecification info) {
        this.info = info;
    }
}
