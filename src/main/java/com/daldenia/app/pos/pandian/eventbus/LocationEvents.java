/*
 * Carries one LocationResponse.LocationInfo entry in a public field; the constructor stores the
 * reference as passed, and the getter and setter read or replace that same field.
 */
package com.daldenia.app.pos.pandian.eventbus;

import com.daldenia.app.pos.pandian.model.LocationResponse;

import model.BaseModel;

public class LocationEvents implements BaseModel {
    public LocationResponse.LocationInfo locationInfo;

    /**
     * Nothing checks the argument, so a null entry is stored and handed on as is.
     */
    public LocationEvents(LocationResponse.LocationInfo locationInfo){
        this.locationInfo = locationInfo;
    }

    public LocationResponse.LocationInfo getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(LocationResponse.LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }
}
