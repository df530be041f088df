package com.quarinex.common.function.event;

/**
 * The result of a scan started from a page: {@code scanResult} is the scanned text, {@code h5CallBack}
 * the name of the JS callback (or other tag) the page gave when it asked for the scan.
 */
public class LSScanToH5Event {

    private String scanResult;
    private String h5CallBack;

    public LSScanToH5Event(String scanResult, String h5CallBack) {
        this.scanResult = scanResult;
        this.h5CallBack = h5CallBack;
    }

    public String getScanResult() {
        return scanResult;
    }

    public void setScanResult(String scanResult) {
        this.scanResult = scanResult;
    }

    public String getH5CallBack() {
        return h5CallBack;
    }

    public void setH5CallBack(String h5CallBack) {
        this.h5CallBack = h5CallBack;
    }
}
