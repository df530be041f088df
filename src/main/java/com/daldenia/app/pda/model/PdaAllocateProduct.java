/*
 * Model of one allocate-bill goods line, whose CREATOR comes from PdaParcelModel.creator. A line
 * starts either empty or from a PdaProductSpecification, which copies the goods, prices, batch
 * flag, location and stock and leaves amount at 0. Beyond plain accessors, it derives keys that
 * tell lines apart: by goods and type, plus the location for department type "2", or by batch
 * through PdaAllocateProductPeriodInfo. It also derives the line money from purchPrice and amount.
 */
package com.daldenia.app.pda.model;

import java.util.List;

/**
 * One goods line of an allocate bill: the goods, its prices, the sent quantity (amount) and the
 * received one (actualAmount), the stock, the chosen location (location_code / location_name) or
 * the locations to choose from, and for batch goods the batch and the per-period quantities.
 */
public class PdaAllocateProduct extends PdaParcelModel {

    /**
     * Built by PdaParcelModel.creator for this class, so each subclass declares its own CREATOR.
     */
    public static final Creator<PdaAllocateProduct> CREATOR = creator(PdaAllocateProduct.class);

    private String goodsCode;
    private String goodsName;
    private String barCode;
    private String goodsSpec;
    private String basicUnit;
    /**
     * 1 marks a gift line (see isGiftGoods). goodsType is also part of getNoLocationKey, so a gift
     * line and a normal line of the same goods get different keys.
     */
    private int goodsType;
    private Integer giftType;
    /**
     * Kept as text rather than a number because it may hold a masked value containing '*', which
     * getItemMoney returns unchanged.
     */
    private String purchPrice;
    private String oldPrice;
    private String salePrice;
    private String purchMoney;
    /**
     * The quantity that getItemMoney multiplies by the price; a line built from a specification
     * starts at 0.0.
     */
    private double amount;
    private double actualAmount;
    private double stockAmount;
    /**
     * Joins getKey for department type "2"; a null code there counts as empty, so such a line's
     * key ends in "_".
     */
    private String location_code;
    private String location_name;
    private List<PdaLocationInfo> locationList;
    private List<PdaLocationInfo> stockLocationLst;
    private List<PdaLocationInfo> planInStockLocationLst;
    private String remark;
    private String inRemark;
    /**
     * An int flag rather than a boolean: isBatchGood and getBatchGood both return it unchanged,
     * and the copy constructor takes it from specification.isBatchGood().
     */
    private int batchGood;
    /**
     * Together with goodsCode, this field, productDate and expirateDate form makeBatchGoodsKey.
     */
    private String batchNum;
    private String productDate;
    private String expirateDate;
    private String enableTracePeriod;
    private List<PdaAllocateProductPeriodInfo> tracePeriodAllocateInList;
    private String from;
    private Boolean unEditableStock;
    private Integer needCount;
    private Integer exemptionCount;
    private boolean goodsTypeChanged;
    private String repairsignid;
    /** Id of the line inside the outgoing bill; the receipt names each line by it. */
    private String insideId;

    public PdaAllocateProduct() {
    }

    /** A new line for the scanned or chosen goods, quantity 0. */
    public PdaAllocateProduct(PdaProductSpecification specification) {
        // A null specification gives an empty line, the same as the no-argument constructor, with
        // every field at its default.
        if (specification == null) return;
        goodsCode = specification.getGoodsCode();
        goodsName = specification.getGoodsName();
        barCode = specification.getBarCode();
        goodsSpec = specification.getGoodsSpec();
        basicUnit = specification.getBasicUnit();
        purchPrice = specification.getPurchPrice();
        oldPrice = specification.getOldPrice();
        salePrice = specification.getSalePrice();
        batchGood = specification.isBatchGood();
        location_code = specification.getLocationCode();
        location_name = specification.getLocationName();
        // amount, actualAmount, the location lists and the batch fields are not copied and keep
        // their defaults (0 or null).
        stockAmount = specification.getStockAmount();
    }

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

    public Integer getGiftType() {
        return giftType;
    }

