/*
 * Holds the parameters for a stock-count location lookup: category, department, goods, location,
 * plan number and tenant code. Each is a string, stored and returned unchanged and null until set.
 */
package com.daldenia.app.pos.pandian.model;

import bean.ParcelableModel;

/**
 * 分配盘点仓位参数
 */
public class QueryLocationRequest implements ParcelableModel {

    private String categoryCode; //分类编码 String
    private String deptCode; //部门code String
    private String goodsCode; //商品code String
    /**
     * Separate from categoryCode even though both are described as category codes. Setting one
     * does not fill the other.
     */
    private String locationCode; //分类编码(仓位id) String
    private String planBillNum; //计划NO String
    /**
     * The leading underscore is part of the field name, so its accessors are get_platform_num and
     * set_platform_num.
     */
    private String _platform_num; //租户code String

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public String getPlanBillNum() {
        return planBillNum;
    }

    public String get_platform_num() {
        return _platform_num;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public void setPlanBillNum(String planBillNum) {
        this.planBillNum = planBillNum;
    }

    public void set_platform_num(String _platform_num) {
        this._platform_num = _platform_num;
    }
}
