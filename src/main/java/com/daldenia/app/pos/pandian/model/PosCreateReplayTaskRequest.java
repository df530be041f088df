/*
 * Request for creating a task over a set of goods and location pairs: the header holds deptCode,
 * planBillNumber, mobile and _platform_num, and dataList holds one DataListBean per pair with
 * goodsCode, locationCode and locationName. dataList is null until setDataList is called, so
 * adding rows through getDataList fails before a list is set. The example above repeats one
 * goodsCode with different location codes, so a goodsCode alone does not identify a row. Both
 * classes implement Serializable and BaseModel.
 */
package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

import java.io.Serializable;
import java.util.List;

public class PosCreateReplayTaskRequest implements Serializable, BaseModel {
    /**
     * dataList : [{"goodsCode":"14695549","locationCode":"2b8bee9a48","locationName":"2b8bee9a48"},{"goodsCode":"8690456671512","locationCode":"1dffb8c951","locationName":"1dffb8c951"},{"goodsCode":"61183200","locationCode":"ac8d1068b9","locationName":"ac8d1068b9"},{"goodsCode":"3558492","locationCode":"9e2aa02340","locationName":"9e2aa02340"},{"goodsCode":"8693720470018","locationCode":"74869e1f40","locationName":"74869e1f40"},{"goodsCode":"8693720470018","locationCode":"75467c93d0","locationName":"75467c93d0"},{"goodsCode":"61263926","locationCode":"9abf85dcef","locationName":"9abf85dcef"},{"goodsCode":"4417105","locationCode":"519986abf2","locationName":"519986abf2"},{"goodsCode":"51190343","locationCode":"9cee0d35b4","locationName":"9cee0d35b4"}]
     * deptCode : 0382
     * planBillNumber : 202103100000010
     */

    private String deptCode;
    /**
     * mobile and _platform_num are absent from the example above and stay null unless set.
     */
    private String mobile;
    private String planBillNumber;
    private String _platform_num;

    /**
     * No default list; the list passed to setDataList is stored by reference, so later changes to
     * it show up here.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPlanBillNumber() {
        return planBillNumber;
    }

    /**
     * Accessor names keep the field's leading underscore, so get_platform_num and set_platform_num
     * pair with _platform_num exactly.
     */
    public String get_platform_num() {
        return _platform_num;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPlanBillNumber(String planBillNumber) {
        this.planBillNumber = planBillNumber;
    }

    public void set_platform_num(String _platform_num) {
        this._platform_num = _platform_num;
    }

    /**
     * In the example each entry has locationName equal to locationCode, but they are separate
     * fields; nothing here forces them to match, and either may be set alone.
     */
    public static class DataListBean implements Serializable, BaseModel {
        /**
         * goodsCode : 14695549
         * locationCode : 2b8bee9a48
         * locationName : 2b8bee9a48
         */

        private String goodsCode;
        private String locationCode;
        private String locationName;

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getLocationCode() {
            return locationCode;
        }

        public String getLocationName() {
            return locationName;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public void setLocationCode(String locationCode) {
            this.locationCode = locationCode;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }
    }
}
