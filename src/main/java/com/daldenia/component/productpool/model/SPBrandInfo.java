package com.daldenia.component.productpool.model;

import java.io.Serializable;

/**
 * One brand of the live-goods tab's brand filter: code, name and logo. selected marks the brand
 * that filters the goods list (at most one at a time).
 */
public class SPBrandInfo implements Serializable {
    private String brandCode;
    private String brandName;
    private String brandLogo;
    private boolean isSelected;

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
