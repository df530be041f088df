package com.daldenia.component.location.model

/**
 * A place (POI) found by the map service: its id, name (title), street address, region (ad_info)
 * and point. The field names follow the map service's JSON.
 */
data class AppLocationPoiInfo(
    var id: String? = null,
    var title: String? = null,
    var address: String? = null,
    var ad_info: AppLocationInfo? = null,
    var location: AppLocationCoordinate? = null
)
