/*
 * Holds the reverse geocoder's answer as Gson fills it from JSON. The top level carries the status
 * and message. The nested Result carries the point, the address, the region (ad_info) and an
 * optional list of nearby places. Gson matches JSON keys to field names, so a key that is absent
 * leaves its field null or zero. A reader should check status before trusting any part of result.
 */
package com.daldenia.component.location.model;

import java.util.List;

/**
 * Answer of the map service's reverse geocoder for a point: status 0 means success; result holds
 * the address, the region (ad_info) and, when asked for, the places nearby.
 */
public class AppTencentPoiContent {

    private int status;
    private String message;
    private Result result;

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

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Field names such as ad_info must stay spelled as the JSON keys, because Gson binds by field
     * name. Renaming one silently leaves it null.
     */
    public static class Result {
        private AppLocationCoordinate location;
        private String address;
        private AppLocationInfo ad_info;
        /**
         * Stays null when nearby places were not requested, so callers must treat null as an empty
         * list.
         */
        private List<AppLocationPoiInfo> pois;

        public AppLocationCoordinate getLocation() {
            return location;
        }

        public void setLocation(AppLocationCoordinate location) {
            this.location = location;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public AppLocationInfo getAd_info() {
            return ad_info;
        }

        public void setAd_info(AppLocationInfo ad_info) {
            this.ad_info = ad_info;
        }

        public List<AppLocationPoiInfo> getPois() {
            return pois;
        }

        public void setPois(List<AppLocationPoiInfo> pois) {
            this.pois = pois;
        }
    }
}
