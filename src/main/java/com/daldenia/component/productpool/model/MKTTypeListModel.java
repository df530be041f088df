/*
 * Holds a list of selectable type entries, each with a name, rule_type, rule_sub_type and
 * task_type strings, and a selection flag. Here the three type fields are Strings, while
 * MKTListModel.ListBean keeps same-named fields as ints, so any comparison between the two needs a
 * conversion.
 */
package com.daldenia.component.productpool.model;

import bean.ParcelableModel;

import java.util.List;

public class MKTTypeListModel implements ParcelableModel {


    /**
     * Has no initializer, so getList returns null until setList is called.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * No equals or hashCode override, so two entries with identical names and types are still
     * distinct in collections. The selection flag defaults to false.
     */
    public static class ListBean implements ParcelableModel {

        private String name;
        private String rule_sub_type;
        private String rule_type;
        private String task_type;
        private boolean isSelected;

        public String getName() {
            return name;
        }

        public String getRule_sub_type() {
            return rule_sub_type;
        }

        public String getRule_type() {
            return rule_type;
        }

        public String getTask_type() {
            return task_type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRule_sub_type(String rule_sub_type) {
            this.rule_sub_type = rule_sub_type;
        }

        public void setRule_type(String rule_type) {
            this.rule_type = rule_type;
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
}
