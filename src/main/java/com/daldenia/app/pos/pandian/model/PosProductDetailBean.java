/*
 * Holds one product line of an inventory count as a flat set of string fields for goods identity,
 * quantities, prices, location and audit data. Besides accessors, three methods derive strings:
 * buildDisplayStr joins unit, bar code and goods number for display, buildUniqueKey concatenates
 * bill, goods, location and shelf into a key, and getAllInfo joins name, code, bar code and goods
 * number with commas. getBatchStockAmount substitutes "0" for null or empty on read, and
 * setStockAmount does the same on write. batchNum, productDate and expireDate start as empty
 * strings, while every other field starts null.
 */
package com.daldenia.app.pos.pandian.model;

import android.text.TextUtils;

import bean.ParcelableModel;

import java.io.Serializable;

/**
 * Quantities, prices, tax values and flags are all Strings. Callers parse numbers and compare flag
 * text themselves, and must allow for null in any field without an initializer.
 */
public class PosProductDetailBean implements ParcelableModel, Serializable {
    private String allInfo;
    /**
     * 账面数量
     */
    private String amount;
    /**
     * 属性值1
     */
    private String attrName1;
    /**
     * 属性值2
     */
    private String attrName2;
    /**
     * 商品条码
     */
    private String barCode;
    /**
     * 基本单位
     */
    private String basicUnit;
    private String batchGoodsIs;
    /**
     * 是否录入批次号
     */
    private String batchNumIs;
    /**
     * 批次库存
     */
    private String batchStockAmount;
    /**
     * 盘点计划单号
     */
    private String billNumber;
    /**
     * 盘点数量
     */
    private String countAmount;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 创建人
     */
    private String createUserId;
    /**
     * 创建人名字
     */
    private String createUserName;
    /**
     * 门店编号
     */
    private String deptCode;
    /**
     * 门店名称
     */
    private String deptName;
    /**
     * 是否录入过期日期
     */
    private String expireDateIs;
    /**
     * 商品编号
     */
    private String goodsCode;
    /**
     * 商品名称
     */
    private String goodsName;
    /**
     * 货号
     */
    private String goodsNo;
    /**
     * 货位编号
     */
    private String goodsShelf;
    /**
     * 商品规格
     */
    private String goodsSpec;
    /**
     * 商品类型
     */
    private String goodsType;
    /**
     * 商品类型名
     */
    private String goodsTypeName;
    /**
     * 详细货号
     */
    private String insideid;
    /**
     * 是否控制小数
     */
    private String isDecimalControl;
    /**
     * 仓位编号
     */
    private String locationCode;
    /**
     * 仓位名字
     */
    private String locationName;

    /**
     * 初始状态
     */
    private String oldTaskState;
    /**
     * 父条码
     */
    private String pbarCode;
    /**
     * 父商品编号
     */
    private String pgoodsCode;
    /**
     * 父商品名称
     */
    private String pgoodsName;
    /**
     * 父级货号
     */
    private String pgoodsNo;
    /**
     * 盘点盈亏数量
     */
    private String plAmount;
    /**
     * 盘点计算盈亏进货总额
     */
    private String plPurchMoney;
    /**
     * 盘点计算盈亏零售总额
     */
    private String plRetailAmount;
    /**
     * 计划单号
     */
    private String planBillnum;

    /**
     * 是否录入生产日期
     */
    private String productDateIs;
    /**
     * 进货金额
     */
    private String purchMoney;
    /**
     * 进货价
     */
    private String purchPrice;
    /**
     * 进项税额
     */
    private String purchTax;
    /**
     * 销售形态
     */
    private String saleMod;
    /**
     * 销售形态名
     */
    private String saleModName;
    /**
     * sku id
     */
    private String skuId;
    /**
     * 是否是SPU商品
     */
    private String spuFlag;
    /**
     * 账面库存
     */
    private String stockAmount;
    /**
     * 属性值
     */
    private String subGroupName1;
    /**
     * 属性值名
     */
    private String subGroupName2;
    /**
     * 单据状态
     */
    private String taskState;
    /**
     * 任务类型
     */
    private String taskType;
    /**
     * 任务类型名
     */
    private String taskTypeName;
    /**
     * 税率
     */
    private String taxRate;
    /**
     * 单位率
     */
    private String unitRate;
    /**
     * 更新时间
     */
    private String updateTime;
    /**
     * 更新人
     */
    private String updateUserId;
    /**
     * 更新人名字
     */
    private String updateUserName;

