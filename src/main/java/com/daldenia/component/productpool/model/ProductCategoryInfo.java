/*
 * A flat category entry with name, navId and type strings and a select flag that defaults to
 * false. It has no equality override, so two entries with the same navId are still distinct
 * objects in collections.
 */
package com.daldenia.component.productpool.model;

import model.BaseModel;

public class ProductCategoryInfo implements BaseModel {
    private String name;
    private String navId;
    private String type;
    private boolean select;

    public String getName() {
        return name;
    }

    public String getNavId() {
        return navId;
    }

    public String getType() {
        return type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNavId(String navId) {
        this.navId = navId;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setType(String type) {
        this.type = type;
    }
}
