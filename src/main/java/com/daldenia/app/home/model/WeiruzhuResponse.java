/*
 * Holds one page of WeiruzhuSellerInfo rows together with page size, page number and total, all
 * three paging values kept as strings.
 */
package com.daldenia.app.home.model;

import bean.ParcelableModel;

import java.io.Serializable;
import java.util.ArrayList;

public class WeiruzhuResponse implements ParcelableModel, Serializable {
    /**
     * No default list is created, so getRows returns null until setRows runs.
     */
    private ArrayList<WeiruzhuSellerInfo> rows;
    /**
     * Paging values are strings, so any arithmetic, such as a page count from total and pageSize,
     * needs parsing first.
     */
    private String pageSize;
    private String pageNo;
    private String total;

    public String getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public ArrayList<WeiruzhuSellerInfo> getRows() {
        return rows;
    }

    public String getTotal() {
        return total;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setRows(ArrayList<WeiruzhuSellerInfo> rows) {
        this.rows = rows;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
