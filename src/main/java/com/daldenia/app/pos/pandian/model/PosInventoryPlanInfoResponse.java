/*
 * Models a response whose result is a list of plan records. Each record keeps raw string codes and
 * derives display values from them. getCountStateBean, getCountTypeName and getIsPlateName turn
 * countState, countType and isPlate into fixed labels. getCountStateBean also pairs its label with
 * a color string and a drawable resource id. A record can also carry detail items, a list of
 * history entries and two boolean flags that default to false.
 */
package com.daldenia.app.pos.pandian.model;

import android.text.TextUtils;

import com.quarinex.pandian.R;

import model.BaseModel;

import java.io.Serializable;
import java.util.List;

public class PosInventoryPlanInfoResponse implements BaseModel, Serializable {

    /**
     * Plan records. The field is null until set, which callers must tell apart from an empty list.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One plan record. Derived values are recomputed on every call and never cached, so a change
     * to a code field shows up at once in the matching name or state getter.
     */
    public static class ResultBean implements BaseModel, Serializable {
        /**
         * 预计开始时间
         */
        private String beginTime;
        /**
         * 单据日期
         */
        private String countDate;
        /**
         * 单据状态
         */
        private String countState;
        /**
         * 盘点类型 0:全场盘点 1:品类盘点 2:品牌盘点 3:单品盘点
         */
        private String countType;
        /**
         * 制单人
         */
        private String createUserName;
        /**
         * 部门名称
         */
        private String deptName;
        /**
         * 部门编号
         */
        private String deptCode;
        /**
         * Defaults to false. It is read by isSelect() and written by setSelect(boolean), whose
         * parameter drops the is prefix.
         */
        private boolean isSelect;
        /**
         * Read by isHasPlButton(). Like isSelect it is false until set.
         */
        private boolean hasPlButton;

        /**
         * 备注
         */
        private String remark;
        /**
         * 盘点方式 0：暗盘 1：明盘
         */
        private String isPlate;
        /**
         * 仓位标志
         */
        private String useShelf;
        /**
         * 盘点单号
         */
        private String planBillNum;
        /**
         * 盘点类型
         */
        private String type;
        /**
         * Code and name pairs for the plan. The field stays null until setCountPlanDetails is
         * called.
         */
        private List<CountPlanDetailsBean> countPlanDetails;
        /**
         * Entries typed by a nested class of PosInventoryHistoryResponse. The getter and setter
         * pass the list reference straight through, so later changes to that list are visible
         * here.
         */
        private List<PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean> listBeans;

        public String getBeginTime() {
            return beginTime;
        }

        public String getCountDate() {
            return countDate;
        }

        public String getCountState() {
            return countState;
        }

        /**
         * Builds a new CountStateInfo on every call from countState. The codes "0", "1" and "2"
         * each get their own label and drawable, and "1" and "2" share the color "#999999". For
         * example, "2" yields the third label, "#999999" and pandian_carry_over_cancel_icon. Any
         * other string, such as "" or "3", falls through and returns null, so callers must check
         * the result. countState must be non-null here, because switching on a null String throws
         * NullPointerException.
         */
        public CountStateInfo getCountStateBean() {
            CountStateInfo countStateInfo = null;
            switch (countState) {
                case "0":
                    countStateInfo = new CountStateInfo("未结转", "#FB335D", R.drawable.pandian_carry_over_icon);
                    break;
                case "1":
                    countStateInfo = new CountStateInfo("已结转", "#999999", R.drawable.pandian_carry_over_done_icon);
                    break;
                case "2":
                    countStateInfo = new CountStateInfo("作废", "#999999", R.drawable.pandian_carry_over_cancel_icon);
                    break;
            }
            return countStateInfo;
        }

        public String getCountType() {
            return countType;
        }

        /**
         * TextUtils.isEmpty returns "" for null or empty countType, which also keeps null out of
         * the switch. Codes "0" to "3" map to four type labels, and anything else, such as "4",
         * also gives "" rather than null.
         */
        public String getCountTypeName() {
            if (TextUtils.isEmpty(countType)) {
                return "";
            }
            switch (countType) {
                case "0":
                    return "全场盘点";
                case "1":
                    return "品类盘点";
                case "2":
                    return "品牌盘点";
                case "3":
                    return "单品盘点";
                default:
                    return "";
            }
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

        public String getIsPlate() {
            return isPlate;
        }

        /**
         * Same pattern as getCountTypeName, but the labels already include parentheses. For
         * example, "1" returns the second label wrapped in parentheses, while null, empty or
         * unknown codes return "".
         */
        public String getIsPlateName() {
            if (TextUtils.isEmpty(isPlate)) {
                return "";
            }
            switch (isPlate) {
                case "0":
                    return "(暗盘)";
                case "1":
                    return "(明盘)";
                default:
                    return "";
            }
        }

        public List<PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean> getListBeans() {
            return listBeans;
        }

        public String getPlanBillNum() {
            return planBillNum;
        }

        public String getRemark() {
            return remark;
        }

        public String getType() {
            return type;
        }

        public String getUseShelf() {
            return useShelf;
        }

        public boolean isHasPlButton() {
            return hasPlButton;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setCountDate(String countDate) {
            this.countDate = countDate;
        }

        public void setCountState(String countState) {
            this.countState = countState;
        }

        public void setCountType(String countType) {
            this.countType = countType;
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

        public void setHasPlButton(boolean hasPlButton) {
            this.hasPlButton = hasPlButton;
        }

        public void setIsPlate(String isPlate) {
            this.isPlate = isPlate;
        }

        public void setListBeans(List<PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean> listBeans) {
            this.listBeans = listBeans;
        }

        public void setPlanBillNum(String planBillNum) {
            this.planBillNum = planBillNum;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUseShelf(String useShelf) {
            this.useShelf = useShelf;
        }

        public List<CountPlanDetailsBean> getCountPlanDetails() {
            return countPlanDetails;
        }

        public void setCountPlanDetails(List<CountPlanDetailsBean> countPlanDetails) {
            this.countPlanDetails = countPlanDetails;
        }

        /**
         * A code and name pair. It has both a two-argument constructor and a no-argument one that
         * leaves both fields null until the setters run.
         */
        public static class CountPlanDetailsBean implements BaseModel, Serializable {
            private String itemCode;
            private String itemName;

            public CountPlanDetailsBean(String itemCode, String itemName) {
                this.itemCode = itemCode;
                this.itemName = itemName;
            }

            public String getItemCode() {
                return itemCode;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public CountPlanDetailsBean() {
            }
        }

        /**
         * Display bundle returned by getCountStateBean: a label, a color string such as "#999999"
         * and a drawable id in bgRes. Unlike its neighbors it implements neither BaseModel nor
         * Serializable, and it is never stored on the record.
         */
        public static class CountStateInfo {
            private String name;
            private String textColor;
            private int bgRes;

            public CountStateInfo() {
            }

            public CountStateInfo(String name, String textColor, int bgRes) {
                this.name = name;
                this.textColor = textColor;
                this.bgRes = bgRes;
            }

            public int getBgRes() {
                return bgRes;
            }

            public String getName() {
                return name;
            }

            public String getTextColor() {
                return textColor;
            }

            public void setBgRes(int bgRes) {
                this.bgRes = bgRes;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTextColor(String textColor) {
                this.textColor = textColor;
            }
        }

    }
}
