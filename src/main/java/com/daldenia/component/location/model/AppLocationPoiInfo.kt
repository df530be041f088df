package com.daldenia.component.location.model

import android.os.Parcel
import android.os.Parcelable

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
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(address)
        dest.writeParcelable(ad_info, flags)
        dest.writeParcelable(location, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppLocationPoiInfo> {
            override fun createFromParcel(source: Parcel) = AppLocationPoiInfo(
                source.readString(), source.readString(), source.readString(),
                source.readParcelable(AppLocationInfo::class.java.classLoader),
                source.readParcelable(AppLocationCoordinate::class.java.classLoader)
            )
            override fun newArray(size: Int) = arrayOfNulls<AppLocationPoiInfo>(size)
        }
    }
}
