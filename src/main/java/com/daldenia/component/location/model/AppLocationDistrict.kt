package com.daldenia.component.location.model

/**
 * An administrative region (province, city or district): its code (id), short and full names,
 * centre point and, for provinces and cities, the regions below it (list).
 */
data class AppLocationDistrict(
    var id: String? = null,
    var name: String? = null,
    var fullname: String? = null,
    var location: AppLocationCoordinate? = null,
    var list: MutableList<AppLocationDistrict>? = null
)
