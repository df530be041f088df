/*
 * Carries an update to a stock-count bill. The header fields identify the bill, the counter, the
 * department, the plan, the platform and the work type. detailList holds one DetailListBean per
 * goods line with its quantity, price, tax, dates and batch data. Every value is stored and
 * returned as given, with no parsing, rounding or validation, so amounts and prices travel as text
 * exactly as the caller wrote them.
 */
package com.daldenia.app.pos.pandian.model;

import bean.ParcelableModel;

import java.util.List;

/**
 * 更新盘点提单请求
 */
public class PosUpdateFormRequest implements ParcelableModel {

    /**
     * Plain text. If it is left null, the update carries no bill number at all.
     */
    private String billNumber; //单号	String
    /**
     * The names countMancode, countManname and planBillnum end in lowercase parts. Any mapping
     * keyed on field names sees them spelled exactly so, unlike planBillNum in the other requests.
     */
    private String countMancode; //盘点人code	String
    private String countManname; //盘点人名称	String
    private String deptCode; //部门code	String
    private String deptName; //部门名称	String
    /**
     * Kept by reference, so lines added to this list after setDetailList also become part of the
     * request.
     */
    private List<DetailListBean> detailList; //明细	DetailListBean对象列表
    private String mtenantId; //平台code	String
    private String planBillnum; //计划编号	String
    private String workType; //作业类型	String

    public String getBillNumber() {
        return billNumber;
    }

    public String getCountMancode() {
        return countMancode;
    }

    public String getCountManname() {
        return countManname;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public String getMtenantId() {
        return mtenantId;
    }

    public String getPlanBillnum() {
        return planBillnum;
    }

    public String getWorkType() {
        return workType;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public void setCountMancode(String countMancode) {
        this.countMancode = countMancode;
    }

    public void setCountManname(String countManname) {
        this.countManname = countManname;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    public void setMtenantId(String mtenantId) {
        this.mtenantId = mtenantId;
    }

    public void setPlanBillnum(String planBillnum) {
        this.planBillnum = planBillnum;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    /**
     * One goods line of the update. Its money fields are strings, so any arithmetic on them needs
     * parsing first. For instance, "2.50" parsed as BigDecimal keeps its two decimal places, while
     * a double may not hold every decimal value exactly.
     */
    public static class DetailListBean implements ParcelableModel {

        /**
         * Quantity as text, with whatever decimal places the caller wrote. isDecimalControl is
         * only stored and is never applied here.
         */
        private String amount; //数量(入账数量)	String
        private String barCode; //条码	String
        private String basicUnit; //基础单位	String
        private String batchNum; //批次号	String
        /**
         * Free text in whatever format the caller supplies. This class neither parses nor compares
         * expirateDate and productDate.
         */
        private String expirateDate; //失效日期	String
        private String goodsCode; //商品code	String
        private String goodsName; //商品名称	String
        private String goodsNo; //商品编码	String
        private String goodsShelf; //商品货架	String
        private String goodsSpec; //商品规格	String
        /**
         * goodsType and goodsTypeName are set independently, so the name is never checked against
         * the code. The same holds for taskType with taskTypeName and for saleMod with
         * saleModName.
         */
        private String goodsType; //商品类型	String
        private String goodsTypeName; //商品类型名称	String
        /**
         * A primitive int, so a line whose id was never set reads 0. That makes 0 unable to
         * distinguish an unset id from a real one.
         */
        private int id; //商品行唯一标识	int
        /**
         * Stored separately from the request's billNumber, and nothing keeps the two equal.
         */
        private String insideid; //单号	String
        /**
         * An int stored with no interpretation; it reads 0 when unset.
         */
        private int isDecimalControl; //小数控制	int
        private String locationCode; //分类code
        private String locationName; //分类名称	String
        /**
         * A per-line platform code kept apart from mtenantId on the request; the two are never
         * compared.
         */
        private String platformNum; //平台code	String
        private String productDate; //生产日期	String
        private String purchMoney; //采购价金额(入账金额)	String
        private String purchPrice; //采购价(入账价)	String
        /**
         * A tax amount as text, kept apart from taxRate and purchMoney. Nothing recomputes it when
         * either of them changes.
         */
        private String purchTax; //采购税金	String
        private String saleMod;
        private String saleModName;
        private String skuId;
        private String taskType; //任务类型	String
        private String taskTypeName; //任务类型名称	String
        /**
         * Kept exactly as written, so "0.13" and "13" are both accepted. This class implies no
         * scale for taxRate or unitRate.
         */
        private String taxRate; //税率	String
        private String unitRate; //单位比率	String

        public String getAmount() {
            return amount;
        }

        public String getBarCode() {
            return barCode;
        }

        public String getBasicUnit() {
            return basicUnit;
        }

        public String getBatchNum() {
            return batchNum;
        }

        public String getExpirateDate() {
            return expirateDate;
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

        public int getId() {
            return id;
        }

        public String getInsideid() {
            return insideid;
        }

        public int getIsDecimalControl() {
            return isDecimalControl;
        }

        public String getLocationCode() {
            return locationCode;
        }

        public String getLocationName() {
            return locationName;
        }

        public String getPlatformNum() {
            return platformNum;
        }

        public String getProductDate() {
            return productDate;
        }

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

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public void setBasicUnit(String basicUnit) {
            this.basicUnit = basicUnit;
        }

        public void setBatchNum(String batchNum) {
            this.batchNum = batchNum;
        }

        public void setExpirateDate(String expirateDate) {
            this.expirateDate = expirateDate;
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

        public void setId(int id) {
            this.id = id;
        }

        public void setInsideid(String insideid) {
            this.insideid = insideid;
        }

        public void setIsDecimalControl(int isDecimalControl) {
            this.isDecimalControl = isDecimalControl;
        }

        public void setLocationCode(String locationCode) {
            this.locationCode = locationCode;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }

        public void setPlatformNum(String platformNum) {
            this.platformNum = platformNum;
        }

        public void setProductDate(String productDate) {
            this.productDate = productDate;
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
    }
}
