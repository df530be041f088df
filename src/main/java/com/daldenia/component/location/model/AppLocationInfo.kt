package com.daldenia.component.location.model

/**
 * Where the device is, or the region of a place: the administrative names, the region code
 * (adcode) and the point. Fields may be null when the region could not be resolved.
 */
data class AppLocationInfo(
    var province: String? = null,
    var city: String? = null,
    var district: String? = null,
    var adcode: String? = null,
    var address: String? = null,
    var location: AppLocationCoordinate? = null
)
