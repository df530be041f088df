package com.daldenia.component.location.model

/**
 * A point as longitude / latitude in degrees (GCJ-02 when it comes from the map service). The
 * field names are those of the map service's JSON ("lat", "lng").
 */
data class AppLocationCoordinate(
    var lng: Double = 0.0,
    var lat: Double = 0.0
)
