/*
 * Describes one template category with a function tag, a title and its templates. items starts
 * empty and getItems returns the live list, so adding to that list changes this object.
 */
package com.daldenia.app.poster.ui.model;

import model.BaseModel;

import java.util.ArrayList;

public class TemplateCategoryInfo implements BaseModel {
    private String functionTag;
    private String title;
    private ArrayList<TemplateInfo> items = new ArrayList<>();

    public String getFunctionTag() {
        return functionTag;
    }

    public ArrayList<TemplateInfo> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public void setFunctionTag(String functionTag) {
        this.functionTag = functionTag;
    }

    public void setItems(ArrayList<TemplateInfo> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
