/*
 * Models a task-list reply for stock counting. result holds a ResultBean that bundles a page of
 * task rows in DataList, per-state task counts in TaskStateAmount and a successRows count. Reading
 * flows downward: a caller takes result, then dataList for its pageCond and list, and treats each
 * TaskDetail as one goods line. Every nested class implements Serializable, so the whole tree can
 * go through Java serialization provided the contents of goodsInfoList are serializable too. No
 * field is computed or checked; each getter returns what its setter last stored, or the Java
 * default of null, 0 or false.
 */
package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 盘点任务详情返回
 */
public class PosTaskSaveUserResponse implements Serializable, BaseModel {

    /**
     * Null until setResult runs. Code reading a fresh or partly filled response must check it
     * before reaching dataList or taskStateAmount.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Groups the three parts of the reply. dataList and taskStateAmount may each be null on its
     * own, and successRows reads 0 when it was never set.
     */
    public static class ResultBean implements Serializable, BaseModel {

        /**
         * Null until set. The row page and the state counts can each be present without the other.
         */
        private DataList dataList;

        private TaskStateAmount taskStateAmount;
        /**
         * A standalone count with no tie to the rows in dataList. Nothing makes it equal the
         * number of rows, so it can be 0 while rows exist, or the reverse.
         */
        private int successRows;

        public DataList getDataList() {
            return dataList;
        }

        public int getSuccessRows() {
            return successRows;
        }

        public TaskStateAmount getTaskStateAmount() {
            return taskStateAmount;
        }

        public void setDataList(DataList dataList) {
            this.dataList = dataList;
        }

        public void setSuccessRows(int successRows) {
            this.successRows = successRows;
        }

        public void setTaskStateAmount(TaskStateAmount taskStateAmount) {
            this.taskStateAmount = taskStateAmount;
        }

        /**
         * Pairs one set of TaskDetail rows with the PageCond that describes paging. The getters
         * come before the field declarations, which Java permits because member order does not
         * affect access.
         */
        public static class DataList implements Serializable {

            /**
             * Returns the stored list itself. Sorting or removing rows through it changes this
             * DataList for every other holder of the reference.
             */
            public List<TaskDetail> getList() {
                return list;
            }

            public void setList(List<TaskDetail> list) {
                this.list = list;
            }

            public PageCond getPageCond() {
                return pageCond;
            }

            public void setPageCond(PageCond pageCond) {
                this.pageCond = pageCond;
            }

            /**
             * Null until set; in that case the list comes with no paging values.
             */
            private PageCond pageCond;

            /**
             * Null and empty are different states here, and code that iterates it must handle
             * both.
             */
            private List<TaskDetail> list;

            /**
             * One goods line within a count task. Stock and entered quantities are strings, so
             * comparing them needs parsing first. For example, "10" and "10.0" differ as text but
             * are equal once both are parsed as BigDecimal and compared with compareTo.
             */
            public static class TaskDetail implements Serializable {
                private String spuFlag;
                /**
                 * An int flag stored without interpretation. batchNumIs, buttonFlag, expireDateIs
                 * and productDateIs behave the same way. Each reads 0 when never set, so 0 cannot
                 * be told apart from unset.
                 */
                private int amountEditFlag;
                private String attrName1;
                private String attrName2;
                private String baseUnit; //基础单位
                private int batchNumIs;
                private String billNumber;
                private int buttonFlag;
                /**
                 * No numeric check is applied, so an empty string or non-numeric text is kept and
                 * returned unchanged.
                 */
                private String countAmount; //录入数量
                private int expireDateIs;
                private String goodsBarCode; //商品条码
                private String goodsCode;
                /**
                 * Declared as List<?>, so code can read elements only as Object and can add
                 * nothing but null without a cast. The element type is decided wherever the list
                 * is filled.
                 */
                private List<?> goodsInfoList; //商品属性
                private String goodsName; //商品名称
                private String goodsNo; //商品编码
                private String goodsSpec; //规格
                private int goodsType; //商品类型
                private String locationCode; //分类code
                private String locationName; //分类名称
                private String planBillNum; //计划NO
                private int productDateIs;
                private String subGroupName1; //二级分组
                private String subGroupName2; //三级分组
                /**
                 * Kept apart from countAmount. Any difference between counted and system stock has
                 * to be computed by the caller after parsing both.
                 */
                private String systemStock; //系统库存
                /**
                 * An int here, while ItemBean.taskId in PosTaskSaveUserRequest is a String.
                 * Passing a task id of 12 from this row into that request therefore means setting
                 * "12".
                 */
                private int taskId; //任务id
                private String taskManCode; //责任人code
                private String taskManName; //责任人名称
                /**
                 * taskState and taskStateName are set separately, so nothing keeps the name
                 * matching the number.
                 */
                private int taskState; //责任状态
                private String taskStateName; //状态名称
                /**
                 * An int here but a String in ItemBean and in DetailListBean, so values move
                 * between them only after conversion. Like taskState, it is not kept in step with
                 * its name field.
                 */
                private int taskType; //任务类型
                private String taskTypeName; //taskType类型名称
                private String useShelf;

