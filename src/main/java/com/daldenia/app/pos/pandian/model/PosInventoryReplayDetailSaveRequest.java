/*
 * Builds a save request as a tree of plain data. The top level holds people, department, plan and
 * mobile fields plus a list of ItemBean. Each ItemBean holds a list of MultiGoodsInfoFromAppBean,
 * and each of those holds a list of ShelfDataBean. Quantities and dates are kept as strings and
 * nothing here parses or validates them. Lists are stored by reference, so changing a list after
 * setting it changes the request.
 */
package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

import java.io.Serializable;
import java.util.List;

public class PosInventoryReplayDetailSaveRequest implements Serializable, BaseModel {

    /**
     * 复盘负责人
     */
    private String countManCode;
    /**
     * 复盘负责人名称
     */
    private String countManName;
    /**
     * 部门编号
     */
    private String deptCode;
    /**
     * 部门名称
     */
    private String deptName;
    /**
     * Stored as given, with no format check. It is null until set.
     */
    private String mobile;
    /**
     * 盘点单号
     */
    private String planBillNum;
    /**
     * Uses the name _platform_num as it stands, the same field name that the cancel request
     * carries.
     */
    private String _platform_num;
    /**
     * Lines to save. A null list is stored as null, not replaced by an empty one.
     */
    private List<ItemBean> item;

    public String getCountManCode() {
        return countManCode;
    }

    public String getCountManName() {
        return countManName;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPlanBillNum() {
        return planBillNum;
    }

    public String get_platform_num() {
        return _platform_num;
    }

    public void setCountManCode(String countManCode) {
        this.countManCode = countManCode;
    }

    public void setCountManName(String countManName) {
        this.countManName = countManName;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPlanBillNum(String planBillNum) {
        this.planBillNum = planBillNum;
    }

    public void set_platform_num(String _platform_num) {
        this._platform_num = _platform_num;
    }

    /**
     * One saved line. ordinaryAmount holds one quantity for the line, while multiGoodsInfoFromApp
     * can break the line into entries, each with its own amount, batch and dates. Nothing in this
     * class ties the entry amounts to ordinaryAmount.
     */
    public static class ItemBean implements Serializable, BaseModel {

        /**
         * 单号
         */
        private String billNumber;
        /**
         * 单品编号
         */
        private String goodsCode;
        /**
         * 货号
         */
        private String insideId;
        /**
         * 仓位编号
         */
        private String locationCode;
        /**
         * 仓位名称
         */
        private String locationName;
        /**
         * 普通数量
         */
        private String ordinaryAmount;
        /**
         * Same name as the taskId field on the cancel request. It is kept as plain text.
         */
        private String taskId;
        /**
         * Raw type string. No codes are mapped or checked here.
         */
        private String taskType;
        /**
         * Per-entry breakdown of this line. It is null until set.
         */
        private List<MultiGoodsInfoFromAppBean> multiGoodsInfoFromApp;

        public String getBillNumber() {
            return billNumber;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getInsideId() {
            return insideId;
        }

        public String getLocationCode() {
            return locationCode;
        }

        public String getLocationName() {
            return locationName;
        }

        public List<MultiGoodsInfoFromAppBean> getMultiGoodsInfoFromApp() {
            return multiGoodsInfoFromApp;
        }

        public String getOrdinaryAmount() {
            return ordinaryAmount;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getTaskType() {
            return taskType;
        }

        public void setBillNumber(String billNumber) {
            this.billNumber = billNumber;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public void setInsideId(String insideId) {
            this.insideId = insideId;
        }

        public void setLocationCode(String locationCode) {
            this.locationCode = locationCode;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }

        public void setMultiGoodsInfoFromApp(List<MultiGoodsInfoFromAppBean> multiGoodsInfoFromApp) {
            this.multiGoodsInfoFromApp = multiGoodsInfoFromApp;
        }

        public void setOrdinaryAmount(String ordinaryAmount) {
            this.ordinaryAmount = ordinaryAmount;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        /**
         * One entry of a line's breakdown. Its amount can be split further across shelves through
         * shelfData.
         */
        public static class MultiGoodsInfoFromAppBean implements Serializable, BaseModel {

            /**
             * Quantity as text, for example "3". Because it is never parsed, values such as "3.5"
             * or "" are kept unchanged.
             */
            private String amount;
            /**
             * 批次号
             */
            private String batchNum;
            /**
             * 过期日期
             */
            private String expireDate;
            /**
             * 生产日期
             */
            private String productDate;
            /**
             * 仓位数据
             */
            private List<ShelfDataBean> shelfData;

            public String getAmount() {
                return amount;
            }

            public String getBatchNum() {
                return batchNum;
            }

            public String getExpireDate() {
                return expireDate;
            }

            public String getProductDate() {
                return productDate;
            }

            public List<ShelfDataBean> getShelfData() {
                return shelfData;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setBatchNum(String batchNum) {
                this.batchNum = batchNum;
            }

            public void setExpireDate(String expireDate) {
                this.expireDate = expireDate;
            }

            public void setProductDate(String productDate) {
                this.productDate = productDate;
            }

            public void setShelfData(List<ShelfDataBean> shelfData) {
                this.shelfData = shelfData;
            }

            /**
             * Leaf of the tree, pairing a quantity string with a shelf number. An entry with
             * amount "5" split as "2" on one shelf and "3" on another holds two of these. No sum
             * is enforced between leaf and entry.
             */
            public static class ShelfDataBean implements Serializable, BaseModel {

                private String amount;
                private String shelfNo;

                public String getAmount() {
                    return amount;
                }

                public String getShelfNo() {
                    return shelfNo;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public void setShelfNo(String shelfNo) {
                    this.shelfNo = shelfNo;
                }
            }
        }
    }
}
