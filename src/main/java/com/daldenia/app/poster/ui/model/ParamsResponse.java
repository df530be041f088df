/*
 * Holds the component groups in a list that starts empty; the getter hands out the live list, not
 * a copy.
 */
package com.daldenia.app.poster.ui.model;

import model.BaseModel;

import java.util.ArrayList;

public class ParamsResponse implements BaseModel {
    public ArrayList<ParamsTypeInfo> modules = new ArrayList<>();
    public ArrayList<ParamsTypeInfo> getModules() {
        return modules;
    }

    public void setModules(ArrayList<ParamsTypeInfo> modules) {
        this.modules = modules;
    }
}
