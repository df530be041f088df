package com.daldenia.component.location.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A point as longitude / latitude in degrees (GCJ-02 when it comes from the map service). The
 * field names are those of the map service's JSON ("lat", "lng").
 */
data class AppLocationCoordinate(
    var lng: Double = 0.0,
    var lat: Double = 0.0
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(lng)
        dest.writeDouble(lat)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppLocationCoordinate> {
            override fun createFromParcel(source: Parcel) = AppLocationCoordinate(source.readDouble(), source.readDouble())
            override fun newArray(size: Int) = arrayOfNulls<AppLocationCoordinate>(size)
        }
    }
}
