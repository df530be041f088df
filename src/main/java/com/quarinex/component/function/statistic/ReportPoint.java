/*
 * Plain holder of one page's tracking values, the type that IKWTrackClient.getReportPoint and
 * findReportPoint return.
 */
package com.quarinex.component.function.statistic;

/**
 * Tracking data of one page: page id, event id, report parameters and business type.
 */
public class ReportPoint {

    /**
     * Every field starts null and is changed only by its own setter, which neither checks nor
     * trims what it stores, so a getter returns null for any value never set.
     */
    private String pageId;
    private String eventId;
    private String repoParam;
    private String bussinessType;

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getRepoParam() {
        return repoParam;
    }

    public void setRepoParam(String repoParam) {
        this.repoParam = repoParam;
    }

    public String getBussinessType() {
        return bussinessType;
    }

    public void setBussinessType(String bussinessType) {
        this.bussinessType = bussinessType;
    }
}
