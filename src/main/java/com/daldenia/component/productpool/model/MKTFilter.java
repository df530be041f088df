/*
 * Parcelable data holder for one filter option: a name and three type strings set together through
 * the constructor, plus a selection flag. isSelected is not a constructor argument and starts
 * false, so each new filter is unselected until setSelected is called.
 */
package com.daldenia.component.productpool.model;

import bean.ParcelableModel;

public class MKTFilter implements ParcelableModel {
    private String filterName;
    private String rule_type;
    private String rule_sub_type;
    private String task_type;

    private boolean isSelected;

    /**
     * Stores the four strings as given. Nothing here checks them, so any of them may be null.
     */
    public MKTFilter(String filterName, String rule_type, String rule_sub_type, String task_type) {
        this.filterName = filterName;
        this.rule_type = rule_type;
        this.rule_sub_type = rule_sub_type;
        this.task_type = task_type;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getRule_type() {
        return rule_type;
    }

    public void setRule_type(String rule_type) {
        this.rule_type = rule_type;
    }

    public String getRule_sub_type() {
        return rule_sub_type;
    }

    public void setRule_sub_type(String rule_sub_type) {
        this.rule_sub_type = rule_sub_type;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
