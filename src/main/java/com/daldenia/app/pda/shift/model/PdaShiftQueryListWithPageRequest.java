/*
 * Besides the warehouse code and the day range, carries a _platform_num value and paging as plain
 * ints, so paging fields that are never set stay 0.
 */
package com.daldenia.app.pda.shift.model;

/**
 * Body of the move-bill history query of a warehouse: days yyyyMMdd, one page.
 */
public class PdaShiftQueryListWithPageRequest {

    private String _platform_num;
    private String deptCode;
    /**
     * Start and end days are plain strings; nothing here checks their format or that the start
     * comes before the end.
     */
    private String startTime;
    private String endTime;
    /**
     * As an int this defaults to 0 when never set, so the caller decides whether the first page is
     * 0 or 1.
     */
    private int page;
    private int pageSize;

    public String get_platform_num() {
        return _platform_num;
    }

    public void set_platform_num(String _platform_num) {
        this._platform_num = _platform_num;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
