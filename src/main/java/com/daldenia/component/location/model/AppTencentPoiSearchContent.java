package com.daldenia.component.location.model;

import java.util.List;

/**
 * Answer of the map service's place search / explore: status 0 means success, otherwise message
 * says why; data holds the places of the requested page, count the total found.
 */
public class AppTencentPoiSearchContent {

    private int status;
    private String message;
    private int count;
    private List<AppLocationPoiInfo> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<AppLocationPoiInfo> getData() {
        return data;
    }

    public void setData(List<AppLocationPoiInfo> data) {
        this.data = data;
    }
}
