package location

import com.daldenia.component.location.model.AppLocationCoordinate
import com.daldenia.component.location.model.AppLocationDistrict
import com.daldenia.component.location.model.AppLocationInfo
import com.daldenia.component.location.model.AppLocationPoiInfo
import locating.LocationCallback

/**
 * Locating and place search. Results come on the main thread through success / error (error gets
 * a message). Pages are counted from 1.
 */
interface AppLocationService {

    /** Places around the point. */
    fun searchNearby(page: Int, coordinate: AppLocationCoordinate,
                     success: (List<AppLocationPoiInfo>) -> Unit,
                     error: (String) -> Unit)

    /** Places matching the keyword in the city. */
    fun searchInCity(keyword: String, city: String, page: Int,
                     success: (List<AppLocationPoiInfo>) -> Unit,
                     error: (String) -> Unit)

    /** Places matching the keyword around the point; an empty keyword finds any place. */
    fun searchKeywordNearby(keyword: String, coordinate: AppLocationCoordinate, page: Int,
                            success: (List<AppLocationPoiInfo>) -> Unit,
                            error: (String) -> Unit)

    /** All provinces, each with its cities and their districts. */
    fun fetchDistricts(success: (List<AppLocationDistrict>) -> Unit, error: (String) -> Unit)

    /** Starts locating if it is not running; the listener is told of every fix. */
    fun addListener(listener: AppLocationListener)

    /** Locating stops when the last listener is removed. */
    fun removeListener(listener: AppLocationListener)

    /** Stops locating and drops every listener and pending request. */
    fun release()

    /**
     * One fix: the callback is told once, with the device's position and its region, or why it
     * failed. The caller must hold the location permission.
     */
    fun startLocation(callback: LocationCallback) {
        addListener(object : AppLocationListener {
            override fun onLocationChanged(appLocationInfo: AppLocationInfo) {
                removeListener(this)
                callback.onLocationSuccess(appLocationInfo)
            }

            override fun onLocationFailed(msg: String?) {
                removeListener(this)
                callback.onLocationFailed(msg)
            }
        })
    }
}
