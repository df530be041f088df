/*
 * Holds one page of move-bill history: the bills of the page in list and, in pageCond, the number
 * of bills found in all. Each Record is Serializable because the history-detail screen receives it
 * whole as an intent extra. Record also offers deptDesc, which joins the store's code and name
 * into one display string.
 */
package com.daldenia.app.pda.shift.model;

import java.util.List;

/**
 * One page of the move bills of a warehouse.
 */
public class PdaShiftQueryListWithPageResp {

    private List<Record> list;
    private PageCond pageCond;

    public List<Record> getList() {
        return list;
    }

    public void setList(List<Record> list) {
        this.list = list;
    }

    public PageCond getPageCond() {
        return pageCond;
    }

    public void setPageCond(PageCond pageCond) {
        this.pageCond = pageCond;
    }

    /** The page's place in the whole: count is the number of bills found. */
    public static class PageCond {
        /**
         * An Integer, so it can be null when the count is absent; unboxing it without a check
         * would throw.
         */
        private Integer count;

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }
    }

    /** A move bill. */
    public static class Record implements java.io.Serializable {
        /**
         * The bill number and deptCode together are what the detail screen sends to load the
         * bill's lines.
         */
        private String billNumber;
        private String deptCode;
        private String deptName;
        private String buildManName;
        private String createTime;
        private String remark;
        private double stockCount;

        public String getBillNumber() {
            return billNumber;
        }

        public void setBillNumber(String billNumber) {
            this.billNumber = billNumber;
        }

        public String getDeptCode() {
            return deptCode;
        }

        public void setDeptCode(String deptCode) {
            this.deptCode = deptCode;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        /** "code name" of the bill's store, as the history rows show it. */
        public String deptDesc() {
            // A null code counts as empty and a null or empty name adds nothing, so D01 with the
            // name Main gives D01 Main, and D01 with no name gives D01.
            return (deptCode == null ? "" : deptCode) + (deptName == null || deptName.isEmpty() ? "" : " " + deptName);
        }

        public String getBuildManName() {
            return buildManName;
        }

        public void setBuildManName(String buildManName) {
            this.buildManName = buildManName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /** Total quantity moved by the bill. */
        public double getStockCount() {
            return stockCount;
        }

        public void setStockCount(double stockCount) {
            this.stockCount = stockCount;
        }
    }
}
