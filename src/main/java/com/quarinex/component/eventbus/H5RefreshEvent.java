package com.quarinex.component.eventbus;

/**
 * Asks the open H5 pages to refresh: with no jsCode the page pulls to refresh; otherwise jsCode is
 * run in the page.
 */
public class H5RefreshEvent {

    private String jsCode;

    public H5RefreshEvent() {
    }

    public H5RefreshEvent(String jsCode) {
        this.jsCode = jsCode;
    }

    public String getJsCode() {
        return jsCode;
    }

    public void setJsCode(String jsCode) {
        this.jsCode = jsCode;
    }
}
