/*
 * Models a paged reply of counting tasks. The result holds a data list of task rows with their
 * paging block, a success row count, and per-state task totals. Each task row carries goods,
 * location and task fields plus a list of goods detail entries, and each entry may list shelf
 * entries with per-shelf amounts. Several getters derive their value instead of reading it: they
 * compare string flags through TextUtils.equals, turn a flag into a View visibility constant, or
 * build a label from counts, and some write the derived value back into their field on every call.
 * Gson's SerializedName maps the JSON key countAmount onto countAmountX in the two deepest types.
 */
package com.daldenia.app.pos.pandian.model;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.annotations.SerializedName;

import model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PosInventoryHistoryResponse implements Serializable, BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Root of the payload: task rows with paging in dataList, successRows as an int count, and
     * per-state totals in taskStateAmount. Each reference stays null until set.
     */
    public static class ResultBean implements Serializable, BaseModel {
        private DataListBean dataList;
        private int successRows;
        /**
         * Its Desc getters turn the stored counts into display labels.
         */
        private TaskStateAmountBean taskStateAmount;

        public DataListBean getDataList() {
            return dataList;
        }

        public int getSuccessRows() {
            return successRows;
        }

        public TaskStateAmountBean getTaskStateAmount() {
            return taskStateAmount;
        }

        public void setDataList(DataListBean dataList) {
            this.dataList = dataList;
        }

        public void setSuccessRows(int successRows) {
            this.successRows = successRows;
        }

        public void setTaskStateAmount(TaskStateAmountBean taskStateAmount) {
            this.taskStateAmount = taskStateAmount;
        }

        /**
         * Pairs one page of rows with the paging block returned alongside them. The list keeps
         * insertion order.
         */
        public static class DataListBean implements Serializable, BaseModel {
            /**
             * Rows of the page; null until set.
             */
            private List<ListBean> list;
            private PageCondBean pageCond;

            public List<ListBean> getList() {
                return list;
            }

            public PageCondBean getPageCond() {
                return pageCond;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public void setPageCond(PageCondBean pageCond) {
                this.pageCond = pageCond;
            }

            /**
             * One task row. Most data is plain string text. The boolean and int fields mix stored
             * UI state (isSelect, localVisible, validityPeriodVisible) with values that getters
             * recompute from string flags on each read.
             */
            public static class ListBean implements Serializable, BaseModel {
                /**
                 * allCountEdit, isEnable, overDate and spuVisible act as caches of derived values.
                 * Their getters overwrite them on every read, so a value given to the matching
                 * setter lasts only until the next get.
                 */
                private boolean allCountEdit;
                private String amountEditFlag;
                private String attrName1;
                private String attrName2;
                private String baseUnit;
                private String batchNumIs;
                private String billNumber;
                private String buttonFlag;
                private String countAmount;
                private String expireDateIs;
                private String goodsBarCode;
                private String goodsCode;
                /**
                 * Held as an ArrayList, matching its getter and setter. It stays null until set,
                 * so a row with no detail entries may yield null here.
                 */
                private ArrayList<GoodsInfoAppListBean> goodsInfoAppList;
                private String goodsName;
                private String goodsNo;
                private String goodsSpec;
                private String goodsType;
                private boolean isEnable;
                /**
                 * Set only through setSelect and read back unchanged; defaults to false.
                 */
                private boolean isSelect;
                private int localVisible;
                private String locationCode;
                private String locationName;
                private boolean overDate;
                private String planBillNum;
                private String productDateIs;
                private String spuFlag;
                private int spuVisible;
                private String subGroupName1;
                private String subGroupName2;
                private String systemStock;
                private String taskId;
                private String taskManCode;
                private String taskManName;
                private String taskState;
                private String taskStateName;
                private String taskStateNameState;
                private String taskType;
                private String taskTypeName;
                private String useShelf;
                /**
                 * Starts at 0, the value of View.VISIBLE, and changes only through its setter.
                 */
                private int validityPeriodVisible = 0;

                public String getAmountEditFlag() {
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

                public String getBatchNumIs() {
                    return batchNumIs;
                }

                public String getBillNumber() {
                    return billNumber;
                }

                public String getButtonFlag() {
                    return buttonFlag;
                }

                public String getCountAmount() {
                    return countAmount;
                }

                public String getExpireDateIs() {
                    return expireDateIs;
                }

                /**
                 * True only when the flag is exactly the string "1". Null, empty or any other text
                 * gives false, since TextUtils.equals treats null as unequal to a non-null string.
                 */
                public boolean getExpireDateIsResult() {
                    return TextUtils.equals("1", expireDateIs);
                }

                public String getGoodsBarCode() {
                    return goodsBarCode;
                }

                public String getGoodsCode() {
                    return goodsCode;
                }

                public ArrayList<GoodsInfoAppListBean> getGoodsInfoAppList() {
                    return goodsInfoAppList;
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

                public String getGoodsType() {
                    return goodsType;
                }

                /**
                 * Returned as stored and never derived, unlike getSpuVisible. Defaults to 0, the
                 * value of View.VISIBLE.
                 */
                public int getLocalVisible() {
                    return localVisible;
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

                public String getProductDateIs() {
                    return productDateIs;
                }

                /**
                 * Same exact-match test as getExpireDateIsResult, applied to productDateIs.
                 */
                public boolean getProductDateIsResult() {
                    return TextUtils.equals("1", productDateIs);
                }

                public String getSpuFlag() {
                    return spuFlag;
                }

                public int getSpuVisible() {
                    // Recomputed from spuFlag each time. Exactly "3" gives View.VISIBLE; anything
                    // else, including null, gives View.GONE. The result replaces whatever
                    // setSpuVisible stored.
                    spuVisible = TextUtils.equals(spuFlag, "3") ? View.VISIBLE : View.GONE;
                    return spuVisible;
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

                public String getTaskId() {
                    return taskId;
                }

                public String getTaskManCode() {
                    return taskManCode;
                }

                public String getTaskManName() {
                    return taskManName;
                }

                public String getTaskState() {
                    return taskState;
                }

                public String getTaskStateName() {
                    return taskStateName;
                }

                public String getTaskStateNameState() {
                    // Built on each read from taskStateName, adding the fixed suffix only when
                    // isOverDate is true. The stored taskStateNameState field is not read here,
                    // and a null taskStateName becomes the text null. For example, a name of
                    // Counting with amountEditFlag and buttonFlag both "0" yields Counting
                    // followed by the suffix. Calling this also refreshes overDate through
                    // isOverDate.
                    return taskStateName + (isOverDate() ? "(失效)" : "");
                }

                public String getTaskType() {
                    return taskType;
                }

                public String getTaskTypeName() {
                    return taskTypeName;
                }

                public String getUseShelf() {
                    return useShelf;
                }

                public boolean getUseShelfResult() {
                    // True only when useShelf is exactly "0"; null gives false.
                    return TextUtils.equals("0", useShelf);
                }

                public int getValidityPeriodVisible() {
                    return validityPeriodVisible;
                }

                public boolean isAllCountEdit() {
                    // Recomputed on every read: true only when getUseShelfResult is true and
                    // goodsType is not exactly "3". For example, useShelf "0" with goodsType "1"
                    // gives true, and useShelf "0" with goodsType "3" gives false. useShelf "1"
                    // gives false whatever goodsType is.
                    allCountEdit = getUseShelfResult() ? !TextUtils.equals("3", goodsType) : false;
                    return allCountEdit;
                }

                public boolean isEnable() {
                    // True when taskState is exactly "0" or "1"; any other value, null included,
                    // gives false. The result overwrites the field, so a value from setEnable does
                    // not survive this call.
                    isEnable = TextUtils.equals(taskState, "0") || TextUtils.equals(taskState, "1");
                    return isEnable;
                }

                public boolean isOverDate() {
                    // True only when amountEditFlag and buttonFlag are both exactly "0"; if either
                    // is null or different, the result is false. The result overwrites overDate
                    // and also decides the suffix in getTaskStateNameState.
                    overDate = TextUtils.equals("0", amountEditFlag) && TextUtils.equals("0", buttonFlag);
                    return overDate;
                }

                public boolean isSelect() {
                    return isSelect;
                }

                public void setAllCountEdit(boolean allCountEdit) {
                    this.allCountEdit = allCountEdit;
                }

                public void setAmountEditFlag(String amountEditFlag) {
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

                public void setBatchNumIs(String batchNumIs) {
                    this.batchNumIs = batchNumIs;
                }

                public void setBillNumber(String billNumber) {
                    this.billNumber = billNumber;
                }

                public void setButtonFlag(String buttonFlag) {
                    this.buttonFlag = buttonFlag;
                }

                public void setCountAmount(String countAmount) {
                    this.countAmount = countAmount;
                }

                /**
                 * Writes the field that isEnable recomputes and overwrites on its next call.
                 */
                public void setEnable(boolean enable) {
                    isEnable = enable;
                }

                public void setExpireDateIs(String expireDateIs) {
                    this.expireDateIs = expireDateIs;
                }

                public void setGoodsBarCode(String goodsBarCode) {
                    this.goodsBarCode = goodsBarCode;
                }

                public void setGoodsCode(String goodsCode) {
                    this.goodsCode = goodsCode;
                }

                public void setGoodsInfoAppList(ArrayList<GoodsInfoAppListBean> goodsInfoAppList) {
                    this.goodsInfoAppList = goodsInfoAppList;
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

                public void setGoodsType(String goodsType) {
                    this.goodsType = goodsType;
                }

                public void setLocalVisible(int localVisible) {
                    this.localVisible = localVisible;
                }

                public void setLocationCode(String locationCode) {
                    this.locationCode = locationCode;
                }

                public void setLocationName(String locationName) {
                    this.locationName = locationName;
                }

                public void setOverDate(boolean overDate) {
                    this.overDate = overDate;
                }

                public void setPlanBillNum(String planBillNum) {
                    this.planBillNum = planBillNum;
                }

                public void setProductDateIs(String productDateIs) {
                    this.productDateIs = productDateIs;
                }

                public void setSelect(boolean select) {
                    isSelect = select;
                }

                public void setSpuFlag(String spuFlag) {
                    this.spuFlag = spuFlag;
                }

                public void setSpuVisible(int spuVisible) {
                    this.spuVisible = spuVisible;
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

                public void setTaskId(String taskId) {
                    this.taskId = taskId;
                }

                public void setTaskManCode(String taskManCode) {
                    this.taskManCode = taskManCode;
                }

                public void setTaskManName(String taskManName) {
                    this.taskManName = taskManName;
                }

                public void setTaskState(String taskState) {
                    this.taskState = taskState;
                }

                public void setTaskStateName(String taskStateName) {
                    this.taskStateName = taskStateName;
                }

                /**
                 * Stores a value that getTaskStateNameState does not return, since that getter
                 * builds its text from taskStateName.
                 */
                public void setTaskStateNameState(String taskStateNameState) {
                    this.taskStateNameState = taskStateNameState;
                }

                public void setTaskType(String taskType) {
                    this.taskType = taskType;
                }

                public void setTaskTypeName(String taskTypeName) {
                    this.taskTypeName = taskTypeName;
                }

                public void setUseShelf(String useShelf) {
                    this.useShelf = useShelf;
                }

                public void setValidityPeriodVisible(int validityPeriodVisible) {
                    this.validityPeriodVisible = validityPeriodVisible;
                }

                /**
                 * One detail entry for the goods in a task row, with batch number, an amount,
                 * production and expiry dates, display date fields and optional shelf entries.
                 */
                public static class GoodsInfoAppListBean implements Serializable, BaseModel {
                    private String batchNum;
                    /**
                     * Defaults to View.GONE, while shelfDataVisible below defaults to 0, the value
                     * of View.VISIBLE. Both change only through their setters.
                     */
                    private int batchVisible = View.GONE;
                    /**
                     * Gson fills this field from the JSON key countAmount because of the
                     * annotation, so renaming the Java field does not change the wire name.
                     */
                    @SerializedName("countAmount")
                    private String countAmountX;
                    private String expireDate;
                    private String productDate;
                    private String showDate;
                    private String showDateName;
                    private ArrayList<ShelfDataBean> shelfData;
                    private int shelfDataVisible = 0;

                    public String getBatchNum() {
                        return batchNum;
                    }

                    public int getBatchVisible() {
                        return batchVisible;
                    }

                    public String getCountAmountX() {
                        return countAmountX;
                    }

                    public String getExpireDate() {
                        // Returns the stored date with every hyphen removed, so 12-34-56 becomes
                        // 123456. Null or empty returns an empty string rather than null. The
                        // field itself keeps its hyphens, so the getter and the stored value
                        // differ. replaceAll takes a regex, and a lone hyphen matches itself
                        // literally.
                        return !TextUtils.isEmpty(expireDate) ? expireDate.replaceAll("-", "") : "";
                    }

                    public String getProductDate() {
                        // Same hyphen stripping and empty-string fallback as getExpireDate,
                        // applied to productDate.
                        return !TextUtils.isEmpty(productDate) ? productDate.replaceAll("-", "") : "";
                    }

                    public String getShowDate() {
                        return showDate;
                    }

                    public String getShowDateName() {
                        return showDateName;
                    }

                    public ArrayList<ShelfDataBean> getShelfData() {
                        return shelfData;
                    }

                    public int getShelfDataVisible() {
                        return shelfDataVisible;
                    }

                    public void setBatchNum(String batchNum) {
                        this.batchNum = batchNum;
                    }

                    public void setBatchVisible(int batchVisible) {
                        this.batchVisible = batchVisible;
                    }

                    public void setCountAmountX(String countAmountX) {
                        this.countAmountX = countAmountX;
                    }

                    public void setExpireDate(String expireDate) {
                        this.expireDate = expireDate;
                    }

                    public void setProductDate(String productDate) {
                        this.productDate = productDate;
                    }

                    public void setShowDate(String showDate) {
                        this.showDate = showDate;
                    }

                    public void setShowDateName(String showDateName) {
                        this.showDateName = showDateName;
                    }

                    public void setShelfData(ArrayList<ShelfDataBean> shelfData) {
                        this.shelfData = shelfData;
                    }

                    public void setShelfDataVisible(int shelfDataVisible) {
                        this.shelfDataVisible = shelfDataVisible;
                    }

                    /**
                     * Amount counted on one shelf. The no-argument constructor leaves both fields
                     * null until they are set. The two-argument one takes the shelf number first
                     * and the amount second, the reverse of the field order.
                     */
                    public static class ShelfDataBean implements Serializable, BaseModel {
                        /**
                         * Same wire-name mapping as in GoodsInfoAppListBean: the JSON key
                         * countAmount fills countAmountX.
                         */
                        @SerializedName("countAmount")
                        private String countAmountX;
                        private String shelfNo;

                        public ShelfDataBean() {}

                        public String getCountAmountX() {
                            return countAmountX;
                        }

                        public String getShelfNo() {
                            return shelfNo;
                        }

                        /**
                         * Argument order is shelfNo, then countAmountX, so new ShelfDataBean("A1",
                         * "5") gives shelf A1 an amount of 5.
                         */
                        public ShelfDataBean(String shelfNo, String countAmountX) {
                            this.shelfNo = shelfNo;
                            this.countAmountX = countAmountX;
                        }

                        public void setCountAmountX(String countAmountX) {
                            this.countAmountX = countAmountX;
                        }

                        public void setShelfNo(String shelfNo) {
                            this.shelfNo = shelfNo;
                        }
                    }
                }
            }

            /**
             * Paging block returned with the rows. Unlike the request, index and size are ints
             * here, and every value is 0 or false until set.
             */
            public static class PageCondBean implements Serializable, BaseModel {
                private int count;
                private int pageIndex;
                private int pageSize;
                private boolean shdCount;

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
         * Per-state task counts. The three Desc getters ignore their stored String fields and
         * build a label from the counts on every call, so the matching setters have no effect on
         * what those getters return.
         */
        public static class TaskStateAmountBean implements Serializable, BaseModel {
            private int abandon;
            private String abandonDesc;
            private int notAssign;
            private int notReceive;
            private String notReceiveDesc;
            private int reCount;
            private String reCountDesc;
            private int received;
            /**
             * Stored as given; nothing checks it against the sum of the other counts.
             */
            private int total;

            public int getAbandon() {
                return abandon;
            }

            public String getAbandonDesc() {
                // Fixed label followed by abandon, so a count of 4 prints the label then 4.
                return "已放弃：" + abandon;
            }

            public int getNotAssign() {
                return notAssign;
            }

            public int getNotReceive() {
                return notReceive;
            }

            public String getNotReceiveDesc() {
                // Label followed by the sum of notReceive and received, so 2 not received and 3
                // received show 5.
                return "新任务：" + (notReceive + received);
            }

            public int getReCount() {
                return reCount;
            }

            public String getReCountDesc() {
                // Label followed by reCount, built the same way as the other Desc getters.
                return "已复盘：" + reCount;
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

            public void setAbandonDesc(String abandonDesc) {
                this.abandonDesc = abandonDesc;
            }

            public void setNotAssign(int notAssign) {
                this.notAssign = notAssign;
            }

            public void setNotReceive(int notReceive) {
                this.notReceive = notReceive;
            }

            public void setNotReceiveDesc(String notReceiveDesc) {
                this.notReceiveDesc = notReceiveDesc;
            }

            public void setReCount(int reCount) {
                this.reCount = reCount;
            }

            public void setReCountDesc(String reCountDesc) {
                this.reCountDesc = reCountDesc;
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
