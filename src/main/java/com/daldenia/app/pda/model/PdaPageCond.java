package com.daldenia.app.pda.model;

/**
 * Paging of a bill list: count is the number of all bills that match the search.
 */
public class PdaPageCond {

    private int count;
    private int pageIndex;
    private int pageSize;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
