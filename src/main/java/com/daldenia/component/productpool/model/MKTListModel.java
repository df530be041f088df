/*
 * Holds one page of marketing-rule rows. The outer model keeps paging values as strings, plus an
 * untyped group object, and `list` holds the ListBean rows. ListBean stores fields and adds three
 * behaviours: getTypeName maps the rule_type, rule_sub_type and task_type triple to a fixed label,
 * getViewType returns one constant, and equals and hashCode treat rows as the same when rule_id
 * and that triple match. Each row's selection flag is left out of equality, so toggling selection
 * never changes how a row compares or hashes.
 */
package com.daldenia.component.productpool.model;

import app.ui.viewtype.ViewTyped;
import bean.ParcelableModel;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class MKTListModel implements ParcelableModel {

    /**
     * Typed as Object, so a caller must check and cast whatever was stored before using it.
     */
    private Object group;
    /**
     * limit, realTotal, total and start are all kept as strings. Nothing here parses or checks
     * them, so a caller that needs numbers must parse them and handle null or non-numeric values
     * itself.
     */
    private String limit;
    private String realTotal;
    /**
     * The field is spelled ScrollId while its accessors are getScrollId and setScrollId. The
     * setter assigns it without `this` because the parameter name differs only in case.
     */
    private String ScrollId;
    private String total;
    private String start;
    /**
     * Has no initializer, so getList returns null until setList is called. Check it before
     * iterating.
     */
    private List<ListBean> list;

    public Object getGroup() {
        return group;
    }

    public String getLimit() {
        return limit;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getRealTotal() {
        return realTotal;
    }

    public String getScrollId() {
        return ScrollId;
    }

    public String getStart() {
        return start;
    }

    public String getTotal() {
        return total;
    }

    public void setGroup(Object group) {
        this.group = group;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setRealTotal(String realTotal) {
        this.realTotal = realTotal;
    }

    public void setScrollId(String scrollId) {
        ScrollId = scrollId;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Each row keeps the raw rule and task fields. Equality is limited to the rule identity
     * described at equals, not the row's _id.
     */
    public static class ListBean implements Serializable, ParcelableModel, ViewTyped {

        private String com_price;
        private String created_at;
        private String created_by_id;
        private String created_by_name;
        /**
         * display, rule_sub_type, rule_type, status and task_type are ints. An unset value reads
         * as 0 and cannot be told apart from an explicit 0.
         */
        private int display;
        private String end_time;
        private String floor_price;
        private String original_price;
        private String platform_activity_id;
        private String rule_id;
        private int rule_sub_type;
        private String rule_token;
        private int rule_type;
        private String rule_user_num;
        private String share_type;
        private String start_time;
        private int status;
        private String sub_title;
        private int task_type;
        private String tenant_id;
        private String title;
        private String uni_key;
        private String _id;
        /**
         * Defaults to false and changes only through setSelected. It is not part of equals or
         * hashCode, so selection never affects set membership.
         */
        private boolean isSelected;
        private List<String> cover_img;
        private List<String> store_list;

        public String getCom_price() {
            return com_price;
        }

        public List<String> getCover_img() {
            return cover_img;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getCreated_by_id() {
            return created_by_id;
        }

        public String getCreated_by_name() {
            return created_by_name;
        }

        public int getDisplay() {
            return display;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getFloor_price() {
            return floor_price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getPlatform_activity_id() {
            return platform_activity_id;
        }

        public String getRule_id() {
            return rule_id;
        }

        public int getRule_sub_type() {
            return rule_sub_type;
        }

        public String getRule_token() {
            return rule_token;
        }

        public int getRule_type() {
            return rule_type;
        }

        public String getRule_user_num() {
            return rule_user_num;
        }

        public String getShare_type() {
            return share_type;
        }

        public String getStart_time() {
            return start_time;
        }

        public int getStatus() {
            return status;
        }

        public List<String> getStore_list() {
            return store_list;
        }

        public String getSub_title() {
            return sub_title;
        }

        public int getTask_type() {
            return task_type;
        }

        public String getTenant_id() {
            return tenant_id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Gives a label only when rule_type is 1. The checks run top to bottom, so sub-type 10 is
         * tried against task_type 1, 2 and 3 first. Example: rule_type 1, rule_sub_type 10,
         * task_type 2 returns the second label. The same row with task_type 4 matches no branch
         * and returns null, as does any row whose rule_type is not 1. Callers must handle null.
         */
        public String getTypeName() {
            if (getRule_type() == 1 && getRule_sub_type() == 10 && getTask_type() == 1) {
                return "秒杀";
            } else if (getRule_type() == 1 && getRule_sub_type() == 10 && getTask_type() == 2) {
                return "特卖";
            } else if (getRule_type() == 1 && getRule_sub_type() == 10 && getTask_type() == 3) {
                return "预售";
            } else if (getRule_type() == 1 && getRule_sub_type() == 3) {
                return "拼团";
            } else if (getRule_type() == 1 && getRule_sub_type() == 1) {
                return "砍价";
            }
            return null;
        }

        public String getUni_key() {
            return uni_key;
        }

        public String get_id() {
            return _id;
        }

        public void setCom_price(String com_price) {
            this.com_price = com_price;
        }

        public void setCover_img(List<String> cover_img) {
            this.cover_img = cover_img;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setCreated_by_id(String created_by_id) {
            this.created_by_id = created_by_id;
        }

        public void setCreated_by_name(String created_by_name) {
            this.created_by_name = created_by_name;
        }

        public void setDisplay(int display) {
            this.display = display;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setFloor_price(String floor_price) {
            this.floor_price = floor_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public void setPlatform_activity_id(String platform_activity_id) {
            this.platform_activity_id = platform_activity_id;
        }

        public void setRule_id(String rule_id) {
            this.rule_id = rule_id;
        }

        public void setRule_sub_type(int rule_sub_type) {
            this.rule_sub_type = rule_sub_type;
        }

        public void setRule_token(String rule_token) {
            this.rule_token = rule_token;
        }

        public void setRule_type(int rule_type) {
            this.rule_type = rule_type;
        }

        public void setRule_user_num(String rule_user_num) {
            this.rule_user_num = rule_user_num;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setShare_type(String share_type) {
            this.share_type = share_type;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStore_list(List<String> store_list) {
            this.store_list = store_list;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public void setTask_type(int task_type) {
            this.task_type = task_type;
        }

        public void setTenant_id(String tenant_id) {
            this.tenant_id = tenant_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUni_key(String uni_key) {
            this.uni_key = uni_key;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public boolean isSelected() {
            return isSelected;
        }

        @Override
        public int getViewType() {
            // The same constant for every row, whatever its fields hold.
            return 131167;
        }

        @Override
        public boolean equals(Object o) {
            // Rows are equal on rule_id plus the three type ints only. _id, title, prices and the
            // selection flag are ignored, so two rows with the same rule and types but different
            // _id count as one in sets and contains checks. The getClass comparison means a
            // subclass instance never equals a plain ListBean.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ListBean listBean = (ListBean) o;
            return rule_sub_type == listBean.rule_sub_type &&
                    rule_type == listBean.rule_type &&
                    task_type == listBean.task_type &&
                    Objects.equals(rule_id, listBean.rule_id);
        }

        @Override
        public int hashCode() {
            // Hashes exactly the fields that equals compares, which keeps the two consistent.
            // Don't change rule_id or any of the three type fields while a row sits in a HashSet
            // or is a HashMap key, or it stays filed under its old hash.
            return Objects.hash(rule_id, rule_sub_type, rule_type, task_type);
        }
    }
}