                public int getAmountEditFlag() {
                    return amountEditFlag;
                }

                public String getAttrName1() {
                    return attrName1;
                }

                public String getAttrName2() {
                    return attrName2;
                }

                public String getBaseUnit() {
                    return baseUnit;
                }

                public int getBatchNumIs() {
                    return batchNumIs;
                }

                public String getBillNumber() {
                    return billNumber;
                }

                public int getButtonFlag() {
                    return buttonFlag;
                }

                public String getCountAmount() {
                    return countAmount;
                }

                public int getExpireDateIs() {
                    return expireDateIs;
                }

                public String getGoodsBarCode() {
                    return goodsBarCode;
                }

                public String getGoodsCode() {
                    return goodsCode;
                }

                public List<?> getGoodsInfoList() {
                    return goodsInfoList;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getGoodsNo() {
                    return goodsNo;
                }

                public String getGoodsSpec() {
                    return goodsSpec;
                }

                public int getGoodsType() {
                    return goodsType;
                }

                public String getLocationCode() {
                    return locationCode;
                }

                public String getLocationName() {
                    return locationName;
                }

                public String getPlanBillNum() {
                    return planBillNum;
                }

                public int getProductDateIs() {
                    return productDateIs;
                }

                public String getSpuFlag() {
                    return spuFlag;
                }

                public String getSubGroupName1() {
                    return subGroupName1;
                }

                public String getSubGroupName2() {
                    return subGroupName2;
                }

                public String getSystemStock() {
                    return systemStock;
                }

                public int getTaskId() {
                    return taskId;
                }

                public String getTaskManCode() {
                    return taskManCode;
                }

                public String getTaskManName() {
                    return taskManName;
                }

                public int getTaskState() {
                    return taskState;
                }

                public String getTaskStateName() {
                    return taskStateName;
                }

                public int getTaskType() {
                    return taskType;
                }

                public String getTaskTypeName() {
                    return taskTypeName;
                }

                public String getUseShelf() {
                    return useShelf;
                }

                public void setAmountEditFlag(int amountEditFlag) {
                    this.amountEditFlag = amountEditFlag;
                }

                public void setAttrName1(String attrName1) {
                    this.attrName1 = attrName1;
                }

                public void setAttrName2(String attrName2) {
                    this.attrName2 = attrName2;
                }

                public void setBaseUnit(String baseUnit) {
                    this.baseUnit = baseUnit;
                }

                public void setBatchNumIs(int batchNumIs) {
                    this.batchNumIs = batchNumIs;
                }

                public void setBillNumber(String billNumber) {
                    this.billNumber = billNumber;
                }

                public void setButtonFlag(int buttonFlag) {
                    this.buttonFlag = buttonFlag;
                }

                public void setCountAmount(String countAmount) {
                    this.countAmount = countAmount;
                }

                public void setExpireDateIs(int expireDateIs) {
                    this.expireDateIs = expireDateIs;
                }

                public void setGoodsBarCode(String goodsBarCode) {
                    this.goodsBarCode = goodsBarCode;
                }

                public void setGoodsCode(String goodsCode) {
                    this.goodsCode = goodsCode;
                }

                public void setGoodsInfoList(List<?> goodsInfoList) {
                    this.goodsInfoList = goodsInfoList;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public void setGoodsNo(String goodsNo) {
                    this.goodsNo = goodsNo;
                }

                public void setGoodsSpec(String goodsSpec) {
                    this.goodsSpec = goodsSpec;
                }

                public void setGoodsType(int goodsType) {
                    this.goodsType = goodsType;
                }

                public void setLocationCode(String locationCode) {
                    this.locationCode = locationCode;
                }

                public void setLocationName(String locationName) {
                    this.locationName = locationName;
                }

                public void setPlanBillNum(String planBillNum) {
                    this.planBillNum = planBillNum;
                }

                public void setProductDateIs(int productDateIs) {
                    this.productDateIs = productDateIs;
                }

                public void setSpuFlag(String spuFlag) {
                    this.spuFlag = spuFlag;
                }

                public void setSubGroupName1(String subGroupName1) {
                    this.subGroupName1 = subGroupName1;
                }

                public void setSubGroupName2(String subGroupName2) {
                    this.subGroupName2 = subGroupName2;
                }

                public void setSystemStock(String systemStock) {
                    this.systemStock = systemStock;
                }

                public void setTaskId(int taskId) {
                    this.taskId = taskId;
                }

                public void setTaskManCode(String taskManCode) {
                    this.taskManCode = taskManCode;
                }

                public void setTaskManName(String taskManName) {
                    this.taskManName = taskManName;
                }

                public void setTaskState(int taskState) {
                    this.taskState = taskState;
                }

                public void setTaskStateName(String taskStateName) {
                    this.taskStateName = taskStateName;
                }

                public void setTaskType(int taskType) {
                    this.taskType = taskType;
                }

                public void setTaskTypeName(String taskTypeName) {
                    this.taskTypeName = taskTypeName;
                }

                public void setUseShelf(String useShelf) {
                    this.useShelf = useShelf;
                }
            }

            /**
             * Paging values sent with the list. All the ints start at 0 and shdCount at false when
             * unset. Nothing here computes pages, so a caller that does must guard against a
             * pageSize of 0 before dividing; with count 45 and pageSize 20, ceiling division gives
             * 3 pages.
             */
            public static class PageCond implements Serializable {
                private int pageSize;
                private int pageIndex;
                private boolean shdCount;
                /**
                 * Stored as given; this class does not relate it to the list size, pageIndex or
                 * pageSize.
                 */
                private int count;

                public int getCount() {
                    return count;
                }

                public int getPageIndex() {
                    return pageIndex;
                }

                public int getPageSize() {
                    return pageSize;
                }

                public boolean isShdCount() {
                    return shdCount;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public void setPageIndex(int pageIndex) {
                    this.pageIndex = pageIndex;
                }

                public void setPageSize(int pageSize) {
                    this.pageSize = pageSize;
                }

                public void setShdCount(boolean shdCount) {
                    this.shdCount = shdCount;
                }
            }
        }

        /**
         * Task counts by state, each a plain int that defaults to 0. total is its own field and is
         * not summed from abandon, notAssign, notReceive, received and reCount, so it can differ
         * from their sum if it is set that way.
         */
        public static class TaskStateAmount implements Serializable {
            private int abandon;
            private int notAssign;
            private int notReceive;
            private int received;
            private int reCount;
            private int total;

            public int getAbandon() {
                return abandon;
            }

            public int getNotAssign() {
                return notAssign;
            }

            public int getNotReceive() {
                return notReceive;
            }

            public int getReCount() {
                return reCount;
            }

            public int getReceived() {
                return received;
            }

            public int getTotal() {
                return total;
            }

            public void setAbandon(int abandon) {
                this.abandon = abandon;
            }

            public void setNotAssign(int notAssign) {
                this.notAssign = notAssign;
            }

            public void setNotReceive(int notReceive) {
                this.notReceive = notReceive;
            }

            public void setReCount(int reCount) {
                this.reCount = reCount;
            }

            public void setReceived(int received) {
                this.received = received;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }
    }
}
