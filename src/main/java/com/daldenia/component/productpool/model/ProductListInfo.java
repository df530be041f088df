/*
 * Pairs a page of ProductInfo rows with PageCond paging data. list starts as an empty ArrayList,
 * while pageCond stays null until setPageCond is called. Because ProductInfo compares by skuId,
 * contains and indexOf on list match rows by that id alone.
 */
package com.daldenia.component.productpool.model;

import com.quarinex.component.base.KidProguardBean;

import model.BaseModel;

import java.util.ArrayList;

public class ProductListInfo implements BaseModel {

    private PageCond pageCond;
    private ArrayList<ProductInfo> list = new ArrayList<>();

    public ArrayList<ProductInfo> getList() {
        return list;
    }

    public PageCond getPageCond() {
        return pageCond;
    }

    public void setList(ArrayList<ProductInfo> list) {
        this.list = list;
    }

    public void setPageCond(PageCond pageCond) {
        this.pageCond = pageCond;
    }

    /**
     * Every paging value is a string. Nothing here parses or cross-checks them, so no page count
     * is derived from count and pageSize in this class.
     */
    public static class PageCond implements KidProguardBean {

        private String count;
        private String pageIndex;
        private String pageSize;
        /**
         * Stored beside count with no link between the two.
         */
        private String shdCount;

        public String getCount() {
            return count;
        }

        public String getPageIndex() {
            return pageIndex;
        }

        public String getPageSize() {
            return pageSize;
        }

        public String getShdCount() {
            return shdCount;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setPageIndex(String pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setShdCount(String shdCount) {
            this.shdCount = shdCount;
        }
    }
}
