/*
 * Groups the components of one poster type. components starts as an empty list, so getComponents
 * returns null only after setComponents(null), and callers share the stored list.
 */
package com.daldenia.app.poster.ui.model;

import model.BaseModel;

import java.util.ArrayList;

public class ParamsTypeInfo implements BaseModel {
    private String posterType;
    private ArrayList<ParamsInfo> components = new ArrayList<>();

    public ArrayList<ParamsInfo> getComponents() {
        return components;
    }

    public String getPosterType() {
        return posterType;
    }

    public void setComponents(ArrayList<ParamsInfo> components) {
        this.components = components;
    }

    public void setPosterType(String posterType) {
        this.posterType = posterType;
    }
}
