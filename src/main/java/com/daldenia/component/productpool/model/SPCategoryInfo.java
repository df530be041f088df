package com.daldenia.component.productpool.model;

import java.io.Serializable;
import java.util.List;

/**
 * One category (navigation node) of the live-goods tab (tab_sp_op): code, name and level (1 for the
 * top level). children stays null until the category has been expanded and its sub-categories
 * loaded; selected marks the category that filters the goods list.
 */
public class SPCategoryInfo implements Serializable {
    private String navCode;
    private String navName;
    private String parentNavCode;
    private int navLevel;
    /** 1 when the category has no sub-categories. */
    private int isLeaf;
    private List<SPCategoryInfo> children;
    private boolean isSelected;

    public String getNavCode() {
        return navCode;
    }

    public void setNavCode(String navCode) {
        this.navCode = navCode;
    }

    public String getNavName() {
        return navName;
    }

    public void setNavName(String navName) {
        this.navName = navName;
    }

    public String getParentNavCode() {
        return parentNavCode;
    }

    public void setParentNavCode(String parentNavCode) {
        this.parentNavCode = parentNavCode;
    }

    public int getNavLevel() {
        return navLevel;
    }

    public void setNavLevel(int navLevel) {
        this.navLevel = navLevel;
    }

    public boolean isLeaf() {
        return isLeaf == 1;
    }

    public void setLeaf(boolean leaf) {
        isLeaf = leaf ? 1 : 0;
    }

    public List<SPCategoryInfo> getChildren() {
        return children;
    }

    public void setChildren(List<SPCategoryInfo> children) {
        this.children = children;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