    /**
     * 批次号
     */
    private String batchNum = "";
    /**
     * 生产日期
     */
    private String productDate = "";
    /**
     * 过期日期
     */
    private String expireDate = "";


    /**
     * Builds "/" + unit + " | " + bar code + " | " + goods number. For example, unit "box", bar
     * code "123" and goods number "A1" give "/box | 123 | A1". A null part prints as the text
     * null.
     */
    public String buildDisplayStr() {
        return ("/" + getBasicUnit() + " | " + getBarCode() + " | " + getGoodsNo());
    }

    /**
     * Joins four values with no separator. For example, bill "B1", goods "G2", location "L3" and
     * shelf "S4" give "B1G2L3S4", and a null part adds the text null. It reads billNumber, not
     * planBillnum, so changing only planBillnum leaves the key unchanged.
     */
    public String buildUniqueKey() {
        return (getBillNumber() + getGoodsCode() + getLocationCode() + getGoodsShelf());
    }


    /**
     * Recomputed on each call from goodsName, goodsCode, barCode and goodsNo joined by commas, for
     * example "Tea,G2,123,A1". The allInfo field is not read.
     */
    public String getAllInfo() {
        return (goodsName + "," + goodsCode + "," + barCode + "," + goodsNo);
    }

    public String getAmount() {
        return amount;
    }

    public String getAttrName1() {
        return attrName1;
    }