    public void setGiftType(Integer giftType) {
        this.giftType = giftType;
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

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getPurchMoney() {
        return purchMoney;
    }

    public void setPurchMoney(String purchMoney) {
        this.purchMoney = purchMoney;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(double actualAmount) {
        this.actualAmount = actualAmount;
    }

    public double getStockAmount() {
        return stockAmount;
    }

    public void setStockAmount(double stockAmount) {
        this.stockAmount = stockAmount;
    }

    public String getLocation_code() {
        return location_code;
    }

    public void setLocation_code(String location_code) {
        this.location_code = location_code;
    }

    public String getLocation_name() {
        return location_name;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public List<PdaLocationInfo> getLocationList() {
        return locationList;
    }

    public void setLocationList(List<PdaLocationInfo> locationList) {
        this.locationList = locationList;
    }

    public List<PdaLocationInfo> getStockLocationLst() {
        return stockLocationLst;
    }

    public void setStockLocationLst(List<PdaLocationInfo> stockLocationLst) {
        this.stockLocationLst = stockLocationLst;
    }

    public List<PdaLocationInfo> getPlanInStockLocationLst() {
        return planInStockLocationLst;
    }

    public void setPlanInStockLocationLst(List<PdaLocationInfo> planInStockLocationLst) {
        this.planInStockLocationLst = planInStockLocationLst;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getInRemark() {
        return inRemark;
    }

    public void setInRemark(String inRemark) {
        this.inRemark = inRemark;
    }

    public int getBatchGood() {
        return batchGood;
    }

    public void setBatchGood(int batchGood) {
        this.batchGood = batchGood;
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

    public String getEnableTracePeriod() {
        return enableTracePeriod;
    }

    public void setEnableTracePeriod(String enableTracePeriod) {
        this.enableTracePeriod = enableTracePeriod;
    }

    public List<PdaAllocateProductPeriodInfo> getTracePeriodAllocateInList() {
        return tracePeriodAllocateInList;
    }

    public void setTracePeriodAllocateInList(List<PdaAllocateProductPeriodInfo> tracePeriodAllocateInList) {
        this.tracePeriodAllocateInList = tracePeriodAllocateInList;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public Boolean getUnEditableStock() {
        return unEditableStock;
    }

    public void setUnEditableStock(Boolean unEditableStock) {
        this.unEditableStock = unEditableStock;
    }

    public Integer getNeedCount() {
        return needCount;
    }

    public void setNeedCount(Integer needCount) {
        this.needCount = needCount;
    }

    public Integer getExemptionCount() {
        return exemptionCount;
    }

    public void setExemptionCount(Integer exemptionCount) {
        this.exemptionCount = exemptionCount;
    }

    public boolean getGoodsTypeChanged() {
        return goodsTypeChanged;
    }

    public void setGoodsTypeChanged(boolean goodsTypeChanged) {
        this.goodsTypeChanged = goodsTypeChanged;
    }

    public String getRepairsignid() {
        return repairsignid;
    }

    public void setRepairsignid(String repairsignid) {
        this.repairsignid = repairsignid;
    }

    /** A gift line (goodsType 1). */
    public boolean isGiftGoods() {
        return goodsType == 1;
    }

    public String getInsideId() {
        return insideId;
    }

    public void setInsideId(String insideId) {
        this.insideId = insideId;
    }

    /** 1 when the goods is managed by batch / expiry period. */
    public int isBatchGood() {
        return batchGood;
    }

    /** Key of the goods line without its location: goods code and type (normal or gift). */
    public String getNoLocationKey() {
        // String concatenation turns a null goodsCode into "null": code G01 with type 0 gives
        // "G01_0", and a null code with type 1 gives "null_1".
        return goodsCode + "_" + goodsType;
    }

    /**
     * Key that tells lines apart: for a PS (distribution, deptType "2") department the location
     * is part of it, as the same goods may come from several locations; otherwise the goods and
     * type alone.
     */
    public String getKey(String deptType) {
        // Comparing with "2".equals lets a null deptType fall through to the plain key. For
        // example, G01 with type 0 at location A3 gives "G01_0_A3" for type "2" and "G01_0" for
        // any other type.
        if ("2".equals(deptType)) {
            return getNoLocationKey() + "_" + (location_code == null ? "" : location_code);
        }
        return getNoLocationKey();
    }

    /** Key of this line's goods in one batch; matches PdaAllocateProductPeriodInfo.makeKey(). */
    public String makeBatchGoodsKey() {
        // Delegates to batchKey, so the same goods, batch number and dates give the same key on
        // lines and on period rows; location and goodsType play no part.
        return PdaAllocateProductPeriodInfo.batchKey(goodsCode, batchNum, productDate, expirateDate);
    }

    /** Line money: price × quantity, as text; "****"-masked prices give the mask back. */
    public String getItemMoney() {
        // A price containing '*' is returned as the money text itself, so a masked price stays
        // masked instead of failing to parse.
        if (purchPrice != null && purchPrice.contains("*")) return purchPrice;
        double price;
        try {
            // A missing or unparsable price counts as 0, so the result is 0 times amount instead
            // of an exception.
            price = purchPrice == null ? 0 : Double.parseDouble(purchPrice);
        } catch (NumberFormatException e) {
            price = 0;
        }
        // String.valueOf of the double product, with no rounding or formatting: price "2.5" and
        // amount 4 give "10.0", keeping the trailing ".0".
        return String.valueOf(price * amount);
    }
}
