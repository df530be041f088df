/*
 * Holds two string fields, label_name and name, each exposed by a plain getter and setter with no
 * checks or defaults.
 */
package com.daldenia.app.poster.ui.model;

import model.BaseModel;

public class ReportModel implements BaseModel {

    private String label_name;
    private String name;

    public String getLabel_name() {
        return label_name;
    }

    public String getName() {
        return name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