    public String getAttrName2() {
        return attrName2;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getBasicUnit() {
        return basicUnit;
    }

    /**
     * Like batchNumIs, expireDateIs, productDateIs, spuFlag and isDecimalControl, this returns the
     * raw flag string with no conversion to boolean.
     */
    public String getBatchGoodsIs() {
        return batchGoodsIs;
    }

    /**
     * Returns "" until setBatchNum is called, because the field has an empty-string initializer.
     */
    public String getBatchNum() {
        return batchNum;
    }

    public String getBatchNumIs() {
        return batchNumIs;
    }

    /**
     * Falls back to "0" when the stored value is null or empty. Any other text, including
     * whitespace such as " ", is returned unchanged, since TextUtils.isEmpty does not trim.
     */
    public String getBatchStockAmount() {
        return TextUtils.isEmpty(batchStockAmount) ? "0" : batchStockAmount;
    }

    public String getBillNumber() {
        return billNumber;
    }

    /**
     * Counted quantity with no default, so it stays null until set, unlike stockAmount, whose
     * setter substitutes "0".
     */
    public String getCountAmount() {
        return countAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getExpireDateIs() {
        return expireDateIs;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getGoodsShelf() {
        return goodsShelf;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    /**
     * The field and accessors spell insideid in lower case, while the save request's ItemBean
     * spells it insideId.
     */
    public String getInsideid() {
        return insideid;
    }

    public String getIsDecimalControl() {
        return isDecimalControl;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public String getLocationName() {
        return locationName;
    }

    /**
     * Kept apart from taskState. Setting either one never changes the other.
     */
    public String getOldTaskState() {
        return oldTaskState;
    }

    public String getPbarCode() {
        return pbarCode;
    }

    public String getPgoodsCode() {
        return pgoodsCode;
    }

    public String getPgoodsName() {
        return pgoodsName;
    }

    public String getPgoodsNo() {
        return pgoodsNo;
    }

    /**
     * Returned as stored. This class never derives it from countAmount, stockAmount or any price
     * field.
     */
    public String getPlAmount() {
        return plAmount;
    }

    public String getPlPurchMoney() {
        return plPurchMoney;
    }

    public String getPlRetailAmount() {
        return plRetailAmount;
    }

    public String getPlanBillnum() {
        return planBillnum;
    }

    public String getProductDate() {
        return productDate;
    }

    public String getProductDateIs() {
        return productDateIs;
    }

    /**
     * Stored as received. No arithmetic between purchPrice, purchTax, taxRate and this value
     * happens in this class.
     */
    public String getPurchMoney() {
        return purchMoney;
    }

    public String getPurchPrice() {
        return purchPrice;
    }

    public String getPurchTax() {
        return purchTax;
    }

    public String getSaleMod() {
        return saleMod;
    }

    public String getSaleModName() {
        return saleModName;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSpuFlag() {
        return spuFlag;
    }

    public String getStockAmount() {
        return stockAmount;
    }

    public String getSubGroupName1() {
        return subGroupName1;
    }

    public String getSubGroupName2() {
        return subGroupName2;
    }

    public String getTaskState() {
        return taskState;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public String getUnitRate() {
        return unitRate;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    /**
     * Stored as given, with no "0" fallback, unlike setStockAmount.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAttrName1(String attrName1) {
        this.attrName1 = attrName1;
    }

    public void setAttrName2(String attrName2) {
        this.attrName2 = attrName2;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setBasicUnit(String basicUnit) {
        this.basicUnit = basicUnit;
    }

    public void setBatchGoodsIs(String batchGoodsIs) {
        this.batchGoodsIs = batchGoodsIs;
    }

    /**
     * Accepts null and stores it unchanged, so the empty-string initial value holds only until the
     * first call. setProductDate and setExpireDate behave the same way.
     */
    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    public void setBatchNumIs(String batchNumIs) {
        this.batchNumIs = batchNumIs;
    }

    /**
     * Stores the value as given. The "0" fallback lives only in getBatchStockAmount, so the field
     * itself can still hold null or "".
     */
    public void setBatchStockAmount(String batchStockAmount) {
        this.batchStockAmount = batchStockAmount;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public void setCountAmount(String countAmount) {
        this.countAmount = countAmount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setExpireDateIs(String expireDateIs) {
        this.expireDateIs = expireDateIs;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public void setGoodsShelf(String goodsShelf) {
        this.goodsShelf = goodsShelf;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public void setInsideid(String insideid) {
        this.insideid = insideid;
    }

    public void setIsDecimalControl(String isDecimalControl) {
        this.isDecimalControl = isDecimalControl;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setOldTaskState(String oldTaskState) {
        this.oldTaskState = oldTaskState;
    }

    public void setPbarCode(String pbarCode) {
        this.pbarCode = pbarCode;
    }

    public void setPgoodsCode(String pgoodsCode) {
        this.pgoodsCode = pgoodsCode;
    }

    public void setPgoodsName(String pgoodsName) {
        this.pgoodsName = pgoodsName;
    }

    public void setPgoodsNo(String pgoodsNo) {
        this.pgoodsNo = pgoodsNo;
    }

    public void setPlAmount(String plAmount) {
        this.plAmount = plAmount;
    }

    public void setPlPurchMoney(String plPurchMoney) {
        this.plPurchMoney = plPurchMoney;
    }

    public void setPlRetailAmount(String plRetailAmount) {
        this.plRetailAmount = plRetailAmount;
    }

    /**
     * The lower-case n follows the field name planBillnum, which differs from the planBillNum
     * spelling used by the request classes.
     */
    public void setPlanBillnum(String planBillnum) {
        this.planBillnum = planBillnum;
    }

    public void setProductDate(String productDate) {
        this.productDate = productDate;
    }

    public void setProductDateIs(String productDateIs) {
        this.productDateIs = productDateIs;
    }

    public void setPurchMoney(String purchMoney) {
        this.purchMoney = purchMoney;
    }

    public void setPurchPrice(String purchPrice) {
        this.purchPrice = purchPrice;
    }

    public void setPurchTax(String purchTax) {
        this.purchTax = purchTax;
    }

    public void setSaleMod(String saleMod) {
        this.saleMod = saleMod;
    }

    public void setSaleModName(String saleModName) {
        this.saleModName = saleModName;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSpuFlag(String spuFlag) {
        this.spuFlag = spuFlag;
    }

    /**
     * Replaces null or empty input with "0" at write time, so setStockAmount("") stores "0" and
     * setStockAmount("7") stores "7". The getter adds no fallback, so a field that never passed
     * through this setter can still be null.
     */
    public void setStockAmount(String stockAmount) {
        this.stockAmount = TextUtils.isEmpty(stockAmount) ? "0" : stockAmount;
    }

    public void setSubGroupName1(String subGroupName1) {
        this.subGroupName1 = subGroupName1;
    }

    public void setSubGroupName2(String subGroupName2) {
        this.subGroupName2 = subGroupName2;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public void setUnitRate(String unitRate) {
        this.unitRate = unitRate;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

}
