package com.daldenia.component.location.model

import android.os.Parcel
import android.os.Parcelable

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
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(province)
        dest.writeString(city)
        dest.writeString(district)
        dest.writeString(adcode)
        dest.writeString(address)
        dest.writeParcelable(location, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppLocationInfo> {
            override fun createFromParcel(source: Parcel) = AppLocationInfo(
                source.readString(), source.readString(), source.readString(), source.readString(), source.readString(),
                source.readParcelable(AppLocationCoordinate::class.java.classLoader)
            )
            override fun newArray(size: Int) = arrayOfNulls<AppLocationInfo>(size)
        }
    }
}
