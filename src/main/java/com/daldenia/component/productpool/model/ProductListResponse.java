/*
 * Wraps a ProductListInfo under result. result is null until set, so callers reach the rows
 * through getResult().getList() after a null check.
 */
package com.daldenia.component.productpool.model;

import model.BaseModel;

public class ProductListResponse implements BaseModel {

    private ProductListInfo result;

    public ProductListInfo getResult() {
        return result;
    }

    public void setResult(ProductListInfo result) {
        this.result = result;
    }

}
